package com.renvivex.libscreencamera.utils;

import com.airbnb.lottie.d_2;

import java.util.Iterator;
import java.util.List;

import logging.Logger;

public abstract class LogDispatcher {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
        // Returns early when no listeners are set, after logging through Logger.
        if (listeners == null || listeners.size() == 0) {
            return;
        }

        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            d_2.a(iterator.next());
            throw null;
        }
    }

    private static List listeners;
}
