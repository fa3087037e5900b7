/*
 * Wraps android.util.Log so that debug output appears only when persist.sys.log.enable is true,
 * while info, warn and error always log. The throwable variants print the stack trace into a
 * string and log it at error level.
 */
package sysutil;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class Logger {
    private static final boolean verboseEnabled =
            SystemPropertiesCompat.getBoolean("persist.sys.log.enable", false);

    /**
     * Read once when the class initialises, so toggling the property has no effect until the class
     * is loaded again.
     */
    private static final boolean debugEnabled =
            SystemPropertiesCompat.getBoolean("persist.sys.log.enable", false);

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorWithThrowable(String tag, Throwable throwable) {
        error(tag, stackTraceOf(throwable));
    }

    public static void errorWithMessage(String tag, String msg, Throwable throwable) {
        error(tag, msg + "\n" + stackTraceOf(throwable));
    }

    /**
     * A null throwable gives an empty string, so errorWithMessage then logs the message followed
     * only by a newline.
     */
    private static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stringWriter, false);
        throwable.printStackTrace(printWriter);
        // Flushed before reading the StringWriter so that nothing printStackTrace wrote is still
        // held in the PrintWriter.
        printWriter.flush();
        return stringWriter.toString();
    }
}
