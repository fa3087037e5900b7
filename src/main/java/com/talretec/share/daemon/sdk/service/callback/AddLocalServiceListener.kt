package com.talretec.share.daemon.sdk.service.callback

import remote.RemoteInterface

/**
 * Unlike ActionListener, failure may report NO_SERVICE_REQUESTS rather than P2P_UNSUPPORTED, per
 * the listed codes.
 */
@RemoteInterface
interface AddLocalServiceListener {
    /**
     * The operation succeeded
     */
    fun onSuccess()

    /**
     * The operation failed
     * @param reason The reason for failure could be one of
     * [android.net.wifi.p2p.WifiP2pManager.ERROR], [android.net.wifi.p2p.WifiP2pManager.BUSY]
     * or [android.net.wifi.p2p.WifiP2pManager.NO_SERVICE_REQUESTS].
     */
    fun onFailure(reason: Int)
}
