/*
 * Reads string settings from a content provider at one fixed URI and turns them into strings,
 * booleans or named flags. The key is passed as the only projection column, and the value is
 * column 0 of the first row. Plain reads use the caller's ContentResolver. Per-user reads go
 * through one shared UserContentResolver, which is built on first use and then pointed at each
 * requested user under the class lock. A failed query, a null cursor or an empty cursor yields "",
 * which the boolean helpers treat as their default or as false.
 */
package com.renvivex.vcommons.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/**
 * 配置文件操作辅助类
 */
public abstract class PreferencesUtils
{
    /**
     * Created lazily with the first caller's context and reused for every later per-user read; it
     * is only touched while the PreferencesUtils class lock is held.
     */
    private static UserContentResolver userResolver;
    private static Gson gson = new Gson();
    /**
     * Every query targets this single URI; the setting name travels in the projection, not in the
     * path.
     */
    private static final Uri keyUri = Uri.parse("content://com.renvivex.osservice.provider.VCommonContentProvider/key");

    public enum PHYSICAL_BUTTON_TYPE
    {
        SOURCE, VIZUALISER, FINDER, SETTINGS;

        /**
         * Overloads valueOf with an int ordinal: 2 gives FINDER, while -1 or 4 throws
         * IndexOutOfBoundsException instead of wrapping around.
         */
        public static PHYSICAL_BUTTON_TYPE valueOf(int ordinal)
        {
            if (ordinal < 0 || ordinal >= values().length)
                throw new IndexOutOfBoundsException("Invalid ordinal");
            return values()[ordinal];
        }
    }

    public enum POWER_PHYSICAL_BUTTON_MODE
    {
        SLEEP, SWITCH_INPUT_SOURCE, FREEZE_IMAGE, WINDOWS_TASK_VIEW, WINDOWS_FUNCTION_KEY, SCREEN_CAPTURE,
        FREEZE_TOUCH
    }

    public enum WINDOWS_FUNCTION_KEY
    {
        F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12
    }

    public enum TOUCHMENU_CALL_GESTURE
    {
        DOUBLE_TAP, SWIPE_UP, BOTH, NONE, DISABLED
    }

    public enum SIDE_PHYSICAL_BUTTON_MODE
    {
        NO_ACTION, SWITCH_INPUT_SOURCE, FREEZE_IMAGE, WINDOWS_TASK_VIEW, WINDOWS_FUNCTION_KEY, SCREEN_CAPTURE,
        FREEZE_TOUCH
    }

    public enum SOURCE_SHORTCUT_STATUS
    {
        CLOSE, PC_ANDROID, LAST_ONE
    }

    public enum LanRS232Mode
    {
        CLOSE, NOT_AUTH, AUTH
    }

    /**
     * The initial capacity of 5 matches the five fixed strings added in the static block below.
     */
    private static final Set knownDeviceIds = new HashSet(5);

    static
    {
        knownDeviceIds.add("FC86WHD-SW-C3-20P,4608-2693");
        knownDeviceIds.add("FC75WHD-SW-C3-20P,4608-9C3F");
        knownDeviceIds.add("FC70WHD-SW-C3-20P,4608-1478");
        knownDeviceIds.add("FC65WHD-SW-A3-20P,4608-BA4E");
        knownDeviceIds.add("FC55WHD-SW-A3-20P,4608-D1AC");
    }

    public enum ANDROIDREMOTE_STATUS
    {
        CONNECTED, DISCONNECTED, CONNECTING, DISCONNECTING, BIND, BINDING, UNBIND, UNBINDING
    }

    public enum DeviceType
    {
        ALL, IR, KEYPAD, VIRTUAL, OTHERS, NONE
    }

    public enum AirClassServerType
    {
        LAN, INTERNET
    }

    public static enum HomeThemeMode
    {
        AUTO, BUSINESS, EDUCATION
    }

    public static enum LauncherMode
    {
        CORPORATE, EDUCATION, WCD
    }

    /**
     * A null or empty value gives defaultValue; any other value is true only when it is exactly
     * "true", so "TRUE" or "1" give false.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue)
    {
        String value = getString(context, key);
        if (TextUtils.isEmpty(value))
            return defaultValue;
        else
            return "true".equals(value);
    }

    /**
     * There is no default here: an empty or failed read returns false, the same as any value other
     * than "true".
     */
    public static boolean getBooleanForUser(Context context, String key, int userId)
    {
        String value = getStringForUser(context, key, userId);
        return "true".equals(value);
    }

    public static boolean getBooleanForUserOrDefault(Context context, String key, boolean defaultValue, int userId)
    {
        String value = getStringForUser(context, key, userId);
        if (TextUtils.isEmpty(value))
            return defaultValue;
        else
            return "true".equals(value);
    }

    /**
     * Starts from "", so a null cursor, an empty cursor or a thrown exception all return an empty
     * string, and the finally block closes the cursor on every path. For key "has_wifi" the
     * projection is {"has_wifi"} and the result is column 0 of the first row.
     */
    private static String queryString(ContentResolver resolver, String key)
    {
        String result = "";
        Cursor cursor = null;
        try
        {
            cursor = resolver.query(keyUri, new String[]{key}, null, null, null);
            if (cursor != null && cursor.moveToFirst())
                result = cursor.getString(0);
        } catch (Exception e)
        {
            Log.e("PreferencesUtils", "Preferences#getString error, maybe URI is wrong.", e);
        } finally
        {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    public static String getString(Context context, String key)
    {
        ContentResolver resolver = context.getContentResolver();
        return queryString(resolver, key);
    }

    public static String getStringForUser(Context context, String key, int userId)
    {
        // The lock keeps one thread from switching the shared resolver's user id between another
        // thread's setUserId and its query.
        synchronized (PreferencesUtils.class)
        {
            if (userResolver == null)
            {
                userResolver = new UserContentResolver(context, userId);
            } else
            {
                // Later calls ignore the passed context and only re-point the existing resolver at
                // userId.
                userResolver.setUserId(userId);
            }
            return queryString(userResolver, key);
        }
    }

    public static boolean getApStatus(Context context)
    {
        // User 0 is hard-coded, so the result does not depend on the caller's user.
        boolean apStatus = getBooleanForUser(context, "ap_status", 0);
        Log.d("PreferencesUtils", "[" + context.getPackageName() + "] getApStatus: " + apStatus);
        return apStatus;
    }

    public static boolean getNativeApStatus(Context context)
    {
        boolean nativeApStatus = getBooleanForUser(context, "key_native_ap_status", 0);
        Log.d("PreferencesUtils", "[" + context.getPackageName() + "] getNativeApStatus: " + nativeApStatus);
        return nativeApStatus;
    }

    public static boolean isHiWifiEnabled(Context context)
    {
        boolean hiWifiStatus = getBooleanForUser(context, "hisi_wifi_status", 0);
        boolean hasEmbeddedWifiModule = SystemPropertyUtils.hasEmbeddedWifiModule();

        // The result is true if either the stored flag or the embedded Wi-Fi module property is
        // set; a flag of false with the property true gives true.
        boolean returnVal = hiWifiStatus || hasEmbeddedWifiModule;
        Log.d("PreferencesUtils", "[" + context.getPackageName() + "] getHiWifiStatus: " + returnVal
                + ", hiWifiStatus=" + hiWifiStatus + ", hasEmbeddedWifiModule=" + hasEmbeddedWifiModule);
        return returnVal;
    }

    public static boolean isWifiApDuplexSupported(Context context)
    {
        // Unlike getBooleanForUser, a missing value here falls back to an explicit default of
        // false.
        return getBooleanForUserOrDefault(context, "wifi_ap_support_duplex", false, 0);
    }

    /**
     * Whether the panel has Wi-Fi, as the vendor settings record it for user 0.
     */
    public static boolean hasWifi(Context context)
    {
        return getBooleanForUser(context, "has_wifi", 0);
    }

    public static boolean isSecureMode(Context context)
    {
        // Read through the caller's own resolver rather than the per-user one, so no user id is
        // applied.
        return getBoolean(context, "KEY_SECURE_MODE", false);
    }

    public static boolean isFakeStandby(Context context)
    {
        return getBoolean(context, "KEY_FAKE_STANDBY", false);
    }

    public static String getUsbPath(Context context)
    {
        // Returns "" when the query fails or finds no row.
        return getString(context, "usb_path");
    }

}
