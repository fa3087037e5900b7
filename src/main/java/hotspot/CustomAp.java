package hotspot;

import com.talretec.share.daemon.sdk.model.ApInfo;
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.PropertyUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import log.Logger;

/**
 * Hotspot run by a board-level AP service. Settings come from sta.conf and system properties.
 */
public class CustomAp extends PropertyUtils implements ApProvider {
    private String getBand() {
        // Band is "unknown" when the property is unset.
        return getProperty("persist.sys.ap.band", "unknown");
    }

    private boolean isV1ServiceRunning() {
        String apV1ServiceStatus = getProperty("init.svc.hostapd_service");
        Logger.info("CustomAp", "isApV1ServiceRunning apV1ServiceStatus:" + apV1ServiceStatus);
        // V1 counts as running only when the property reads exactly "running".
        if ("running".equals(apV1ServiceStatus)) {
            return true;
        }
        return false;
    }

    private boolean isV2ServiceRunning() {
        String apV2ServiceStatus = getProperty("init.ap_service.success");
        Logger.info("CustomAp", "isApV2ServiceRunning apV2ServiceStatus:" + apV2ServiceStatus);
        // V2 counts as running only when the property reads exactly "1".
        if ("1".equals(apV2ServiceStatus)) {
            return true;
        }
        return false;
    }

    private boolean isStandardBoard() {
        // Any of the three V1 board types is non-standard. Every other board uses the V2 check.
        if (BoardTypeUtils.isApV1Board() || BoardTypeUtils.isLegacyApV1Board() || BoardTypeUtils.isOldApV1Board()) {
            return false;
        }
        return true;
    }

    // Reads "key=value" lines; returns null when nothing was read or on a read error.
    private Map parseConfig(InputStream stream) {
        HashMap config = new HashMap<>();
        try {
            try {
                byte[] content = new byte[stream.available()];
                stream.read(content);
                StringTokenizer lines = new StringTokenizer(new String(content, "UTF-8"), "\r\n");
                while (lines.hasMoreTokens()) {
                    StringTokenizer pair = new StringTokenizer(lines.nextToken(), "=");
                    String key = pair.nextToken();
                    // Lines without '=' or without a value are skipped. The key is trimmed, but
                    // the value is kept as is.
                    if (key != null && pair.hasMoreTokens()) {
                        String value = pair.nextToken();
                        config.put(key.trim(), value);
                    }
                }
                // An empty file yields null, the same as a read error.
                if (config.isEmpty()) {
                    config = null;
                }
            } catch (IOException e) {
                Logger.error("CustomAp", "parseFile IOException" + e);
                return null;
            }
        } finally {
            // The stream is closed on every path, including the early error return.
            try {
                stream.close();
            } catch (IOException e) {
                Logger.error("CustomAp", "parseFile close io" + e);
            }
        }
        return config;
    }

    private Map readApConfig() {
        Map apConfig = null;
        try {
            // A missing file is logged and yields null.
            apConfig = parseConfig(new FileInputStream("/data/misc/wifi/sta.conf"));
        } catch (FileNotFoundException e) {
            Logger.error("CustomAp", "readApWifiConfig FileNotFoundException" + e);
        }
        if (apConfig != null) {
            String ssid = (String) apConfig.get("ssid");
            String psk = (String) apConfig.get("psk");
            // Surrounding quotes are stripped, so a stored "abc" (quotes included) becomes abc.
            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                apConfig.put("ssid", ssid.substring(1, ssid.length() - 1));
            }
            if (psk != null && psk.startsWith("\"") && psk.endsWith("\"")) {
                apConfig.put("psk", psk.substring(1, psk.length() - 1));
            }
        }
        return apConfig;
    }

    @Override
    public ApInfoWrapper autoConfigAndGetApInfo(boolean autoEnabled, boolean switch5gBand) {
        return getApInfo();
    }

    @Override
    public ApInfoWrapper getApInfo() {
        Map apConfig = readApConfig();
        // Missing config returns null rather than an invalid wrapper.
        if (apConfig == null) {
            return null;
        }
        ApInfo apInfo = new ApInfo();
        // In the file, the host IP key starts with '#'.
        apInfo.setHostIp((String) apConfig.get("#host_ip"));
        apInfo.setSsid((String) apConfig.get("ssid"));
        apInfo.setPsk((String) apConfig.get("psk"));
        apInfo.setBand(getBand());
        return new ApInfoWrapper(apInfo, true, true);
    }

    @Override
    public String getApStartAction() {
        return "android.settings.WIFI_AP_SETTINGS";
    }

    @Override
    public boolean isApOpened() {
        // Unsupported boards never report open, whatever the services say.
        if (BoardTypeUtils.isCustomApUnsupported()) {
            return false;
        }
        if (isStandardBoard()) {
            return isV2ServiceRunning();
        }
        return isV1ServiceRunning();
    }
}
