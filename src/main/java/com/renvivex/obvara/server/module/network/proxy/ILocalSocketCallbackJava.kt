/*
 * Receives each socket LocalSocketServerJava hands over, so the proxy can pair it.
 */
package com.renvivex.obvara.server.module.network.proxy

import java.net.Socket

interface ILocalSocketCallbackJava {

    fun onRemoteClientConnected(remoteSocket:Socket)
}
