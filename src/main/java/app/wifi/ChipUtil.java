package app.wifi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads one ARP record, a line of /proc/net/arp ("192.168.1.5 0x1 0x2 aa:bb:cc:dd:ee:ff * wlan0")
 * or of "ip neigh" ("192.168.1.5 dev wlan0 lladdr aa:bb:cc:dd:ee:ff REACHABLE"): both start
 * with the IP address and hold the MAC address as six hex pairs.
 */
public final class ChipUtil {
    private static final Pattern MAC = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");

    private ChipUtil() {
    }

    public static String parseIp(String record) {
        return record.trim().split("\\s+")[0];
    }

    /** The record's MAC address, or "" when it holds none. */
    public static String parseMac(String record) {
        Matcher matcher = MAC.matcher(record);
        return matcher.find() ? matcher.group() : "";
    }
}
