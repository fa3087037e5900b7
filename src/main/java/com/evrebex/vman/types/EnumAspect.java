/*
 * Lists twelve aspect modes, ordinals 0 to 11, in the same order as PraCall's display-mode codes.
 */
package com.evrebex.vman.types;

public enum EnumAspect {
    ASPECT_16X9,
    ASPECT_PERSON,
    ASPECT_MOVIE,
    ASPECT_CAPTION,
    ASPECT_MODE43,
    ASPECT_FULL,
    ASPECT_NORMAL,
    ASPECT_NOSCALEUP,
    ASPECT_CROP_FULL,
    ASPECT_CROP,
    ASPECT_ZOOM,
    ASPECT_MAX,
}
