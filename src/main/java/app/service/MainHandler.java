/*
 * Lazily creates a single Handler bound to the main looper, so callers can post work to the main
 * thread.
 */
package app.service;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {

    public static Handler getMainHandler() {
        return MainHandlerHolder.handler;
    }

    private static abstract class MainHandlerHolder {
        private static final Handler handler = new Handler(Looper.getMainLooper());
    }
}
