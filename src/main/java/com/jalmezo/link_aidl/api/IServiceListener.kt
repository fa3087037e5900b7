package com.jalmezo.link_aidl.api

/**
 * Told when the link-code service is bound (with the SDK over it) and when it is lost.
 */
interface IServiceListener {
    fun onConnect(linkCodeSDK: ILinkCodeSDK)

    fun onDisconnect()
}
