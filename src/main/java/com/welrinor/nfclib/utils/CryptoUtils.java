package com.welrinor.nfclib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with a 16-byte key and IV; the cipher text goes into a URL as URL-safe Base64.
 */
public abstract class CryptoUtils {

    private static Cipher cipher(int mode, String iv, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
            new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    public static String encrypt(String iv, String key, String text) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, iv, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public static String decrypt(String iv, String key, String encrypted) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, iv, key)
                .doFinal(Base64.decode(encrypted, Base64.URL_SAFE | Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }
}
