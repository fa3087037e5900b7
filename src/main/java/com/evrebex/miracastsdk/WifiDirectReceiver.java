/*
 * Turns Wi-Fi Direct system broadcasts into calls on a connection listener and an event callback.
 * Connection-change broadcasts record whether the link is up and store the group owner's IP. A
 * disconnect is reported only if no reconnect arrives within 500 ms. Peer-list broadcasts start a
 * session for each connected peer using the stored IP, waiting 100 ms once if the IP is not yet
 * known, and report every other peer as disconnected. Wi-Fi P2P enable state and changes to this
 * device's name and status are forwarded directly.
 */
package com.evrebex.miracastsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import log.Logger;
import app.wifi.WifiP2pUtil;

import java.util.Collection;

/**
 * Receives Wi-Fi Direct broadcasts from WifiP2pManager.
 */

class WifiDirectReceiver extends BroadcastReceiver {
    private final static String TAG = "WiFiDirectReceiver";

    private final ConnectionListener manager;
    private final EventCallback listener;

    /**
     * Updated at once on every connection-change broadcast, while onDisconnected is reported only
     * after the 500 ms delay.
     */
    private boolean mIsConnected = false;

    /**
     * Group owner address from the last connected broadcast. When this device is the owner, it is
     * this device's own address. It is not cleared on disconnect.
     */
    private String ownerIp;

    public WifiDirectReceiver(ConnectionListener manager, EventCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    private void startSelvirelWithOwnerIp(int controlPort, WifiP2pDevice peer) {
        // Second and last attempt: if the IP is still unknown after the 100 ms wait, the session
        // is not started for this peer.
        if (TextUtils.isEmpty(ownerIp)) {
            Logger.warn(TAG, "Can't get groupOwnerIp after delay:" + 100);
            return;
        }
        Logger.info(TAG, "startSelvirel delay");
        manager.onSessionStarted(true, ownerIp, controlPort, peer.deviceAddress, peer.deviceName);
    }

    private void onPeersAvailable(Collection<WifiP2pDevice> deviceList) {
        Logger.info(TAG, "startSelvirel onPeersAvailable, peer device count: " + deviceList.size());
        for (WifiP2pDevice peer : deviceList) {
            Logger.info(TAG, "startSelvirel device:" + peer);
            // Every peer in the list that is not connected (available, invited, and so on) is
            // reported as disconnected.
            boolean connected = peer.status == WifiP2pDevice.CONNECTED;
            if (connected) {
                // The port is read from the peer's WFD info before either branch, so the delayed
                // retry uses the same value.
                int controlPort = WifiP2pUtil.getWfdControlPort(peer);
                if (!TextUtils.isEmpty(ownerIp)) {
                    Logger.info(TAG, "startSelvirel normal");
                    manager.onSessionStarted(true, ownerIp,controlPort, peer.deviceAddress, peer.deviceName);
                } else {
                    // When the peer list is handled before a connected broadcast has stored the
                    // IP, this retries once after 100 ms.
                    handler.postDelayed(() -> {
                        startSelvirelWithOwnerIp(controlPort, peer);
                    }, 100);
                }
            } else {
                manager.onDeviceDisconnected(peer.deviceAddress, peer.deviceName);
            }
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the delayed disconnect scheduled when the connection is lost. It only
            // fires if a reconnect has not removed it first.
            if (msg.what == 1) {
                manager.onDisconnected();
            }
        }
    };

    private void updateOwnerIp(WifiP2pInfo wifiP2pInfo) {
        // The role only affects logging; the group owner address is stored whichever side this
        // device is on.
        boolean groupOwner = wifiP2pInfo.groupFormed && wifiP2pInfo.isGroupOwner;
        if (groupOwner) {
            Logger.info(TAG, "is groupOwner: ");
        } else if (wifiP2pInfo.groupFormed) {
            Logger.info(TAG, "is peer: ");
        }

        ownerIp = wifiP2pInfo.groupOwnerAddress.getHostAddress();
        Logger.info(TAG, "updateOwnerIp = " + ownerIp);
    }

    boolean isConnected() {
        return mIsConnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.info(TAG, "onReceive:" + action + " instance:" + this);

        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra defaults to disabled, so it is reported as
            // onConnectionChanged(false).
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED);
            boolean enabled = WifiP2pManager.WIFI_P2P_STATE_ENABLED == state;
            if (enabled) {
                Logger.info(TAG, "WIFI_P2P_STATE_ENABLED");
            } else {
                Logger.info(TAG, "WIFI_P2P_STATE_DISABLED");
            }
            manager.onConnectionChanged(enabled);
            return;
        }

        boolean devices_changed_action = WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action);
        if (devices_changed_action) {
            WifiP2pDeviceList deviceList = intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST);
            if (deviceList != null) {
                Collection<WifiP2pDevice> peerList = deviceList.getDeviceList();
                Logger.info(TAG, "onPeersAvailable: peer device count: " + peerList.size());
                // An empty list is skipped, so no disconnects are reported for it.
                if (!peerList.isEmpty()) {
                    onPeersAvailable(peerList);
                }
            }
            return;
        }

        boolean connection_changed_action = WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action);
        if (connection_changed_action) {
            NetworkInfo  mNetworkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
            WifiP2pInfo  mWifiP2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);

            Logger.info(TAG, "WIFI_P2P_CONNECTION_CHANGED_ACTION wifiP2pInfo:" + mWifiP2pInfo);
            // If either extra is missing, handling ends before mIsConnected or the owner IP
            // changes.
            if (mNetworkInfo == null) {
                Logger.error(TAG, "WifiP2pManager NetworkInfo info is null!");
                return;
            }

            if (mWifiP2pInfo == null) {
                Logger.error(TAG, "WifiP2pInfo is null!");
                return;
            }

            mIsConnected = mNetworkInfo.isConnected();

            if (mNetworkInfo.isConnected()) {
                Logger.info(TAG, "Wi-Fi Direct connected");
                updateOwnerIp(mWifiP2pInfo);
                // A reconnect within 500 ms cancels the pending disconnect, so brief drops never
                // reach onDisconnected.
                if (handler.hasMessages(1)) {
                    handler.removeMessages(1);
                    Logger.warn(TAG, "Remove disconnect message, we receive connect in limit timeout: " + 500);
                }
            } else {
                Logger.info(TAG, "Wi-Fi Direct disconnected");
                // Repeated disconnects each queue another message 1. A later connected broadcast
                // removes them all.
                handler.sendEmptyMessageDelayed(1, 500);
            }
            return;
        }

        boolean this_device_changed_action = WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action);
        if (this_device_changed_action) {
            WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
            if (device == null) {
                Logger.error(TAG, "device is null!");
                return;
            }
            Logger.info(TAG, "P2P device change: " + device.deviceName + " address:" + device.deviceAddress + " status:" + device.status);
            // Forwards the device name and raw status code. The listener may be null.
            if (listener != null) {
                listener.onEvent(device.deviceName, device.status);
            }
            return;
        }
    }
}
