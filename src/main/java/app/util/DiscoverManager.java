/*
 * Advertises this device for discovery under the service type "_sspcast._tcp" through two
 * publishers at once: an SsdpServer instance and the DiscoveryManager library singleton. register
 * checks its inputs, resolves the IP, starts the SsdpServer and then registers with
 * DiscoveryManager, saving the name, port, IP, TXT record and listener for reuse. A non-null
 * publisher field is the registered state that register, unregister, setName and isRegistered all
 * check. restart tears down at once and registers again two seconds later on the main thread, and
 * setName renames both registrations in place.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.AppContext;
import app.common.Md5Utils;
import com.renvivex.obvara.server.module.base.api.network.PinNetInfo;
import com.renvivex.obvara.server.module.base.util.PackageUtil;
import com.renvivex.obvara.server.module.base.util.UUIDUtil;
import com.renvivex.libdiscovery.DiscoveryManager;
import com.renvivex.libdiscovery.IServicePublisherListener;
import com.renvivex.libdiscovery.PublisherType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import log.Logger;
import ssdp.SsdpServer;

public class DiscoverManager {
    /**
     * Read once when the singleton is built, so AppContext must already hold its app before the
     * first getInstance call.
     */
    private final Context context = AppContext.getApp().getContext();
    private static volatile DiscoverManager instance;
    private SsdpServer publisher;
    private static final String TAG = "DiscoverManager";
    private String serviceName;
    private int registeredPort;
    private String registeredIp;
    private HashMap registeredTxtRecord;
    private IServicePublisherListener publisherListener;
    /**
     * Runs on the main looper, so a delayed restart registers on the main thread. It uses the
     * command server's port at the moment it fires, not the port of the earlier registration.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                RestartMessage message = (RestartMessage) msg.obj;
                int port = AppContext.getServerManager().getCommandServer().getPort();
                Logger.debug(TAG, "start restart register, ip:" + message.ip + " port:" + port);
                DiscoverManager.this.register(message.friendlyName, message.password, port, message.ip);
            }
        }
    };

    private DiscoverManager() {
    }

    /**
     * Carries the restart arguments through Message.obj until the delayed register runs.
     */
    private static class RestartMessage {
        String friendlyName;
        String password;
        String ip;

        RestartMessage(String friendlyName, String password, String ip) {
            this.friendlyName = friendlyName;
            this.password = password;
            this.ip = ip;
        }
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static DiscoverManager getInstance() {
        if (instance == null) {
            synchronized (DiscoverManager.class) {
                if (instance == null) {
                    instance = new DiscoverManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the TXT record from the device id, the fixed protocol value "71", the app version
     * name and a password tag. The tag is empty for an empty or null password; otherwise
     * characters 8 through 23 of the lowercased MD5 string are kept, 16 characters in all, so only
     * a slice of the digest is announced.
     */
    private HashMap buildTxtRecord(String deviceId, String psw) {
        HashMap map = new HashMap();
        map.put("id", deviceId);
        map.put("pv", String.valueOf(71));
        map.put("dv", PackageUtil.getVersionName(context));
        String ps = "";
        if (!TextUtils.isEmpty(psw)) {
            ps = Md5Utils.md5(psw).toLowerCase();
            ps = ps.substring(8, 24);
        }
        map.put("ps", ps);
        return map;
    }

    /**
     * Reflects only the SsdpServer state; the DiscoveryManager registration is not checked.
     */
    public boolean isRegistered() {
        return publisher != null;
    }

    public void register(String name, String psw, int port) {
        register(name, psw, port, "");
    }

    /**
     * Returns with no effect when already registered, when port is 0 or negative, when name is
     * empty, or when ip is empty and no local address is available. For example, register("Room",
     * "", 8080, "") takes the PinNetInfo IP and sends an empty password tag.
     */
    public void register(String name, String psw, int port, String ip) {
        Logger.debug(TAG, "register friendlyName:" + name + " port:" + port + " ip:" + ip);
        if (publisher != null) {
            Logger.warn(TAG, "Already register, just return.");
            return;
        }
        if (port <= 0) {
            Logger.e(TAG, "port not illegal, just return port:" + port);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Logger.e(TAG, "friendlyName is empty, just return.");
            return;
        }
        if (TextUtils.isEmpty(ip)) {
            PinNetInfo address = AppContext.getApp().getPinNetInfo();
            if (address == null || TextUtils.isEmpty(address.getIp())) {
                Logger.e(TAG, "Can't get local address, just return.");
                return;
            }
            ip = address.getIp();
        }
        Logger.debug(TAG, "register:" + ip);
        // Hyphens are stripped from the UUID, and the result serves as both the SSDP device id and
        // the "id" TXT value.
        final String deviceId = UUIDUtil.getId(AppContext.getApp().getContext()).replaceAll("-", "");
        HashMap<String, String> txtRecord = buildTxtRecord(deviceId, psw);
        List<String> fakeIgnoreList = new ArrayList<>();
        fakeIgnoreList.add("239.255.255.150");
        fakeIgnoreList.add("239.255.255.250");
        publisher = new SsdpServer(context, ip, fakeIgnoreList);
        publisher.register("_sspcast._tcp", name, deviceId, port, txtRecord);

        publisher.start();

        this.serviceName = name;
        this.registeredPort = port;
        this.registeredIp = ip;

        // A second TXT record built from the same inputs is stored with the listener so setName
        // can register again without the password.
        DiscoveryManager.INSTANCE.register(
                name,
                "_sspcast._tcp",
                port,
                registeredTxtRecord = buildTxtRecord(deviceId, psw),
                ip,
                publisherListener = new IServicePublisherListener() {

                    @Override
                    public void onError(PublisherType type, int errorCode) {
                        Logger.debug(TAG, "onError:" + type + " code:" + errorCode);
                    }

                    @Override
                    public void onServiceRegister(PublisherType type) {
                        Logger.debug(TAG, "onServiceRegister:" + type);
                    }

                    @Override
                    public void onServiceUnRegistered(PublisherType type) {
                        Logger.debug(TAG, "onServiceUnRegistered:" + type);
                    }
                },
                PublisherType.ANDROID_SDK
        );
    }


    // Unregisters now and registers again after a short delay
    public void restart(String friendlyName, String password, String ip) {
        Logger.debug(TAG, "restart, ip:" + ip);
        unregister();
        // Only the latest restart survives: a pending one is dropped, so calls made within two
        // seconds collapse into a single register.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
            Logger.warn(TAG, "Remove last restart message:");
        }
        Message message = Message.obtain();
        message.what = 1;
        message.obj = new RestartMessage(friendlyName, password, ip);
        handler.sendMessageDelayed(message, 2 * 1000);
    }

    public void unregister() {
        if (publisher == null) {
            Logger.warn(TAG, "Already unregister, just return.");
            return;
        }
        Logger.debug(TAG, "unregister");

        publisher.stop();
        publisher = null;

        // Unregistering from DiscoveryManager needs the recorded name; when it is empty only the
        // SsdpServer is stopped.
        if (!TextUtils.isEmpty(serviceName)) {
            DiscoveryManager.INSTANCE.unregister(
                    serviceName,
                    "_sspcast._tcp");
            // reset serviceName
            serviceName = "";
        }
    }

    // Updates the service name announced by the running publisher
    public void setName(String name) {
        // Both registrations are renamed, and serviceName follows the new name. The call
        // is ignored when nothing is registered.
        if (publisher != null) {
            // The rename reuses the port, IP, TXT record and listener saved by register, so only
            // the name changes in the DiscoveryManager entry.
            publisher.updateServiceName(name);
            if (!TextUtils.isEmpty(serviceName)) {
                DiscoveryManager.INSTANCE.unregister(serviceName, "_sspcast._tcp");
            }
            serviceName = name;
            DiscoveryManager.INSTANCE.register(name, "_sspcast._tcp", registeredPort, registeredTxtRecord,
                    registeredIp, publisherListener, PublisherType.ANDROID_SDK);
        }
    }
}
