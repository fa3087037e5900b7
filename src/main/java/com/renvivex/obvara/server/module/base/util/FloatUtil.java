/*
 * Compares two floats for equality within a fixed absolute tolerance of 0.000001 rather than
 * exactly.
 */
package com.renvivex.obvara.server.module.base.util;

public abstract class FloatUtil {
    private static final float DEFAULT_EPSILON = 0.000001F;

    /**
     * 判断两个浮点数是否相等，在误差允许的情况
     */
    public static boolean isFloatEqual(float f1, float f2) {
        return Math.abs(f1 - f2) < DEFAULT_EPSILON;
    }

}
