/*
 * A JavaBaseServer that runs the base handling for each connected socket and then passes that
 * socket to the callback as a remote-side connection.
 */
package com.renvivex.obvara.server.module.network.proxy

import com.renvivex.obvara.server.module.network.JavaBaseServer
import java.net.Socket

class LocalSocketServerJava(private val socketCallback: ILocalSocketCallbackJava) : JavaBaseServer() {


    override fun onClientConnected(clientSocket: Socket) {
        super.onClientConnected(clientSocket)
        socketCallback.onRemoteClientConnected(clientSocket)
    }
}
