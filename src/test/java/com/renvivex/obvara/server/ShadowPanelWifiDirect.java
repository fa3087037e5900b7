package com.renvivex.obvara.server;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pGroupList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pWfdInfo;
import android.net.wifi.p2p.nsd.WifiP2pServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.obvenia.logreporter.model.CommandResult;
import com.obvenia.logreporter.utils.ShellUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiP2pManager;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The panel's Wi-Fi Direct, as the host plays it (a Robolectric shadow of WifiP2pManager named in
 * robolectric.properties, so the start and the tests use the same): it answers the calls the
 * Miracast sink makes, the hidden ones too (device name, WFD info, persistent groups), and forms
 * the group it asks for with this device as owner, announcing it with
 * the system's broadcasts (this device changed, connection changed) as Android does. Removing the
 * group announces the disconnect. A Wi-Fi Direct source on this machine (the start's console line
 * p2p, see the README) is found as a peer with its WFD info (its RTSP control port), joins the
 * group as a client and leaves it, each announced as Android does (peers changed, then connection
 * changed); while it is in the group the neighbour table lists it (ShadowPanelShell). The group's
 * network is on this machine's loopback, 127.0.49.0/24 as Android's 192.168.49.0/24: the owner
 * 127.0.49.1, each client an address of its own from 127.0.49.2, where a source on this machine
 * that listens on all addresses answers (Linux routes all of 127.0.0.0/8 to it).
 */
@Implements(WifiP2pManager.class)
public class ShadowPanelWifiDirect extends ShadowWifiP2pManager {
    private static final Random RANDOM = new Random();
    private static WifiP2pDevice device;
    private static WifiP2pGroup group;
    private static WifiP2pGroupList persistentGroups = new WifiP2pGroupList();
    private static int nextNetworkId;
    private static WifiP2pDeviceList peers = new WifiP2pDeviceList();
    /** The group's clients' addresses by MAC, as its DHCP server leases them. */
    private static Map<String, String> leases = new HashMap<>();

    @Resetter
    public static void reset() {
        ShadowWifiP2pManager.reset();
        device = null;
        group = null;
        persistentGroups = new WifiP2pGroupList();
        nextNetworkId = 0;
        peers = new WifiP2pDeviceList();
        leases = new HashMap<>();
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
                info.groupOwnerAddress = InetAddress.getByName("127.0.49.1");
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

    private static void announcePeers() {
        broadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST, new WifiP2pDeviceList(peers)));
    }

    /** A Wi-Fi Direct source is found nearby: its name, MAC and WFD info with its RTSP control port. */
    static void peerFound(String address, int rtspPort, String name) {
        WifiP2pDevice peer = new WifiP2pDevice();
        peer.deviceAddress = address;
        peer.deviceName = name;
        peer.status = WifiP2pDevice.AVAILABLE;
        WifiP2pWfdInfo wfd = new WifiP2pWfdInfo();
        wfd.setEnabled(true);
        wfd.setDeviceType(WifiP2pWfdInfo.DEVICE_TYPE_WFD_SOURCE);
        wfd.setSessionAvailable(true);
        wfd.setControlPort(rtspPort);
        wfd.setMaxThroughput(50);
        peer.wfdInfo = wfd;
        peers.update(peer);
        announcePeers();
    }

    /** The found source joins the panel's group as a client. */
    static void peerConnected(String address) {
        WifiP2pDevice peer = peers.get(address);
        if (peer == null || group == null) {
            throw new IllegalStateException(peer == null ? "no peer " + address : "the panel has no Wi-Fi Direct group");
        }
        peer.status = WifiP2pDevice.CONNECTED;
        group.addClient(peer);
        leases.putIfAbsent(address, "127.0.49." + (2 + leases.size()));
        announcePeers();
        announceConnection();
    }

    /** The source leaves the group (it is available again) and then goes out of reach. */
    static void peerLeft(String address) {
        if (peers.get(address) == null) {
            throw new IllegalStateException("no peer " + address);
        }
        if (group != null && group.removeClient(address)) {
            peers.updateStatus(address, WifiP2pDevice.AVAILABLE);
            announcePeers();
            announceConnection();
        }
        peers.remove(address);
        announcePeers();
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
        // The group's clients go with it, out of the peers as well.
        for (WifiP2pDevice client : group.getClientList()) {
            peers.remove(client.deviceAddress);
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

    /**
     * The panel's shell as the app runs commands in it (ShellUtil): `ip neigh`, the neighbour table,
     * also lists each client of the Wi-Fi Direct group on p2p0 at its address; every command runs
     * in this machine's shell.
     */
    @Implements(ShellUtil.class)
    public static class ShadowPanelShell {
        @Implementation
        protected static CommandResult execCommand(String command, boolean isRoot) {
            CommandResult result = reflector(Shell.class).execCommand(command, isRoot);
            if (!command.equals("ip neigh") || group == null || group.isClientListEmpty()) {
                return result;
            }
            StringBuilder table = new StringBuilder(result.getResult() == 0 ? result.getResponseMsg() : "");
            for (WifiP2pDevice client : group.getClientList()) {
                table.append(leases.get(client.deviceAddress)).append(" dev p2p0 lladdr ").append(client.deviceAddress)
                        .append(" REACHABLE\n");
            }
            return new CommandResult(0, table.toString());
        }
    }

    @ForType(ShellUtil.class)
    interface Shell {
        @Static
        @Direct
        CommandResult execCommand(String command, boolean isRoot);
    }
}
