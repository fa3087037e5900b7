package app.gate;

import android.content.Context;

import com.renvivex.obvara.server.module.base.util.AppConfig;

/**
 * Process-wide singleton. The instance is created by the JVM the first time InstanceHolder is
 * used.
 */
public class FeatureGate {
    private boolean active = false;
    private boolean overridden = false;
    private static Context appContext;

    private FeatureGate() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static FeatureGate getInstance() {
        return InstanceHolder.getInstance();
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * True whenever AppConfig.isX0Supported() is true. Otherwise true only after enable(), and
     * nothing here turns the override off again.
     */
    public boolean isEnabled() {
        if (AppConfig.isX0Supported()) {
            return true;
        }
        return this.overridden;
    }

    public void enable() {
        this.overridden = true;
    }

    private static abstract class InstanceHolder {
        private static final FeatureGate instance = new FeatureGate();

        static FeatureGate getInstance() {
            return instance;
        }
    }
}
