/*
 * Helpers for the Wi-Fi Display info of Wi-Fi P2P devices. getWfdInfo reads the hidden wfdInfo
 * field of a WifiP2pDevice, and that object then feeds the port lookup, the enabled checks and the
 * setters. From API 30 the public isEnabled and setEnabled are used; below it, hidden methods are
 * found by name through ReflectUtil. Failures caught here become false, null, the default port or
 * a skipped call rather than being thrown.
 */
package app.wifi;

import log.Logger;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pWfdInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class WifiP2pUtil {

    /**
     * @return True, if permission granted. False otherwise.
     */
    public static boolean checkWifiDisplayPermission(WifiP2pManager wifiP2pManager) {
        // Reads the manager's private mService object and invokes the hidden
        // checkConfigureWifiDisplayPermission on it. Any exception from that call arrives wrapped
        // in InvocationTargetException and, like a failed lookup, gives false; a normal return
        // gives true.
        try {
            Field field = wifiP2pManager.getClass().getDeclaredField("mService");
            field.setAccessible(true);
            Object service = field.get(wifiP2pManager);
            Class<?> p2PManagerClass = Class.forName("android.net.wifi.p2p.IWifiP2pManager");
            Method method = p2PManagerClass.getDeclaredMethod("checkConfigureWifiDisplayPermission");
            method.invoke(service);
            return true;
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            Logger.warnThrowable("WfdUtil", "checkConfigureWifiDisplayPermission throw exception", e);
        }

        return false;
    }

    /**
     * Keeps 7236 when wfdInfo is absent, when getControlPort throws, or when it reports 0. For
     * example, a reported 0 becomes 7236, while a reported 7000 is returned unchanged.
     */
    public static int getWfdControlPort(WifiP2pDevice device) {
        // default WFD control port
        int controlPort = 7236;
        WifiP2pWfdInfo wfdInfo = getWfdInfo(device);
        if (wfdInfo != null) {
            try {
                // Catching Throwable rather than Exception means errors such as a method missing
                // on this release also fall back to the default.
                controlPort = wfdInfo.getControlPort();
            } catch (Throwable e) {
                Logger.e("WfdUtil", "Error when get getControlPort", e);
                controlPort = 7236;
            }
            if (controlPort == 0) {
                controlPort = 7236;
                Logger.info("WfdUtil", "set port to WFD_DEFAULT_PORT");
            }
        } else {
            Logger.info("WfdUtil", "no wfd info");
        }

        Logger.c("WfdUtil", "device port: "+ controlPort);
        return controlPort;
    }

    // reflective call to isWfdEnabled() for releases before API 30
    private static boolean isWfdEnabledCompat(WifiP2pWfdInfo wfdInfo) {
        // Gives false for a null wfdInfo, when the method is not found, or when the invoke fails.
        if (wfdInfo != null) {
            Method method = ReflectUtil.getPrivateMethod(wfdInfo.getClass(), "isWfdEnabled");
            if (method != null) {
                try {
                    return (boolean) method.invoke(wfdInfo);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (InvocationTargetException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Gives null when ReflectUtil finds no such field or access is denied; it can also be null
     * when the device's field holds no info.
     */
    public static WifiP2pWfdInfo getWfdInfo(WifiP2pDevice device) {
        Field field = ReflectUtil.getPrivateField(device.getClass(), "wfdInfo");
        if (field != null) {
            try {
                return (WifiP2pWfdInfo) field.get(device);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Both branches give false for a null wfdInfo, so callers can pass getWfdInfo's result
     * directly.
     */
    public static boolean isWfdEnabled(WifiP2pWfdInfo wfdInfo) {
        if (Build.VERSION.SDK_INT >= 30) {
            return wfdInfo!= null ? wfdInfo.isEnabled() : false;
        } else {
            return isWfdEnabledCompat(wfdInfo);
        }
    }

    /**
     * Unlike the getters, this needs a non-null wfdInfo, since getClass() on null throws
     * NullPointerException. If the method is missing or the invoke fails, the info is left
     * unchanged and the caller is not told.
     */
    public static void setCoupledSinkSupportAtSink(WifiP2pWfdInfo wfdInfo, boolean enable) {
        Method method = ReflectUtil.getPrivateMethod(wfdInfo.getClass(), "setCoupledSinkSupportAtSink", boolean.class);
        if (method != null) {
            try {
                method.invoke(wfdInfo, enable);
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InvocationTargetException e1) {
                e1.printStackTrace();
            }
        }
    }

    public static void setCoupledSinkSupportAtSource(WifiP2pWfdInfo wfdInfo, boolean enable) {
        Method method = ReflectUtil.getPrivateMethod(wfdInfo.getClass(), "setCoupledSinkSupportAtSource", boolean.class);
        if (method != null) {
            try {
                method.invoke(wfdInfo, enable);
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InvocationTargetException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * On API 30 and above a null wfdInfo also throws, here from setEnabled.
     */
    public static void setWfdEnabled(WifiP2pWfdInfo wfdInfo, boolean enable) {
        if (Build.VERSION.SDK_INT >= 30) {
            wfdInfo.setEnabled(enable);
        } else {
            setWfdEnabledCompat(wfdInfo, enable);
        }
    }

    private static void setWfdEnabledCompat(WifiP2pWfdInfo wfdInfo, boolean enable) {
        // Looks up setWfdEnabled by name and boolean parameter; if it is not found, nothing is
        // changed.
        Method method = ReflectUtil.getPrivateMethod(wfdInfo.getClass(), "setWfdEnabled", boolean.class);
        if (method != null) {
            try {
                method.invoke(wfdInfo, enable);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
