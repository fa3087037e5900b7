/*
 * Singleton that forwards firmware-upgrade requests and version or status queries to
 * VmanMiddleWare. Each override fetches the middleware instance, passes a fixed integer command
 * code plus its own arguments, and returns the int or String reply unchanged, with no checks or
 * state of its own. The only shared state is the lazily created instance in mFwUpgradeManager.
 * Several TYPE_FW_ names share one value: TYPE_FW_UPGRADE_RK3308HS_VERSION and
 * TYPE_FW_UPGRADE_RK3308HS are both 9, and TYPE_FW_MOTOR_VERSION and TYPE_FW_UPGRADE_TYPEC_INTEG_1
 * are both 28. Code that receives such an int cannot tell which name the caller used.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.FwUpgrade;
import com.evrebex.vman.VmanMiddleWare;

/**
 * @hide
 */
public class FwUpgradeManager extends FwUpgrade {

    /**
     * Holds the single instance; it is null until the first getInstance call and is assigned only
     * inside getInstance.
     */
    private static FwUpgradeManager mFwUpgradeManager;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_MCU = 1;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_IT66311_PC = 2;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_IT66311_HDMIOUT = 3;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_LT8711_15W = 4;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_LT8711_30W = 5;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_LT8711_65W = 6;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_RTS545x = 7;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_RTD2172 = 8;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_RK3308HS_VERSION = 9;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_RK3308HS = 9;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_RK3308B_VERSION = 10;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_RK3308B = 10;
    /**
     * @hide
     */
    public static final int TYPE_FW_SRSM_SENSOR_VERSION = 11;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_SRSM_SENSOR = 11;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_VLI817_103 = 12;
    /**
     * @hide
     */
    public static final int TYPE_FW_U3HUB_VERSION = 12;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_IT6563 = 13;
    /**
     * @hide
     */
    public static final int TYPE_FW_IT6563_VERSION = 13;
    /**
     * @hide
     */
    public static final int TYPE_FW_AX88179_VERSION = 14;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_AX88179A = 14;
    /**
     * @hide
     */
    public static final int TYPE_FW_TOUCHDRIVER_VERSION = 15;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_LT8668 = 15;
    /**
     * @hide
     */
    public static final int TYPE_FW_LT8668_VERSION = 16;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_MOTOR = 16;
    /**
     * @hide
     */
    public static final int TYPE_FW_MAIN_1_LT8711UXE1_VERSION = 17;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_TXB = 17;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_MAIN_1_LT8711UXE1 = 18;
    /**
     * @hide
     */
    public static final int TYPE_FW_EXT_1_LT8711_VERSION = 18;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_EXT_1_LT8711 = 19;
    /**
     * @hide
     */
    public static final int TYPE_FW_VIEWSONIC_SENSORBOX_VERSION = 20;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_VIEWSONIC_SENSORBOX = 20;
    /**
     * @hide
     */
    public static final int TYPE_FW_EXT_1_LT8711UXE1_VERSION = 21;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_EXT_1_LT8711UXE1 = 21;
    /**
     * @hide
     */
    public static final int TYPE_FW_LT7911_VERSION = 22;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_LT7911 = 22;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_LT8668SXC = 23;
    /**
     * @hide
     */
    public static final int TYPE_FW_LT8668SXC_VERSION = 23;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_LT8668SX = 24;
    /**
     * @hide
     */
    public static final int TYPE_FW_LT8668SX_VERSION = 24;
    /**
     * @hide
     */
    public static final int TYPE_FW_GSV6715_VERSION = 25;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_GSV6715 = 25;
    /**
     * @hide
     */
    public static final int TYPE_FW_TEA3308_VERSION = 26;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_TEA3308 = 26;
    /**
     * @hide
     */
    public static final int TYPE_FW_VL817_HUB_VERSION = 27;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_VL817_HUB = 27;
    /**
     * @hide
     */
    public static final int TYPE_FW_MOTOR_VERSION = 28;
    /**
     * @hide
     */
    public static final int TYPE_FW_VGA_EDID_VERSION = 29;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_TYPEC_INTEG_1 = 28;
    /**
     * @hide
     */
    public static final int TYPE_FW_TYPEC_INTEG_1_VERSION = 30;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_TYPEC_INTEG_2 = 29;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_IOBOX = 30;
    /**
     * @hide
     */
    public static final int TYPE_FW_TYPEC_INTEG_2_VERSION = 31;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_IOBOX_GSV2715 = 31;
    /**
     * @hide
     */
    public static final int TYPE_FW_UPGRADE_TOUCHBIN = 32;
    /**
     * @hide
     */
    public static final int TYPE_FW_IOBOX_VERSION = 32;
    /**
     * @hide
     */
    public static final int TYPE_FW_IOBOX_GSV2715_VERSION = 33;
    /**
     * @hide
     */
    public static final int TYPE_FW_RTS545x_VERSION = 34;
    /**
     * @hide
     */
    public static final int TYPE_FW_RTD2172_VERSION = 35;
    /**
     * @hide
     */
    public static final int TYPE_FW_GSV2702_VERSION = 36;

    /**
     * 升级成功
     */
    public static final int STAT_FU_UPGRADE_SUCCESS = 0;//升级成功
    /**
     * 升级中
     */
    public static final int STAT_FU_UPGRADE_RUNNING = 1;//升级中
    /**
     * 升级失败
     */
    public static final int STAT_FU_UPGRADE_ERROR = 2;//升级失败


    @Override
    public String getMcuBinNameToUp() {
        // The no-argument form sends command 3587, while the overload below sends a different
        // code, 3591, with an index. The two are separate middleware requests rather than one
        // defaulting to the other.
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(3587);
    }

    @Override
    public String getMcuBinNameToUp(int index) {
        // The index is forwarded as is with no range check here, so any int reaches the
        // middleware.
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(3591, index);
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private FwUpgradeManager() {
    }

    /**
     * The method itself is static synchronized, so it already holds the lock on
     * FwUpgradeManager.class; the inner block re-enters that same lock. Only one thread at a time
     * runs the null check and construction, so at most one instance is created.
     */
    public static synchronized FwUpgradeManager getInstance() {
        if (mFwUpgradeManager == null) {
            synchronized (FwUpgradeManager.class) {
                if (mFwUpgradeManager == null) {
                    mFwUpgradeManager = new FwUpgradeManager();
                }
            }
        }
        return mFwUpgradeManager;
    }

    @Override
    public String catVersionFromTxt(String file_path) {
        // The file path is sent as a String argument; reading the file and producing the returned
        // text are done by the middleware, not by this class.
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(3592,file_path);
    }

    @Override
    public int clrMcuFwNeedUpStat() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3589);
    }

    @Override
    public int getFirmwareUpgradestat(int type) {
        // The type is passed straight through, so any int reaches the middleware, including values
        // that match none of the TYPE_FW_ constants.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3586, type);
    }

    @Override
    public String getFwVersion(int type) {
        // Same pass-through of type as getFirmwareUpgradestat, but under code 3590 and with a
        // String result.
        return VmanMiddleWare.getInstance().excuteCommandSet_Str(3590, type);
    }

    @Override
    public int getMcuFwNeedUpStat() {
        // Returns the middleware's int unchanged; clrMcuFwNeedUpStat sends its own code, 3589, and
        // nothing in this class links the two calls.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3588);
    }

    @Override
    public int setFirmwareUpgrade(int type, String path) {
        // Arguments go out in the order path then type, the reverse of this method's parameter
        // list. Swapping them would change what the middleware receives.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(3585, path, type);
    }
}
