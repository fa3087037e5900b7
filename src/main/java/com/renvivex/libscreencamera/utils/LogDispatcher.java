/*
 * Sends each log line to Logger first and then to every LogListener in the list, in list order.
 */
package com.renvivex.libscreencamera.utils;

import java.util.Iterator;
import java.util.List;

import log.Logger;

public abstract class LogDispatcher {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
        // With no listeners, the line still reaches Logger.
        if (listeners == null || listeners.size() == 0) {
            return;
        }

        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((LogListener) iterator.next()).onLog(tag, msg);
        }
    }

    private static List listeners;

    /**
     * Held in listeners; gets each dispatched log line.
     */
    public interface LogListener {
        void onLog(String tag, String msg);
    }
}
