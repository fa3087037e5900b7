package com.talretec.share.daemon.sdk.service.callback

import remote.RemoteInterface

/**
 * Same failure codes as ActionListener, but kept as its own type for the clearWfdInfoListener
 * call.
 */
@RemoteInterface
interface ClearWfdInfoListener {
    /**
     * The operation succeeded.
     */
    fun onSuccess()

    /**
     * The operation failed.
     *
     * @param reason The reason for failure could be one of
     * [android.net.wifi.p2p.WifiP2pManager.ERROR],
     * [android.net.wifi.p2p.WifiP2pManager.P2P_UNSUPPORTED]
     * or [android.net.wifi.p2p.WifiP2pManager.BUSY]
     */
    fun onFailure(reason: Int)
}
