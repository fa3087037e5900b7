package com.renvivex.sdk.internal.command.picture;

/**
 * A value type of the panel service; the callers here name none of its values.
 */
public enum PicturePropertyType {
}
