package com.renvivex.obvara.server;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pGroupList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pWfdInfo;
import android.net.wifi.p2p.nsd.WifiP2pServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Random;

/**
 * The panel's Wi-Fi Direct, as the host plays it (a Robolectric shadow of WifiP2pManager named in
 * robolectric.properties, so the start and the tests use the same): it answers the calls the
 * Miracast sink makes, the hidden ones too (device name, WFD info, persistent groups), and forms
 * the group it asks for with this device as owner at this machine's address, announcing it with
 * the system's broadcasts (this device changed, connection changed) as Android does. Removing the
 * group announces the disconnect. No peers are found: a source on this machine comes over MICE.
 */
@Implements(WifiP2pManager.class)
public class ShadowPanelWifiDirect extends ShadowWifiP2pManager {
    private static final Random RANDOM = new Random();
    private static WifiP2pDevice device;
    private static WifiP2pGroup group;
    private static WifiP2pGroupList persistentGroups = new WifiP2pGroupList();
    private static int nextNetworkId;

    @Resetter
    public static void reset() {
        ShadowWifiP2pManager.reset();
        device = null;
        group = null;
        persistentGroups = new WifiP2pGroupList();
        nextNetworkId = 0;
    }

    private static WifiP2pDevice device() {
        if (device == null) {
            device = new WifiP2pDevice();
            device.deviceName = Build.MODEL;
            device.deviceAddress = "02:00:00:00:00:00";
            device.status = WifiP2pDevice.AVAILABLE;
        }
        return device;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void succeed(WifiP2pManager.ActionListener listener) {
        if (listener != null) {
            post(listener::onSuccess);
        }
    }

    private static void fail(WifiP2pManager.ActionListener listener, int reason) {
        if (listener != null) {
            post(() -> listener.onFailure(reason));
        }
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    private static void announceDevice() {
        broadcast(new Intent(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE, new WifiP2pDevice(device())));
    }

    private static void announceConnection() {
        WifiP2pInfo info = new WifiP2pInfo();
        NetworkInfo.DetailedState state = NetworkInfo.DetailedState.DISCONNECTED;
        if (group != null) {
            info.groupFormed = true;
            info.isGroupOwner = true;
            try {
                info.groupOwnerAddress = InetAddress.getByName(PanelHost.localAddress());
            } catch (UnknownHostException e) {
                throw new IllegalStateException(e);
            }
            state = NetworkInfo.DetailedState.CONNECTED;
        }
        NetworkInfo network = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI_P2P, 0,
                true, group != null ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        Intent intent = new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info)
                .putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, network);
        if (group != null) {
            intent.putExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP, new WifiP2pGroup(group));
        }
        broadcast(intent);
    }

    @Implementation
    @Override
    protected void createGroup(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        if (group != null) {
            fail(listener, WifiP2pManager.BUSY);
            return;
        }
        String suffix = "" + (char) ('A' + RANDOM.nextInt(26)) + (char) ('a' + RANDOM.nextInt(26));
        group = new WifiP2pGroup();
        group.setNetworkName("DIRECT-" + suffix + "-" + device().deviceName);
        group.setPassphrase(Long.toString(Math.abs(RANDOM.nextLong()), 36).substring(0, 8));
        group.setIsGroupOwner(true);
        group.setOwner(device());
        group.setInterface("p2p0");
        group.setNetworkId(nextNetworkId++);
        persistentGroups.add(new WifiP2pGroup(group));
        succeed(listener);
        announceConnection();
    }

    @Implementation
    @Override
    protected void removeGroup(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        if (group == null) {
            fail(listener, WifiP2pManager.ERROR);
            return;
        }
        group = null;
        succeed(listener);
        announceConnection();
    }

    @Implementation
    @Override
    protected void requestGroupInfo(WifiP2pManager.Channel channel, WifiP2pManager.GroupInfoListener listener) {
        WifiP2pGroup current = group == null ? null : new WifiP2pGroup(group);
        post(() -> listener.onGroupInfoAvailable(current));
    }

    @Implementation
    protected void setDeviceName(WifiP2pManager.Channel channel, String name, WifiP2pManager.ActionListener listener) {
        device().deviceName = name;
        succeed(listener);
        announceDevice();
    }

    @Implementation
    protected void setWFDInfo(WifiP2pManager.Channel channel, WifiP2pWfdInfo info, WifiP2pManager.ActionListener listener) {
        device().wfdInfo = new WifiP2pWfdInfo(info);
        succeed(listener);
        announceDevice();
    }

    @Implementation
    protected void requestPersistentGroupInfo(WifiP2pManager.Channel channel,
                                              WifiP2pManager.PersistentGroupInfoListener listener) {
        WifiP2pGroupList groups = new WifiP2pGroupList(persistentGroups, null);
        post(() -> listener.onPersistentGroupInfoAvailable(groups));
    }

    @Implementation
    protected void deletePersistentGroup(WifiP2pManager.Channel channel, int networkId,
                                         WifiP2pManager.ActionListener listener) {
        persistentGroups.remove(networkId);
        succeed(listener);
    }

    @Implementation
    protected boolean isSetVendorElementsSupported() {
        return true;
    }

    @Implementation
    protected void setVendorElements(WifiP2pManager.Channel channel, List<ScanResult.InformationElement> elements,
                                     WifiP2pManager.ActionListener listener) {
        device().setVendorElements(elements);
        succeed(listener);
    }

    @Implementation
    protected void addLocalService(WifiP2pManager.Channel channel, WifiP2pServiceInfo info,
                                   WifiP2pManager.ActionListener listener) {
        succeed(listener);
    }

    @Implementation
    protected void clearLocalServices(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        succeed(listener);
    }
}
