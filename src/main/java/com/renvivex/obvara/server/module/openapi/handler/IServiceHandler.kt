/*
 * Contract for open-API handlers: handleMessage answers a JSON payload, while register and
 * unregister manage callbacks that later messages can be pushed to.
 */
package com.renvivex.obvara.server.module.openapi.handler

import com.ixlatro.talretec.share.sdk.model.ApiMessage
import com.ixlatro.talretec.share.sdk.service.callback.MessageServiceCallback

interface IServiceHandler {

    fun registerMessageCallback(payload: String,callback:MessageServiceCallback)

    fun unregisterMessageCallback(payload: String,callback:MessageServiceCallback)


    fun handleMessage(payload: String,callback: MessageServiceCallback? = null):ApiMessage?

}
