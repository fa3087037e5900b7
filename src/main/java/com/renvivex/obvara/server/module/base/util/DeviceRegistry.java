/*
 * Builds an intent for Ethernet settings, targeting a vendor settings package when it is
 * installed, and reads string and boolean flags from a content provider at keyUri. Boolean reads
 * pass through getStringSetting to queryStringValue, and the chosen settings action is cached
 * statically after its first lookup.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public abstract class DeviceRegistry {
    private static String cachedSettingsAction = "";
    private static final Uri keyUri =
            Uri.parse("content://com.renvivex.osservice.provider.VCommonContentProvider/key");

    /**
     * A null or empty value falls back to defaultValue; any other value is true only when it is
     * exactly "true", so "TRUE" or "1" yield false.
     */
    private static boolean getBooleanSetting(Context context, String key, boolean defaultValue) {
        String stringSetting = getStringSetting(context, key);
        return TextUtils.isEmpty(stringSetting) ? defaultValue : "true".equals(stringSetting);
    }

    public static Intent createEthernetSettingsIntent(Context context) {
        Intent intent = new Intent(getEthernetSettingsAction(context));
        // setFlags replaces any flags already on the new intent rather than adding to them.
        intent.setFlags(268435456);
        if (PackageUtil.isPackageInstalled(context, "com.obvenia.vsettings")) {
            intent.setPackage("com.obvenia.vsettings");
        }
        return intent;
    }

    public static String getEthernetSettingsAction(Context context) {
        // Empty marks the cache as unset; both possible actions are non-empty, so the package
        // check runs only on the first call.
        if (TextUtils.isEmpty(cachedSettingsAction)) {
            cachedSettingsAction = PackageUtil.isPackageInstalled(context, "com.obvenia.vsettings")
                    ? "com.renvivex.ethernetsetting"
                    : "android.settings.ETHERNET_SETTINGS";
        }
        return cachedSettingsAction;
    }

    // Reads the value stored under the given key from the system settings provider.
    private static String queryStringValue(ContentResolver contentResolver, String key) {
        Cursor cursor = null;
        // Stays empty when no row comes back or the query throws, which callers treat as unset.
        String string = "";
        try {
            // The key is sent as the only projection column, so column 0 of the first row holds
            // its value.
            cursor = contentResolver.query(keyUri, new String[]{key}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                string = cursor.getString(0);
            }
        } catch (Exception e) {
            Log.e("EthernetUtils", "Preferences#getString error, maybe URI is wrong.", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return string;
    }

    private static String getStringSetting(Context context, String key) {
        return queryStringValue(context.getContentResolver(), key);
    }

    static boolean isSlotEth0Enabled(Context context) {
        // A missing value reads as disabled.
        return getBooleanSetting(context, "slot_eth0", false);
    }
}
