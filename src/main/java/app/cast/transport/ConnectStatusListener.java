/*
 * Callback that receives a connection status change together with the Netty channel it concerns.
 */
package app.cast.transport;

import com.evrebex.libcast.net.ConnectStatus;

import io.netty.channel.Channel;

public interface ConnectStatusListener {

    void onConnectStatusChanged(ConnectStatus connectStatus, Channel channel);
}
