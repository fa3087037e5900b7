/*
 * Single no-argument callback, registered through ILinkCodeSDK.registerRefreshListener and cleared
 * by its unregister call.
 */
package com.jalmezo.link_aidl.api

interface RefreshListener {
    fun onRefresh()
}
