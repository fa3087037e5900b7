/*
 * Finds the IP address that belongs to a MAC address by reading ARP entries through the injected
 * ArpParser. getIpFromMac first makes one lookup attempt. If that fails, it sends a reachability
 * probe to each host address in the local /24 so that the ARP table gains entries, then retries up
 * to 50 times. lookupIpByMac reads and filters the table on each attempt and passes the entries to
 * matchArpEntries. matchArpEntries prefers an entry containing "p2p" with the exact MAC, and
 * otherwise takes the entry whose MAC shares the most colon-separated segments, with at least four
 * required.
 */
package app.wifi;

import log.Logger;

import android.text.TextUtils;

import arp.ArpParser;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Arp协议解析
 * 根据Mac地址获得IP地址
 */
public class ArpManager {

    /**
     * May be null. getIpFromMac checks for that and returns "" before any lookup.
     */
    private final ArpParser arpParser;

    public ArpManager(ArpParser parser) {
        this.arpParser = parser;
    }

    /**
     * Returns "" when arpEntries is empty or no entry qualifies.
     */
    private String matchArpEntries(String macAddr, List<String> arpEntries) {
        // First pass: a case-sensitive substring match on the whole MAC, limited to entries that
        // also contain "p2p". The first such entry wins.
        for (String record : arpEntries) {
            if (!record.contains("p2p") || !record.contains(macAddr)) {
                continue;
            }
            String ipAddr = ChipUtil.parseIp(record);
            Logger.info("ArpManager", "Find exactly match ip:" + ipAddr);
            return ipAddr;
        }

        // 逐段比较record中的MAC和macAddr，取至少4段相同且相同段数最多的IP
        String[] macParts = macAddr.split(":");
        int matchValue = 0;
        int matchQuality = 0;
        String candidateIp = "", currentMac = "";
        String bestIp = "";

        // Both macAddr and every parsed MAC must split into at least six parts, or the segment
        // loop throws ArrayIndexOutOfBoundsException.
        for (String record : arpEntries) {
            candidateIp = ChipUtil.parseIp(record);
            currentMac = ChipUtil.parseMac(record);
            String[] macSegments = currentMac.split(":");

            matchValue = 0;
            for (int i = 0; i < 6; i++) {
                if (macParts[i].equalsIgnoreCase(macSegments[i])) {
                    matchValue++;
                }
            }
            Logger.info("ArpManager", "Match ip:" + candidateIp + " mac:" + currentMac + " matchPart:" + matchValue);
            // Example: "aa:bb:cc:dd:ee:ff" against "AA:BB:CC:DD:11:22" scores 4 and is kept, while
            // a score of 3 is skipped.
            if (matchValue < 4) {
                continue;
            }
            // The strict comparison means that on a tie, the earliest entry with the top score is
            // kept.
            if (matchValue > matchQuality) {
                matchQuality = matchValue;
                bestIp = candidateIp;
            }
        }

        Logger.info("ArpManager", "Find best match ip address:" + bestIp);
        return bestIp;
    }

    /**
     * Makes up to maxAttempts reads of the ARP table, 200 ms apart, and returns the first
     * non-empty match or "". A maxAttempts of 0 returns "" without reading.
     */
    private String lookupIpByMac(String localAddress, String macAddr, int maxAttempts){
        Logger.info("ArpManager", "getIpFromMac addr:"+macAddr);
        String subnetPrefix = "";
        int lastDotIndex = localAddress.lastIndexOf(".");
        if (lastDotIndex>0){
            subnetPrefix = localAddress.substring(0, lastDotIndex);
        }
        Logger.info("ArpManager", "owner ipPrefix:" + subnetPrefix);

        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            try {
                List<String> arpEntries = arpParser.getArpTable();
                List<String> filteredEntries = new ArrayList<>();

                for (String entry : arpEntries) {
                    // Drops entries with an all-zero MAC and keeps only entries with a colon that
                    // contain the prefix. This is a substring test, so "192.168.1" also admits
                    // "192.168.10.x".
                    if (!entry.contains("00:00:00:00:00:00")
                            && entry.contains(":")
                            && entry.contains(subnetPrefix)) {
                        filteredEntries.add(entry);
                    }
                }
                Logger.info("ArpManager", "ARP records:" + filteredEntries.toString());

                String matchedIp = matchArpEntries(macAddr, filteredEntries);
                if (!TextUtils.isEmpty(matchedIp)) {
                    return matchedIp;
                }
                Logger.info("ArpManager", "Not find match ip, try again.");

                // There is no sleep after the last attempt. With 50 attempts, the sleeps add up to
                // at most 49 × 200 ms = 9.8 s.
                if (attempt + 1 < maxAttempts) {
                    Thread.sleep(200);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can see it, then gives up and returns "".
                Thread.currentThread().interrupt();
                break;
            }
        }

        Logger.info("ArpManager", "IP not found with mac address:"+macAddr);
        return "";
    }

    public String getIpFromMac(String localIp, String macAddr) {
        Logger.log("getIpFromMac:"+macAddr);
        if (arpParser == null){
            Logger.debug("ArpManager", "arpParser is null, just return");
            return "";
        }
        // A single quick attempt, before the slower probing pass.
        String ipAddress = lookupIpByMac(localIp, macAddr, 1);
        if (!TextUtils.isEmpty(ipAddress)) {
            Logger.info("ArpManager", "try to getIp success:" + ipAddress + " macAddr:" + macAddr);
            return ipAddress;
        }

        byte[] octets;
        try {
            // Expects a 4-byte IPv4 address. Only the last octet is replaced below.
            InetAddress addr = InetAddress.getByName(localIp);
            octets = addr.getAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return "";
        }
        // 探测同网段的各个地址，使ARP表中出现对应记录
        for (int i = 2; i < 0xFF; i++) {
            octets[3] = (byte) i;
            try {
                InetAddress target = InetAddress.getByAddress(octets);
                target.isReachable(1);
                Logger.info("ArpManager", "test reachable:"+target.getHostAddress());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return lookupIpByMac(localIp, macAddr, 50);
    }
}
