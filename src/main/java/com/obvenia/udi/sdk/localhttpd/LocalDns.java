/*
 * Lets OkHttp resolve any host name without a real DNS query, so the name reaches the socket layer
 * as it was given.
 */
package com.obvenia.udi.sdk.localhttpd;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

public class LocalDns implements Dns {
    private static final byte[] loopbackAddress = new byte[]{127, 0, 0, 1};

    // every host name resolves to the loopback address
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // getByAddress keeps the given host name on the address, so a later getHostName returns it
        // without a reverse lookup; LocalHttpSocket depends on that.
        return Collections.singletonList(InetAddress.getByAddress(hostname, loopbackAddress));
    }
}
