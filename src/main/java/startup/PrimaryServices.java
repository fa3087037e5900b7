package startup;

import android.app.Application;

import app.AppContext;
import app.common.AppContextHolder;

/**
 * The first start step: hands the application context to the context holders and to AppContext
 * before any provider or logic is created.
 */
public final class PrimaryServices {
    private PrimaryServices() {
    }

    public static void init(Application application) {
        AppContextHolder.setContext(application);
        activate.AppContextHolder.setContext(application);
        AppContext.init(application);
    }
}
