package com.renvivex.obvara.server.module.daemon;

import android.net.wifi.WifiConfiguration;

import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.FlavorUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.joor.Reflect;
import logger.Logger;

abstract class NetworkUtils2 {
    /**
     * Returns the first non-loopback IPv4 address of ifName. It returns null when the interface
     * does not exist, when it has no such address, or when a SocketException occurs.
     */
    private static String getHostIpByInterface(String ifName) {
        String host = null;
        try {
            NetworkInterface ni = NetworkInterface.getByName(ifName);
            if (ni != null) {
                for (Enumeration ias = ni.getInetAddresses(); ias.hasMoreElements(); ) {
                    InetAddress ia = (InetAddress) ias.nextElement();

                    if (!ia.isLoopbackAddress()) {
                        if (ia instanceof Inet4Address) {
                            host = ia.getHostAddress();
                            Logger.debug("Utils", "getNetworkHostIp: " + host);
                            return host;
                        }
                    }

                }
            } else {
                Logger.error("Utils", "Can't find networkInterface with " + ifName);
                return null;
            }
        } catch (SocketException e) {
            Logger.errorWithThrowable("Utils", "getNetworkHostIp SocketException", e);
        }
        Logger.error("Utils", "getNetworkHostIp is null ");
        return host;
    }

    public static String getWifiApBand(WifiConfiguration wifiConfig) {
        int apBand = -1;
        try {
            if (wifiConfig != null) {
                // A null config or any reflection or unboxing failure leaves apBand at -1, which
                // is reported as "unknown".
                apBand = (Integer) Reflect.on(wifiConfig).get("apBand");
            }

        } catch (Exception e) {
            Logger.errorWithThrowable("Utils", "getWifiApBand Exception", e);
        }
        
        Logger.debug("Utils", "getWifiApBand: " + apBand);
        if (apBand == -1) {
            return "unknown";
        } else {
            // Only 0 maps to "2g4", and every other non-negative value is reported as "5g".
            return apBand == 0 ? "2g4" : "5g";
        }
    }

    
    /**
     * Returns the IPv4 address of the chosen interface, or null.
     */
    public static String getApHostIp() {
        boolean isLEDAndroid7 = SystemUtil.isSWH5191Board();
        boolean isKTC8386 = BoardTypeUtils.isMsd8386();
        boolean isMs31a = FlavorUtils.isMs31a();
        Logger.debug("Utils", "isLEDAndroid7:" + isLEDAndroid7 + " isKTC8386:" + isKTC8386 + " isMs31a:" + isMs31a);
        String hostIp;
        BoardTypeUtils.BoardType boardType = BoardTypeUtils.getBoardType();
        // The branches are tried in order and the first match wins. Because isMs31a is tested
        // before the board list, it selects ap0 even on boards that the last branch would send to
        // wlan1.
        if (boardType == BoardTypeUtils.BoardType.Other && !isLEDAndroid7 && !isKTC8386) {
            hostIp = getHostIpByInterface("ap0");
        } else if (isMs31a) {
            hostIp = getHostIpByInterface("ap0");
        } else if (!BoardTypeUtils.isV982() && !BoardTypeUtils.isMtk9950Sdk30()
                && boardType != BoardTypeUtils.BoardType.A1516 && boardType != BoardTypeUtils.BoardType.RK3588 &&
                boardType != BoardTypeUtils.BoardType.RK3576 && boardType != BoardTypeUtils.BoardType.MTK9679) {
            hostIp = getHostIpByInterface("wlan0");
        } else {
            hostIp = getHostIpByInterface("wlan1");
        }
        return hostIp;
    }
}
