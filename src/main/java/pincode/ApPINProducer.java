/*
 * Reports network availability to a NetworkCallback, switching behaviour on a port-map mode read
 * from OneNetConfig. When the mode is 0, hotspot events and Android network enables go to the
 * base-class handling, and state requests are posted on the EventBus as a ConfigAction. Otherwise
 * each event runs an asynchronous hotspot check and maps its result to an enable with type 13 or
 * to a disable code. The receiver created in the constructor has this object as its listener, and
 * onPortmapChanged rereads the mode and requests the state again. release unregisters that
 * receiver before the base class clears context and callback.
 */
package pincode;

import android.content.Context;

import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.receiver.HostNetworkChangeReceiver;

import action.EventBus;
import log.Logger;
import app.util.OneNetConfig;

public class ApPINProducer extends BasePINProducer implements HostNetworkChangeReceiver.NetworkChangeListener {

    /**
     * Cached port-map mode, where 0 selects the wireless path; it is reread only in
     * onPortmapChanged.
     */
    private int portMapType;
    private HostNetworkChangeReceiver networkReceiver;

    public ApPINProducer(Context context, NetworkCallback callback) {
        super(context, callback);
        portMapType = OneNetConfig.getPortMapMode(context);
        networkReceiver = new HostNetworkChangeReceiver(this);
        // This registration stays active until release unregisters it with the same context.
        networkReceiver.registerPortmapChanges(context);
    }

    private void applyNetworkResult(boolean hasAp, int ip, String ssid) {
        if (hasAp) {
            callback.onNetworkEnable(ip, ssid, 13);
        } else {
            disableNetwork();
        }
    }

    private void applyNetworkResultAlt(boolean hasAp, int ip, String ssid) {
        if (hasAp) {
            callback.onNetworkEnable(ip, ssid, 13);
        } else {
            disableNetwork();
        }
    }

    private void applyApOnlyResult(boolean hasAp, int ip, String ssid) {
        if (hasAp) {
            callback.onNetworkEnable(ip, ssid, 13);
        } else {
            callback.onNetworkDisable(22);
        }
    }

    /**
     * Chooses the disable code from the device's own links: 21 when there is no Wi-Fi IP and no
     * Ethernet, 22 otherwise. For example, a Wi-Fi IP of 0 with Ethernet disconnected gives 21.
     */
    private void disableNetwork() {
        if (SystemUtil.getWifiIpAddress() == 0 && !SystemUtil.isEthernetConnected()) {
            callback.onNetworkDisable(21);
        } else {
            callback.onNetworkDisable(22);
        }
    }

    private void applyEnableOnly(boolean hasAp, int ip, String ssid) {
        if (hasAp) {
            callback.onNetworkEnable(ip, ssid, 13);
        } else {
            callback.onNetworkDisable(22);
        }
    }

    private boolean isPortMapWireless() {
        return portMapType == 0;
    }

    /**
     * In mode 0, another component is asked for the network over the EventBus. In any other mode,
     * the hotspot check alone decides, and a missing hotspot is reported as 22.
     */
    protected void requestNetworkState() {
        if (isPortMapWireless()) {
            EventBus.getInstance().post(new ConfigAction("ConnectLogic.action_get_network"));
        } else {
            checkApAsync((hasAp, ip, ssid) -> applyApOnlyResult(hasAp, ip, ssid));
        }
    }

    @Override
    public void onPortmapChanged() {
        this.portMapType = OneNetConfig.getPortMapMode(context);
        Logger.debug(tag, "onPortMapChange: " + isPortMapWireless());
        requestNetworkState();
    }

    @Override
    public void onNetworkChanged() { /* 未实现 */ }

    @Override
    public void onApDisable() {
        if (isPortMapWireless()) {
            super.onApDisable();
        } else {
            checkApAsync((hasAp, ip, ssid) -> applyNetworkResult(hasAp, ip, ssid));
        }
    }

    @Override
    public void onApEnable() {
        if (isPortMapWireless()) {
            super.onApEnable();
        } else {
            checkApAsync((hasAp, ip, ssid) -> applyNetworkResultAlt(hasAp, ip, ssid));
        }
    }

    @Override
    public void notifyAndroidNetworkEnable(int type, String ssid, int newHostIp) {
        if (isPortMapWireless()) {
            super.notifyAndroidNetworkEnable(type, ssid, newHostIp);
        } else {
            checkApAsync((hasAp, ip, ssid1) -> applyEnableOnly(hasAp, ip, ssid1));
        }
    }

    @Override
    public void notifyNetworkInit(int ip, String ssid, int type) {
        // For example, type 1 in mode 2 disables with 22. Type 13, or any type in mode 0, falls
        // through to the base class, which enables when ip is non-zero and otherwise disables with
        // 21.
        if (13 != type && !isPortMapWireless()) {
            callback.onNetworkDisable(22);
        } else {
            super.notifyNetworkInit(ip, ssid, type);
        }
    }

    @Override
    public void release() {
        // This runs before super.release because the base class sets context to null.
        networkReceiver.unregister(context);
        super.release();
    }
}
