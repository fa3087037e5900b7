package fridayutil;

/**
 * The analytics SDK's own log switch over the app logger (tag "Friday"); FridayConfig.setLogEnabled
 * turns it off.
 */
public final class Logger {
    private static final String TAG = "Friday";
    private static volatile boolean enabled = true;

    private Logger() {
    }

    public static void setEnabled(boolean flag) {
        enabled = flag;
    }

    public static void verbose(String msg) {
        if (enabled) log.Logger.verbose(TAG, msg);
    }

    public static void debug(String msg) {
        if (enabled) log.Logger.debug(TAG, msg);
    }

    public static void info(String msg) {
        if (enabled) log.Logger.info(TAG, msg);
    }

    public static void warn(String msg) {
        if (enabled) log.Logger.warn(TAG, msg);
    }

    public static void error(String msg, Throwable throwable) {
        if (enabled) log.Logger.error(TAG, msg, throwable);
    }
}
