/*
 * Renders bytes as uppercase hex, two digits per byte; null or empty input gives an empty string.
 */
package app.input;

public abstract class HexUtil {
    private static final String HEX = "0123456789ABCDEF";

    public static String toHex(byte[] bArr) {
        if (bArr == null || bArr.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        for (byte b : bArr) {
            // Masking drops sign extension, so {0x1F, -1} gives "1FFF".
            sb.append(HEX.charAt((b & 240) >> 4) + "" + HEX.charAt(b & 15));
        }
        return sb.toString();
    }
}
