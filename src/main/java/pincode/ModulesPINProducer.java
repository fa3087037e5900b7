/*
 * Adds host-network handling to the base producer for Ethernet. Ethernet enables and init are
 * resolved through handleEthernet, which reads the net type, host IP and SSID from OneNetConfig
 * and either reports a network or returns a disable code. When it reports nothing, a hotspot check
 * decides between an enable and a disable with that code. A HostNetworkChangeReceiver, registered
 * in the constructor with this object as listener, drives onNetworkChanged and onPortmapChanged.
 * Port-map mode 2 counts as wired.
 */
package pincode;

import android.content.Context;
import android.net.ConnectivityManager;

import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.receiver.HostNetworkChangeReceiver;

import action.EventBus;
import log.Logger;
import app.util.OneNetConfig;

public class ModulesPINProducer extends BasePINProducer
        implements HostNetworkChangeReceiver.NetworkChangeListener {
    /**
     * Port-map mode from OneNetConfig, where 2 means wired; it is refreshed in onPortmapChanged.
     */
    private int portMapType;
    private HostNetworkChangeReceiver networkReceiver;

    public ModulesPINProducer(Context context, NetworkCallback callback) {
        super(context, callback);
        Logger.debug(tag, "ModulesPINProducer");
        portMapType = OneNetConfig.getPortMapMode(context);
        networkReceiver = new HostNetworkChangeReceiver(this);
        networkReceiver.registerNetworkChanges(context);
    }

    /**
     * Here a found hotspot is reported as type 3 instead of 13, and a missing one disables with
     * the code from handleEthernet.
     */
    private void applyEthernetResult(int code, boolean hasAp, int ip, String ssid) {
        if (hasAp) {
            callback.onNetworkEnable(ip, ssid, 3);
        } else {
            callback.onNetworkDisable(code);
        }
    }

    // Returns 23 once a network has been reported, otherwise the code to pass to onNetworkDisable
    private int handleEthernet(int hostIp, String ssid) {
        // Steps, traced: net type 2 uses the given hostIp, where non-zero enables type 3 and
        // returns 23, and zero returns 21. Otherwise a non-wired mode returns 22, and a host
        // OneNet IP that parses to 0 returns 21. Any other case enables and returns 23.
        Logger.debug(tag, "onHandleEthernet: " + hostIp);
        int currentNetType = OneNetConfig.getNetType(context);
        if (currentNetType == 2) {
            Logger.debug(tag, "onHandleEthernet: NET_TYPE_SLOT_WIRE");
            if (hostIp != 0) {
                callback.onNetworkEnable(hostIp, ssid, 3);
                return 23;
            } else {
                return 21;
            }
        }

        if (!isPortMapWired()) {
            Logger.debug(tag, "onHandleEthernet not isPortOnCurrentSystem");
            return 22;
        }
        String deviceSsid = ssid;
        // With net type 1, the caller's SSID is replaced by the host device's Wi-Fi SSID from
        // config.
        if (currentNetType == 1) {
            Logger.debug(tag, "onHandleEthernet: NET_TYPE_WIFI " + OneNetConfig.getHostOneNetIp(context));
            deviceSsid = OneNetConfig.getHostDeviceWifiSsid(context);
        }
        String hostOneNetIp = OneNetConfig.getHostOneNetIp(context);
        int hostOneNetIpInt = SystemUtil.ipStringToInt(hostOneNetIp);
        if (hostOneNetIpInt == 0) {
            return 21;
        }
        // For example, net type 1 with a host IP that parses to non-zero enables with flag 1; any
        // other net type uses flag 3 with the caller's SSID.
        callback.onNetworkEnable(hostOneNetIpInt, deviceSsid, currentNetType == 1 ? 1 : 3);
        return 23;
    }

    private boolean isPortMapWired() {
        return portMapType == 2;
    }

    private void applyWireResult(int code, boolean hasAp, int ip, String ssid) {
        if (hasAp) {
            callback.onNetworkEnable(ip, ssid, 13);
        } else {
            callback.onNetworkDisable(code);
        }
    }

    /**
     * Unlike ApPINProducer, this never falls back to a local hotspot check.
     */
    protected void requestNetworkState() {
        EventBus.getInstance().post(new ConfigAction(
                "ConnectLogic.action_get_network"));
    }

    @Override
    public void onPortmapChanged() {
        portMapType = OneNetConfig.getPortMapMode(context);
        Logger.debug(tag, "onPortMapChange: " + isPortMapWired());
        requestNetworkState();
    }

    @Override
    public void onNetworkChanged() {
        Logger.debug(tag, "onHostNetworkChange: " + OneNetConfig.getNetType(context)
                + " ,ip: " + OneNetConfig.getHostOneNetIp(context));
        // A Wi-Fi IP on the device means this host-network change is ignored.
        if (SystemUtil.getWifiIpAddress() != 0) {
            return;
        }

        // The net type is read before the async check, so the callback uses the type seen at the
        // time of the event.
        final int netType = OneNetConfig.getNetType(context);
        checkApAsync(new CheckResultCallback() {

            @Override
            public void onCheckResult(boolean hasAP, int ip, String ssid) {
                // Reports only when there is no hotspot, the net type is not 2 and the mode is
                // wired. It then works like handleEthernet, except that the Ethernet SSID comes
                // from the connect_ethernet string resource.
                if (hasAP) {
                    return;
                }
                if (netType == 2) {
                    return;
                }
                if (!isPortMapWired()) {
                    return;
                }
                String hostOneNetIp = OneNetConfig.getHostOneNetIp(context);
                int hostOneNetIpInt = SystemUtil.ipStringToInt(hostOneNetIp);
                if (hostOneNetIpInt == 0) {
                    callback.onNetworkDisable(21);
                } else {
                    String deviceSsid;
                    int netFlag;
                    if (netType == 1) {
                        deviceSsid = OneNetConfig.getHostDeviceWifiSsid(context);
                        netFlag = 1;
                    } else {
                        deviceSsid = context.getString(R.string.connect_ethernet);
                        netFlag = 3;
                    }
                    callback.onNetworkEnable(hostOneNetIpInt, deviceSsid, netFlag);
                }
            }
        });
    }

    @Override
    public void onApDisable() {
        if (SystemUtil.getWifiIpAddress() != 0) {
            Logger.debug(tag, "onAPDisable but wifi enabled,just return");
            return;
        }
        // The device IP serves as the host IP for the net-type-2 branch of handleEthernet, with
        // the Ethernet label as the SSID.
        String hostIp = SystemUtil.getDeviceIp();
        int hostIpInt = SystemUtil.ipStringToInt(hostIp);
        String ethernetSsid = context.getString(R.string.connect_ethernet);
        int errorCode = handleEthernet(hostIpInt, ethernetSsid);
        // 23 means a network was already reported. Any other code becomes the disable code if the
        // hotspot check finds nothing, and a found hotspot enables with type 13.
        if (errorCode == 23) {
            return;
        }
        checkApAsync((hasAp, ip, ssid) -> applyWireResult(errorCode, hasAp, ip, ssid));
    }

    @Override
    public void notifyAndroidNetworkEnable(int type, String ssid, int newHostIp) {
        Logger.debug(tag, "onAndroidNetworkEnable: " + SystemUtil.intToIp(newHostIp));
        // Types other than Wi-Fi and Ethernet are ignored here.
        if (type == ConnectivityManager.TYPE_WIFI) {
            Logger.debug(tag, "onAndroidNetworkEnable: TYPE_WIFI");
            callback.onNetworkEnable(newHostIp, ssid, 1);
        } else if (type == ConnectivityManager.TYPE_ETHERNET) {
            Logger.debug(tag, "onAndroidNetworkEnable: TYPE_ETHERNET " + OneNetConfig.getHostOneNetIp(context));
            int errorCode = handleEthernet(newHostIp, ssid);
            if (errorCode == 23) {
                return;
            }
            checkApAsync((hasAp, ip, ssid1) -> applyEthernetResult(errorCode, hasAp, ip, ssid1));
        }
    }

    @Override
    public void notifyNetworkInit(int ip, String ssid, int type) {
        Logger.debug(tag, "onNetworkInit");
        // At init, Ethernet that handleEthernet cannot report is disabled with its code directly,
        // with no hotspot check.
        if (type == 3) {
            Logger.debug(tag, "NETWORK_ETHERNET: " + OneNetConfig.getHostOneNetIp(context));
            int errorCode = handleEthernet(ip, ssid);
            if (errorCode != 23) {
                callback.onNetworkDisable(errorCode);
            }
        } else {
            super.notifyNetworkInit(ip, ssid, type);
        }
    }

    @Override
    public void release() {
        // Unregisters before super.release clears context.
        networkReceiver.unregister(context);
        super.release();
    }
}
