/*
 * Reads and writes app settings in the private SharedPreferences file "swst", fetched from
 * AppContextHolder's context on every call. Typed getters go through getPreferenceValue, which
 * chooses the SharedPreferences getter from the default's runtime type. Feature getters first
 * build a default from system properties, resources, and flavor and board checks, and any value
 * stored under the key replaces it. Writes in putValue and removeKey run under the class lock and
 * are flushed by EditorApplier.
 */
package com.renvivex.obvara.server.module.base.util;

import com.renvivex.vcommons.data.SystemPropertyUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvivex.obvara.server.module.base.R;

import java.lang.reflect.Method;

import app.common.AppContextHolder;
import log.Logger;

/**
 * SharedPreference的封装
 */
public abstract class PreferenceStore {

    private static final String logTag = "b0";

    public static boolean contains(String mKey) {
        SharedPreferences preferences = AppContextHolder.getContext().getSharedPreferences("swst", Context.MODE_PRIVATE);
        return preferences.contains(mKey);
    }

    /**
     * The default's runtime type selects the getter, so it must match the type stored under the
     * key; SharedPreferences throws ClassCastException otherwise. E.g. a value stored by
     * putValue(k, 5) must be read with getInt, not getLong.
     */
    private static Object getPreferenceValue(String key, Object defaultValue) {
        SharedPreferences preferences = AppContextHolder.getContext().getSharedPreferences("swst", Context.MODE_PRIVATE);
        if (defaultValue == null) {
            // A null default reads a string, returning null when the key is absent.
            return preferences.getString(key, null);
        } else if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // Other default types, such as Double, reach here and yield null.
        return null;
    }

    //-----------------自定义的公用方法---------------------

    public static void setDongleEnumMode(int mode) {
        // Stored as an Integer, matching the int read in getDongleEnumMode.
        PreferenceStore.putValue("key_dongle_enum_mode", mode);
    }

    /**
     * 是否开启AirPlay服务
     */
    public static boolean isAirplayEnabled() {
        // Precedence: the system property if set, else the resource flag or needHideTouchDriver;
        // isNotCompatible then forces false even over the property, and a stored user value beats
        // all of them.
        boolean defaultValue = SystemPropertyUtils.getBooleanProperty("persist.sys.bs.airplay.enable",
                AppContextHolder.getContext().getResources().getBoolean(R.bool.default_is_airplay_enable)
                        || SystemUtil.needHideTouchDriver());
        if (AppConfig.isNotCompatible()) {
            defaultValue = false;
        }
        // Under isNotCompatible the key becomes "airplay_enable_collage", so a value saved in the
        // other mode is not read.
        return getBoolean2(FeatureKeys.getAirplayEnableKey(), defaultValue);
    }

    /**
     * 是否允许被发现
     */
    public static boolean isAllowDiscover() {
        return getBoolean2("allow_discover", AppContextHolder.getContext().getResources().getBoolean(R.bool.default_allow_discover_enable));
    }

    /**
     * 是否为p2p设置允许被发现
     */
    public static boolean isP2pEnabled() {
        return getBoolean2("allow_p2p_discover", false);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        // The Boolean default always reaches the getBoolean branch, so the cast and unboxing hold.
        return (Boolean) getPreferenceValue(key, defaultValue);
    }

    /**
     * 是否开启Chromecast服务
     */
    public static boolean isChromecastEnabled() {
        // Same default rules and precedence as isAirplayEnabled, with the Chromecast property and
        // key.
        boolean defaultValue = SystemPropertyUtils.getBooleanProperty("persist.sys.bs.chromecast.enable",
                AppContextHolder.getContext().getResources().getBoolean(R.bool.default_is_chromecast_enable)
                        || SystemUtil.needHideTouchDriver());
        if (AppConfig.isNotCompatible()) {
            defaultValue = false;
        }
        return getBoolean2(FeatureKeys.getChromecastEnableKey(), defaultValue);
    }

    public static int getPinShowStatus() {
        // Defaults to 0 when unset; values other than 4 pass through unchanged.
        int pinStatus = getInt("pin_show_status", 0);
        // 状态 4 按状态 2 处理
        if (pinStatus == 4) {
            pinStatus = 2;
        }
        return pinStatus;
    }

    public static int getPinRefreshTime() {
        int defaultValue = AppContextHolder.getContext().getResources().getInteger(R.integer.default_refresh_time);
        // The webcast flavor swaps the resource default for 60; a stored value still wins.
        if (FlavorUtils.isWebcastFlavor()) {
            return getInt("pin_refresh_time", 60);
        }
        return getInt("pin_refresh_time", defaultValue);
    }

    public static int getDongleEnumMode() {
        return getInt("key_dongle_enum_mode", 0);
    }

    /**
     * 是否允许触控控制
     */
    public static boolean isHidTouchControl() {
        // The default comes from persist.sys.bs.hidtouch, else it is true only on a special board
        // whose flavor is not touch limited.
        return getBoolean2(FeatureKeys.getHidTouchControlKey(),
                SystemPropertyUtils.getBooleanProperty("persist.sys.bs.hidtouch",
                        SystemUtil.isSpecialBoard() && !FlavorUtils.isTouchLimitedFlavor()));
    }

    public static int getInt(String key, int defaultVal) {
        return (Integer) getPreferenceValue(key, defaultVal);
    }

    public static long getLong(String key, long defaultValue) {
        return (Long) getPreferenceValue(key, defaultValue);
    }

    public static boolean isMasteringEnabled() {
        // The default is overridden in order and the last match wins: property or resource first,
        // then webcast or uniq force true, then a no-touch or hidden-touch-driver device forces
        // false. So a webcast build without touch defaults to false.
        boolean defaultValue = SystemPropertyUtils.getBooleanProperty("persist.sys.bs.mastering.enable",
                AppContextHolder.getContext().getResources().getBoolean(R.bool.default_is_permission_mode_on));
        if (FlavorUtils.isWebcastFlavor()) {
            defaultValue = true;
        }
        if (FlavorUtils.isUniq()) {
            defaultValue = true;
        }
        // 无触机不展示大师模式
        if (SystemUtil.isNoTouchDevice() || SystemUtil.needHideTouchDriver()) {
            defaultValue = false;
        }

        return getBoolean2(FeatureKeys.getMasteringModeKey(), defaultValue);
    }

    public static boolean isSelvirelEnabled() {
        // The default is true when any one of the listed flavor or AppConfig checks holds; a
        // stored value overrides it.
        return getBoolean2("selvirel_enable",
                // 以下版本默认开启Miracast
                FlavorUtils.isScreenDisplayFlavor() || FlavorUtils.isVsFlavor() || FlavorUtils.isOemDisplayFlavor() || FlavorUtils.isTouchLimitedFlavor()
                        || FlavorUtils.isV972Flavor() || FlavorUtils.isOemPartnerFlavor() || FlavorUtils.isDistributorFlavor() || FlavorUtils.isOnlineBuild() || FlavorUtils.isOemBrandFlavor()
                        || AppConfig.isDisabledByDefault() || AppConfig.isDisabledOnBoard());
    }

    public static String getString(String key, String defaultValue) {
        return (String) getPreferenceValue(key, defaultValue);
    }

    public static boolean isWebcastEnabled() {
        boolean defaultValue = FlavorUtils.isWebcastFlavor();
        return getBoolean2("webcast_enable", defaultValue);

    }

    public static boolean isAutomaticStarting() {
        // Two properties are tried in turn: persist.sys.bs.auto_start, falling back to
        // persist.ctm.bs.auto_start, then true.
        boolean defaultValue = SystemPropertyUtils.getBooleanProperty("persist.sys.bs.auto_start",
                SystemPropertyUtils.getBooleanProperty("persist.ctm.bs.auto_start", true));
        return getBoolean2("automatic_starting", defaultValue);
    }

    public static boolean isCreateGroup() {
        return getBoolean2("key_is_create_group", false);
    }

    public static boolean isDongleInEnumMode() {
        // Only mode 1 counts; the default 0 and any other value give false.
        return getDongleEnumMode() == 1;
    }

    public static boolean isSettingsLocked() {
        // The stored lock flag counts only while isSettingsLockEnabled is true.
        return isSettingsLockEnabled() && getBoolean2("key_settings_lock_status", false);
    }

    public static boolean isByomEnabled() {
        // Not stored in preferences: only the property decides, defaulting to true except on an
        // MTK9679 board.
        return SystemPropertyUtils.getBooleanProperty("persist.sys.bs.byom", !BoardTypeUtils.isMtk9679());
    }

    public static boolean isSettingsLockEnabled() {
        boolean defaultValue = AppContextHolder.getContext().getResources().getBoolean(R.bool.default_is_settings_lock_enable);
        // A true resource flag enables the lock outright; otherwise the property decides,
        // defaulting to isUniq.
        if (defaultValue) {
            return true;
        }
        return SystemPropertyUtils.getBooleanProperty("persist.sys.bs.settings.lock",
                FlavorUtils.isUniq());
    }

    /**
     * 方便外部通过key-value存储任意类型数据
     */
    public static void putValue(String key, Object value) {
        SharedPreferences.Editor editor;
        // Holding the class lock serializes writers from putValue and removeKey; the getters take
        // no lock.
        synchronized (PreferenceStore.class) {
            editor = AppContextHolder.getContext().getSharedPreferences("swst", Context.MODE_PRIVATE).edit();
            if (value == null) {
                // Putting a null string removes the key, so later reads return the caller's
                // default.
                editor.putString(key, null);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                // Unlisted types are stored as toString() text and must be read back with
                // getString.
                editor.putString(key, value.toString());
            }
            EditorApplier.applyEditor(editor);
        }
    }

    public static void removeKey(String key) {
        SharedPreferences.Editor editor;
        synchronized (PreferenceStore.class) {
            editor = AppContextHolder.getContext().getSharedPreferences("swst", Context.MODE_PRIVATE).edit();
            editor.remove(key);
            EditorApplier.applyEditor(editor);
        }
    }

    static String getLogTag() {
        return logTag;
    }

    /**
     * Finds Editor.apply once, through reflection, when the class loads. apply writes to disk
     * asynchronously, while commit writes synchronously and is used when the lookup failed or the
     * call threw.
     */
    private static abstract class EditorApplier {

        private static final Method applyMethod = findApplyMethod();

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
                Logger.errorWithThrowable(PreferenceStore.getLogTag(), "apply error", e);
            }
            // Reached only when applyMethod is null or invoking it threw, so the edit still goes
            // through commit.
            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                Logger.errorWithThrowable(PreferenceStore.getLogTag(), "findApplyMethod NoSuchMethodException", e);
            }
            return null;
        }
    }
}
