package com.renvivex.obvara.server.handler

import android.os.Handler
import android.os.Looper
import java.util.LinkedList
import log.Logger

object NetCommander {

    private val pendingDisconnectNetwork = LinkedList<Int>()
    private val handler = Handler(Looper.getMainLooper())
    private var disconnectToken = 0

    fun onReceiveNetworkConnected() {
        Logger.c(TAG, "onReceiveNetworkConnected")
        if (pendingDisconnectNetwork.isNotEmpty()) {
            pendingDisconnectNetwork.pop()
        }
    }

    fun onReceiveNetworkDisconnect(callback: () -> Unit) {
        Logger.c(TAG, "onReceiveNetworkDisconnect")
        // Each disconnect adds one marker, and a connect within 20 seconds removes one, so the
        // delayed callback finds its own marker gone and skips.
        val token = ++disconnectToken
        pendingDisconnectNetwork.push(token)
        handler.postDelayed({
            if (pendingDisconnectNetwork.contains(token)) {
                callback.invoke()
                pendingDisconnectNetwork.remove(token)
            }
        }, DISCONNECT_DELAY)
    }

    private const val TAG = "NetCommander"
    private const val DISCONNECT_DELAY = 20_000L
}
