/*
 * Answers flavor questions by testing the build flavor name, which is read once from a system
 * property when the class loads. Most checks use contains, some use exact or suffix matches, and a
 * few also need a board check or defer to BoardInfo or AppConfig. Matching is case-sensitive
 * unless a check lower-cases the name first. The customer checks at the end return false outright.
 */
package com.renvivex.obvara.server.module.base.util;

import com.renvivex.vcommons.data.SystemPropertyUtils;

import java.util.Locale;

import board.BoardInfo;

public abstract class FlavorUtils extends SystemPropertyUtils {
    /**
     * The name is cached for the life of the process, so every check sees the same value.
     */
    private static final String flavorName = SystemPropertyUtils.getStringPropertyOrDefault("ro.cvte.flavor.name", "");

    public FlavorUtils() {
    }

    public static String getFlavorName() {
        return flavorName;
    }

    public static boolean isCommbox() {
        // The override from AppConfig is a constant false, so the result depends only on the name.
        return flavorName.contains("commbox") || AppConfig.isCommboxOverride();
    }

    public static boolean isAvocor() {
        return flavorName.contains("avocor");
    }

    public static boolean isVsFlavor() {
        // These are exact matches, unlike the contains checks. A name such as vs_box_edla_x fails
        // here but still passes isVsBoxEdla.
        return flavorName.equals("vs") || flavorName.equals("vs_signage") || flavorName.equals("vs_talretec") || flavorName.equals("vs_box_edla") || flavorName.equals("vs_v2");
    }

    public static boolean isVsBoxEdla() {
        return flavorName.contains("vs_box_edla");
    }

    public static boolean isOnlineBuild() {
        // toLowerCase() with no argument uses the default locale, whereas isLed uses Locale.ROOT.
        return flavorName.toLowerCase().contains("online_talretec") || flavorName.toLowerCase().contains("online_edla");
    }

    public static boolean isSharp() {
        return flavorName.contains("sharp");
    }

    public static boolean isIngramMicroTalretec() {
        return flavorName.toLowerCase().contains("ingrammicro_talretec");
    }

    public static boolean isTtlTalretec() {
        return flavorName.toLowerCase().contains("ttl_talretec_madrid") || flavorName.toLowerCase().contains("ttl_talretec_basque");
    }

    public static boolean isEdla() {
        // This is a suffix test. vs_box_edla and online_edla match, but a name with text after
        // _edla does not.
        return flavorName.endsWith("_edla");
    }

    public static boolean isLed() {
        return flavorName.toLowerCase(Locale.ROOT).contains("led");
    }

    public static boolean isUniq() {
        return flavorName.contains("uniq");
    }

    public static boolean isVidis() {
        return flavorName.contains("vidis");
    }

    public static boolean isMtaV2() {
        return flavorName.contains("mta_v2");
    }

    public static boolean isMs31a() {
        // The name fragment alone is not enough; the board check must also pass. isSaharaSecure
        // works the same way.
        return flavorName.contains("_ms31a") && BoardTypeUtils.isRk3588();
    }

    public static boolean isEverest() {
        return flavorName.contains("everest");
    }

    public static boolean isEmko() {
        return flavorName.contains("emko");
    }

    public static boolean isSaharaImpact() {
        return flavorName.contains("sahara_impact");
    }

    public static boolean isSaharaSecure() {
        return flavorName.contains("sahara_secure") && BoardTypeUtils.isRk3588();
    }

    public static boolean isRestrictedBoard() {
        // The answer comes from BoardInfo, not from the flavor name.
        return BoardInfo.isRestrictedBoard();
    }

    public static boolean isSatsukiNoAndroid() {
        return flavorName.contains("satsuki_noandroid");
    }

    /*
     * The flavors below are customer builds whose flavor names this tree does not give, so no
     * flavor name matches them and each check is false.
     */

    public static boolean isCustomFlavor() {
        return false;
    }

    public static boolean isDistributorFlavor() {
        return false;
    }

    public static boolean isK() {
        return false;
    }

    public static boolean isOemBrandFlavor() {
        return false;
    }

    public static boolean isOemDisplayFlavor() {
        return false;
    }

    public static boolean isOemPartnerFlavor() {
        return false;
    }

    public static boolean isScreenDisplayFlavor() {
        return false;
    }

    public static boolean isTouchLimitedFlavor() {
        return false;
    }

    public static boolean isV972Flavor() {
        return false;
    }

    public static boolean isWebcastFlavor() {
        return false;
    }
}
