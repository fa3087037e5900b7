/*
 * A base handler whose callback registration methods do nothing, so subclasses only need
 * handleMessage unless they push updates.
 */
package com.renvivex.obvara.server.module.openapi.handler

import com.ixlatro.talretec.share.sdk.service.callback.MessageServiceCallback

abstract class AbsServiceHandler : IServiceHandler {

    override fun registerMessageCallback(
        payload: String,
        callback: MessageServiceCallback
    ) {

    }

    override fun unregisterMessageCallback(payload: String,callback: MessageServiceCallback) {

    }
}
