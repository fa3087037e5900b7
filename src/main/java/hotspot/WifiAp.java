package hotspot;

import android.os.RemoteException;

import app.AppContext;
import app2.ActivityUtils;

import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.vcommons.data.SystemPropertyUtils;

import java.io.IOException;

/**
 * Default hotspot, backed by the app's AP service for both info and state.
 */
public class WifiAp implements ApProvider {
    private static final String AP_SETTING_START_ACTION = "android.settings.TETHER_SETTINGS";
    private static final String UDI_AP_ACTION = "android.settings.OPEN_WRT_AP_SETTINGS";

    @Override
    public ApInfoWrapper autoConfigAndGetApInfo(boolean autoEnabled, boolean switch5gBand) throws IOException {
        return AppContext.getDaemonService().autoConfigAndGetApInfo(autoEnabled, switch5gBand);
    }

    @Override
    public ApInfoWrapper getApInfo() throws RemoteException, IOException {
        return AppContext.getDaemonService().getApInfo();
    }

    @Override
    public String getApStartAction() {
        boolean isVSettingsExist = ActivityUtils.isPackageAvailable(AppContext.getApp().getContext(), "com.obvenia.vsettings");
        // OpenWrt hotspots always get their own settings action first.
        if ("OpenwrtHot".equals(SystemPropertyUtils.getHotMode())) {
            return UDI_AP_ACTION;
        }
        // The vsettings action is used only when the board supports it and the package is
        // installed. Otherwise the standard tether settings are used.
        if (!BoardTypeUtils.isVSettingsBoard() || !isVSettingsExist) {
            return AP_SETTING_START_ACTION;
        }
        return "android.settings.WIFI_AP_SETTINGS";
    }


    @Override
    public boolean isApOpened() {
        return AppContext.getDaemonService().isApEnabled();
    }
}
