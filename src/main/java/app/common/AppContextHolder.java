/*
 * Holds one process-wide Android Context in a static field; getContext returns null until
 * setContext runs.
 */
package app.common;

import android.content.Context;

public abstract class AppContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }
}
