/*
 * Switch settings fixed at class load: the daily switch maximum is 8 on dual-space or dual-system
 * boards, else a system property whose name depends on legacy Android, defaulting to 4; reboot
 * support defaults to false.
 */
package app.schedule.store;

import android.net.Uri;
import android.os.SystemProperties;

import board.BoardInfo;
import com.renvivex.vcommons.data.SystemPropertyUtils;
import com.renvivex.vcommons.utils.BoardTypeUtils;

public abstract class SwitchSettings {
    /**
     * 每天最多支持开关机的次数
     */
    public static final int maxSwitchTimes = (BoardInfo.isDualSpace() || BoardInfo.isDualSystem()) ? 8 :
            SystemProperties.getInt(BoardTypeUtils.isAndroidLegacy() ? "persist.ctm.time_switch_max" : "persist.sys.time_switch_max", 4);
    private static String label = "alex";

    /**
     * Same URI object as SwitchConstants.taskUri.
     */
    public static final Uri taskUriDefault = SwitchConstants.taskUri;
    public static final boolean rebootSupported = SystemPropertyUtils.getBooleanProperty("persist.sys.support_reboot_task", false);
}
