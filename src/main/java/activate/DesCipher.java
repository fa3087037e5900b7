package activate;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import log.Logger;

public abstract class DesCipher {
    public static byte[] decryptBase64(String str, String key) {
        if (str == null) {
            return null;
        }
        return decryptBytes(Base64Codec.decode(str), key.getBytes());
    }

    private static byte[] decryptBytes(byte[] data, byte[] key) {
        try {
            DESKeySpec dESKeySpec = new DESKeySpec(key);
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(dESKeySpec);
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            int blockSize = cipher.getBlockSize();
            int length = data.length;
            // zero-pad up to a whole number of blocks
            int paddedLength = (length % blockSize != 0 ? blockSize - (length % blockSize) : 0) + length;
            byte[] padded = new byte[paddedLength];
            System.arraycopy(data, 0, padded, 0, data.length);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return cipher.doFinal(padded);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.exception("SecurityUtils", "decrypt Exception", e);
            return null;
        }
    }

    public static String encryptToBase64(byte[] data, String key) {
        byte[] encrypted = encryptBytes(data, key.getBytes());
        if (encrypted == null) {
            return null;
        }
        return Base64Codec.encode(encrypted);
    }

    private static byte[] encryptBytes(byte[] data, byte[] key) {
        try {
            DESKeySpec dESKeySpec = new DESKeySpec(key);
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(dESKeySpec);
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            int blockSize = cipher.getBlockSize();
            int length = data.length;
            // zero-pad up to a whole number of blocks
            int paddedLength = (length % blockSize != 0 ? blockSize - (length % blockSize) : 0) + length;
            byte[] padded = new byte[paddedLength];
            System.arraycopy(data, 0, padded, 0, data.length);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher.doFinal(padded);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.exception("SecurityUtils", "encrypt Exception", e);
            return null;
        }
    }
}
