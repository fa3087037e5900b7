/*
 * Lifecycle contract for a cast server: start, stop, a connection-state listener, and closing one
 * peer by IP and port.
 */
package app.cast.transport;

import com.evrebex.libcast.ConnectStateListener;

public interface CastServer {

    void start();

    void stop();

    void setListener(ConnectStateListener listener);

    void closeChannel(String ip,int port);
}
