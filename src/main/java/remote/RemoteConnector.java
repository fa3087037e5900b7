package remote;

import android.os.IBinder;

import app.service.SDKServiceManager;

/**
 * Holds the binder of the "opensdk_remote" service of the OpenSDK service manager; OpenSDK takes it again
 * on every reconnect.
 */
public class RemoteConnector {
    private static final RemoteConnector instance = new RemoteConnector();
    private volatile IBinder service;

    private RemoteConnector() {
    }

    public static RemoteConnector getInstance() {
        return instance;
    }

    public void reconnect() {
        service = SDKServiceManager.getInstance().getService("opensdk_remote");
    }
}
