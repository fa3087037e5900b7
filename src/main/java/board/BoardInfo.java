package board;

import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.FlavorUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import java.util.Locale;

/**
 * What the panel's build says about its board and customer. The customer code is the build's
 * flavor name (ro.cvte.flavor.name), which names the customer ("sharp", "lg", ...).
 */
public abstract class BoardInfo {
    public static String getCustomerCode() {
        return FlavorUtils.getFlavorName();
    }

    public static boolean isLg() {
        return getCustomerCode().toLowerCase(Locale.ROOT).contains("lg");
    }

    public static boolean isBenq() {
        return getCustomerCode().toLowerCase(Locale.ROOT).contains("benq");
    }

    public static boolean isViewsonic() {
        return getCustomerCode().toLowerCase(Locale.ROOT).contains("viewsonic");
    }

    public static boolean isI3() {
        return getCustomerCode().toLowerCase(Locale.ROOT).contains("i3");
    }

    /** Secure builds drop the privacy permissions (location, storage, camera, mic). */
    public static boolean isRestrictedBoard() {
        return FlavorUtils.isSaharaSecure();
    }

    /** Enough open files for nine cast windows, the test AppConfig makes for its window limit. */
    public static boolean isMultiCastSupported() {
        return SystemUtil.getMaxOpenFiles() >= 2048L;
    }

    /**
     * A frame rate as a cast sender's offer writes it: a number ("30") or a fraction
     * ("60000/1001"); 0 when it cannot be read.
     */
    public static double parseFrameRate(String text) {
        if (text == null) {
            return 0;
        }
        try {
            int slash = text.indexOf('/');
            if (slash < 0) {
                return Double.parseDouble(text.trim());
            }
            double denominator = Double.parseDouble(text.substring(slash + 1).trim());
            return denominator == 0 ? 0 : Double.parseDouble(text.substring(0, slash).trim()) / denominator;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A high-performance board, which runs without the panel's own dongle service. */
    public static boolean isSupported() {
        return AppConfig.isHighPerformanceBoard();
    }
}
