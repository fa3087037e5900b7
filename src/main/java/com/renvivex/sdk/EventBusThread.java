/*
 * Lazily starts one background-priority HandlerThread on the first getInstance call and keeps it,
 * with a Handler on its looper, for the life of the process.
 */
package com.renvivex.sdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * Background thread used by the event bus.
 */
final class EventBusThread extends HandlerThread {

    private static EventBusThread instance;
    private static Handler handler;

    private EventBusThread() {
        super("opensdk.eventbus.bg", Process.THREAD_PRIORITY_BACKGROUND);
    }

    /**
     * Relies on the class lock held by getInstance; getLooper blocks until the new thread's looper
     * exists.
     */
    private static void ensureStarted() {
        if (instance == null) {
            instance = new EventBusThread();
            instance.start();
            handler = new Handler(instance.getLooper());
        }
    }

    public static EventBusThread getInstance() {
        synchronized (EventBusThread.class) {
            ensureStarted();
            return instance;
        }
    }


}
