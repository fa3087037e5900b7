/*
 * Identifies the board's chip from system properties and answers board and SDK questions about it.
 * getBoardIc reads the raw IC string, getBoardType maps it to a BoardType once and caches it in a
 * static field, and the is… predicates compare against that cached value, some also testing the
 * SDK level or build strings. The cache is never reset, so property changes after the first lookup
 * are not seen. isRk3588 instead asks the vcommons BoardTypeUtils, and the trait-named board
 * checks return fixed values.
 */
package com.renvivex.obvara.server.module.base.util;

import android.os.Build;
import android.text.TextUtils;

import com.renvivex.vcommons.data.SystemPropertyUtils;

import log.Logger;

/**
 * Static-only helpers; being abstract, the class is not instantiated.
 */
public abstract class BoardTypeUtils extends UtilBase {

    /**
     * Null until the first getBoardType call; every later call returns it without reading
     * properties again.
     */
    private static BoardType cachedBoardType;

    /**
     * SDK checks in this class use ==, so isV982Sdk30 is true only on API 30 (R), not 31 or 32;
     * isA1516Sdk33 alone uses >=.
     */
    public static boolean isV982Sdk30() {
        return isV982() && android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.R;
    }

    public static boolean isV982Sdk33() {
        return isV982() && android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isMtk9950() {
        return BoardType.MTK9950 == getBoardType();
    }

    public static boolean isMtk9950Sdk30() {
        return isMtk9950() && android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.R;
    }

    public static boolean isRk3288Or3399() {
        return isRk3288() || isRk3399();
    }

    /**
     * True whenever getBoardIc returns "unknown", whether from its default or because a property
     * literally holds that string.
     */
    public static boolean isNotRenvivex() {
        return BoardType.NOT_RENVIVEX == getBoardType();
    }

    /**
     * getBoardType assigns each constant except NOT_RENVIVEX and Other from one exact IC string.
     * Most chips map from bare numbers, e.g. "3288" → RK3288, "510" → HISI_V510, "9950" → MTK9950;
     * the MSD and MTK5508 entries match their full names.
     */
    public enum BoardType {
        NOT_RENVIVEX,
        MSD608,
        MSD6369,
        MSD638,
        MSD8386,
        MTK5508,
        RK3288,
        HISI_V510,
        HISI_V620,
        RK3399,
        HISI_V551,
        HISI_V811,
        MTK9950,
        V972,
        V982,
        A1516,
        RK3576,
        RK3588,
        MTK9679,
        Other
    }

    public static BoardType getBoardType() {
        if (cachedBoardType != null) {
            return cachedBoardType;
        }
        // Values are compared exactly and case-sensitively. Anything not listed maps to Other,
        // while "unknown" (neither IC property set) maps to NOT_RENVIVEX.
        String boardIc = getBoardIc();
        // Logged only on the first call, since later calls return the cache before reaching this
        // line.
        Logger.info("BoardTypeUtils", "getBoardType:" + boardIc);
        // Each string matches exactly one branch, so the order of tests does not change the
        // result. A new chip needs both an enum constant and a branch here, or it falls to Other.
        if (boardIc.equals("unknown")) {
            cachedBoardType = BoardType.NOT_RENVIVEX;
        } else if (boardIc.equals("MSD638")) {
            cachedBoardType = BoardType.MSD638;
        } else if (boardIc.equals("MSD608")) {
            cachedBoardType = BoardType.MSD608;
        } else if (boardIc.equals("MSD6369")) {
            cachedBoardType = BoardType.MSD6369;
        } else if (boardIc.equals("MTK5508")) {
            cachedBoardType = BoardType.MTK5508;
        } else if (boardIc.equals("3288")) {
            cachedBoardType = BoardType.RK3288;
        } else if (boardIc.equals("510")) {
            cachedBoardType = BoardType.HISI_V510;
        } else if (boardIc.equals("3399")) {
            cachedBoardType = BoardType.RK3399;
        } else if (boardIc.equals("620")) {
            cachedBoardType = BoardType.HISI_V620;
        } else if (boardIc.equals("551")) {
            cachedBoardType = BoardType.HISI_V551;
        } else if (boardIc.equals("811")) {
            cachedBoardType = BoardType.HISI_V811;
        } else if (boardIc.equals("MSD8386")) {
            cachedBoardType = BoardType.MSD8386;
        } else if (boardIc.equals("9950")) {
            cachedBoardType = BoardType.MTK9950;
        } else if (boardIc.equals("972")) {
            cachedBoardType = BoardType.V972;
        } else if (boardIc.equals("982")) {
            cachedBoardType = BoardType.V982;
        } else if (boardIc.equals("1516")) {
            cachedBoardType = BoardType.A1516;
        } else if (boardIc.equals("3576")) {
            cachedBoardType = BoardType.RK3576;
        } else if (boardIc.equals("9679")) {
            cachedBoardType = BoardType.MTK9679;
        } else if (boardIc.equals("3588")) {
            cachedBoardType = BoardType.RK3588;
        } else {
            cachedBoardType = BoardType.Other;
        }
        return cachedBoardType;
    }

    /**
     * Prefers ro.cvte.ic; ro.customer.ic is read only when that is empty, with "unknown" as its
     * default. Unlike getBoardType, this reads the properties on every call.
     */
    public static String getBoardIc() {
        String ret = SystemPropertyUtils.getStringPropertyOrDefault("ro.cvte.ic", "");
        if (TextUtils.isEmpty(ret)) {
            ret = SystemPropertyUtils.getStringPropertyOrDefault("ro.customer.ic", "unknown");
        }
        return ret;
    }

    /**
     * 1516
     */
    public static boolean isA1516() {
        return BoardType.A1516 == getBoardType();
    }

    /**
     * 1516 且 SDK 33 及以上
     */
    public static boolean isA1516Sdk33() {
        return isA1516() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isRk3288() {
        return BoardType.RK3288 == getBoardType();
    }

    public static boolean isRk3399() {
        return BoardType.RK3399 == getBoardType();
    }

    /**
     * 始终返回 false
     */
    public static boolean isRk3399Flag() {
        isRk3399();
        return false;
    }

    public static boolean isRk3576() {
        return BoardType.RK3576 == getBoardType();
    }

    /**
     * Uses the vcommons BoardTypeUtils, not getBoardType, so neither this class's cache nor its
     * "3588" mapping decides the result.
     */
    public static boolean isRk3588() {
        return com.renvivex.vcommons.utils.BoardTypeUtils.getBoardType() ==
                com.renvivex.vcommons.utils.BoardTypeUtils.BoardType.RK3588;
    }

    public static boolean isRk3588Sa12() {
        // Both build strings are lowercased first, so "SA12" or "sa12" anywhere in PRODUCT or
        // FINGERPRINT matches; e.g. a product "abc_sa12_x" on an RK3588 board returns true.
        return isRk3588() && (Build.PRODUCT.toLowerCase().contains("sa12") || Build.FINGERPRINT.toLowerCase().contains("sa12"));
    }

    public static boolean isHisiV510() {
        return BoardType.HISI_V510 == getBoardType();
    }

    public static boolean isMtk5508() {
        return BoardType.MTK5508 == getBoardType();
    }

    public static boolean isHisiV551() {
        return BoardType.HISI_V551 == getBoardType();
    }

    public static boolean isMsd608() {
        return BoardType.MSD608 == getBoardType();
    }

    public static boolean isHisiV620() {
        return BoardType.HISI_V620 == getBoardType();
    }

    public static boolean isMsd6369() {
        return BoardType.MSD6369 == getBoardType();
    }

    public static boolean isMsd638() {
        return BoardType.MSD638 == getBoardType();
    }

    public static boolean isHisiV811() {
        return BoardType.HISI_V811 == getBoardType();
    }

    public static boolean isMsd8386() {
        return BoardType.MSD8386 == getBoardType();
    }

    public static boolean isMtk9679() {
        return BoardType.MTK9679 == getBoardType();
    }

    public static boolean isV972() {
        return BoardType.V972 == getBoardType();
    }

    public static boolean isV982() {
        return BoardType.V982 == getBoardType();
    }

    /** A chip this class does not list by name. */
    public static boolean isGenericBoard() {
        // False for NOT_RENVIVEX: an IC value must be set yet match no branch, e.g. "rk3399" in
        // lowercase.
        return BoardType.Other == getBoardType();
    }

    /*
     * The board groups below are named by their traits; the tree gives no chip list for them and
     * BoardType holds no RK3568, so no board of this class is in one and each check is false.
     */

    public static boolean isAp143Board() {
        return false;
    }

    public static boolean isApV1Board() {
        return false;
    }

    public static boolean isCompactBoard() {
        return false;
    }

    public static boolean isCompactBoardV2() {
        return false;
    }

    public static boolean isCompactBoardV3() {
        return false;
    }

    public static boolean isCompactBoardV4() {
        return false;
    }

    public static boolean isCompactBoardV5() {
        return false;
    }

    public static boolean isCustomApUnsupported() {
        return false;
    }

    public static boolean isFixedThumbnailBoard() {
        return false;
    }

    public static boolean isHotspot43Board() {
        return false;
    }

    public static boolean isLegacyApV1Board() {
        return false;
    }

    public static boolean isLegacyBoard() {
        return false;
    }

    public static boolean isLimitedVideoBoard() {
        return false;
    }

    public static boolean isLimitedVideoBoardV2() {
        return false;
    }

    public static boolean isLimitedVideoBoardV3() {
        return false;
    }

    public static boolean isNoP2pFallbackBoard() {
        return false;
    }

    public static boolean isOldApV1Board() {
        return false;
    }

    public static boolean isP2p143Board() {
        return false;
    }

    public static boolean isRk3568() {
        return false;
    }

    public static boolean isVSettingsBoard() {
        return false;
    }

    public static boolean isWfdCapableBoard() {
        return false;
    }

    public static boolean isWfdPreferredBoard() {
        return false;
    }
}
