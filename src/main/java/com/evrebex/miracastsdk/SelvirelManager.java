/*
 * Runs the sink side of Wi-Fi Direct screen casting: startSearch registers a P2P broadcast
 * receiver, publishes WFD info, creates a group, starts a watchdog and, if enabled, a MICE server.
 * When a peer connects, its address is used directly, or, when this device is group owner,
 * resolved from its MAC on a background thread and handed back to the main thread. Each accepted
 * peer gets a SinkServerManager in the lowest free slot of a fixed array, and the slot index also
 * selects its frame listener and its RTP/RTCP ports. connectedDevices maps slot to peer key for
 * duplicate checks and disconnect lookup. Server start passes through an optional auth interceptor
 * before reaching the server listener.
 */
package com.evrebex.miracastsdk;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.input.UibcMessage;
import app.rtsp.RtspState;
import log.Logger;
import app.wifi.ArpManager;
import app.wifi.BoardTypeUtils2;
import app.wifi.UsbWifiDetector;
import arp.ArpParser;
import arp.IpNeighArpParser;
import arp.NetArpParser;
import mice.MiceListener;
import mice.MiceServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Passes itself to GroupFormedWatchDog, as both listeners of WifiDirectReceiver and as the
 * callback of every SinkServerManager, so all P2P, session and watchdog events end up in this
 * class.
 */
public class SelvirelManager implements P2pEventListener, ConnectionListener, EventCallback {
    private final Context context;
    private final WifiP2pController wfdController;
    private final ArpManager arpResolver;
    private final GroupFormedWatchDog keepAlive;
    private WifiDirectReceiver wifiReceiver;
    /**
     * True from startSearch until stopSearchInner; both methods check it so that neither runs
     * twice in a row.
     */
    private volatile boolean searching = false;
    private volatile boolean serviceAdded = false;
    private SinkServerManager[] sinkServers;
    /**
     * Keys are Integer slot indices and values are peer MAC addresses or MICE source ids. An entry
     * is put only after its session starts, and it is removed at once or, with delayedCleanup,
     * about 2 seconds later.
     */
    private final Map connectedDevices = new HashMap();
    private FrameListener[] frameListeners;
    private String deviceName = "";
    private boolean wfdEnabled = false;
    /**
     * When true, a stopped device keeps its map entry for about 2 seconds, so the duplicate checks
     * ignore a reconnect by the same key during that window.
     */
    private boolean delayedCleanup = false;
    /**
     * Holds MACs whose ARP lookup is running. It is synchronized because the resolver thread
     * removes entries, and a resolved IP is connected only if its MAC is still here when the
     * posted task runs.
     */
    private final List pendingArpMacs = Collections.synchronizedList(new LinkedList());
    /**
     * Besides running posted tasks, this handler carries an empty message 1 for one second after a
     * search starts, which onDisconnected checks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SelvirelListener authInterceptor;
    private EventCallback deviceNameListener;
    private ConnectionCallback serverListener;
    private MiceServer miceServer;
    private boolean miceEnabled = false;


    /**
     * Both arrays get maxDeviceSupportNum + 1 slots; for example 2 gives slots 0, 1 and 2. A null
     * wfdManager or arpParser is replaced by a default.
     */
    public SelvirelManager(Context context, WifiP2pController wfdManager, ArpParser arpParser, int maxDeviceSupportNum, boolean supportMice) {
        this.context = context;
        this.wfdController = wfdManager != null ? wfdManager : new WfdManager(context);
        this.arpResolver = new ArpManager(arpParser != null ? arpParser : this.createArpParser());
        this.keepAlive = new GroupFormedWatchDog(this);
        this.sinkServers = new SinkServerManager[maxDeviceSupportNum + 1];
        this.frameListeners = new FrameListener[maxDeviceSupportNum + 1];
        this.miceEnabled = supportMice;
        Logger.info("SelvirelManager", "init maxDeviceSupportNum:" + maxDeviceSupportNum + " wfdManager:" + wfdController + " arpParser:" + arpParser + " supportMice:" + miceEnabled);
    }

    /**
     * Returns the lowest empty slot, or -1 when every slot holds a server.
     */
    private int findFreeIndex() {
        for(int i = 0; i < this.sinkServers.length; ++i) {
            if (this.sinkServers[i] == null) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Refuses a key that is already in connectedDevices or a full slot array; otherwise it
     * configures ports, starts the session and records the key under the slot.
     */
    private void startSinkServer(String targetIp, int targetPort, String macAddress, String deviceName) {
        Logger.info("SelvirelManager", "handleSinkServerStart: targetIp:" + targetIp + " targetPort:" + targetPort + " macAddress:" + macAddress);
        if (this.connectedDevices.containsValue(macAddress)) {
            Logger.warn("SelvirelManager", "handleSinkServerStart already connected:" + macAddress + " just return!");
        } else {
            int deviceIndex = this.findFreeIndex();
            if (this.isInvalidIndex(deviceIndex)) {
                Logger.warn("SelvirelManager", "Invalid device index:" + deviceIndex + ", just return!");
            } else {
                // Each device slot gets its own pair of local RTP/RTCP ports.
                int localPortBase = deviceIndex * 10 + 21200;
                RtspState rtspConfig = new RtspState();
                // Worked example: slot 2 gives RTP port 21220 and RTCP port 21221; the step of 10
                // keeps slots from sharing ports.
                rtspConfig.setRtpPort(localPortBase);
                rtspConfig.setRtcpPort(localPortBase + 1);
                // The callback reads frameListeners[deviceIndex] on every frame, so a listener set
                // after the session starts still receives frames, and frames are dropped while the
                // slot's listener is null.
                NativeCallback nativeCallback = new NativeCallback() {
                    public void onAudioFrameAvailable(byte[] data, long timestamp) {
                        FrameListener listener = SelvirelManager.this.frameListeners[deviceIndex];
                        if (listener != null) {
                            listener.onAudioFrame(data, timestamp);
                        }

                    }

                    public void onVideoFrameAvailable(byte[] data, long timestamp) {
                        FrameListener listener = SelvirelManager.this.frameListeners[deviceIndex];
                        if (listener != null) {
                            listener.onVideoFrame(data, timestamp);
                        }

                    }
                };
                SinkServerManager newServer = new SinkServerManager(deviceIndex, this);
                if (this.sinkServers[deviceIndex] != null) {
                    Logger.warn("SelvirelManager", "Stop last server with index:" + deviceIndex);
                    this.sinkServers[deviceIndex].stopSession();
                }

                // The MAC is recorded only after the session is started. That map entry is what
                // later duplicate checks and onDeviceDisconnected go by.
                this.sinkServers[deviceIndex] = newServer;
                newServer.startSession(targetIp, targetPort, rtspConfig, nativeCallback, deviceName);
                // The slot index is boxed as the map key, which is what stopServer and
                // onDeviceDisconnected look up later.
                this.connectedDevices.put(deviceIndex, macAddress);
            }
        }
    }


    /**
     * Common entry for the non-owner path, the ARP path and MICE sources. It repeats the duplicate
     * check so a key that connected while a post was queued is not started twice.
     */
    private void interceptConnection(String targetIp, int targetPort, String deviceName, String macAddress) {
        Logger.info("SelvirelManager", "interceptConnection targetIp:" + targetIp + " deviceName:" + deviceName);
        if (connectedDevices.containsValue(macAddress)) {
            Logger.warn("SelvirelManager", "interceptConnection already connected:" + macAddress + " deviceName:" + deviceName + " just return!");
        } else {
            startSinkServer(targetIp, targetPort, macAddress, deviceName);
        }
    }

    private boolean isInvalidIndex(int index) {
        return index < 0 || index >= this.sinkServers.length;
    }

    private void onIpResolvedConnect(String targetIp, int targetPort, String deviceName, String macAddress) {
        this.interceptConnection(targetIp, targetPort, deviceName, macAddress);
    }

    /**
     * Runs on the thread started in onSessionStarted, so the ARP lookup does not block the main
     * thread. On failure the MAC is dropped from pendingArpMacs so that a later session event can
     * try again.
     */
    private void resolveIpAndConnect(String ownerIp, String macAddress, int targetPort, String deviceName) {
        String targetIp = this.arpResolver.getIpFromMac(ownerIp, macAddress);
        if (TextUtils.isEmpty(targetIp)) {
            this.pendingArpMacs.remove(macAddress);
            Logger.error("SelvirelManager", "Can't not get ip from mac address:" + macAddress + ", disconnect wifi p2p.");
        } else {
            this.mainHandler.post(() -> {
                // remove returns true only once per added MAC, so the connect is skipped if
                // stopAllServers cleared the list meanwhile, and a repeated post cannot connect
                // twice.
                if (this.pendingArpMacs.remove(macAddress)) {
                    this.onIpResolvedConnect(targetIp, targetPort, deviceName, macAddress);
                }
            });
        }
    }

    /**
     * Publishes WFD info before creating the group; reCreateGroup schedules it one second after
     * removing the old group.
     */
    private void createGroupWithWfd() {
        this.wfdController.setWfdInfo();
        this.wfdController.createGroup();
    }

    private void startSearchWithName() {
        this.startSearch(this.deviceName);
    }

    /**
     * Runs about 2 seconds after stopServer. If a new session has taken the slot by then, the
     * entry now belongs to it and is kept; delayMillis is only logged.
     */
    private void removeDeviceDelayed(int deviceIndex) {
        int delayMillis = 2000;
        if (!this.isInvalidIndex(deviceIndex) && this.sinkServers[deviceIndex] != null) {
            return;
        }
        String macAddress = (String)this.connectedDevices.remove(deviceIndex);
        Logger.info("SelvirelManager", "Remove device: " + deviceIndex + " mac:" + macAddress + " with delay: " + delayMillis);
    }

    /**
     * Drops each entry whose slot is out of range or empty and keeps entries of slots that were
     * refilled during the delay. It removes through the iterator to avoid a
     * concurrent-modification error.
     */
    private void clearAllDevicesDelayed() {
        int clearDelayTimeMillis = 2000;
        Logger.info("SelvirelManager", "Clear all devices with delay: " + clearDelayTimeMillis);
        Iterator iterator = this.connectedDevices.keySet().iterator();
        while (iterator.hasNext()) {
            int deviceIndex = (Integer)iterator.next();
            if (this.isInvalidIndex(deviceIndex) || this.sinkServers[deviceIndex] == null) {
                iterator.remove();
            }
        }
    }

    /**
     * The single retry from updateMaxDeviceNum: it resizes only if every slot is empty by now,
     * otherwise it logs and gives up.
     */
    private void updateMaxDeviceNumDelayed(int maxDeviceSupportNum) {
        if (this.allServersIdle()) {
            this.sinkServers = new SinkServerManager[maxDeviceSupportNum + 1];
            this.frameListeners = new FrameListener[maxDeviceSupportNum + 1];
            Logger.info("SelvirelManager", "updateMaxDeviceSupportNum:" + maxDeviceSupportNum + " with delay:2000");
        } else {
            Logger.warn("SelvirelManager", "Error when updateMaxDeviceSupportNum, some sink server was running.");
        }

    }

    /**
     * Does nothing if a receiver is already registered, so repeated starts do not register twice;
     * it listens for the four Wi-Fi P2P actions.
     */
    private void registerWifiReceiver() {
        if (this.wifiReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.wifi.p2p.STATE_CHANGED");
            filter.addAction("android.net.wifi.p2p.PEERS_CHANGED");
            filter.addAction("android.net.wifi.p2p.CONNECTION_STATE_CHANGE");
            filter.addAction("android.net.wifi.p2p.THIS_DEVICE_CHANGED");
            this.wifiReceiver = new WifiDirectReceiver(this, this);
            this.context.registerReceiver(this.wifiReceiver, filter, Context.RECEIVER_EXPORTED);
        }

    }

    /**
     * The name is stored first so a restart can reuse it. The retry hands the same listener back
     * to setDeviceName, so each failed attempt may schedule another.
     */
    private void setDeviceNameInner(String name) {
        Logger.info("SelvirelManager", "setDeviceNameInner:" + name);
        this.deviceName = name;
        this.wfdController.setDeviceName(name, new RetryListener("SET_DEVICE_NAME") {
            @Override
            void retry() {
                Logger.info("SelvirelManager", "SET_DEVICE_NAME onRetry");
                SelvirelManager.this.wfdController.setDeviceName(name, this);
            }
        });
    }

    /**
     * Creates the MICE server once; a second call while it exists only logs. Its callbacks hop to
     * the main thread before touching session state.
     */
    private void startMice() {
        Logger.info("SelvirelManager", "startMice");
        if (miceServer != null) {
            Logger.warn("SelvirelManager", "MiceServer already start, just return.");
        } else {
            miceServer = new MiceServer(new MiceListener() {
                private void relayConnection(String targetIp, int targetPort, String friendlyName, String sourceId) {
                    SelvirelManager.this.interceptConnection(targetIp, targetPort, friendlyName, sourceId);
                }

                @Override
                public void onStop(String projectionId, String sourceId) {
                    Logger.info("SelvirelManager", "onStopProjection:" + projectionId + " sourceId:" + sourceId);
                    // The source left: its session ends as a Wi-Fi Direct device's does, found by its key.
                    SelvirelManager.this.mainHandler.post(() -> SelvirelManager.this.onDeviceDisconnected(sourceId, projectionId));
                }

                @Override
                public void onSourceReady(String targetIp, int targetPort, String friendlyName, String sourceId) {
                    Logger.info("SelvirelManager", "onSourceReady:" + targetIp + " port:" + targetPort + " friendlyName:" + friendlyName + " sourceId:" + sourceId);
                    // The MICE source id takes the place of a MAC as the connectedDevices key, so
                    // a later onStop can find this session by it.
                    SelvirelManager.this.mainHandler.post(() -> this.relayConnection(targetIp, targetPort, friendlyName, sourceId));
                }
            });
            miceServer.start();
        }
    }

    private void stopMice() {
        Logger.info("SelvirelManager", "stopMice");
        if (miceServer != null) {
            miceServer.stop();
            miceServer = null;
        }

    }

    /**
     * Teardown order: unregister the receiver, stop all servers, remove the group and clear WFD
     * info, then reset the flags. Only the flags are reset when the P2P controller was never
     * initialized.
     */
    private void stopSearchInner(boolean stopKeepAlive) {
        if (!this.searching) {
            Logger.error("SelvirelManager", "Already stop, just return.");
        } else {
            this.unregisterWifiReceiver();
            this.stopAllServers();
            if (this.wfdController.isInitialized()) {
                this.wfdController.removeGroup();
                // With a USB Wi-Fi dongle the info is cleared without a callback and discovery is
                // stopped, since startSearch only runs discovery in that case. Otherwise the
                // channel is released once clearing finishes, whether it succeeded or failed.
                if (UsbWifiDetector.isWifiDongleAttached(context)) {
                    this.wfdController.clearWfdInfo(null);
                    this.wfdController.stopSearchDevice();
                } else {
                    this.wfdController.clearWfdInfo(new WifiP2pManager.ActionListener() {
                        @Override
                        public void onFailure(int reason) {
                            Logger.info("SelvirelManager", "onFailure: clearWfdInfo" + reason);
                            SelvirelManager.this.wfdController.releaseChannel();
                        }

                        @Override
                        public void onSuccess() {
                            Logger.info("SelvirelManager", "onSuccess: clearWfdInfo");
                            SelvirelManager.this.wfdController.releaseChannel();
                        }
                    });
                }
            }

            // restartWithStop(false) leaves the watchdog running across the restart; it is stopped
            // only when asked and a check is pending.
            if (stopKeepAlive && this.keepAlive.hasPendingCheck()) {
                this.keepAlive.stop();
            }

            // These are reset only after teardown, so searching stays true while the steps above
            // run.
            this.searching = false;
            this.deviceName = "";
            this.wfdEnabled = false;
        }
    }

    /**
     * Stops the session and empties the slot but leaves connectedDevices alone; the callers decide
     * when the entry goes.
     */
    private void stopSinkServer(int index) {
        if (this.isInvalidIndex(index)) {
            Logger.warn("SelvirelManager", "Invalid index:" + index);
        } else {
            SinkServerManager sinkServer = this.sinkServers[index];
            if (sinkServer != null) {
                sinkServer.stopSession();
                this.sinkServers[index] = null;
            }

        }
    }

    private void unregisterWifiReceiver() {
        if (this.wifiReceiver != null) {
            this.context.unregisterReceiver(this.wifiReceiver);
            this.wifiReceiver = null;
        }

    }

    /**
     * Uses IpNeighArpParser on API level 29 or higher when BoardTypeUtils2 reports no known board,
     * and NetArpParser otherwise.
     */
    private ArpParser createArpParser() {
        return Build.VERSION.SDK_INT >= 29 && !BoardTypeUtils2.isBoardKnown() ? new IpNeighArpParser() : new NetArpParser();
    }

    private void notifyServerStart(int deviceIndex, String targetIp, int targetPort) {
        if (this.serverListener != null) {
            this.serverListener.onConnectionInfo(deviceIndex, targetIp, targetPort);
        }

    }

    /**
     * Tells the server listener the slot stopped; onServerStop calls it before freeing the slot.
     */
    private void notifyServerStop(int deviceIndex) {
        if (this.serverListener != null) {
            this.serverListener.onStateChanged(deviceIndex);
        }

    }

    public boolean isServiceAdded() {
        return this.serviceAdded;
    }

    /**
     * True when every slot is null, which is the condition for resizing the slot arrays.
     */
    public boolean allServersIdle() {
        for (SinkServerManager sinkServer : this.sinkServers) {
            if (sinkServer != null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Requires both a registered receiver and its own isConnected report.
     */
    public boolean isWifiReceiverRegistered() {
        return this.wifiReceiver != null && this.wifiReceiver.isConnected();
    }

    public boolean isSearching() {
        return this.searching;
    }

    public boolean isVendorElementsSupported() {
        return this.wfdController.isSetVendorElementsSupported();
    }

    /**
     * Maps to SinkServerManager.isClientConnected for the slot; an out-of-range index or empty
     * slot gives false.
     */
    public boolean isSinkStreaming(int index) {
        if (this.isInvalidIndex(index)) {
            Logger.warn("SelvirelManager", "Invalid index:" + index);
            return false;
        } else {
            SinkServerManager sinkServer = this.sinkServers[index];
            return sinkServer != null && sinkServer.isClientConnected();
        }
    }

    /**
     * Maps to SinkServerManager.isMediaReady for the slot; an out-of-range index or empty slot
     * gives false.
     */
    public boolean isSinkPlaying(int index) {
        if (this.isInvalidIndex(index)) {
            Logger.warn("SelvirelManager", "Invalid index:" + index);
            return false;
        } else {
            SinkServerManager sinkServer = this.sinkServers[index];
            return sinkServer != null && sinkServer.isMediaReady();
        }
    }

    /**
     * Maps to SinkServerManager.isPaused for the slot; an out-of-range index or empty slot gives
     * false.
     */
    public boolean isSinkReady(int index) {
        if (this.isInvalidIndex(index)) {
            Logger.warn("SelvirelManager", "Invalid index:" + index);
            return false;
        } else {
            SinkServerManager sinkServer = this.sinkServers[index];
            return sinkServer != null && sinkServer.isPaused();
        }
    }


    /**
     * Removes the current group and re-creates it with WFD info after one second; it does nothing
     * before the P2P controller is initialized.
     */
    public void reCreateGroup() {
        Logger.info("SelvirelManager", "reCreateGroup");
        if (!this.wfdController.isInitialized()) {
            Logger.warn("SelvirelManager", "wifi p2p not init");
        } else {
            this.wfdController.removeGroup();
            this.mainHandler.postDelayed(() -> this.createGroupWithWfd(), 1000L);
        }

    }

    public void restart() {
        this.restartWithStop(true);
    }

    /**
     * Tears down at once and starts a new search with the stored name after 2 seconds. It is
     * ignored unless a search is active.
     */
    void restartWithStop(boolean stopKeepAlive) {
        Logger.info("SelvirelManager", "reStart:" + this.deviceName);
        if (!this.isSearching()) {
            Logger.warn("SelvirelManager", "Not start searching");
        } else {
            this.stopSearchInner(stopKeepAlive);
            this.mainHandler.postDelayed(() -> this.startSearchWithName(), 2000L);
        }

    }

    public void removeGroup() {
        this.wfdController.removeGroup();
    }

    /**
     * Forwards the IDR request to the slot's server; an invalid index only logs and an empty slot
     * does nothing.
     */
    public void requestIdr(int index) {
        Logger.info("SelvirelManager", "requestIDR:" + index);
        if (this.isInvalidIndex(index)) {
            Logger.warn("SelvirelManager", "Invalid index:" + index);
        } else {
            SinkServerManager sinkServer = this.sinkServers[index];
            if (sinkServer != null) {
                sinkServer.requestIdr();
            }

        }
    }

    /**
     * Sends the UIBC message through the slot's server; an invalid index only logs and an empty
     * slot does nothing.
     */
    public void setSinkCallback(int index, UibcMessage message) {
        if (this.isInvalidIndex(index)) {
            Logger.warn("SelvirelManager", "Invalid index:" + index);
        } else {
            SinkServerManager sinkServer = this.sinkServers[index];
            if (sinkServer != null) {
                sinkServer.sendPacket(message);
            }

        }
    }

    @Override
    public void onConnectionChanged(boolean isEnabled) {
        this.wfdEnabled = isEnabled;
    }

    public void setAuthInterceptor(SelvirelListener callback) {
        this.authInterceptor = callback;
    }

    /**
     * Keeps the reported name so startSearchWithName reuses it, then forwards the event if a
     * listener is set.
     */
    @Override
    public void onEvent(String deviceName, int status) {
        this.deviceName = deviceName;
        if (this.deviceNameListener != null) {
            this.deviceNameListener.onEvent(deviceName, status);
        }

    }

    /**
     * While a search is active, WFD info is published again after the name change.
     */
    public void setDeviceName2(String name) {
        this.setDeviceNameInner(name);
        if (this.searching) {
            Logger.info("SelvirelManager", "isSearching and reSetWfdInfo()");
            this.wfdController.setWfdInfo();
        }

    }

    @Override
    public void onDisconnected() {
        // Message 1 marks the short stage right after a search was started.
        boolean isSearchStageDelay = this.mainHandler.hasMessages(1);
        Logger.info("SelvirelManager", "onWfdDisconnect searching:" + this.searching + " isSearchStageDelay:" + isSearchStageDelay);
        // Not searching, or within one second of startSearch or searchDevice: all servers stop.
        // Later, while still searching, the group is treated as lost and re-created instead.
        if (!this.searching || isSearchStageDelay) {
            this.stopAllServers();
        } else {
            Logger.warn("SelvirelManager", "Still in searching state, group was remove unexpected, reCreate again.");
            this.reCreateGroup();
        }
    }

    /**
     * Without an interceptor the start is reported at once. With one, a refusal goes through
     * onServerStop, which reports the stop and frees the slot.
     */
    @Override
    public void onServerStart(int deviceIndex, String targetIp, int targetPort, String deviceName) {
        Logger.info("SelvirelManager", "onServerStart:" + deviceIndex + " targetIp:" + targetIp + " targetPort:" + targetPort + " deviceName:" + deviceName);
        if (this.authInterceptor == null) {
            Logger.info("SelvirelManager", "Auth interceptor not set!");
            this.notifyServerStart(deviceIndex, targetIp, targetPort);
        } else {
            this.authInterceptor.onResult(new SelvirelListener.StateCallback() {
                @Override
                public void onSuccess() {
                    Logger.info("SelvirelManager", "Selvirel auth allow");
                    SelvirelManager.this.notifyServerStart(deviceIndex, targetIp, targetPort);
                }

                @Override
                public void onFailure() {
                    Logger.error("SelvirelManager", "Selvirel auth disallow, disconnect wifi p2p");
                    SelvirelManager.this.onServerStop(deviceIndex);
                }
            }, targetIp, targetPort, deviceName);
        }

    }

    /**
     * Takes effect on the next frame of a running session, because the native callback reads this
     * array each time.
     */
    public void setFrameListener(int index, FrameListener frameListener) {
        if (this.isInvalidIndex(index)) {
            Logger.warn("SelvirelManager", "Invalid index:" + index);
        } else {
            this.frameListeners[index] = frameListener;
        }
    }

    @Override
    public void onDeviceDisconnected(String deviceAddress, String deviceName) {
        Logger.warn("SelvirelManager", "onWfdDeviceDisconnect deviceAddress:" + deviceAddress + " deviceName:" + deviceName);
        if (this.connectedDevices.isEmpty()) {
            Logger.warn("SelvirelManager", "onWfdDeviceDisconnect connect devices is empty");
        } else {
            Iterator iterator = (new HashMap(this.connectedDevices)).entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                int deviceIndex = (Integer)entry.getKey();
                String deviceMacAddress = (String)entry.getValue();
                if (deviceMacAddress.equals(deviceAddress)) {
                    if (this.isInvalidIndex(deviceIndex)) {
                        Logger.warn("SelvirelManager", "onWfdDeviceDisconnect invalid index:" + deviceIndex);
                    } else if (this.sinkServers[deviceIndex] == null) {
                        Logger.warn("SelvirelManager", "onWfdDeviceDisconnect device was already removed:" + deviceIndex + " deviceName:" + deviceName);
                    } else {
                        Logger.info("SelvirelManager", "onWfdDeviceDisconnect find:" + deviceIndex + " deviceName:" + deviceName);
                        this.onServerStop(deviceIndex);
                    }
                    break;
                }
            }

        }
    }

    public void setDelayedCleanup(boolean enabled) {
        this.delayedCleanup = enabled;
    }

    /**
     * The listener hears of the stop before the session is torn down and the slot is freed.
     */
    @Override
    public void onServerStop(int deviceIndex) {
        Logger.info("SelvirelManager", "onServerStop:" + deviceIndex);
        this.notifyServerStop(deviceIndex);
        this.stopServer(deviceIndex);
    }

    public void setServerListener(ConnectionCallback serverListener) {
        this.serverListener = serverListener;
    }

    /**
     * Ignores a key that is already connected or has an ARP lookup in flight. As group owner it
     * resolves the peer's IP on a new thread; otherwise it connects to the given address.
     */
    @Override
    public void onSessionStarted(boolean isGroupOwner, String targetAddr, int targetPort, String macAddress, String deviceName) {
        Logger.info("SelvirelManager", "onWfdConnect isGroupOwner:" + isGroupOwner + " ownerIP:" + targetAddr + " targetPort:" + targetPort + " macAddress:" + macAddress + " deviceName:" + deviceName);
        if (this.connectedDevices.containsValue(macAddress)) {
            Logger.warn("SelvirelManager", "Already connected:" + macAddress + " deviceName:" + deviceName + " just return!");
        } else {
            if (isGroupOwner) {
                if (this.pendingArpMacs.contains(macAddress)) {
                    Logger.warn("SelvirelManager", "Already start arp task:" + macAddress + " deviceName:" + deviceName + " just return!");
                    return;
                }

                // As group owner the peer's IP has to be looked up from its MAC address.
                this.pendingArpMacs.add(macAddress);
                (new Thread(() -> this.resolveIpAndConnect(targetAddr, macAddress, targetPort, deviceName))).start();
            } else {
                // Not group owner: targetAddr is already the address to connect to.
                this.interceptConnection(targetAddr, targetPort, deviceName, macAddress);
            }

        }
    }

    /**
     * Forwards the size to the slot's server as a receiver report; an invalid index only logs and
     * an empty slot does nothing.
     */
    public void setSinkResolution(int index, int width, int height) {
        if (this.isInvalidIndex(index)) {
            Logger.warn("SelvirelManager", "Invalid index:" + index);
        } else {
            SinkServerManager sinkServer = this.sinkServers[index];
            if (sinkServer != null) {
                sinkServer.sendReceiverReport(width, height);
            }

        }
    }

    public void setVendorElements(List elements, WifiP2pManager.ActionListener listener) {
        this.wfdController.setVendorElements(elements, listener);
        // An empty or null list during a search is followed by setWfdInfo, because the new
        // elements take effect only then.
        if ((elements == null || elements.isEmpty()) && this.searching) {
            Logger.info("SelvirelManager", "Set empty vendor elements, use setWfdInfo() to take effect");
            this.wfdController.setWfdInfo();
        }

    }


    public void startSearchDefault() {
        this.startSearch("");
    }

    /**
     * Order: receiver, optional name, WFD info, discovery only with a USB dongle, group creation,
     * watchdog, then the searching flag and the one-second marker, and MICE last. A second call
     * while searching only logs.
     */
    public void startSearch(String name) {
        Logger.info("SelvirelManager", "startSearch:");
        if (this.searching) {
            Logger.error("SelvirelManager", "Already start, just return.");
        } else {
            this.registerWifiReceiver();
            if (!TextUtils.isEmpty(name)) {
                this.setDeviceNameInner(name);
            }

            this.wfdController.setWfdInfo();
            if (UsbWifiDetector.isWifiDongleAttached(context)) {
                this.wfdController.searchDevice();
            }

            this.wfdController.createGroup();
            if (!this.keepAlive.hasPendingCheck()) {
                this.keepAlive.start();
            }

            this.searching = true;
            // Message 1 expires after one second; until then onDisconnected stops servers instead
            // of re-creating the group.
            this.mainHandler.sendEmptyMessageDelayed(1, 1000L);
            if (this.miceEnabled) {
                this.startMice();
            }

        }
    }

    public void stopSearchDevice() {
        this.wfdController.stopSearchDevice();
    }

    /**
     * MICE is stopped only here; restart leaves it running.
     */
    public void stopSearch() {
        Logger.info("SelvirelManager", "stopSearch");
        this.stopSearchInner(true);
        if (this.miceEnabled) {
            this.stopMice();
        }

    }

    /**
     * Clearing pendingArpMacs does not cancel an ARP thread that is already running. Its posted
     * connect is dropped because the MAC is no longer pending.
     */
    public void stopAllServers() {
        Logger.info("SelvirelManager", "stopServer:");

        // Frame listeners are cleared along with the servers, so a reused slot starts with no
        // listener.
        for(int i = 0; i < this.sinkServers.length; ++i) {
            this.stopSinkServer(i);
            this.frameListeners[i] = null;
        }

        this.pendingArpMacs.clear();
        // With delayedCleanup, entries are pruned about 2 seconds later by clearAllDevicesDelayed;
        // otherwise all are dropped now.
        if (this.delayedCleanup) {
            this.mainHandler.postDelayed(this::clearAllDevicesDelayed, 2000L);
        } else {
            this.connectedDevices.clear();
        }

    }

    /**
     * Frees the slot at once; the map entry follows at once or about 2 seconds later, depending on
     * delayedCleanup.
     */
    public void stopServer(int deviceIndex) {
        Logger.info("SelvirelManager", "stopServer:" + deviceIndex);
        this.stopSinkServer(deviceIndex);
        if (this.delayedCleanup) {
            this.mainHandler.postDelayed(() -> this.removeDeviceDelayed(deviceIndex), 2000L);
        } else {
            this.connectedDevices.remove(deviceIndex);
        }

    }

    /**
     * Compares the key with each server's RTSP host IP and stops only the first match; no match
     * does nothing.
     */
    public void stopServerByKey(String key) {
        for(int i = 0; i < this.sinkServers.length; ++i) {
            SinkServerManager server = this.sinkServers[i];
            if (server != null && TextUtils.equals(server.getRtspHostIp(), key)) {
                Logger.info("SelvirelManager", "find and stopServer:" + key + " deviceIndex:" + i);
                this.stopServer(i);
                return;
            }
        }

    }

    public void addLocalService(String instanceName, String serviceType, Map txtRecord, WifiP2pManager.ActionListener listener) {
        this.wfdController.addLocalService(instanceName, serviceType, txtRecord, listener);
        // The flag is set as soon as the request is made, not when the listener reports success.
        this.serviceAdded = true;
    }
    public void clearLocalServices() {
        this.wfdController.clearLocalServices();
        this.serviceAdded = false;
    }


    /**
     * The size is compared as length minus one; for example a current length of 3 with a request
     * of 2 changes nothing. While any slot is busy, one retry runs after 2 seconds. Resizing also
     * discards every frame listener that was set.
     */
    public void updateMaxDeviceNum(int maxDeviceSupportNum) {
        if (this.sinkServers != null && this.sinkServers.length == maxDeviceSupportNum + 1) {
            Logger.info("SelvirelManager", "Same max device support num:" + maxDeviceSupportNum);
        } else {
            if (this.allServersIdle()) {
                this.sinkServers = new SinkServerManager[maxDeviceSupportNum + 1];
                this.frameListeners = new FrameListener[maxDeviceSupportNum + 1];
                Logger.info("SelvirelManager", "updateMaxDeviceSupportNum:" + maxDeviceSupportNum);
            } else {
                this.mainHandler.postDelayed(() -> this.updateMaxDeviceNumDelayed(maxDeviceSupportNum), 2000L);
            }

        }
    }

    public void createGroup() {
        this.wfdController.createGroup();
    }


    /**
     * Also sets the one-second marker, so a disconnect right after discovery starts stops servers
     * instead of re-creating the group.
     */
    public void searchDevice() {
        this.wfdController.searchDevice();
        this.mainHandler.sendEmptyMessageDelayed(1, 1000L);
    }
}
