/*
 * Reads one-net settings from three sources behind the ConfigReader interface: Settings.Global, a
 * content provider queried by key, and Android system properties read through reflection. The
 * public getters choose the source for each setting. The chip property "ro.cvte.ic" decides
 * whether the port-map mode and the one-net flag come from Settings.Global or from the provider or
 * a property, and the network interface property decides which IP key applies. Every reader falls
 * back to the caller's default when a value is missing or a read fails, but each parses booleans
 * differently.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

import log.Logger;

public abstract class OneNetConfig {

    private static ConfigReader settingsConfig = new SettingsConfig();
    private static ConfigReader providerConfig = new ProviderConfig();
    private static ConfigReader propertiesConfig = new PropertiesConfig();

    public static String getHostDeviceIp(Context context) {
        return settingsConfig.getString(context, "HOST_DEVICE_IP", "");
    }

    public static int getHostDeviceNetType(Context context) {
        return settingsConfig.getInt(context, "HOST_DEVICE_NET_TYPE", 0);
    }

    public static String getHostDeviceWifiSsid(Context context) {
        return settingsConfig.getString(context, "HOST_DEVICE_WIFI_SSID", "");
    }

    /**
     * The property takes precedence: "eth0" gives 2 without consulting Settings.Global, and any
     * other value returns HOST_DEVICE_NET_TYPE.
     */
    public static int getNetType(Context context) {
        String persist_renvivex_network_interface = propertiesConfig.getString(context, "persist.renvivex.network.interface", "");
        Logger.e("OneNetConfigUtils", "getNetType: " + persist_renvivex_network_interface);
        if ("eth0".equals(persist_renvivex_network_interface)) {
            return 2;
        }
        return getHostDeviceNetType(context);
    }

    /**
     * With net type 2 the dedicated HOST_ONE_NET_IP is read; otherwise the host device IP is
     * returned.
     */
    public static String getHostOneNetIp(Context context) {
        if (getNetType(context) == 2) {
            return settingsConfig.getString(context, "HOST_ONE_NET_IP", "");
        } else {
            return getHostDeviceIp(context);
        }
    }

    public static int getPortMapMode(Context context) {
        if (isTargetChip()) {
            return settingsConfig.getInt(context, "KEY_PORT_MAP_MODE", 2);
        } else {
            return providerConfig.getInt(context, "KEY_PORT_MAP_MODE", 2);
        }

    }

    /**
     * A null context is accepted here because PropertiesConfig never uses it.
     */
    private static boolean isTargetChip() {
        String chipType = propertiesConfig.getString(null, "ro.cvte.ic", "");
        return "3399".equals(chipType) || "3288".equals(chipType);
    }

    private static boolean isOneWireNetType() {
        return "yes".equals(propertiesConfig.getString(null, "persist.sys.onewirenet.type", "no"));
    }

    /**
     * On the two listed chips the flag is a Settings.Global integer where only 1 is true; on other
     * chips the property must be exactly "yes".
     */
    public static boolean isOneNetMachine(Context context) {
        if (isTargetChip()) {
            return settingsConfig.getBoolean(context, "IS_ONE_NET_MACHINE", false);
        } else {
            return isOneWireNetType();
        }
    }


    private final static class SettingsConfig implements ConfigReader {

        SettingsConfig() {
        }

        @Override
        public int getInt(Context context, String key, int defValue) {
            return Settings.Global.getInt(context.getContentResolver(), key, defValue);
        }

        @Override
        public String getString(Context context, String key, String defValue) {
            String value = Settings.Global.getString(context.getContentResolver(), key);
            return value != null ? value : defValue;
        }

        @Override
        public boolean getBoolean(Context context, String key, boolean defValue) {
            // The boolean default is mapped to 1 or 0 before the lookup, and any stored value
            // other than 1, such as 2, reads as false.
            int value = Settings.Global.getInt(context.getContentResolver(), key, defValue ? 1 : 0);
            return value == 1;
        }
    }

    private final static class ProviderConfig implements ConfigReader {

        private final static Uri providerUri = Uri.parse("content://com.renvivex.osservice.provider.VCommonContentProvider/key");

        ProviderConfig() {
        }

        @Override
        public int getInt(Context context, String key, int defValue) {
            // An empty result, including the empty string returned for a missing row, yields
            // defValue; a non-numeric value such as "abc" is logged and also yields defValue.
            String value = getString(context, key, String.valueOf(defValue));
            if (TextUtils.isEmpty(value)) {
                return defValue;
            }
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                Logger.error("PreferenceConfig", "Exception", e);
            }
            return defValue;
        }

        @Override
        public String getString(Context context, String key, String defValue) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(providerUri, new String[]{key}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
                return "";
            } catch (Exception e) {
                Logger.error("PreferenceConfig", "Preferences#getString error, maybe URI is wrong.", e);
                return defValue;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        @Override
        public boolean getBoolean(Context context, String key, boolean defValue) {
            String value = getString(context, key, String.valueOf(defValue));
            if (TextUtils.isEmpty(value)) {
                return defValue;
            }
            // Only the exact string "true" is true here; "1" or "yes" read as false, unlike
            // PropertiesConfig.
            return "true".equals(value);
        }

    }

    private final static class PropertiesConfig implements ConfigReader {

        PropertiesConfig() {
        }

        @Override
        public int getInt(Context context, String key, int defValue) {
            String value = getString(context, key, String.valueOf(defValue));
            if (TextUtils.isEmpty(value)) {
                return defValue;
            }
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                Logger.error("PropertiesConfig", "Exception", e);
            }
            return defValue;
        }

        @Override
        public String getString(Context context, String key, String defValue) {
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method get = systemProperties.getMethod("get", String.class, String.class);
                // SystemProperties.get is static, so the Class object passed as the receiver is
                // ignored; any reflection failure falls back to defValue.
                return (String) get.invoke(systemProperties, key, defValue);
            } catch (Exception e) {
                Logger.error("PropertiesConfig", "", e);
            }
            return defValue;
        }

        @Override
        public boolean getBoolean(Context context, String key, boolean defValue) {
            String value = getString(context, key, String.valueOf(defValue));
            if (TextUtils.isEmpty(value)) {
                return defValue;
            }
            // Accepts "true", "1" or "yes"; any other non-empty value is false.
            return "true".equals(value) || "1".equals(value) || "yes".equals(value);
        }

    }

    private interface ConfigReader {

        int getInt(Context context, String key, int defValue);

        String getString(Context context, String key, String defValue);

        boolean getBoolean(Context context, String key, boolean defValue);

    }

}
