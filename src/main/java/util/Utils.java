package util;

import java.util.UUID;

/**
 * Ids of the IM SDK.
 */
public final class Utils {

    private Utils() {
    }

    /** An id for a message (and its file) before the server numbers it: 32 hex digits. */
    public static String generateLocalMsgId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
