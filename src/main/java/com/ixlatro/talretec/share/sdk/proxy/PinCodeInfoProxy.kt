package com.ixlatro.talretec.share.sdk.proxy

import com.google.gson.Gson
import com.ixlatro.talretec.share.sdk.ShareApiHolder
import com.ixlatro.talretec.share.sdk.ShareLogger
import com.ixlatro.talretec.share.sdk.exception.ServiceNotConnectException
import com.ixlatro.talretec.share.sdk.model.ApiMessage
import com.ixlatro.talretec.share.sdk.model.PinCodeInfo
import com.ixlatro.talretec.share.sdk.model.RequestMessage
import com.ixlatro.talretec.share.sdk.model.ResponseMessage
import com.ixlatro.talretec.share.sdk.service.MessageService
import com.ixlatro.talretec.share.sdk.service.callback.MessageServiceCallback

class PinCodeInfoProxy {

    interface PinCodeInfoListener {
        fun onPinCodeInfoChanged(pinCodeInfo: PinCodeInfo)
    }

    private var messageService: MessageService? = null
    private var messageCallback: MessageServiceCallback? = null

    /**
     * Kept in registration order. Duplicates are allowed, and each unregister call removes only
     * one occurrence.
     */
    private val infoListeners = mutableListOf<PinCodeInfoListener>()

    init {
        if (ShareApiHolder.isConnected) {
            messageService = ShareApiHolder.messageService
        } else {
            throw ServiceNotConnectException()
        }
    }

    private fun checkAndUpdateService() {
        if (messageService == null || messageService != ShareApiHolder.messageService) {
            messageService = ShareApiHolder.messageService
        }
    }

    fun getPinCodeInfo(): PinCodeInfo? {
        checkAndUpdateService()

        val requestMessage = ApiMessage(
            "share.pincodeinfo",
            gson.toJson(
                RequestMessage(
                    caller = ShareApiHolder.context.getPackageName(),
                    action = 4
                )
            )
        )
        ShareLogger.debugTag(TAG, "requestMsg: $requestMessage")

        val responseMessage: ApiMessage? = messageService?.deliveryMessageSync(requestMessage)
        ShareLogger.debugTag(TAG, "responseMsg: $responseMessage")
        // Returns null when there is no cached service, no reply arrives, or either JSON layer
        // fails to parse. runCatching drops the error without logging it.
        return responseMessage?.let { ms ->
            runCatching {
                val respMessage = gson.fromJson(ms.payload, ResponseMessage::class.java)
                gson.fromJson(respMessage.result, PinCodeInfo::class.java)
            }.getOrNull()
        }
    }


    fun registerPinCodeInfoListener(callback: PinCodeInfoListener) {
        checkAndUpdateService()
        // The service is refreshed before this check. When not connected, the call returns without
        // adding the listener.
        if (!ShareApiHolder.isConnected) {
            ShareLogger.debugTag(TAG, "unregisterPinCodeInfoListener: not connected")
            return
        }

        val packageName = ShareApiHolder.context.getPackageName()
        val requestMessage = ApiMessage(
            "share.pincodeinfo",
            gson.toJson(
                RequestMessage(
                    caller = packageName,
                    action = 5
                )
            )
        )

        // The callback is created once per proxy, and only at that point is it registered with
        // ShareApiHolder. Unregistering listeners never clears it, so later registrations reuse
        // it.
        if (messageCallback == null) {
            messageCallback = object : MessageServiceCallback {
                override fun onMessageReceived(message: ApiMessage) {
                    ShareLogger.debugTag(TAG, "onMessageReceived: $message")
                    // Each pushed message is decoded once and given to every current listener. A
                    // decode error, or a listener that throws, silently ends delivery of that
                    // message, so the listeners after it miss it.
                    runCatching {
                        val respMessage = gson.fromJson(message.payload, ResponseMessage::class.java)
                        val pinCodeInfo = gson.fromJson(respMessage.result, PinCodeInfo::class.java)
                        for (listener in infoListeners) {
                            ShareLogger.debugTag(TAG, "onPinCodeInfoChanged: $pinCodeInfo")
                            listener.onPinCodeInfoChanged(pinCodeInfo)
                        }
                    }
                }
            }
            ShareApiHolder.registerMessageCallback(messageCallback!!)
        }
        // The list is checked before the add, so only the first listener triggers the service
        // subscription. A second listener sends no new request.
        if (infoListeners.isEmpty()) {
            messageService?.registerMessageCallback(requestMessage, messageCallback!!)
        }
        infoListeners.add(callback)
    }

    fun unregisterPinCodeInfoListener(callback: PinCodeInfoListener) {
        checkAndUpdateService()
        if (!ShareApiHolder.isConnected) {
            ShareLogger.debugTag(TAG, "unregisterPinCodeInfoListener: not connected")
            return
        }
        // Removing a listener that was never added changes nothing. If the list is empty
        // afterwards, the unsubscribe below is still sent.
        infoListeners.remove(callback)
        // 没有 listener 时从服务注销 messageCallback
        if (infoListeners.isEmpty()) {
            val packageName = ShareApiHolder.context.getPackageName()
            // Uses the same name, caller and action as the subscribe request built in
            // registerPinCodeInfoListener.
            val requestMessage = ApiMessage(
                "share.pincodeinfo",
                gson.toJson(
                    RequestMessage(
                        caller = packageName,
                        action = 5
                    )
                )
            )
            messageCallback?.let { messageService?.unregisterMessageCallback(requestMessage, it) }
        }
    }

    companion object {
        private const val TAG = "PinCodeInfoProxy"

        private val gson by lazy {
            Gson()
        }

        @JvmStatic
        val I by lazy { PinCodeInfoProxy() }
    }
}
