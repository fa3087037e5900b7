package com.renvivex.obvara.server.module.dongle.utils;

import android.os.RemoteException;
import android.text.TextUtils;

import com.talretec.share.daemon.sdk.model.ApInfo;
import com.welrinor.nfclib.bean.NfcBean;
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;

import app.AppContext;
import hotspot.ApManager;
import log.Logger;

import java.io.IOException;

/**
 * Static store of the last accepted AP settings; fields keep these defaults until refreshApInfo
 * sees valid, non-empty AP info.
 */
public abstract class WifiConfigUtils {
    private static String bssid = "";
    private static String country = "";
    private static boolean fixedHostIp = false;
    private static int hostPort = 7382;
    private static String hostIp = "0.0.0.0";
    private static String keyMgmt = "WPA-PSK";
    private static int priority = 1;
    private static String psk = "";
    private static boolean scanSsid = true;
    private static String ssid = "";

    private static void appendInt(StringBuilder sb, String prefix, String key, int value) {
        sb.append(prefix);
        sb.append(key);
        sb.append("=");
        sb.append(value);
        sb.append('\n');
    }

    private static void appendString(StringBuilder sb, String prefix, String key, String value) {
        sb.append(prefix);
        sb.append(key);
        sb.append("=");
        sb.append(value);
        sb.append('\n');
    }

    // Builds a wpa_supplicant style configuration text from the current AP settings.
    private static String buildConfig(int type) {
        StringBuilder sb = new StringBuilder();
        // Country is written only when it is exactly two characters; any other value leaves the
        // line out.
        if (!TextUtils.isEmpty(country) && country.length() == 2) {
            appendString(sb, "", "country", country);
        }
        // Keys starting with '#' are comment lines to wpa_supplicant, so these extra values sit in
        // the file without changing the network block.
        appendString(sb, "", "#host_ip", hostIp);
        appendInt(sb, "", "#host_port", hostPort);
        boolean isByomEnabled = PreferenceStore.isByomEnabled();
        int supportByom = isByomEnabled ? 1 : 0;
        appendInt(sb, "", "#support_byom", supportByom);
        // The 1080 height cap is written only when BYOM is on, type is 6 or 7, enum mode is 0 and
        // AppConfig.isNotZOrC() holds.
        if (isByomEnabled && (type == 6 || type == 7) && PreferenceStore.getDongleEnumMode() == 0 && AppConfig.isNotZOrC()) {
            appendInt(sb, "", "#max_resolution_height", 1080);
        }
        appendInt(sb, "", "#compatiable_mode", PreferenceStore.getDongleEnumMode());
        sb.append("ctrl_interface=/var/run/wpa_supplicant\n");
        // The marker line is present only when the host IP is not fixed.
        if (!fixedHostIp) {
            sb.append("#use_gateway_find_hostip\n");
        }
        sb.append("network");
        sb.append("={\n");
        // ssid and psk are wrapped in double quotes, the wpa_supplicant form for text values.
        appendString(sb, "\t", "ssid", "\"" + ssid + "\"");
        // bssid is written only when it is 17 characters long and contains at least five colons,
        // as in "aa:bb:cc:dd:ee:ff".
        if (!TextUtils.isEmpty(bssid) && bssid.length() == 17 && bssid.matches(".*:.*:.*:.*:.*:.*")) {
            appendString(sb, "\t", "bssid", bssid);
        }
        // An empty psk gives an open network: key_mgmt=NONE and no psk line.
        if (TextUtils.isEmpty(psk)) {
            appendString(sb, "\t", "key_mgmt", "NONE");
        } else {
            appendString(sb, "\t", "key_mgmt", keyMgmt);
            appendString(sb, "\t", "psk", "\"" + psk + "\"");
        }
        appendInt(sb, "\t", "scan_ssid", scanSsid ? 1 : 0);
        appendInt(sb, "\t", "priority", priority);
        sb.append("}");
        Logger.info("Configuration", "getConfigToString:\n" + sb);
        return sb.toString();
    }

    /**
     * Refreshes first; when AP info is invalid or empty, the text is built from the previously
     * stored values or the defaults.
     */
    public static String getConfigString(int type) throws RemoteException, IOException {
        refreshApInfo();
        return buildConfig(type);
    }

    /**
     * With invalid AP info every field stays at its NfcBean default; the hide* fields mirror the
     * visible ones.
     */
    public static NfcBean getNfcBean() throws RemoteException, IOException {
        NfcBean nfcBean = new NfcBean();
        if (ApManager.getApInfo().isValidInfo()) {
            ApInfo apInfo = ApManager.getApInfo().getApInfo();
            nfcBean.apIp = apInfo.getHostIp();
            nfcBean.password = apInfo.getPsk();
            nfcBean.ssid = apInfo.getSsid();
            nfcBean.port = AppContext.getServerManager().getCommandServer().getPort();
            nfcBean.hideIp = apInfo.getHostIp();
            nfcBean.hidePassword = apInfo.getPsk();
            nfcBean.hideSsid = apInfo.getSsid();
        }
        Logger.info("Configuration", "getNfcBean: " + nfcBean);
        return nfcBean;
    }

    /**
     * Invalid or empty info leaves the last accepted values in place; keyMgmt, priority, scanSsid
     * and hostPort are never changed here.
     */
    private static void refreshApInfo() throws RemoteException, IOException {
        ApInfoWrapper apInfo = ApManager.getApInfo();
        if (!apInfo.isValidInfo() || apInfo.getApInfo().isEmptyInfo()) {
            return;
        }
        ssid = apInfo.getApInfo().getSsid();
        psk = apInfo.getApInfo().getPsk();
        hostIp = apInfo.getApInfo().getHostIp();
        country = apInfo.getApInfo().getCountry();
        bssid = apInfo.getApInfo().getBssid();
        fixedHostIp = apInfo.isFixedHostIp();
        Logger.info("Configuration", "apInfo: " + apInfo);
    }

    /**
     * The only way hostPort changes from its default of 7382.
     */
    public static void setHostPort(int port) {
        hostPort = port;
    }
}
