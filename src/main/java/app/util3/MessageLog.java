/*
 * Wraps android.util.Log in static helpers. Each untagged method forwards to its tagged form, and
 * only the tagged forms write.
 */
package app.util3;

import android.util.Log;

import com.renvivex.library.mc.core.MessageCenterCore;

/**
 * The debug* methods write only while MessageCenterCore.getDebugMode() is true. error and info
 * always write. The untagged forms use the tag "RenvivexMessageCenter".
 */
public abstract class MessageLog {

    public static void debugError(final String str) {
    	debugErrorTagged("RenvivexMessageCenter", str);
    }

    public static void debugErrorTagged(final String tag, final String str) {
        if (MessageCenterCore.getDebugMode()) {
             Log.e(tag, str);
        }
    }

    /**
     * Logs the throwable's message along with its stack trace, using the caller's tag.
     */
    public static void debugException(final String tag, final Throwable e) {
        if (MessageCenterCore.getDebugMode()) {
             Log.e(tag, e.getMessage(), e);
        }
    }

    /**
     * Despite its name, this routes through debugException, so nothing is printed unless debug
     * mode is on.
     */
    public static void printException(final Throwable e) {
    	debugException("RenvivexMessageCenter", e);
    }

    public static void error(final String str) {
    	errorTagged("RenvivexMessageCenter", str);
    }

    /**
     * Writes at error level with no debug-mode check, for messages that must appear in release
     * builds too.
     */
    public static void errorTagged(final String tag, final String str) {
         Log.e(tag, str);
    }

    public static void info(final String str) {
    	infoTagged("RenvivexMessageCenter", str);
    }

    public static void infoTagged(final String tag, final String str) {
         Log.i(tag, str);
    }

    public static void debugInfo(final String str) {
    	debugInfoTagged("RenvivexMessageCenter", str);
    }

    /**
     * Used by DeviceIdHelper, so the Android ID, UUID and device id it logs only appear in debug
     * mode.
     */
    public static void debugInfoTagged(final String tag, final String str) {
        if (MessageCenterCore.getDebugMode()) {
             Log.i(tag, str);
        }
    }
}
