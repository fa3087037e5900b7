/*
 * Keeps one process-wide static list of event codes whose events must not be sent, and builds the
 * URL from which that list is fetched.
 */
package analytics.friday;

import java.util.ArrayList;
import java.util.List;

public abstract class BlackList {

    // 配置黑名单（屏蔽次事件）
    private static ArrayList blackCodes = new ArrayList();

    /**
     * Uses an exact List.contains match, so every code passes until codes have been added.
     */
    public static boolean isBlackCode(String eventCode) {
        if (blackCodes.contains(eventCode)) {
            return true;
        }
        return false;
    }

    /**
     * 黑名单接口地址
     */
    public static String buildBlackListUrl() {

        return FridayConfig.getServerHost() + "/meta/app/" + FridayConfig
                .getDeviceId() + "/black";
    }

    /**
     * 添加屏蔽事件
     */
    public static void addBlackCodes(List eventCodes) {
        // Appends to the list and never replaces it, so repeated fetches can hold duplicates.
        blackCodes.addAll(eventCodes);
    }
}
