package sysutil;

import java.lang.reflect.Method;

/**
 * 通过反射读取系统属性
 */
abstract class SystemPropertiesCompat {
    /**
     * def is returned only when the property is unset; if the reflective call fails, the result is
     * null.
     */
    static String getProperty(String key, String def) {
        String result = null;
        try {
            // get is static, so the receiver passed to invoke is ignored.
            Class systemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class[] paramClass = new Class[]{String.class, String.class};
            //得到方法的实例
            Method getProp = systemProperties.getMethod("get", paramClass);
            //给定的参数
            Object[] params = new Object[]{key, def};
            //调用方法
            result = (String) getProp.invoke(systemProperties, params);
        } catch (Exception e) {
            Logger.error("SystemPropertiesInternal", e.getMessage());
        }
        return result;
    }

    static boolean getBoolean(String key, boolean def) {
        // Boolean.valueOf is true only for "true" in any case; a failed read (null) gives def.
        String value = getProperty(key, String.valueOf(def));
        return value != null ? Boolean.valueOf(value) : def;
    }
}
