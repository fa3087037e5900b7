/*
 * Wraps android.util.Log behind a compile-time switch for each level. Every level has a
 * plain-message call, a String.format call and a format call tagged with the caller object's class
 * name. The error level adds two overloads that append a Throwable's stack trace, built by
 * getStackTraceString.
 */
package com.renvivex.dongle.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class RLog {
    /**
     * These are static final constants, so setting one to false lets the compiler drop the guarded
     * calls.
     */
    private static final boolean V = true;
    private static final boolean D = true;
    private static final boolean I = true;
    private static final boolean W = true;
    private static final boolean E = true;

    /**
     * A call with only a tag and a message resolves to this fixed-arity overload, not the varargs
     * one, so a literal "%" in the message is logged as written.
     */
    public static void v(final String tag, final String msg) {
        if (V) {
            Log.v(tag, msg);
        }
    }

    public static void d(final String tag, final String msg) {
        if (D) {
            Log.d(tag, msg);
        }
    }

    public static void i(final String tag, final String msg) {
        if (I) {
            Log.i(tag, msg);
        }
    }

    public static void w(final String tag, final String msg) {
        if (W) {
            Log.w(tag, msg);
        }
    }

    public static void e(final String tag, final String msg) {
        if (E) {
            Log.e(tag, msg);
        }
    }

    public static void v(final String tag, final String msg, final Object... args) {
        if (V) {
            // String.format runs only when the level is enabled. A specifier without a matching
            // argument throws here.
            Log.v(tag, String.format(msg, args));
        }
    }

    public static void d(final String tag, final String msg, final Object... args) {
        if (D) {
            Log.d(tag, String.format(msg, args));
        }
    }

    public static void i(final String tag, final String msg, final Object... args) {
        if (I) {
            Log.i(tag, String.format(msg, args));
        }
    }

    public static void w(final String tag, final String msg, final Object... args) {
        if (W) {
            Log.w(tag, String.format(msg, args));
        }
    }

    public static void e(final String tag, final String msg, final Object... args) {
        if (E) {
            Log.e(tag, String.format(msg, args));
        }
    }

    public static void v(final Object obj, final String msg, final Object... args) {
        if (V) {
            // The tag is the simple name of the object's runtime class, so a subclass logs under
            // its own name. A null obj throws NullPointerException.
            Log.v(obj.getClass().getSimpleName(), String.format(msg, args));
        }
    }

    public static void d(final Object obj, final String msg, final Object... args) {
        if (D) {
            Log.d(obj.getClass().getSimpleName(), String.format(msg, args));
        }
    }

    public static void i(final Object obj, final String msg, final Object... args) {
        if (I) {
            Log.i(obj.getClass().getSimpleName(), String.format(msg, args));
        }
    }

    public static void w(final Object obj, final String msg, final Object... args) {
        if (W) {
            Log.w(obj.getClass().getSimpleName(), String.format(msg, args));
        }
    }

    public static void e(final Object obj, final String msg, final Object... args) {
        if (E) {
            Log.e(obj.getClass().getSimpleName(), String.format(msg, args));
        }
    }

    public static void e(final String tag, Throwable tr) {
        if (E) {
            RLog.e(tag, RLog.getStackTraceString(tr));
        }
    }

    /**
     * When the third argument is a Throwable, Java picks this overload over the varargs e(String,
     * String, Object...), so callers get the trace appended instead of formatting. A null tr
     * leaves the message followed by a bare newline.
     */
    public static void e(final String tag, final String msg, Throwable tr) {
        if (E) {
            RLog.e(tag, msg + "\n" + RLog.getStackTraceString(tr));
        }
    }

    /**
     * Utility method to get a stack trace string.
     * @return stack trace string, or "" if the throwable is null.
     */
    private static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        // 256 is only the starting capacity. The writer is flushed before the buffer is read, so
        // all printed trace text is included.
        final StringWriter sw = new StringWriter(256);
        final PrintWriter pw = new PrintWriter(sw, false);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * The private constructor keeps the class static-only.
     */
    private RLog() {
    }
}
