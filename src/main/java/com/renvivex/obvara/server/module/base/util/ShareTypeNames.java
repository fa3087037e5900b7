/*
 * Maps a share type byte, and for one type also a command value, to a readable name. The class
 * also holds a fixed list of type ids and a user-agent string built from the Android release.
 */
package com.renvivex.obvara.server.module.base.util;

import android.os.Build;

public abstract class ShareTypeNames {
    public static String getTypeName(byte type, Integer cmd) {
        String name = null;
        // Type 2 falls into the default label, so it and every unlisted value give "unknown type:
        // " followed by the number. Case 16 has no break, but it is the last case, so nothing
        // falls through.
        switch (type) {
            case 1:
                name = "Connect";
                break;
            case 2:
            default:
                name = "unknown type: " + type;
                break;
            case 3:
                name = "Remote Control";
                break;
            case 4:
                // The null check comes before the comparison unboxes cmd. A null cmd gives Desktop
                // Sync, and only 13 gives Screen Copy.
                if (cmd != null && 13 == cmd) {
                    name = "Screen Copy";
                } else {
                    name = "Desktop Sync";
                }
                break;
            case 5:
                name = "Airplay";
                break;
            case 6:
                name = "Client Mirror";
                break;
            case 7:
                name = "Camera";
                break;
            case 8:
                name = "Media";
                break;
            case 9:
                name = "Photo";
                break;
            case 10:
                name = "Chrome Plugin";
                break;
            case 11:
                name = "Document";
                break;
            case 12:
                name = "Chromecast";
                break;
            case 13:
                name = "Global Airplay";
                break;
            case 14:
                name = "Dongle";
                break;
            case 15:
                name = "Selvirel";
                break;
            case 16:
                name = "Webcast";
        }

        return name;
    }

    /**
     * The array is final, but its elements can still be replaced by any caller.
     */
    public static final Integer[] supportedTypeIds = {8, 9, 10, 11, 5, 6, 12, 15};
    /**
     * The string is built once at class load and ends with a trailing space.
     */
    public static final String userAgent = "AcmeShare/2.19.1 (Linux; Android " + Build.VERSION.RELEASE + ") ";

    public ShareTypeNames() {
    }
}
