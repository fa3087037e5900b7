/*
 * Converts between byte arrays and uppercase hex strings, two characters per byte.
 */
package com.renvivex.obvara.server.module.base.util;

public abstract class HexUtils {

    public static String bytesToHex(byte ab[]) {
        StringBuffer stringbuffer = new StringBuffer(ab.length);
        for (int i = 0; i < ab.length; i++) {
            // Masking with 0xff turns a negative byte into 0–255, so -1 gives "ff" → "FF"; a
            // one-digit result such as "a" for 10 gets a leading 0 → "0A".
            String s = Integer.toHexString(ab[i] & 0xff);
            if (s.length() < 2) {
                stringbuffer.append(0);
            }
            stringbuffer.append(s.toUpperCase());
        }
        return stringbuffer.toString();
    }

    public static byte[] hexToBytes(String strHex) {
        // Decodes pairs of uppercase digits; with odd length the last character is ignored, e.g.
        // "ABC" → one byte 0xAB.
        byte[] by = new byte[strHex.length() / 2];
        int i = 0;
        char[] chars = strHex.toCharArray();
        while (i < by.length) {
            by[i] = (byte) ((hexCharToByte(chars[2 * i]) << 4) | (hexCharToByte(chars[2 * i + 1])));
            i++;
        }
        return by;
    }

    private static int hexCharToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
}
