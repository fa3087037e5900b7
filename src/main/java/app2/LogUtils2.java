/*
 * Holds per-level logging switches in static fields, computed at class load from a level threshold
 * and a log-enabled flag; only verbose output is exposed, gated by its switch.
 */
package app2;

import android.util.Log;

import com.renvivex.vcommons.data.SystemPropertyUtils;

public abstract class LogUtils2 {

  private static boolean verboseEnabled = true;

  private static boolean debugEnabled = true;

  private static boolean infoEnabled = true;

  private static boolean warnEnabled = true;

  private static boolean errorEnabled = true;

  public static void refreshLogLevel() {
    int logLevel = SystemPropertyUtils.getIntProperty("persist.sys.rlog.level", 2);
    boolean enableLog = SystemPropertyUtils.isLogEnabled();
    // A level is on when the threshold is at or below it, and verbose and debug are also forced on
    // by the flag. E.g. the default 2 turns info, warn and error on.
    verboseEnabled = logLevel <= 0 || enableLog;
    debugEnabled = 1 >= logLevel || enableLog;
    infoEnabled = 2 >= logLevel;
    warnEnabled = 3 >= logLevel;
    errorEnabled = 4 >= logLevel;
  }

  static {
    refreshLogLevel();
  }

  public static void verbose(String TAG, String msg) {
    if (verboseEnabled) {
      Log.v(TAG, msg);
    }
  }
}
