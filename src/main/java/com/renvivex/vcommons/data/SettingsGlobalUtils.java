/*
 * Thin readers for values in Settings.Global that use the caller's ContentResolver. getDockStyle
 * falls back to 1 when its key is absent, and the release-version getter feeds
 * SystemUtils.getReleaseVersion.
 */
package com.renvivex.vcommons.data;

import android.content.Context;
import android.provider.Settings;

public abstract class SettingsGlobalUtils
{
    public static int getDockStyle(Context context)
    {
        return getIntSetting(context, "KEY_SYSTEM_DOCK_STYLE", 1);
    }

    ///////////////////////////////////////////////////////////////////////////
    // private methods
    ///////////////////////////////////////////////////////////////////////////

    private static String getStringSetting(Context context, String key)
    {
        // Returns null when the key is absent, which SystemUtils.getReleaseVersion treats as
        // empty.
        return Settings.Global.getString(context.getContentResolver(), key);
    }

    private static int getIntSetting(Context context, String key, int def)
    {
        // def is returned when the key is missing or its value is not an integer.
        return Settings.Global.getInt(context.getContentResolver(), key, def);
    }

    ///////////////////////////////////////////////////////////////////////////
    // other getters for specific
    ///////////////////////////////////////////////////////////////////////////

    /**
     * get release version from the global settings
     *
     * @param context context instance
     * @return the release version
     */
    public static String getReleaseVersionSetting(Context context)
    {
        return getStringSetting(context, "RELEASE_VERSION");
    }

}
