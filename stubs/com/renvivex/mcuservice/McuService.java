/*
 * Stand-in for the vendor panel SDK service app "com.renvivex.mcuservice" (not part of this
 * project and not available off the panel). It answers the binder the app binds with action
 * "com.obvenia.opensdk.SERVICE_MANAGER": the service manager that hands out "opensdk"
 * (PanelSdkService) and "opensdk_watchdog". A launcher or test registers it with Robolectric
 * (ShadowApplication.setComponentNameAndServiceForBindServiceForIntent) and installs the package
 * name, with persist.sys.opensdk.system=false so the app binds it. Like the one service of a panel,
 * its state is one per process, shared by every instance.
 */
package com.renvivex.mcuservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.renvivex.sdk.internal.model.ISDKServiceManager;
import com.renvivex.sdk.internal.model.IWatchDogService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class McuService extends Service {
    public static final String PACKAGE_NAME = "com.renvivex.mcuservice";
    public static final String ACTION_SERVICE_MANAGER = "com.obvenia.opensdk.SERVICE_MANAGER";

    private static final PanelSdkService sdkService = new PanelSdkService();
    private static final WatchDog watchDog = new WatchDog();
    private static final ServiceManager serviceManager = new ServiceManager();

    public static PanelSdkService getSdkService() {
        return sdkService;
    }

    public static IBinder getServiceManager() {
        return serviceManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceManager;
    }

    /** Hands out this stand-in's services by name; the others the app asks for are not served. */
    private static class ServiceManager extends ISDKServiceManager.Stub {
        @Override
        public IBinder getService(String name) {
            if ("opensdk".equals(name)) {
                return sdkService;
            } else if ("opensdk_watchdog".equals(name)) {
                return watchDog;
            }
            return null;
        }
    }

    /** Keeps the token binder of each bound package and forgets the package when it dies. */
    private static class WatchDog extends IWatchDogService.Stub {
        private final Map<String, IBinder> clients = new ConcurrentHashMap<>();

        @Override
        public void bindWatchDog(final IBinder token, final String packageName) throws RemoteException {
            clients.put(packageName, token);
            token.linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    Log.i("McuService", "client died: " + packageName);
                    clients.remove(packageName, token);
                    sdkService.releaseClient(packageName);
                }
            }, 0);
        }

        @Override
        public void unbindWatchDog(String packageName) {
            clients.remove(packageName);
        }
    }
}
