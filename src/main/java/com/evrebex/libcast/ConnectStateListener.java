/*
 * Callback receiving a connection status together with a host and port; CastManager passes it to
 * its TCP server.
 */
package com.evrebex.libcast;

import com.evrebex.libcast.net.ConnectStatus;

/**
 * 传送给Client连接状态改变
 */
public interface ConnectStateListener {
   void onConnectStateChanged(ConnectStatus state, String host, int port);
}
