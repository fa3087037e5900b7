package extension;

import android.os.IBinder;

import app.service.SDKServiceManager;

/**
 * Holds the binder of the "opensdk_extension" service of the OpenSDK service manager; OpenSDK takes it again
 * on every reconnect.
 */
public class ExtensionConnector {
    private static final ExtensionConnector instance = new ExtensionConnector();
    private volatile IBinder service;

    private ExtensionConnector() {
    }

    public static ExtensionConnector getInstance() {
        return instance;
    }

    public void reconnect() {
        service = SDKServiceManager.getInstance().getService("opensdk_extension");
    }
}
