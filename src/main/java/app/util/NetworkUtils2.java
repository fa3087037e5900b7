/*
 * Small network helpers: a wired MAC address from the daemon with a local fallback, checks on the
 * active network and on a dual-interface flag, and a shortcut to the wireless settings screen.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.TextUtils;

import activate.DeviceIdentity;
import app.AppContext;
import app.network.NetworkInfo2;
import app2.ActivityUtils;
import com.renvivex.vcommons.data.SystemPropertyUtils;
import log.Logger;

public abstract class NetworkUtils2 {
    public static String getWiredMacAddress2() {
        String macAddress = AppContext.getDaemonService().getWiredMacAddress();
        Logger.debug("NetworkUtils", "getWiredMacAddress from daemon:" + macAddress);
        // An empty or null daemon answer falls back to DeviceIdentity.
        return TextUtils.isEmpty(macAddress) ? DeviceIdentity.getMacAddress() : macAddress;
    }

    public static boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getApp().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo2 networkInfo2 = NetworkInfo2.fromNetwork(connectivityManager, connectivityManager.getActiveNetwork(), "");
        // True only when the active network's NetworkInfo2 type is 3.
        return networkInfo2.getType() == 3;
    }

    public static boolean isBothEthWifiEnabled() {
        // The second property supplies the default for the first, and "0" is the default for the
        // second; only the exact string "1" enables it.
        String value = SystemPropertyUtils.getStringPropertyOrDefault("persist.sys.net.both_eth_wifi", SystemPropertyUtils.getStringPropertyOrDefault("persist.sys.network.both_eth_wifi", "0"));
        return value.equals("1");
    }

    // 打开wifi连接设置
    public static boolean openWirelessSettings(Context context) {
        String action = Settings.ACTION_WIRELESS_SETTINGS;
        return ActivityUtils.startActionSafely(context, action);
    }
}
