/*
 * Loads the crcp_bundle native library, optionally checks that the version it reports equals the
 * Java-side build constant, and then lets native code cache Java classes.
 */
package com.evrebex.maxhub.common;

import android.util.Log;

import com.evrebex.maxhub.crcp.BuildConfig;

/**
 * CrcpBundle库Java层JNI设置
 */

public class JniLoader {
    /**
     * 加载CrcpBundle native层库
     * @param skipVersionCheck 是否跳过native版本检查，false：检查native库版本号，版本号不符合则抛出异常
     */
    public static void loadLibrary(boolean skipVersionCheck) throws IllegalStateException {
        System.loadLibrary("crcp_bundle");
        if (!skipVersionCheck) {
            String nativeVersion = getNativeVersion();
            // An empty native version counts as a match and only logs; a non-empty version that
            // differs from the build constant throws before class caching.
            if (nativeVersion.isEmpty() || nativeVersion.equals(BuildConfig.CRCP_BUNDLE_VERSION_NAME)) {
                Log.i("JniLoader", "loadLibrary: native version " + nativeVersion
                        + ", java version " + BuildConfig.CRCP_BUNDLE_VERSION_NAME);
            } else {
                throw new IllegalStateException("CrcpBundle version not match, native library version is " + nativeVersion
                        + ", expected version is " + BuildConfig.CRCP_BUNDLE_VERSION_NAME);
            }
        }
        // Reached on every path that does not throw, including when the version check is skipped.
        cacheJClass();
    }

    /**
     * 加载CrcpBundle native层库
     * @throws IllegalStateException native版本号不符合（如果版本不匹配会抛出异常）
     */
    public static void loadLibrary() throws IllegalStateException {
        // Defaults to performing the version check.
        loadLibrary(false);
    }

    /**
     * 获取native版本号
     * @return 版本号
     * @see BuildConfig#CRCP_BUNDLE_VERSION_NAME
     */
    private static native String getNativeVersion();

    /**
     * 缓存JAVA类
     */
    private static native void cacheJClass();
}
