/*
 * Wraps the native AirPlayServer with a device descriptor, a service factory and a publisher, and
 * gives the module start, stop, connection and key-frame control. Construction stores the name,
 * runs the subclass's initPlatform and then initServer. initServer builds the descriptor from the
 * name, the device UUID and the parsed MAC, gets the factory from createFactory and creates the
 * native server once. Publishing is passed to the subclass's publishService with the current
 * device name. Per-connection calls first turn the factory's device id into the stored sender
 * name, and stop, release and cancelPending each wake createService calls blocked in the factory.
 */
package app.airplay;

import android.text.TextUtils;
import android.util.Log;

import com.evrebex.tv.airplay.AirPlayLogger;
import com.evrebex.tv.airplay.AirPlayServer;
import com.evrebex.tv.airplay.FeatureModifier;
import com.evrebex.tv.airplay.IAirPlayServicePublisher;
import com.evrebex.tv.airplay.beans.AirPlayDeviceDescriptor;
import com.evrebex.tv.airplay.utils.AirPlayDeviceDescriptorBuilder;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import java.util.HashMap;

import activate.DeviceIdentity;
import log.Logger;

public abstract class BaseAirPlayServer implements AirPlayServer2 {
    protected final String TAG = getClass().getSimpleName();
    protected boolean mServerRunning = false;
    protected String mRealActiveIp;
    private AirPlayServer localServer;
    private AirPlayServiceFactory factory;
    private AirPlayDeviceDescriptor descriptor;
    private AirPlayServerCallback listener;
    private String deviceName;

    private IAirPlayServicePublisher publisher = new IAirPlayServicePublisher() {
        public boolean publish(String str, String str2, String str3, int i, HashMap hashMap) {
            // publishService always gets the current deviceName field instead of the name passed
            // in, and publish always reports success.
            publishService(str, str2, deviceName, i, hashMap);
            return true;
        }

        public boolean remove(String str) {
            // Removal is only logged and always reported as successful.
            Logger.debug(TAG, "remove:" + str);
            return true;
        }
    };

    BaseAirPlayServer(String deviceId, String deviceName) {
        // deviceName must be set before initServer, which reads it into the descriptor.
        // initPlatform runs from this constructor, before any subclass constructor body or field
        // initialiser.
        this.deviceName = deviceName;
        initPlatform();
        initServer(deviceId);
    }


    // Falls back to a fixed MAC when none is available
    private int[] readMacAddress() {
        String macAddress = DeviceIdentity.getMacAddress();
        if (TextUtils.isEmpty(macAddress)) {
            return new int[]{56, 188, 26, 177, 104, 129};
        }
        Logger.debug(TAG, "macAddress:" + macAddress);
        // Each colon-separated part is parsed as hex, so "a4:5e:60:01:02:03" gives {164, 94, 96,
        // 1, 2, 3}; a non-hex part throws NumberFormatException.
        String[] split = macAddress.split(":");
        int[] iArr = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            iArr[i] = Integer.parseInt(split[i], 16);
        }
        return iArr;
    }

    public void setDeviceName(String str) {
        // Only the field changes; updateDeviceName pushes it into the descriptor and re-announces.
        this.deviceName = str;
    }

    public void startServer() {
        Logger.debug(TAG, "startServer " + hashCode());
        this.localServer.start();
        this.mServerRunning = true;
    }

    public void stop() {
        Logger.debug(TAG, "stopServer");
        try {
            // Waiting createService calls are woken before the native server stops, and
            // mServerRunning becomes false even if stopping throws.
            this.factory.notifyLock();
            this.localServer.stop();
        } catch (Exception e) {
            Logger.e(TAG, "stop server catch exception\n " + Log.getStackTraceString(e));
        }
        this.mServerRunning = false;
    }

    public boolean isServerRunning() {
        return this.mServerRunning;
    }

    public void closeConnection(String str) {
        Logger.debug(TAG, "closeAirPlayConnection real ip:" + str);
        // Null or empty names, such as the lookup of an unknown id gives, are skipped.
        if (!TextUtils.isEmpty(str)) {
            this.localServer.closeConnection(str);
        }
    }

    public void release() {
        // Called after a session is attached to the factory, so the waiting createService can
        // re-check its entry.
        this.factory.notifyLock();
    }

    public void setActiveIp(String str) {
        Logger.debug(TAG, "setActiveIp: " + str);
        this.mRealActiveIp = str;
    }

    public AirPlayServiceFactory getFactory() {
        return this.factory;
    }

    public void requestKeyFrame(String str) {
        String deviceName = this.factory.getDeviceName(str);
        if (!TextUtils.isEmpty(deviceName)) {
            this.localServer.requestKeyFrame(deviceName);
        }
    }

    public void setCallback(AirPlayServerCallback airPlayServerCallback) {
        this.listener = airPlayServerCallback;
        AirPlayServiceFactory factory = this.factory;
        if (factory != null) {
            // The factory is created during construction, so the callback reaches it and
            // setupRemote can report session info.
            factory.setListener(airPlayServerCallback);
        }
    }

    public void cancelPending() {
        // The flag must be set before the waiter wakes; otherwise it would re-arm its timeout and
        // wait again.
        this.factory.cancelCreateServer();
        this.factory.notifyLock();
    }

    void initServer(String str) {
        // The descriptor is rebuilt on every call, but the factory and native server are created
        // only the first time; the native server gets ports 49220 to 49420.
        this.descriptor = new AirPlayDeviceDescriptorBuilder().setDeviceName(this.deviceName).setUUID(SystemUtil.getDeviceUuid()).setMac(readMacAddress()).setMinPort(49220).setMaxPort(49420).setEdid(new int[256]).build();
        if (this.factory == null) {
            this.factory = createFactory(str);
        }
        if (this.localServer == null) {
            this.localServer = AirPlayServer.create(this.descriptor, this.factory, this.publisher, new FeatureModifier().withLogger(new AirPlayLogger() {
                public void print(String str, AirPlayLoggerLevel airPlayLoggerLevel) {
                    // Native messages are forwarded only at levels above Warn here, but above
                    // Debug after a re-announce.
                    if (airPlayLoggerLevel.ordinal() > AirPlayLoggerLevel.Warn.ordinal()) {
                        Logger.i("AirplayNative", str);
                    }
                }
            }));
        }
    }

    abstract AirPlayServiceFactory createFactory(String str);

    protected abstract void initPlatform();

    void updateDeviceName() {
        this.descriptor.setDeviceName(this.deviceName);
        // The descriptor always takes the new name; the native server is only re-announced while
        // running.
        if (this.mServerRunning && this.localServer != null) {
            this.localServer.reAnnounceServices(this.descriptor, new FeatureModifier().withLogger(new AirPlayLogger() {
                public void print(String str, AirPlayLoggerLevel airPlayLoggerLevel) {
                    if (airPlayLoggerLevel.ordinal() > AirPlayLoggerLevel.Debug.ordinal()) {
                        Logger.i("AirplayNative", str);
                    }
                }
            }));
        }
    }

    abstract void publishService(String str, String str2, String str3, int i, HashMap hashMap);


}
