/*
 * SocketFactory that returns a new, unconnected LocalHttpSocket from every overload and ignores
 * the host, port and local-binding arguments. The target is chosen later, when the HTTP client
 * calls connect with an address.
 */
package com.obvenia.udi.sdk.localhttpd;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public class LocalSocketFactory extends SocketFactory {

    @Override
    public Socket createSocket() {
        return new LocalHttpSocket();
    }

    @Override
    public Socket createSocket(String host, int port) {
        return new LocalHttpSocket();
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
        return new LocalHttpSocket();
    }

    @Override
    public Socket createSocket(InetAddress host, int port) {
        return new LocalHttpSocket();
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) {
        return new LocalHttpSocket();
    }
}
