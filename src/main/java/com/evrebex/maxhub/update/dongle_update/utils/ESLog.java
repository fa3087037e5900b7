package com.evrebex.maxhub.update.dongle_update.utils;

import com.evrebex.maxhub.eslog.Eslog;

/**
 * The dongle update library's log: writes through {@link Eslog} to its file and logcat sinks.
 */
public final class ESLog {

    private ESLog() {
    }

    /**
     * Sends info level and above to the file and logcat sinks.
     */
    public static void init() {
        Eslog.init(Eslog.FILE_SINK | Eslog.LOGCAT_SINK, Eslog.INFO_LEVEL);
    }

    public static void d(String tag, String msg) {
        Eslog.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Eslog.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Eslog.e(tag, msg);
    }
}
