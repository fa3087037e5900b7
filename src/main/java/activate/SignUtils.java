package activate;

import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import log.Logger;

/**
 * Signs the licence request's sorted parameter string: HMAC-SHA256 with the given key, as
 * lowercase hex ("" if the platform lacks the algorithm).
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static String sign(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data)) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Logger.error("SignUtils", "sign failed", e);
            return "";
        }
    }
}
