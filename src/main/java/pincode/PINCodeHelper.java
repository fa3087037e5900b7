/*
 * Picks one producer at construction and forwards each network notification to it. The choice
 * depends on whether the device is a OneNet machine and on the board type. release clears the
 * listener, releases the producer and drops the context; the producer's callback is then null, so
 * the notify methods must not be called afterwards.
 */
package pincode;

import android.content.Context;

import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;

import log.Logger;
import app.util.OneNetConfig;

public class PINCodeHelper {

    private Context context;
    private BasePINProducer producer;
    private NetworkCallback listener;

    public PINCodeHelper(Context context, NetworkCallback callback) {
        this.context = context;
        this.listener = callback;
        // On a OneNet machine, createProducer() picks the producer for the listed boards, else the default one.
        if (OneNetConfig.isOneNetMachine(context)) {
            createProducer();
        } else {
            producer = new DefaultPINProducer(this.context, this.listener);
        }
    }

    /**
     * Only ApPINProducer and ModulesPINProducer register receivers, which is why their release
     * overrides unregister them.
     */
    private void createProducer() {
        if (BoardTypeUtils.isHisiV510() || BoardTypeUtils.isHisiV551()) {
            producer = new ApPINProducer(context, listener);
        } else if (BoardTypeUtils.isRk3399() || BoardTypeUtils.isRk3288()) {
            producer = new ModulesPINProducer(context, listener);
        } else {
            producer = new DefaultPINProducer(context, listener);
        }
    }

    public void notifyApDisable() {
        Logger.debug("PINCodeHelper", "onAPDisable");
        producer.onApDisable();
    }

    public void notifyApEnable() {
        Logger.debug("PINCodeHelper", "onAPEnable");
        producer.onApEnable();
    }

    public void notifyAndroidNetworkDisable() {
        Logger.debug("PINCodeHelper", "onAndroidNetworkDisable");
        producer.onAndroidNetworkDisable();
    }

    public void notifyAndroidNetworkEnable(int type, String ssid, int newHostIp) {
        // The IP is logged as its raw int value, not as dotted text.
        Logger.debug("PINCodeHelper", "onAndroidNetworkEnable: ip: " + newHostIp + " ,ssid: " + ssid
                + " ,networkType: " + type);
        producer.notifyAndroidNetworkEnable(type, ssid, newHostIp);
    }

    public void notifyNetworkInit(int ip, String ssid, int type) {
        Logger.debug("PINCodeHelper", "onNetworkInit: ip: " + ip + " ,ssid: " + ssid);
        producer.notifyNetworkInit(ip, ssid, type);
    }

    public void release() {
        // producer.release runs before context is cleared, since the producers' release
        // unregisters with their own context reference.
        listener = null;
        producer.release();
        context = null;
    }
}
