/*
 * Receives ApiMessage objects passed back through MessageService callback parameters.
 */
package com.ixlatro.talretec.share.sdk.service.callback

import remote.RemoteInterface

import com.ixlatro.talretec.share.sdk.model.ApiMessage

@RemoteInterface
interface MessageServiceCallback {
    fun onMessageReceived(apiMessage: ApiMessage)
}
