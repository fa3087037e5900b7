/*
 * Declares an empty abstract base type with no state or behavior to inherit.
 */
package com.renvivex.libscreencamera.base;

public abstract class EncoderBase {
}
