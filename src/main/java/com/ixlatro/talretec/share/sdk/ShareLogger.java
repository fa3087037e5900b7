/*
 * Static logging front end: every public method passes a level, an optional tag, a message and an
 * optional throwable to log. When the tag is blank, log takes the simple class name of the code
 * that called the public method and uses that as the tag. It appends any stack trace to the
 * message and sends the result to the registered callback if one is set, otherwise to Logger. init
 * only configures Logger and does not affect the callback path.
 */
package com.ixlatro.talretec.share.sdk;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import log.Logger;

public abstract class ShareLogger {

    /**
     * Matches a trailing run of "$digits" groups, so "a.b.Outer$1$2" loses "$1$2" and becomes
     * "a.b.Outer"; named inner classes such as "Outer$Inner" keep their suffix.
     */
    private static final Pattern anonymousSuffixPattern = Pattern.compile("(\\$\\d+)+$");

    /**
     * Example: "com.x.Foo$1" becomes "com.x.Foo" and then "Foo". A name with no dot gives a
     * lastIndexOf result of -1, so the whole name is kept.
     */
    private static String simpleClassName(StackTraceElement element) {
        String name = element.getClassName();
        Matcher m = anonymousSuffixPattern.matcher(name);

        //去掉匿名类的后缀
        if (m.find()) {
            name = m.replaceAll("");
        }

        //最后一个.跟着的类名
        final String tag = name.substring(name.lastIndexOf('.') + 1);

        return tag;
    }

    /**
     * Static and shared by all callers. While it is non-null it replaces Logger for every level,
     * and setting null brings Logger back.
     */
    private static LoggerCallback callback;

    public static void debug(String msg) {
        log(Log.DEBUG, null, msg, null);
    }

    public static void debugTag(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void error(String msg) {
        log(Log.ERROR, null, msg, null);
    }

    public static void errorTag(String tag, String msg, Throwable e) {
        log(Log.ERROR, tag, msg, e);
    }

    private static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stringWriter, false);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
     * Index 3 assumes a fixed call depth: frame 0 is this method, 1 is log, 2 is the public method
     * such as debug, and 3 is its caller. A call that reaches log by any other path would get the
     * wrong tag. With four or fewer frames the default "ShareApi" tag is used.
     */
    private static String callerTag() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String stack = "ShareApi";
        if (stackTrace.length <= 3) {
            Log.e(stack, "Synthetic stacktrace didn't have enough elements, use the default logger tag, are you using proguard?");
        } else {
            stack = simpleClassName(stackTrace[3]);
        }
        return stack;
    }

    public static void info(String msg) {
        log(Log.INFO, null, msg, null);
    }

    public static void infoTag(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void setCallback(LoggerCallback callback) {
        ShareLogger.callback = callback;
    }

    private static void log(int lev, String tag, String msg, Throwable throwable) {
        // A tag made only of whitespace counts as missing.
        if (tag == null || tag.trim().length() <= 0) {
            tag = callerTag();
        }

        if (throwable != null) {
            msg += '\n' + stackTraceToString(throwable);
        }

        // Any level other than INFO, WARN or ERROR, including DEBUG, goes down the debug branch.
        switch (lev) {
            case Log.INFO:
                if (callback != null) {
                    callback.onLogI(tag, msg);
                } else {
                    Logger.i(tag, msg);
                }
                break;
            case Log.WARN:
                if (callback != null) {
                    callback.onLogW(tag, msg);
                } else {
                    Logger.w(tag, msg);
                }
                break;
            case Log.ERROR:
                if (callback != null) {
                    callback.onLogE(tag, msg);
                } else {
                    Logger.e(tag, msg);
                }
                break;
            default:
                if (callback != null) {
                    callback.onLogD(tag, msg);
                } else {
                    Logger.d(tag, msg);
                }
        }
    }

    public static void init(Context context, boolean enabled) {
        // The 7 is passed to Logger unchanged.
        Logger.init(context, enabled, 7);
    }
}
