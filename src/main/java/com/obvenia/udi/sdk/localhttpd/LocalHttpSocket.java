/*
 * Makes an Android LocalSocket look like a java.net.Socket, so an HTTP client can talk over a
 * local socket. connect reads the host name of an InetSocketAddress and uses it as the local
 * socket name. Together with LocalDns, whatever host appears in the URL is the name of the local
 * socket. The stream methods and isConnected delegate to the local socket, while isClosed reports
 * a flag of its own.
 */
package com.obvenia.udi.sdk.localhttpd;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class LocalHttpSocket extends Socket {

    /**
     * A single static provider for all instances, and each socket gets its own LocalSocket from
     * it. LocalSocketAddress(String) uses the abstract namespace.
     */
    private static SocketProvider provider = new SocketProvider() {
        @Override
        public LocalSocket newLocalSocket() {
            return new LocalSocket();
        }

        @Override
        public LocalSocketAddress newLocalAddress(String local) {
            return new LocalSocketAddress(local);
        }
    };

    private final LocalSocket localSocket;
    /**
     * Set only by close, so isClosed is false before connect and stays false if the local socket
     * fails in some other way.
     */
    private boolean closed;

    public LocalHttpSocket() {
        localSocket = provider.newLocalSocket();
        closed = false;
    }

    @Override
    public void connect(SocketAddress endpoint) throws IOException {
        connectLocal(endpoint);
    }

    /**
     * The timeout is ignored, so connecting blocks for as long as LocalSocket.connect takes.
     */
    @Override
    public void connect(SocketAddress endpoint, int timeout) throws IOException {
        connect(endpoint);
    }

    private void connectLocal(SocketAddress endpoint) throws IOException {
        // Any other SocketAddress type is rejected with an IOException. An unresolved
        // InetSocketAddress still works, because only its host name is read.
        if (!(endpoint instanceof InetSocketAddress)) {
            throw new IOException("endpoint is not InetSocketAddress");
        }
        // the host name is used as the local socket name
        String host = ((InetSocketAddress) endpoint).getHostName();
        localSocket.connect(provider.newLocalAddress(host));
    }

    @Override
    public synchronized void close() throws IOException {
        // The flag is set before closing, so isClosed reports true even if the close throws.
        closed = true;
        localSocket.close();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return localSocket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return localSocket.getOutputStream();
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public boolean isConnected() {
        return localSocket.isConnected();
    }

    public interface SocketProvider {
        LocalSocket newLocalSocket();

        LocalSocketAddress newLocalAddress(String local);
    }
}
