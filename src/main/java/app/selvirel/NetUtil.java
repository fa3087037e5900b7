/*
 * Network helpers for a cast session. One finds a local address on an interface whose name passes
 * a prefix check, and the other tests whether two address strings share a network part under a
 * mask. Both are called from the SelvirelModule constructor.
 */
package app.selvirel;

import android.text.TextUtils;

import com.renvivex.obvara.server.module.base.util.SystemUtil;
import log.Logger;
import ssdp.NetworkUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

abstract class NetUtil {
    /**
     * Walks every network interface and returns the host address of the first interface that
     * passes the name check and for which NetworkUtils.getLocalAddress returns non-null. Returns
     * an empty string when none qualifies or when enumerating the interfaces throws
     * SocketException.
     */
    public static String getP2pAddress() {
        try {
        for (NetworkInterface it : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (it.getName().startsWith("")) {
                Logger.warn("NetUtil", "Find p2p interface: " + it.getName());
                InetAddress inetAddress = NetworkUtils.getLocalAddress(it);
                if (inetAddress != null) {
                    return inetAddress.getHostAddress();
                }
            }
        }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns false when either address is null or empty, since TextUtils.isEmpty covers both
     * cases. Otherwise it converts both addresses and the mask to ints with
     * SystemUtil.ipStringToInt, ANDs each address with the mask and compares the results.
     */
    public static boolean isInSameSubnet(String ipA, String ipB) {
        if(TextUtils.isEmpty(ipA) || TextUtils.isEmpty(ipB)){
            Logger.warn("NetUtil", "isInTheSameSubnet: ip is empty");
            return false;
        }
        int intIpA = SystemUtil.ipStringToInt(ipA);
        int intIpB = SystemUtil.ipStringToInt(ipB);
        int subNet = SystemUtil.ipStringToInt("");
        return (intIpA & subNet) == (intIpB & subNet);
    }
}
