/*
 * Reports the outcome of connect: onConnected after binding or when already bound, onError
 * otherwise.
 */
package com.ixlatro.talretec.share.sdk

interface ConnectCallback {
    fun onConnected()
    fun onError(message: String)
}
