/*
 * Logging helpers that write to the Android log under one fixed tag and skip a message when the
 * static LEVEL is below the helper's threshold. Each message is prefixed by log() with the
 * caller's file, method, line and Binder calling pid. log() reads frame 2 of a fresh stack trace,
 * so it gives the right caller only when a public helper here calls it directly.
 */
package com.evrebex.vman.utils;

import android.os.Binder;
import android.util.Log;

public class CLog {
    private static final String TAG = "<vman_client>";

    private static final int ERROR = 0;
    private static final int WARN = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    /**
     * LEVEL starts at INFO, the highest value, so every helper logs; with LEVEL set to WARN, for
     * example, d, i, tif and at would return early while w and e still log.
     */
    private static int LEVEL = INFO;

    public static void tif(String text) {
        if (LEVEL < INFO) return;
        Log.i(TAG, "[TIF]" + log(text));
    }

    public static void at(String text) {
        if (LEVEL < INFO) return;
        Log.i(TAG, "[AT]" + log(text));
    }

    public static void d(String text) {
        if (LEVEL < DEBUG) return;
        Log.d(TAG, log(text));
    }

    public static void i(String text) {
        if (LEVEL < INFO) return;
        Log.i(TAG, log(text));
    }
    public static void w(String text) {
        if (LEVEL < WARN) return;
        Log.w(TAG, log(text));
    }

    public static void e(Exception e) {
        // ERROR is 0, so this check passes for any LEVEL that is not negative.
        if (LEVEL < ERROR) return;
        Log.e(TAG, log(""), e);
    }

    public static void e(String text) {
        if (LEVEL < ERROR) return;
        Log.e(TAG, log(text));
    }

    private static String log(String string) {
        StackTraceElement[] elements = (new Throwable()).getStackTrace();
        // Frame 0 is log itself, frame 1 is the helper such as d, and frame 2 is the code that
        // called the helper.
        StackTraceElement element = elements[2];
        String result = string;
        if (null != element) {
            String file = element.getFileName();
            String method = element.getMethodName();
            int line = element.getLineNumber();
            // Outside a Binder transaction this returns the current process's own pid.
            int pid = Binder.getCallingPid();
            result = "[" + file + "::" + method + ":" + line + ":" + pid + "]: " + string;
        }

        return result;
    }
}
