package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Web cast video bitrates (kbps, as strings; WebcastConfig sets them) and the SDP edits the
 * WebRTC sessions apply: putting the preferred codec first on the media line, and dropping an
 * attribute a peer cannot take.
 */
public final class BitrateConfig {
    public static String minBitrate;
    public static String startBitrate;
    public static String maxBitrate;

    private BitrateConfig() {
    }

    /**
     * Moves the payload types of the codec (by rtpmap name, case-insensitive) to the front of the
     * m=video line (m=audio when isAudio), keeping the others in their order. The SDP is returned
     * unchanged when it has no such line or codec.
     */
    public static String preferCodec(String sdp, String codec, boolean isAudio) {
        if (sdp == null || codec == null) {
            return sdp;
        }
        String[] lines = sdp.split("\r\n", -1);
        String mediaPrefix = isAudio ? "m=audio " : "m=video ";
        int mediaLine = -1;
        List<String> preferred = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (mediaLine < 0 && line.startsWith(mediaPrefix)) {
                mediaLine = i;
            } else if (line.startsWith("a=rtpmap:")) {
                int space = line.indexOf(' ');
                int slash = line.indexOf('/', space + 1);
                if (space > 0) {
                    String name = slash > space ? line.substring(space + 1, slash) : line.substring(space + 1);
                    if (name.equalsIgnoreCase(codec)) {
                        preferred.add(line.substring("a=rtpmap:".length(), space));
                    }
                }
            }
        }
        if (mediaLine < 0 || preferred.isEmpty()) {
            return sdp;
        }
        String[] parts = lines[mediaLine].split(" ");
        if (parts.length <= 3) {
            return sdp;
        }
        StringBuilder media = new StringBuilder(parts[0]).append(' ').append(parts[1]).append(' ').append(parts[2]);
        for (String pt : preferred) {
            media.append(' ').append(pt);
        }
        for (int i = 3; i < parts.length; i++) {
            if (!preferred.contains(parts[i])) {
                media.append(' ').append(parts[i]);
            }
        }
        lines[mediaLine] = media.toString();
        return String.join("\r\n", lines);
    }

    /**
     * Drops every SDP line that starts with the attribute (e.g. "a=extmap-allow-mixed").
     */
    public static String removeSdpAttribute(String sdp, String attribute) {
        if (sdp == null || attribute == null) {
            return sdp;
        }
        String[] lines = sdp.split("\r\n", -1);
        List<String> kept = new ArrayList<>(lines.length);
        for (String line : lines) {
            if (!line.startsWith(attribute)) {
                kept.add(line);
            }
        }
        return String.join("\r\n", kept);
    }
}
