package com.renvivex.obvara.server.handler

import android.os.Handler
import android.os.Looper
import java.util.LinkedList
import log.Logger

object NetCommander {

    private val pendingDisconnectNetwork = LinkedList<Int>()
    private val handler = Handler(Looper.getMainLooper())

    fun onReceiveNetworkConnected() {
        Logger.c(TAG, "onReceiveNetworkConnected")
        if (pendingDisconnectNetwork.isNotEmpty()) {
            pendingDisconnectNetwork.pop()
        }
    }

    fun onReceiveNetworkDisconnect(callback: () -> Unit) {
        Logger.c(TAG, "onReceiveNetworkDisconnect")
        // Each disconnect adds one marker, and a connect within 20 seconds removes one, so the
        // delayed callback finds the list empty and skips.
        pendingDisconnectNetwork.push(1)
        handler.postDelayed({
            if (pendingDisconnectNetwork.isNotEmpty()) {
                callback.invoke()
                pendingDisconnectNetwork.pop()
            }
        }, DISCONNECT_DELAY)
    }

    private const val TAG = "NetCommander"
    private const val DISCONNECT_DELAY = 20_000L
}
