/*
 * Routes PIN parsing to one of two native parsers from the "pin" library, chosen by a process-wide
 * hex flag.
 */
package com.renvivex.pinlib;

import java.util.Map;

public abstract class PINManager {

    static {
        System.loadLibrary("pin");
    }

    /**
     * Static and unsynchronized, so a change applies to every later parseAnyPIN call in the
     * process.
     */
    private static boolean useHex = false;

    public static void setUseHex(boolean useHex) {
        PINManager.useHex = useHex;
    }

    public static Map parseAnyPIN(final String pin, int year) {
        if (useHex) {
            return parseHexPIN(pin, year);
        }

        return parsePIN(pin, year);
    }

    public static native Map<String, Integer> parseHexPIN(String pin, int year);

    public static native Map<String, Integer> parsePIN(String pin, int year);
}
