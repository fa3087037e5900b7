/*
 * Collects Wi-Fi checks and navigation for the device. It decides whether Wi-Fi hardware exists by
 * board type, user and SDK level, and whether a hotspot would disable the Selvirel feature by
 * product, duplex support and system properties. It also reports whether Wi-Fi is switched on and
 * opens Wi-Fi settings. Board and product checks come from `BoardTypeUtils`, `SystemUtil` and
 * `FlavorUtils`, and the low-level flags are system properties or `PreferencesUtils` values.
 */
package com.renvivex.obvara.server.module.base.util;

import com.renvivex.vcommons.data.SystemPropertyUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.UserManager;
import android.provider.Settings;

import com.renvivex.sdk.DeviceControl;
import com.renvivex.vcommons.data.PreferencesUtils;
import log.Logger;

public abstract class WifiUtil {

    public static boolean isWifiExist(Context context) {
        // Generic boards and non-Renvivex systems rely only on the platform Wi-Fi feature flag.
        if (BoardTypeUtils.isGenericBoard() || BoardTypeUtils.isNotRenvivex()) {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI);
        } else {
            // On Renvivex boards Wi-Fi is reported only when a `WifiManager` is available,
            // combined with the stored flag or the hardware check below.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            boolean storedHasWifi = PreferencesUtils.hasWifi(context);
            boolean isSystemUser = isSystemUser(context);
            boolean hasWifiModule = false;
            Logger.info("WifiUtil", "checkWifiExist:" + storedHasWifi + " isSystemUser:" + isSystemUser);
            // The system user on SDK levels below `UPSIDE_DOWN_CAKE` (API 34) trusts only the
            // stored preference. Other users, and API 34 and above, also accept `DeviceControl`
            // reporting a Wi-Fi module.
            if (isSystemUser && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return wifiManager != null && storedHasWifi;
            } else {
                hasWifiModule = DeviceControl.instance.hasWifiModule();
                Logger.error("WifiUtil", "hasWifiModule:" + hasWifiModule);
                return wifiManager != null && (storedHasWifi || hasWifiModule);
            }
        }
    }

    public static Intent getWifiSettingsIntent() {
        Intent intent = new Intent("com.obvenia.wifisettings");
        // Targets a specific settings package by action; `FLAG_ACTIVITY_NEW_TASK` allows starting
        // it from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.obvenia.vsettings");
        return intent;
    }

    public static boolean isSelvirelDisabledWhenHotspotOn(Context context) {
        boolean duplex = isWifiApSupportDuplex();
        boolean coexist = isP2pApCoexist();
        boolean isWB05 = SystemUtil.isWb05Product();
        boolean isWB06 = SystemUtil.isWb06Model();
        Logger.info("WifiUtil", "isSelvirelDisableWhenHotspotOn duplex:" + duplex + " coexist:" + coexist + " isWB05:" + isWB05 + " isWB06:" + isWB06);
        // Checks run in a fixed order, and the first match wins. WB05 and WB06 products are never
        // affected; without Wi-Fi/AP duplex the feature is always disabled; EDLA builds are always
        // disabled.
        if (isWB05 || isWB06) {
            return false;
        } else if (!duplex) {
            return true;
        } else if (FlavorUtils.isEdla()) {
            Logger.warn("WifiUtil", "EDLA system not support coexist");
            return true;
        } else if (BoardTypeUtils.isV982() || BoardTypeUtils.isMtk9950Sdk30()) {
            return !coexist;
        }
        return false;
    }

    private static boolean isP2pApCoexist() {
        // Missing or unparsable properties count as false for both flags.
        return SystemPropertyUtils.getBooleanProperty("persist.sys.p2p_ap.coexist", false);
    }

    public static boolean isSelvirelMiceSupported() {
        return SystemPropertyUtils.getBooleanProperty("persist.sys.selvirel_mice_support", false);
    }

    private static boolean isSystemUser(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager.isSystemUser();
    }

    /**
     * 判断wifi 和热点是否支持同时开启
     */
    private static boolean isWifiApSupportDuplex() {
        return SystemPreferenceCompat.INSTANCE.isWifiAPSupportDuplex();
    }

    /**
     * 判断wifi开关是否已打开
     */
    public static boolean isWifiEnabled(Context context) {
        Context appContext = context.getApplicationContext();
        WifiManager wm = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        // A null `WifiManager` is treated as Wi-Fi off rather than raising an error.
        if (wm == null) {
            return false;
        }
        return wm.isWifiEnabled();
    }

    /**
     * 跳转到wifi设置界面
     */
    public static boolean jumpWifiSettings(Context context) {
        boolean isSucceed = ActivityUtils.startActivitySafely(context, WifiUtil.getWifiSettingsIntent());
        if (!isSucceed) {
            // Falls back to the standard system Wi-Fi settings when the dedicated settings app
            // cannot be started; the result reports whether either attempt succeeded.
            isSucceed = ActivityUtils.startActionSafely(context, Settings.ACTION_WIFI_SETTINGS);
        }
        Logger.info("WifiUtil", "jumpWifiSetting isSucceed: " + isSucceed);
        return isSucceed;
    }

}
