package sysutil2;

import android.util.Base64;

public abstract class Base64Utils {
    public static String encodeBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(bytes, 11);
    }
}
