package ssdp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The interfaces SSDP is sent on: up, not loopback, multicast-capable; and their IPv4 address. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static List<NetworkInterface> getNetworkInterfaces() {
        List<NetworkInterface> result = new ArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isUp() && !nif.isLoopback() && nif.supportsMulticast()) {
                    result.add(nif);
                }
            }
        } catch (SocketException e) {
            // No interfaces to list.
        }
        return result;
    }

    /** The interface's first IPv4 address, or null when it has none. */
    public static InetAddress getLocalAddress(NetworkInterface nif) {
        for (InetAddress address : Collections.list(nif.getInetAddresses())) {
            if (address instanceof Inet4Address) {
                return address;
            }
        }
        return null;
    }
}
