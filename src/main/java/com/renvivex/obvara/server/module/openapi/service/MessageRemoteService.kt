/*
 * Exposes a MessageService object through getService. Each of its four entry points logs the
 * incoming ApiMessage, then looks up the handler for message.namespace through
 * ServiceHandlerFactory and forwards the payload, along with the callback where there is one. An
 * unknown namespace makes the factory throw IllegalArgumentException. The lifecycle overrides only
 * call the interface defaults.
 */
package com.renvivex.obvara.server.module.openapi.service

import com.ixlatro.talretec.share.sdk.model.ApiMessage
import com.ixlatro.talretec.share.sdk.service.MessageService
import com.ixlatro.talretec.share.sdk.service.callback.MessageServiceCallback
import com.renvivex.obvara.server.module.openapi.handler.ServiceHandlerFactory
import log.Logger

class MessageRemoteService : RemoteService {
    companion object {
        private const val TAG = "MessageRemoteService"
    }

    private val messageService = object : MessageService {
        // The return value of handleMessage is discarded here, so any result must reach the caller
        // through callback.
        override fun deliveryMessageAsync(message: ApiMessage, callback: MessageServiceCallback) {
            Logger.log("ShareApi", "${TAG}==> deliveryMessageAsync: $message")
            ServiceHandlerFactory.getServiceHandler(message.namespace)
                .handleMessage(message.payload, callback)
        }

        override fun deliveryMessageSync(message: ApiMessage): ApiMessage {
            Logger.log("ShareApi", "${TAG}==> deliveryMessageSync: $message")
            // handleMessage is called without a callback, which is the path that builds a reply; a
            // null result throws NullPointerException at the !!.
            return ServiceHandlerFactory.getServiceHandler(message.namespace)
                .handleMessage(message.payload)!!
        }

        override fun registerMessageCallback(
            message: ApiMessage,
            callback: MessageServiceCallback
        ) {
            Logger.log("ShareApi", "${TAG}==> registerMessageCallback: $message")
            ServiceHandlerFactory.getServiceHandler(message.namespace)
                .registerMessageCallback(message.payload, callback)
        }

        override fun unregisterMessageCallback(
            message: ApiMessage,
            callback: MessageServiceCallback
        ) {
            Logger.log("ShareApi", "${TAG}==> unregisterMessageCallback: $message")
            ServiceHandlerFactory.getServiceHandler(message.namespace)
                .unregisterMessageCallback(message.payload, callback)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns the same messageService object on every call, typed as Any, so callers must cast it.
     */
    override fun getService(): Any {
        return messageService
    }
}
