/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as uppercase hexadecimal, two
 * digits per byte, so the result is 32 characters. When the digest or the encoding cannot be
 * obtained, it logs the error and returns an empty string.
 */
package app.common;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Utils {
    private static String digest(byte[] input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(input);
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            Log.e("MD5Utils", e.toString());
        }

        return "";
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();

        for (byte value : bytes) {
            // Masking with 255 maps a negative byte to 0..255, and the padding zero keeps two
            // digits, so byte 0x0A becomes "0A" and -1 becomes "FF".
            int unsignedValue = value & 255;
            if (unsignedValue < 16) builder.append("0");

            builder.append(Integer.toHexString(unsignedValue).toUpperCase());
        }

        return builder.toString();
    }

    public static String md5(String input) {
        try {
            return digest(input.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e("MD5Utils", e.toString());
        }

        return "";
    }
}
