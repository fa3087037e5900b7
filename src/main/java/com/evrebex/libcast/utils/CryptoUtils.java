package com.evrebex.libcast.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Collection;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import log.Logger;
import report.ErrorEvent;
import report.ErrorReporter;

/**
 * The cast library's crypto: the receiver's certificate chain and private key from their stored
 * bytes, and the two checks that guard the library's own data.
 */
public final class CryptoUtils {
    private static final String TAG = "CryptoUtils";

    private CryptoUtils() {
    }

    /**
     * Checks that the app is signed with the certificate the cast library was issued for. That
     * certificate ships inside the library's protected data, which this tree does not hold, so no
     * app passes: the failure is reported, and the library's stored data stays locked (decrypt).
     */
    public static void signatureVerify() {
        SecurityException failure = new SecurityException("app signature not verified for the cast library");
        Logger.error(TAG, failure.getMessage());
        ErrorReporter.getInstance().report(new ErrorEvent(failure));
    }

    /**
     * Decrypts a value of the library's database (device certificates and keys). They are
     * encrypted with the library's own key, which this tree does not hold, so this refuses.
     */
    public static byte[] decrypt(byte[] encrypted) {
        throw new SecurityException("the cast library's stored data cannot be decrypted without its key");
    }

    /** The X.509 certificates in PEM or DER form, the leaf first as stored. */
    public static X509Certificate[] parseCertificates(byte[] data) throws CertificateException {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        Collection<? extends Certificate> certs = factory.generateCertificates(new ByteArrayInputStream(data));
        return certs.toArray(new X509Certificate[0]);
    }

    /**
     * An RSA or EC private key in PKCS#8 form, PEM or DER; with a password, the PKCS#8 data is
     * encrypted with it.
     */
    public static PrivateKey parsePrivateKey(byte[] data, String password) throws IOException,
            NoSuchAlgorithmException, InvalidKeySpecException, InvalidAlgorithmParameterException,
            NoSuchPaddingException, KeyException {
        byte[] der = pemBody(data);
        PKCS8EncodedKeySpec spec;
        if (password == null) {
            spec = new PKCS8EncodedKeySpec(der);
        } else {
            EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(der);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(info.getAlgName());
            Cipher cipher = Cipher.getInstance(info.getAlgName());
            cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(new PBEKeySpec(password.toCharArray())),
                    info.getAlgParameters());
            spec = info.getKeySpec(cipher);
        }
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(spec);
        } catch (InvalidKeySpecException e) {
            return KeyFactory.getInstance("EC").generatePrivate(spec);
        }
    }

    /** The DER bytes of a PEM block, or the data as it is when it is not PEM. */
    private static byte[] pemBody(byte[] data) {
        String text = new String(data, StandardCharsets.US_ASCII);
        int begin = text.indexOf("-----BEGIN");
        if (begin < 0) {
            return data;
        }
        int start = text.indexOf('\n', begin);
        int end = text.indexOf("-----END", start);
        return Base64.getMimeDecoder().decode(text.substring(start + 1, end));
    }
}
