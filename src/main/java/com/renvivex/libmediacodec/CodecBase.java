/*
 * Empty abstract base type with no members or behavior.
 */
package com.renvivex.libmediacodec;

public abstract class CodecBase {
}
