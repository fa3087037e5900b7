/*
 * Wraps android.os.SystemProperties so that any thrown exception is logged rather than passed on.
 * A failed read returns the caller's default, or "" for plain strings, and a failed write is
 * ignored. Several key names are fixed at class load from BoardTypeUtils.isCtmPropertyPlatform(),
 * as in RenvivexConstants. The typed helpers turn specific properties into flags: Android
 * availability is the inverse of an integer, and the accelerator lock is a string comparison
 * against "1".
 */
package com.renvivex.vcommons.data;

import android.os.SystemProperties;
import android.util.Log;

import com.renvivex.vcommons.constants.RenvivexConstants;
import com.renvivex.vcommons.utils.BoardTypeUtils;

public abstract class SystemPropertyUtils
{
    /**
     * Read once during class initialization with a default of true, so later changes to the
     * property are not seen.
     */
    public static final boolean umengFunction = getBooleanProperty("persist.sys.umengfunction", true);

    /**
     * The private key names below are fixed at class load, using the ctm prefix when
     * isCtmPropertyPlatform() is true and the sys prefix otherwise.
     */
    private static final String noSignalType = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.no_signal_type" : "persist.sys.no_signal_type";

    private static final String doubleScreenDisplayMode = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.double_screen.display_mode" : "persist.sys.double_screen.display_mode";

    private static final String dualTouchMode = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.dual_touch_mode" : "persist.sys.dual_touch_mode";

    private static final String factoryMode = BoardTypeUtils.isCtmPropertyPlatform() ? ("persist.ctm.is_factory_mode") : ("persist.sys.is_factory_mode");

    private static final String noteTmpFdAbs = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.note.tmp_fd_abs" : "persist.sys.note.tmp_fd_abs";

    //long_touch
    private static final String longTouchScreen = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.long_touch_screen" : "persist.sys.long_touch_screen";
    private static final String longTouchUi = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.long_touch_ui" : "persist.sys.long_touch_ui";
    private static final String longTouchStatus = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.long_touch_status" : "persist.sys.long_touch_status";
    private static final String longTouchCounts = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.long_touch_counts" : "persist.sys.long_touch_counts";
    private static final String longTouchOperation = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.long_touch_operation" : "persist.sys.long_touch_operation";

    private static final String netlogOn = BoardTypeUtils.isCtmPropertyPlatform() ? ("persist.ctm.netlog.on") : ("persist.sys.netlog.on");

    private static final String netlogState = BoardTypeUtils.isCtmPropertyPlatform() ? ("persist.ctm.netlog.state") : ("persist.sys.netlog.state");

    private static final String sharpSecurityMode = BoardTypeUtils.isCtmPropertyPlatform() ? ("persist.ctm.sharp.security_mode") : ("persist.sys.sharp.security_mode");

    /**
     * Unlike the other keys, this one has no persist. prefix, so by Android convention it does not
     * survive a reboot.
     */
    private static final String freeformTopTaskId = BoardTypeUtils.isCtmPropertyPlatform() ? "ctm.freeform.top_task_id" : "sys.freeform.top_task_id";

    /**
     * 获取默认白板操作类
     **/
    public static String getDefWhiteBoardClass()
    {
        // An unset property yields "", the same as the default.
        return getStringPropertyOrDefault("persist.sys.def_white_board_cls", "");
    }

    /**
     * 获取默认白板包名
     **/
    public static String getDefWhiteBoardPackage()
    {
        return getStringPropertyOrDefault("persist.sys.def_white_board_pkg", "");
    }

    public static String getHotMode()
    {

        return getStringProperty("ro.cvte.hot.mode");
    }

    public static String getBuildIncremental()
    {
        // Falls back to "develop" when the build property is unset or the read throws.
        return getStringPropertyOrDefault("ro.build.version.incremental", "develop");
    }

    public static int getIntProperty(String key, int def)
    {
        try
        {
            // SystemProperties.getInt also returns def when the stored value is not a valid
            // integer; the catch covers the call itself failing.
            return SystemProperties.getInt(key, def);
        } catch (Exception ex)
        {
            Log.w("PropertiesUtils", "getProperty int: ", ex);
        }
        return def;
    }

    public static String getStringProperty(String key)
    {
        try
        {
            // SystemProperties.get returns "" for an unset key and the catch returns "" too, so
            // callers cannot tell a failure from an unset key.
            return SystemProperties.get(key);
        } catch (Exception ex)
        {
            Log.w("PropertiesUtils", "getProperty String: ", ex);
        }
        return "";
    }

    public static String getStringPropertyOrDefault(String key, String def)
    {
        try
        {
            return SystemProperties.get(key, def);
        } catch (Exception ex)
        {
            Log.w("PropertiesUtils", "getProperty String: ", ex);
        }
        return def;
    }

    public static boolean getBooleanProperty(String key, boolean def)
    {
        try
        {
            // Returns def for an unset value or one that SystemProperties does not recognise as
            // true or false.
            return SystemProperties.getBoolean(key, def);
        } catch (Exception ex)
        {
            Log.w("PropertiesUtils", "getProperty bool: ", ex);
        }
        return def;
    }

    public static void setProperty(String key, String value)
    {
        try
        {
            // A failure is only logged, so callers get no signal that the write did not happen.
            SystemProperties.set(key, value);
        } catch (Exception ex)
        {
            Log.w("PropertiesUtils", "setProperty: ", ex);
        }
    }

    public static int getWorkingWriter()
    {
        // Defaults to 0 when the property is unset.
        return SystemPropertyUtils.getIntProperty("persist.sys.working.writer", 0);
    }

    public static boolean hasEmbeddedWifiModule()
    {
        return SystemPropertyUtils.getBooleanProperty("persist.sys.embedded.wifimodule", false);
    }

    /**
     * noAndroid is read as an int: 0, unset or non-numeric gives true, and any other integer such
     * as 1 gives false.
     */
    public static boolean isAndroidEnabled()
    {
        // 原参数存储为反例，因此直接返回取反结果
        return getIntProperty(RenvivexConstants.noAndroid, 0) == 0;
    }

    public static boolean isLogEnabled()
    {
        return getBooleanProperty("persist.sys.log.enable", false);
    }

    private static final String irLockWhiteList = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.ir_lock_white_list" : "persist.sys.ir_lock_white_list";

    /**
     * 加速锁是否已锁定
     */
    public static boolean isAcceleratorLocked()
    {
        // Only the exact string "1" counts as locked; unset, "0", "true" or a failed read all give
        // false.
        return "1".equals(getStringProperty("persist.sys.accelerator_lock"));
    }

    /**
     * 解锁状态
     */
    public static boolean isAcceleratorUnlocked()
    {
        // Defined as the exact negation, so an unset property reads as unlocked.
        return !isAcceleratorLocked();
    }

}
