package com.renvivex.obvara.server.module.base.util;

import java.util.Locale;

/**
 * Sorts a MIME type into the kinds a file share tells apart: image 101, video 102, audio 103,
 * document 104 (text, PDF, office files), installable app 107; anything else, null included,
 * is 100.
 */
public abstract class MimeTypeUtil {
    private static final int OTHER = 100;
    private static final int IMAGE = 101;
    private static final int VIDEO = 102;
    private static final int AUDIO = 103;
    private static final int DOCUMENT = 104;
    private static final int APK = 107;

    public static int getMimeCode(String mimeType) {
        if (mimeType == null) {
            return OTHER;
        }
        String type = mimeType.toLowerCase(Locale.ROOT);
        if (type.startsWith("image/")) {
            return IMAGE;
        }
        if (type.startsWith("video/")) {
            return VIDEO;
        }
        if (type.startsWith("audio/")) {
            return AUDIO;
        }
        if (type.equals("application/vnd.android.package-archive")) {
            return APK;
        }
        if (type.startsWith("text/") || type.equals("application/pdf") || type.equals("application/rtf")
                || type.equals("application/msword") || type.equals("application/vnd.ms-excel")
                || type.equals("application/vnd.ms-powerpoint")
                || type.startsWith("application/vnd.openxmlformats-officedocument.")
                || type.startsWith("application/vnd.oasis.opendocument.")) {
            return DOCUMENT;
        }
        return OTHER;
    }

    public static boolean isImageCode(int code) {
        return code == IMAGE;
    }

    public static boolean isVideoCode(int code) {
        return code == VIDEO;
    }

    public static boolean isAudioCode(int code) {
        return code == AUDIO;
    }

    public static boolean isDocumentCode(int code) {
        return code == DOCUMENT;
    }
}
