/*
 * Describes one connected network as a transport type, a display name and an IPv4 address, built
 * from ConnectivityManager data. fromNetworks maps each non-null Network through fromNetwork and
 * sorts the result by type. isValid then tells whether an entry is a Wi-Fi or Ethernet network
 * with an address.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.sdk.NetworkInfoApi;
import com.renvivex.sdk.OpenSDK;

import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import log.Logger;

/**
 * 网络信息：包括名称、IP、类型（WiFi或LAN）
 */
public class NetworkInfo2 implements Comparable {
    /**
     * Holds a NetworkCapabilities transport constant, or -1 when the capabilities were missing or
     * the transport is neither Ethernet nor Wi-Fi.
     */
    private int mType;
    private String mName;
    private String mIp;

    public NetworkInfo2(int type, String name, String ip) {
        this.mType = type;
        this.mName = name;
        this.mIp = ip;
    }

    public static NetworkInfo2 fromNetwork(ConnectivityManager connectivityManager, Network network, String ssid) {
        Logger.debug("NetworkInfo", "create from network: " + network);

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            // Without capabilities nothing is known, so the result is a type -1 entry that isValid
            // rejects.
            return new NetworkInfo2(-1, "", "");
        }

        int type = -1;
        // The supplied ssid is kept only for Ethernet; Wi-Fi reads its name from SystemUtil, and
        // unknown transports get an empty name.
        String name = ssid;
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            type = NetworkCapabilities.TRANSPORT_ETHERNET;
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = NetworkCapabilities.TRANSPORT_WIFI;
            name = SystemUtil.getWifiName();
        } else {
            Logger.e("NetworkInfo", "unknown type");
            name = "";
        }

        Logger.debug("NetworkInfo", "create from network type: " + type + " name: " + name);

        LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
        if (linkProperties == null) {
            return new NetworkInfo2(type, name, "");
        }

        String ip = "";
        List<LinkAddress> linkAddrs = linkProperties.getLinkAddresses();
        // There is no break, so when several IPv4 addresses exist the last one in the list wins;
        // IPv6 entries are skipped.
        for (LinkAddress linkAddr : linkAddrs) {
            Logger.debug("NetworkInfo", "linkAddr: " + linkAddr.toString());
            if (linkAddr.getAddress() instanceof Inet4Address) {
                ip = linkAddr.getAddress().getHostAddress();
            }
        }

        // no IPv4 address found on WiFi: fall back to the IP reported by the SDK
        if (TextUtils.isEmpty(ip)
                && type == NetworkCapabilities.TRANSPORT_WIFI) {
            String sdkIp = "";
            if (OpenSDK.getInstance().isConnected()) {
                sdkIp = NetworkInfoApi.INSTANCE.getIpAddress();
            }
            Logger.warn("NetworkInfo", "ip was empty, use sdkIp:" + sdkIp);
            // The SDK is queried only when connected, and a null answer becomes an empty string,
            // which leaves the entry invalid.
            ip = sdkIp != null ? sdkIp : "";
        }

        return new NetworkInfo2(type, name, ip);
    }

    public static List<NetworkInfo2> fromNetworks(ConnectivityManager connectivityManager, Network[] networks, String ssid) {

        if (networks == null || networks.length == 0) {
            return Collections.emptyList();
        }

        List<NetworkInfo2> list = new ArrayList<>(2);
        for (Network network : networks) {
            if (network == null) {
                Logger.debug("NetworkInfo", "continue===");
                continue;
            }
            list.add(fromNetwork(connectivityManager, network, ssid));
        }

        // Sorts ascending by type with a stable sort: -1 entries first, then Wi-Fi (transport 1),
        // then Ethernet (transport 3); equal types keep their input order.
        Collections.sort(list);

        return list;
    }

    public int compareType(NetworkInfo2 other) {
        // Subtracting -1 or small transport constants cannot overflow; e.g. Wi-Fi against Ethernet
        // gives 1 - 3 = -2.
        return this.mType - other.mType;
    }

    @Override
    public int compareTo(Object o) {
        // The cast is unchecked, so comparing against an object of another class throws
        // ClassCastException.
        NetworkInfo2 other = (NetworkInfo2) o;
        return compareType(other);
    }

    public int getIpValue() {
        return SystemUtil.ipStringToInt(mIp);
    }

    public int getType() {
        return mType;
    }

    public boolean isValid() {
        return (mType == NetworkCapabilities.TRANSPORT_WIFI
                || mType == NetworkCapabilities.TRANSPORT_ETHERNET) && !TextUtils.isEmpty(mIp);
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return "NetworkInfo{" +
                "mType=" + mType +
                ", mName='" + mName + '\'' +
                ", mIp='" + mIp + '\'' +
                ", mIsValid='" + isValid() + '\'' +
                '}';
    }
}
