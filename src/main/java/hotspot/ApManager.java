package hotspot;

import android.content.Context;
import android.os.RemoteException;

import com.talretec.share.daemon.sdk.model.ApInfo;
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper;
import com.renvivex.obvara.server.module.base.ap.MDAAp;
import com.renvivex.obvara.server.module.base.util.ActivityUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import java.io.IOException;

import log.Logger;

/**
 * Static front for the hotspot provider picked once at class load. Every call goes to currentAp.
 */
public abstract class ApManager {
    private static WifiAp defaultAp = new WifiAp();
    private static CustomAp customAp = new CustomAp();
    private static ApProvider currentAp;

    static {
        if (SystemUtil.isNoTouchDevice() && !SystemUtil.isSWH5191Board()) {
            currentAp = new MDAAp();
        }
        // A running custom AP wins. Otherwise the default Wi-Fi AP is used, whether open or not.
        if (customAp.isApOpened()) {
            currentAp = customAp;
            Logger.info("ApUtil", "customAp open");
        } else if (defaultAp.isApOpened()) {
            Logger.info("ApUtil", "wifiAp open");
            currentAp = defaultAp;
        } else {
            currentAp = defaultAp;
        }
        Logger.info("ApUtil", "mCurAp: " + currentAp);
    }

    public static ApInfoWrapper getAutoApInfo(boolean autoEnabled, boolean switch5gBand) throws IOException {
        if (currentAp == null) {
            return new ApInfoWrapper(new ApInfo(), false, false);
        }
        return currentAp.autoConfigAndGetApInfo(autoEnabled, switch5gBand);
    }

    /**
     * Builds CRLF-separated key=value lines in the order host_ip, ssid, psk, port, band, version,
     * e.g. "port=8080\r\n".
     */
    public static String buildNetConfig(int port, String version) throws RemoteException, IOException {
        ApInfoWrapper apInfoWrapper = getApInfo();
        // Null and invalid info both mean no config, so callers get a null string.
        if (apInfoWrapper == null || !apInfoWrapper.isValidInfo()) {
            Logger.info("ApUtil", "buildNetConfig failed: ApInfo is null");
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("host_ip=");
        stringBuilder.append(apInfoWrapper.getApInfo().getHostIp());
        stringBuilder.append("\r\n");
        stringBuilder.append("ssid=");
        stringBuilder.append(apInfoWrapper.getApInfo().getSsid());
        stringBuilder.append("\r\n");
        stringBuilder.append("psk=");
        stringBuilder.append(apInfoWrapper.getApInfo().getPsk());
        stringBuilder.append("\r\n");
        stringBuilder.append("port=");
        stringBuilder.append(port);
        stringBuilder.append("\r\n");
        stringBuilder.append("band=");
        stringBuilder.append(apInfoWrapper.getApInfo().getBand());
        stringBuilder.append("\r\n");
        stringBuilder.append("version=");
        stringBuilder.append(version);
        stringBuilder.append("\r\n");
        return stringBuilder.toString();
    }


    public static ApInfoWrapper getApInfo() throws RemoteException, IOException {
        if (currentAp == null) {
            return new ApInfoWrapper(new ApInfo(), false, false);
        }
        return currentAp.getApInfo();
    }

    public static String getApStartAction() {
        // With no provider the action is an empty string.
        if (currentAp == null) {
            return "";
        }
        return currentAp.getApStartAction();
    }


    public static boolean isApOpened() {
        return currentAp.isApOpened();
    }

    public static boolean jumpApSetting(Context context) {
        boolean isSucceed = ActivityUtils.startActionSafely(context, getApStartAction());
        // If the provider's screen cannot be opened, fall back to the generic tethering settings.
        if (!isSucceed) {
            isSucceed = ActivityUtils.startActionSafely(context, "com.android.settings.WIFI_TETHER_SETTINGS");
        }
        Logger.info("ApUtil", "jumpApSetting isSucceed: " + isSucceed);
        return isSucceed;
    }

}
