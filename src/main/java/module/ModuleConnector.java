package module;

import android.os.IBinder;

import app.service.SDKServiceManager;

/**
 * Holds the binder of the "opensdk_module" service of the OpenSDK service manager; OpenSDK takes it again
 * on every reconnect.
 */
public class ModuleConnector {
    private static final ModuleConnector instance = new ModuleConnector();
    private volatile IBinder service;

    private ModuleConnector() {
    }

    public static ModuleConnector getInstance() {
        return instance;
    }

    public void reconnect() {
        service = SDKServiceManager.getInstance().getService("opensdk_module");
    }
}
