/*
 * Answers activation queries from the open API. handleMessage parses the payload as a
 * RequestMessage. For a call without a callback, action 3 returns the activation status read from
 * activeHelper, and any other action returns a NotifyMessage naming the unsupported action. Every
 * reply is wrapped in an ApiMessage tagged share.activate.
 */
package com.renvivex.obvara.server.module.openapi.handler

import app.AppContext
import com.google.gson.Gson
import com.ixlatro.talretec.share.sdk.model.ActivateInfo
import com.ixlatro.talretec.share.sdk.model.ApiMessage
import com.ixlatro.talretec.share.sdk.model.NotifyMessage
import com.ixlatro.talretec.share.sdk.model.RequestMessage
import com.ixlatro.talretec.share.sdk.model.ResponseMessage
import com.ixlatro.talretec.share.sdk.service.callback.MessageServiceCallback
import log.Logger

class ActivateServiceHandler : AbsServiceHandler() {

    private val gson = Gson()

    companion object {
        private const val TAG = "ActivateServiceHandler"
    }

    override fun handleMessage(payload: String, callback: MessageServiceCallback?): ApiMessage? {
        // A malformed payload makes Gson throw, and the exception leaves handleMessage.
        val requestMessage = gson.fromJson(payload, RequestMessage::class.java)
        Logger.debugTag(TAG, "receive requestMessage: $requestMessage from: ${requestMessage.caller}")
        // Calls that come with a callback get null, because this handler pushes nothing later.
        return if (callback == null) {
            if (requestMessage.action == 3) {
                getActivateInfo(requestMessage)
            } else {
                ApiMessage("share.activate",gson.toJson(NotifyMessage(requestMessage.requestId,"not support action: ${requestMessage.action}")))
            }
        } else {
            null
        }
    }

    private fun getActivateInfo(requestMessage: RequestMessage):ApiMessage?{
        val licenseCenter = AppContext.instance.activeHelper
        val registerStatus = licenseCenter.registerStatus
        // Copies auth, days and code from registerStatus into the SDK model sent to the client.
        val activateInfo = ActivateInfo(registerStatus.auth, registerStatus.days, registerStatus.code)
        // The reply echoes requestId and caller so the client can match it, and the activation
        // info travels as nested JSON.
        val responseMessage = ResponseMessage(requestMessage.requestId,gson.toJson(activateInfo),requestMessage.caller)
        return ApiMessage("share.activate",gson.toJson(responseMessage))
    }

}
