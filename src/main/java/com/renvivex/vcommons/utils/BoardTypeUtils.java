/*
 * Works out which hardware board the device uses from a system property, and answers platform
 * questions from that. getBoardIc reads the chip id from ro.cvte.ic and falls back to
 * ro.customer.ic when it is empty. getBoardType maps that id to a BoardType once and caches it, so
 * each is* check reuses the answer. The legacy and SELinux helpers combine the board with the SDK
 * level and other properties, and the property-platform methods repeat those two results.
 */
package com.renvivex.vcommons.utils;

import android.os.Build;
import android.text.TextUtils;

import com.renvivex.vcommons.data.SystemPropertyUtils;


public abstract class BoardTypeUtils {
    /**
     * Other is the fallback for any chip id that matches no branch, including an empty one.
     */
    public enum BoardType {
        MSD608,
        MSD6369,
        MSD638,
        MSD8386,
        MTK5508,
        RK3288,
        HISI_V510,
        HISI_V620,
        HISI_V551,
        HISI_V811,
        V972,
        RK3399,
        MTK9950,
        V982,
        A1516,
        RK3588,
        MT8195,
        MT9666,
        V100,
        RK3576,
        Other
    }

    /**
     * Null until the first getBoardType call, after which the property is never read again in this
     * process.
     */
    private static BoardType boardType;

    public static BoardType getBoardType() {
        if (boardType != null) {
            return boardType;
        }
        // The earlier branches need an exact match and the later ones only a suffix. For example,
        // "3588" and "rk3588" both give RK3588, while "x3288" falls through to Other because 3288
        // is tested with equals.
        String ic = getBoardIc();
        if(ic.equals("MSD638")) {
            boardType = BoardType.MSD638;
        } else if(ic.equals("MSD608")) {
            boardType = BoardType.MSD608;
        }else if(ic.equals("MSD6369")){
            boardType = BoardType.MSD6369;
        }else if(ic.equals("MTK5508")) {
            boardType = BoardType.MTK5508;
        }else if(ic.equals("3288")) {
            boardType = BoardType.RK3288;
        }else if(ic.equals("510")) {
            boardType = BoardType.HISI_V510;
        }else if(ic.equals("3399")) {
            boardType = BoardType.RK3399;
        }else if(ic.equals("620")) {
            boardType = BoardType.HISI_V620;
        }else if(ic.equals("551")){
            boardType = BoardType.HISI_V551;
        }else if(ic.equals("811")){
            boardType = BoardType.HISI_V811;
        }else if(ic.equals("MSD8386")) {
            boardType = BoardType.MSD8386;
        }else if(ic.equals("972")) {
            boardType = BoardType.V972;
        }else if(ic.equals("9950")) {
            boardType = BoardType.MTK9950;
        }else if(ic.endsWith("982")) {
            boardType = BoardType.V982;
        }else if(ic.endsWith("1516")) {
            boardType = BoardType.A1516;
        }else if(ic.endsWith("3588")) {
            boardType = BoardType.RK3588;
        }else if(ic.endsWith("8195")){
            boardType = BoardType.MT8195;
        }else if(ic.endsWith("9666")){
            boardType = BoardType.MT9666;
        }else if(ic.endsWith("v100")) {
            boardType = BoardType.V100;
        }else if(ic.endsWith("3576")){
            boardType = BoardType.RK3576;
        }else{
            boardType = BoardType.Other;
        }
        return boardType;
    }

    public static String getBoardIc() {
        // An empty primary value moves the lookup to the second property; if both are empty,
        // getBoardType gets "" and picks Other.
        String ic = SystemPropertyUtils.getStringPropertyOrDefault("ro.cvte.ic", "");
        if (TextUtils.isEmpty(ic)) {
            ic = SystemPropertyUtils.getStringPropertyOrDefault("ro.customer.ic", "");
        }

        return ic;
    }

    public static boolean isRk3288() {
        return BoardType.RK3288 == BoardTypeUtils.getBoardType();
    }

    public static boolean isRk3399() {
        return BoardType.RK3399 == BoardTypeUtils.getBoardType();
    }

    public static boolean isHisiV510() {
        return BoardType.HISI_V510 == BoardTypeUtils.getBoardType();
    }

    public static boolean isHisiV551() {
        return BoardType.HISI_V551 == BoardTypeUtils.getBoardType();
    }

    public static boolean isHisiV620() {
        return BoardType.HISI_V620 == BoardTypeUtils.getBoardType();
    }

    public static boolean isMsd638() {
        return BoardType.MSD638 == BoardTypeUtils.getBoardType();
    }

    /**
     * V810 判断平台还是811，然后看机种是否是V810即可
     */
    public static boolean isHisiV811Upgrade() {
        // Needs both the 811 board and an upgrade bin name containing "v810"; because contains is
        // case-sensitive, "V810" does not match.
        return BoardType.HISI_V811 == BoardTypeUtils.getBoardType()
                && SystemPropertyUtils.getStringPropertyOrDefault("ro.CVT_DEF_UPGRADEBIN_NAME", "").contains("v810");
    }

    public static boolean isHisiV811() {
        return BoardType.HISI_V811 == BoardTypeUtils.getBoardType();
    }

    public static boolean isMsd8386() {
        return BoardType.MSD8386 == BoardTypeUtils.getBoardType();
    }

    public static boolean isV972() {
        return BoardType.V972 == BoardTypeUtils.getBoardType();
    }

    public static boolean isV982() {
        return BoardType.V982 == BoardTypeUtils.getBoardType();
    }

    public static boolean isMtk9950() {
        return BoardType.MTK9950 == BoardTypeUtils.getBoardType();
    }

    public static boolean isMtk9950Sdk30() {
        // Version code R is API level 30, so this is true only on an MTK9950 running exactly that
        // level.
        return isMtk9950() && Build.VERSION.SDK_INT == Build.VERSION_CODES.R;
    }

    public static boolean isRk3288OrRk3399() {
        return isRk3288() || isRk3399();
    }

    public static boolean isAndroidLegacy() {
        // True only when board.BoardType.BOARD_ID is 9 or lower, the board is not an MTK9950 on
        // API 30, and the SDK is below API 33.
        return board.BoardType.BOARD_ID <= 9 && !isMtk9950Sdk30() && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isSelinuxSupported() {
        // Any value other than 1 counts as unsupported, including the default 0 when the property
        // is unset.
        return SystemPropertyUtils.getIntProperty("ro.ctm.support.selinux", 0) == 1;
    }
    public static boolean isSelinuxAndLegacy() {
        return isSelinuxSupported() && isAndroidLegacy();
    }

    /**
     * Legacy boards keep their vendor properties under persist.ctm.* rather than persist.sys.*.
     */
    public static boolean isCtmPropertyPlatform() {
        return isAndroidLegacy();
    }

    public static boolean isCtmDevicePropertyPlatform() {
        return isCtmPropertyPlatform();
    }

    /**
     * With SELinux on a legacy board every vendor key moved to persist.ctm.*; without it some kept
     * their older prefix.
     */
    public static boolean isFullCtmPropertyPlatform() {
        return isSelinuxAndLegacy();
    }

    public static boolean usesAlternateServerPort() {
        return isCtmPropertyPlatform();
    }

}
