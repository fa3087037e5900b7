package activate;

import android.content.Context;

public abstract class AppContextHolder {
    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context context) {
        appContext = context;
    }
}
