package com.ixlatro.talretec.share.sdk.proxy

import com.google.gson.Gson
import com.ixlatro.talretec.share.sdk.ShareApiHolder
import com.ixlatro.talretec.share.sdk.ShareLogger
import com.ixlatro.talretec.share.sdk.exception.ServiceNotConnectException
import com.ixlatro.talretec.share.sdk.model.ActivateInfo
import com.ixlatro.talretec.share.sdk.model.ApiMessage
import com.ixlatro.talretec.share.sdk.model.RequestMessage
import com.ixlatro.talretec.share.sdk.model.ResponseMessage
import com.ixlatro.talretec.share.sdk.service.MessageService

class ActivateProxy {

    private var messageService: MessageService? = null

    private val gson by lazy {
        Gson()
    }

    init {
        if (ShareApiHolder.isConnected) {
            messageService = ShareApiHolder.messageService
        } else {
            throw ServiceNotConnectException()
        }
    }

    /**
     * Takes the holder's current service whenever it differs from the cached one, so the singleton
     * follows a replaced service.
     */
    private fun checkAndUpdateService() {
        if (messageService == null || messageService != ShareApiHolder.messageService) {
            messageService = ShareApiHolder.messageService
        }
    }

    fun getActivateInfo(flavor: String?): ActivateInfo? {
        checkAndUpdateService()

        // A null flavor gives a null parameter. Otherwise the parameter is encoded to JSON by
        // itself and placed as a string inside the request JSON.
        val parameter = flavor?.let { ActivateInfo.ActivateInfoParameter(flavor) }
        val requestMessage = ApiMessage(
            "share.activate",
            gson.toJson(
                RequestMessage(
                    caller = ShareApiHolder.context.getPackageName(),
                    action = 3,
                    parameter = parameter?.let { gson.toJson(parameter) }
                )
            )
        )
        ShareLogger.debug("requestMessage: $requestMessage")

        val responseMessage: ApiMessage? = messageService?.deliveryMessageSync(requestMessage)
        ShareLogger.infoTag(TAG, "responseMessage: $responseMessage")
        var result: ActivateInfo? = null
        // The payload is a ResponseMessage whose result holds ActivateInfo JSON. A parse error is
        // logged and gives null, as does a missing service or reply.
        try {
            responseMessage?.let {
                val m = gson.fromJson(it.payload, ResponseMessage::class.java)
                result = gson.fromJson(m.result, ActivateInfo::class.java)
            }
        } catch (th: Throwable) {
            ShareLogger.errorTag(TAG, "getActivateInfo error", th)
        }
        return result
    }

    companion object {
        private const val TAG = "ActivateProxy"

        @JvmStatic
        val I by lazy { ActivateProxy() }

    }
}
