/*
 * Holds the system-property key names and fixed tables that the rest of the library reads. Each
 * key's prefix is picked once, when the class is initialized, from BoardTypeUtils platform checks.
 * One group of keys uses the device-property check and another uses isCtmPropertyPlatform(), and
 * some keys add a second check to choose among three prefixes. Because every field is a static
 * final, a board-type answer that changes after class load is not reflected. SystemPropertyUtils
 * reads noAndroid through this class, and the enums and arrays are plain shared value tables.
 */
package com.renvivex.vcommons.constants;

import com.renvivex.vcommons.utils.BoardTypeUtils;

public abstract class RenvivexConstants
{
    /**
     * Each two-way key in this group uses the ctm-prefixed name when
     * BoardTypeUtils.isCtmDevicePropertyPlatform() is true and the sys-prefixed name otherwise,
     * and the choice is fixed for the life of the process.
     */
    public static final String panelName = BoardTypeUtils.isCtmDevicePropertyPlatform() ? "persist.ctm.panelname"
            : "persist.sys.cvte.panelname";
    public static final String tvSourceId = BoardTypeUtils.isCtmDevicePropertyPlatform() ? "persist.ctm.tv_source_id"
            : "persist.sys.tv_source_id";
    public static final String devicelistSlot = BoardTypeUtils.isCtmDevicePropertyPlatform() ? "persist.ctm.devicelist.slot"
            : "persist.sys.devicelist.slot";
    public static final String devicelist = BoardTypeUtils.isCtmDevicePropertyPlatform() ? "persist.ctm.devicelist"
            : "persist.sys.devicelist";
    public static final String devicelistSecond = BoardTypeUtils.isCtmDevicePropertyPlatform() ? "persist.ctm.devicelist.second"
            : "persist.sys.devicelist.second";
    /**
     * Three-way choice: the full platform uses the ctm prefix, the partial platform uses the renvivex
     * prefix, and all others use sys.
     */
    public static final String noAndroid = BoardTypeUtils.isCtmPropertyPlatform() ? (BoardTypeUtils.isFullCtmPropertyPlatform() ? "persist.ctm.no.android" : "persist.renvivex.no.android") : "persist.sys.no.android";

    public static final String keysLockProp = BoardTypeUtils.isCtmDevicePropertyPlatform() ? "persist.ctm.keys.lock" : "persist.sys.keys.lock";
    public static final String viewsonicId = BoardTypeUtils.isCtmDevicePropertyPlatform() ? "persist.ctm.viewsonic.id" : "persist.sys.viewsonic.id";
    public static final String ulockFlag = BoardTypeUtils.isCtmDevicePropertyPlatform() ? "persist.ctm.flag.ulock" : "persist.sys.flag.ulock";

    // rtc
    public static final String rtcExist = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.rtc.exist" : "persist.sys.rtc.exist";

    /**
     * This key and the two-way keys after it test isCtmPropertyPlatform() rather than the
     * device-property check used by the keys above.
     */
    public static final String customerProductModel = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.customer.product.model" : "persist.sys.customer.product.model";

    /**
     * Three prefixes: the full ctm platform gives the ctm key, another ctm platform gives a third
     * prefix, and all remaining boards give the sys key; users below follows the same nested rule.
     */
    public static final String multiwindows = BoardTypeUtils.isCtmPropertyPlatform() ? (BoardTypeUtils.isFullCtmPropertyPlatform() ? "persist.ctm.multiwindows" : "persist.cvte.multiwindows") : "persist.sys.multiwindows";
    public static final String lockPackages = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.lock.packages" : "persist.sys.lock.packages";
    public static final String wirelessBand = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.wireless_band" : "persist.sys.wireless_band";
    public static final String screenLockLength = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.screen_lock.length" : "persist.sys.screen_lock.length";
    public static final String cleanUsers = BoardTypeUtils.isCtmPropertyPlatform() ? "persist.ctm.clean_users" : "persist.sys.clean_users";

    public enum MainMenuAction
    {
        INIT_TV, BURN_VIDEO
    }

    /**
     * The declared order runs from no update through checking, available, downloading and
     * downloaded to upgrading, and ordinal() follows that order.
     */
    public enum OTA_STATUS
    {
        NONE, CHECKING, HAVE, DOWNLOADING, DOWNLOADED, UPGRADING
    }

    /**
     * Fully qualified activity class names in a fixed order; setupActivityList below holds the
     * same entries with inline notes.
     */
    public static final String[] setupActivities = {
            "com.renvivex.debugmenu.aging.AgingModeActivity",
            "com.renvivex.hidupgrade.HidCheckActivity",
            "com.renvivex.account.ui.show.ShowDefaultAccountActivity",
            "com.renvivex.account.ui.show.ShowAllAccountActivity",
            "com.renvivex.account.ui.login.LoginActivity",
            "com.renvivex.account.ui.add.admin.AddAdminActivity",
            "com.renvivex.systemguide.MainActivity",
            "com.renvivex.optomaoobe.MainActivity",
            "com.renvivex.infocusoobe.MainActivity",
            "com.obvenia.guide.GuideActivity",
            "com.obvenia.activation.MainActivity",
    };

    /**
     * Method names for the quick actions, which the inline comments give as freeze screen,
     * annotate and sticky note.
     */
    public static final String[] quickActionNames = {
            "startOrExitFreezeScreen", // 冻结屏幕
            "startOrExitEasiMark", // 批注
            "openOrExitNote" // 便签
    };

    public static final String[] setupActivityList = {
            "com.renvivex.debugmenu.aging.AgingModeActivity",//老化
            "com.renvivex.hidupgrade.HidCheckActivity", //HID升级
            "com.renvivex.account.ui.show.ShowDefaultAccountActivity",
            "com.renvivex.account.ui.show.ShowAllAccountActivity", //查看所有账号
            "com.renvivex.account.ui.login.LoginActivity", //用户登录
            "com.renvivex.account.ui.add.admin.AddAdminActivity",
            "com.renvivex.systemguide.MainActivity", //系统引导
            "com.renvivex.optomaoobe.MainActivity", // OOBE
            "com.renvivex.infocusoobe.MainActivity", // OOBE
            "com.obvenia.guide.GuideActivity", // OOBE
            "com.obvenia.activation.MainActivity", // OOBE
    };

    /**
     * The port is picked once at class load: 4880 when BoardTypeUtils.usesAlternateServerPort() is
     * true, else 4860.
     */
    public static final int serverPort = (BoardTypeUtils.usesAlternateServerPort()) ? 4880 : 4860;
    /**
     * Nested ternary: if isCtmPropertyPlatform() is false the key is persist.sys.users; otherwise
     * the full platform gets the ctm key and any other platform gets the third prefix.
     */
    public static final String users = BoardTypeUtils.isCtmPropertyPlatform() ? BoardTypeUtils.isFullCtmPropertyPlatform() ? "persist.ctm.users" : "persist.cvte.users" : "persist.sys.users";

    /**
     * String forms of the digits one through eight, where index i holds the text of i + 1, so
     * index 0 is "1" and index 7 is "8".
     */
    public static final String[] digitStrings = new String[]{"1", "2", "3", "4", "5", "6", "7", "8"};
}
