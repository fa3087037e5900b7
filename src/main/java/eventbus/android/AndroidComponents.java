/*
 * Holds a logger and main-thread support for the event bus, with one shared instance built at
 * class load. The instance exists only when a main looper is reachable and the factory succeeds;
 * otherwise it is null.
 */
package eventbus.android;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class AndroidComponents {

    public final Logger logger;
    public final MainThreadSupport mainThreadSupport;
    private static final AndroidComponents instance;

    static {
        // createAndroidComponents can itself return null, so isAvailable may be false even with a
        // main looper.
        instance = AndroidComponentsFactory.hasMainLooper() ? AndroidComponentsFactory.createAndroidComponents() : null;
    }

    public AndroidComponents(Logger logger, MainThreadSupport mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

    public static boolean isAvailable() {
        return instance != null;
    }

    public static AndroidComponents getInstance() {
        return instance;
    }
}
