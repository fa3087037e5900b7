/*
 * Builds an SSLContext for an HTTPS client. Its trust manager accepts any certificate chain
 * without checks, and it comes with a HostnameVerifier that accepts every host name. The
 * constructor creates the trust manager and context once, and the getters return those same
 * objects.
 */
package com.evrebex.maxhub.openwrtapi.luci;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLFactoryUtil {
    X509TrustManager trustAllCerts;
    SSLContext sslContext;

    public SSLFactoryUtil() {
        initTrustManager();
    }


    private void initTrustManager() {
        // Create a trust manager that does not validate certificate chains
        trustAllCerts = new X509TrustManager() {

            // The empty body never throws CertificateException, so any client chain passes.
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

            }

            // The body is likewise empty, so every server chain is accepted.
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // Returns an empty array, so no issuer is advertised as accepted.
                return new X509Certificate[0];
            }
        };
        // Install the all-trusting trust manager
        try {
            // If getInstance or init throws, the error is only printed, sslContext stays null, and
            // getSSLContext returns null.
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAllCerts}, new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HostnameVerifier getHostnameVerifier() {
        // Creates a new verifier on each call, and it returns true for any host name and session.
        return new HostnameVerifier() {

            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };
    }

    public SSLContext getSSLContext() {
        return sslContext;
    }

    public X509TrustManager getTrustManager() {
        return trustAllCerts;
    }
}
