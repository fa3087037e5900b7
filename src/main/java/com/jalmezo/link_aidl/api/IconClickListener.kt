/*
 * Single no-argument callback, registered and unregistered through ILinkCodeSDK for icon clicks.
 */
package com.jalmezo.link_aidl.api

interface IconClickListener {
    fun onClick()
}
