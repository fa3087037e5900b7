/*
 * Maps the "ro.cvte.ic" system property to a private chip enum and caches the result, so each
 * public isXxx check is a plain comparison after the first read. Every isXxx method goes through
 * detectChip, so whichever runs first triggers the property read.
 */
package sysutil;

public abstract class ChipUtils {

    /**
     * Null means the chip has not been detected yet; once set it is never cleared, so a property
     * change after the first call is not seen.
     */
    private static ChipType cachedChipType = null;

    /**
     * Returns the cached value when present, otherwise reads the property once and stores the
     * match, for example "3588" becomes RK3588 and makes isRk3588() return true.
     */
    private static ChipType detectChip() {
        if (cachedChipType != null) return cachedChipType;

        String chipType = SystemPropertiesCompat.getProperty("ro.cvte.ic", "");

        // Matching is exact and case-sensitive; some keys are bare numbers such as "9950", while
        // others carry a prefix such as "MTK5508" or "MSD638".
        switch (chipType) {
            case "3288":
                cachedChipType = ChipType.RK3288;
                break;
            case "3399":
                cachedChipType = ChipType.RK3399;
                break;
            case "3588":
                cachedChipType = ChipType.RK3588;
                break;
            case "9950":
                cachedChipType = ChipType.MTK9950;
                break;
            case "MTK5508":
                cachedChipType = ChipType.MTK5508;
                break;
            case "MSD638":
                cachedChipType = ChipType.MSD638;
                break;
            case "510":
                cachedChipType = ChipType.HISI_V510;
                break;
            case "551":
                cachedChipType = ChipType.HISI_V551;
                break;
            case "620":
                cachedChipType = ChipType.HISI_V620;
                break;
            case "811":
                cachedChipType = ChipType.HISI_V811;
                break;
            case "8195":
                cachedChipType = ChipType.MTK8195;
                break;
            case "9666":
                cachedChipType = ChipType.MTK9666;
                break;
            case "972":
                cachedChipType = ChipType.V972;
                break;
            case "982":
                cachedChipType = ChipType.V982;
                break;
            // An empty property (the default passed to the read) or any unlisted value becomes
            // OTHER, and OTHER is cached too, so later calls do not re-read.
            default:
                cachedChipType = ChipType.OTHER;
        }
        return cachedChipType;
    }

    public static boolean isRk3588() {
        return ChipType.RK3588 == detectChip();
    }

    public static boolean isMtk8195() {
        return ChipType.MTK8195 == detectChip();
    }

    public static boolean isV972() {
        return ChipType.V972 == detectChip();
    }

    public static boolean isV982() {
        return ChipType.V982 == detectChip();
    }

    public static boolean isMtk9950() {
        return ChipType.MTK9950 == detectChip();
    }

    /**
     * Only identity comparison is used, so declaration order carries no meaning; five constants
     * are checked by the public methods here.
     */
    private enum ChipType {
        MSD638,
        MTK5508,
        MTK9950,
        RK3288,
        HISI_V510,
        HISI_V620,
        HISI_V551,
        HISI_V811,
        RK3399,
        OTHER,
        V972,
        V982,
        RK3588,
        MTK8195,
        MTK9666
    }
}
