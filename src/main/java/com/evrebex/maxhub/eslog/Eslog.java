/*
 * Static logging front end over the eslog native library, which is loaded when the class
 * initialises. The tag overloads prefix each message with the tag and hand it to a private native
 * call for that level. init chooses the outputs and level by setting the ESLOG_SINKS and
 * ESLOG_LEVEL environment variables of the process.
 */
package com.evrebex.maxhub.eslog;

import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

public class Eslog {

  /** Logging outputs sink. */
  public static final int FILE_SINK = 0x01;
  public static final int LOGCAT_SINK = 0x02;

  /** Logging level. */
  public static final int VERBOSE_LEVEL = 0x01;
  public static final int DEBUG_LEVEL = 0x02;
  public static final int INFO_LEVEL = 0x03;
  public static final int WARNING_LEVEL = 0x04;
  public static final int ERROR_LEVEL = 0x05;
  public static final int ASSERT_LEVEL = 0x06;

  static {
    System.loadLibrary("eslog");
  }

  public static void t(String tag, String msg) {
    // For example, tag "Net" and message "up" become "[Android:Net] up".
    t("[Android:" + tag + "] " + msg);
  }

  public static void d(String tag, String msg) {
    d("[Android:" + tag + "] " + msg);
  }

  public static void i(String tag, String msg) {
    i("[Android:" + tag + "] " + msg);
  }

  public static void w(String tag, String msg) {
    w("[Android:" + tag + "] " + msg);
  }

  public static void e(String tag, String msg) {
    e("[Android:" + tag + "] " + msg);
  }

  public static void c(String tag, String msg) {
    c("[Android:" + tag + "] " + msg);
  }

  public static void e(String tag, String msg, Throwable t) {
    // Routes through e(tag, msg) so that the tag prefix is added once, with the stack trace placed
    // after a newline.
    e(tag, msg + '\n' + Log.getStackTraceString(t));
  }

  public static native void flush();

  private static native void t(String msg);

  private static native void d(String msg);

  private static native void i(String msg);

  private static native void w(String msg);

  private static native void e(String msg);

  private static native void c(String msg);

  public static void init(int sinks, int level) {
    String sinksArg = "";
    // Only bits 0x01 and 0x02 count: 3 gives "file;ide;", 1 gives "file;", and 4 or 0 leave the
    // string empty and throw.
    if ((sinks & FILE_SINK) != 0) {
      sinksArg += "file;";
    }
    if ((sinks & LOGCAT_SINK) != 0) {
      sinksArg += "ide;";
    }
    if (sinksArg.isEmpty()) {
      throw new IllegalArgumentException("Unexpected sinks: " + sinks);
    }
    String levelArg;
    // Only INFO, WARNING, ERROR and ASSERT are accepted, each mapped to the name the variable
    // takes; ASSERT becomes "critical".
    switch (level) {
      case VERBOSE_LEVEL:
        throw new IllegalArgumentException(
            "It is not allowed to set verbose level programmatically");
      case DEBUG_LEVEL:
        throw new IllegalArgumentException("It is not allowed to set debug level programmatically");
      case INFO_LEVEL:
        levelArg = "info";
        break;
      case WARNING_LEVEL:
        levelArg = "warning";
        break;
      case ERROR_LEVEL:
        levelArg = "error";
        break;
      case ASSERT_LEVEL:
        levelArg = "critical";
        break;
      default:
        throw new IllegalArgumentException("Unexpected level: " + level);
    }
    // Failures from setenv are printed and not rethrown, so init returns normally even if the
    // variables were not set.
    try {
      Os.setenv("ESLOG_SINKS", sinksArg, true);
      Os.setenv("ESLOG_LEVEL", levelArg, true);
    } catch (ErrnoException e) {
      e.printStackTrace();
    }
    android.util.Log.i("eslog", "init: " + sinksArg);
  }
}
