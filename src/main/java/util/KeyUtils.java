package util;

/**
 * The AES key and IV mask of a mirroring stream, as the sender's OFFER gives them in hex.
 */
public final class KeyUtils {

    private KeyUtils() {
    }

    /**
     * @return the bytes of a hex string (two digits a byte), or an empty array for null
     * @throws IllegalArgumentException for an odd length or a character that is no hex digit
     */
    public static byte[] decode(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("odd hex length: " + length);
        }
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    public static final class KeyInfo {
        private final byte[] key;
        private final byte[] iv;

        public KeyInfo(byte[] key, byte[] iv) {
            this.key = key;
            this.iv = iv;
        }

        public byte[] getKey() {
            return key;
        }

        public byte[] getIv() {
            return iv;
        }
    }
}
