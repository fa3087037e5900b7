/*
 * Reads Android system properties through reflection on android.os.SystemProperties, with
 * getBoolean built on get.
 */
package com.obvenia.udi.sdk;

import android.util.Log;

import java.lang.reflect.Method;

public abstract class SystemProperties2 {

    static String get(String key, String def) {
        String ret = null;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // The looked-up method is static, so the receiver is ignored; any reflection failure
            // is logged and leaves ret null.
            ret = (String) get.invoke(clazz, key, def);
        } catch(Exception e) {
            Log.e("SystemPropertiesUtils", "get "+key + "failed", e);
        }
        return ret;
    }

    static boolean getBoolean(String key, boolean def) {
        // Boolean.valueOf is true only for "true" in any case, so a value such as "1" reads as
        // false.
        String ret = get(key, String.valueOf(def));
        // If the lookup failed, this returns def.
        if (ret != null) return Boolean.valueOf(ret);

        return def;
    }
}
