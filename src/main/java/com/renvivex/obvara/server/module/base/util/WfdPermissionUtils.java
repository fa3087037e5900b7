/*
 * Tests whether the caller holds the Wi-Fi Display configuration permission by calling the hidden
 * `checkConfigureWifiDisplayPermission` on the `WifiP2pManager`'s internal `mService` binder
 * through reflection. A call that returns normally means true; any reflective failure, or an
 * exception thrown by the check itself, means false.
 */
package com.renvivex.obvara.server.module.base.util;

import android.net.wifi.p2p.WifiP2pManager;

import log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class WfdPermissionUtils {

    public static boolean checkWfdPermission(WifiP2pManager wifiP2pManager) {
        try {
            Field field = wifiP2pManager.getClass().getDeclaredField("mService");
            field.setAccessible(true);
            Object mService = field.get(wifiP2pManager);
            Class<?> cls = Class.forName("android.net.wifi.p2p.IWifiP2pManager");
            Method method = cls.getDeclaredMethod("checkConfigureWifiDisplayPermission");
            // An exception thrown by the service method, such as a permission denial, arrives
            // wrapped in `InvocationTargetException` and is caught below.
            method.invoke(mService);
            return true;
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            Logger.warnThrowable("WfdPermissionUtils", "checkConfigureWifiDisplayPermission throw exception", e);
            return false;
        }
    }

}
