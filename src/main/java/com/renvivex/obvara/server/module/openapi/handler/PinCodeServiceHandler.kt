/*
 * Serves pin code and network information to open-API clients and pushes updates to registered
 * callers. handleMessage answers action 4 with a ResponseMessage built by getPinCodeInfo, and
 * answers other actions with a NotifyMessage. registerMessageCallback stores callbacks keyed by
 * caller and, on first use, subscribes to EventBus ObjectAction events for the cast-name update
 * action. Each such event re-sends the info to every stored callback on the main thread.
 * unregisterMessageCallback removes the caller and disposes the subscription once no callbacks
 * remain.
 */
package com.renvivex.obvara.server.module.openapi.handler

import app.AppContext
import com.google.gson.Gson
import com.ixlatro.talretec.share.sdk.ShareLogger
import com.ixlatro.talretec.share.sdk.model.ApiMessage
import com.ixlatro.talretec.share.sdk.model.NotifyMessage
import com.ixlatro.talretec.share.sdk.model.PinCodeInfo
import com.ixlatro.talretec.share.sdk.model.RequestMessage
import com.ixlatro.talretec.share.sdk.model.ResponseMessage
import com.ixlatro.talretec.share.sdk.service.callback.MessageServiceCallback
import com.renvivex.obvara.server.module.base.component.action.ObjectAction
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import action.ActionFilter
import action.EventBus
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PinCodeServiceHandler : AbsServiceHandler() {

    private val gson = Gson()
    /**
     * This map is keyed by RequestMessage.caller, so a second registration from the same caller
     * replaces the first callback.
     */
    private val callbacks = mutableMapOf<String, MessageServiceCallback>()

    /**
     * The subscription is created on the first registration and is disposed when the callbacks map
     * becomes empty.
     */
    private var disposable: Disposable? = null

    companion object {
        private const val TAG = "PinCodeServiceHandler"
    }


    override fun handleMessage(payload: String, callback: MessageServiceCallback?): ApiMessage? {
        val requestMessage = gson.fromJson(payload, RequestMessage::class.java)
        Logger.debugTag(TAG, "receive requestMessage: $requestMessage from: ${requestMessage.caller}")
        // A call that carries a callback gets null, as in ActivateServiceHandler.
        return if (callback == null) {
            if (requestMessage.action == 4) {
                getPinCodeInfo(requestMessage.requestId,requestMessage.caller)
            } else {
                return ApiMessage(
                    "share.pincodeinfo",
                    gson.toJson(NotifyMessage(requestMessage.requestId,"not support action: ${requestMessage.action}"))
                )
            }
        } else {
            null
        }
    }

    private fun getPinCodeInfo(requestId:Int,requestCaller:String): ApiMessage {
        val pinNetInfo = AppContext.instance.getPinNetInfo()
        val deviceName = PreferenceStore.getString("device_name", "")
        ShareLogger.debugTag(TAG, "getPinCodeInfo: $pinNetInfo")
        // When getPinNetInfo returns null, each field falls back on its own: text fields to empty,
        // netType to 0 and netStatus to 2.
        val pinCodeInfo = PinCodeInfo(
            deviceName,
            pinNetInfo?.pinCode ?: "",
            pinNetInfo?.networkName ?: "",
            pinNetInfo?.netType ?: 0,
            pinNetInfo?.ip ?: "",
            pinNetInfo?.netStatus ?: 2
        )
        // The info is sent as nested JSON inside the ResponseMessage, together with the request id
        // and caller.
        val message = ResponseMessage(requestId,gson.toJson(pinCodeInfo),requestCaller)
        return ApiMessage(
            "share.pincodeinfo",
            gson.toJson(message)
        )
    }

    fun notifyPinCodeInfoChanged() {
        ShareLogger.debugTag(TAG, "notifyPinCodeInfoChanged")
        // Pushes use requestId 0 because they answer no request, and each callback receives its
        // own caller key.
        callbacks.forEach { (caller,callback) ->
            val apiMessage = getPinCodeInfo(0,caller)
            callback.onMessageReceived(apiMessage)
        }
    }

    override fun registerMessageCallback(
        payload: String,
        callback: MessageServiceCallback
    ) {
        ShareLogger.debugTag(TAG, "registerMessageCallback: $payload")
        // The elvis keeps a single subscription however many callers register.
        disposable = disposable ?: (EventBus.getInstance().observeEvent(ObjectAction::class.java)
            .filter(ActionFilter("ChromecastLogic.action_update_cast_name"))
            .observeOn(AndroidSchedulers.mainThread()).subscribe { action ->
                ShareLogger.debugTag(TAG, "receive ChromecastAction: $action")
                // This runs on the main thread because of the observeOn above.
                notifyPinCodeInfoChanged()
            })
        val requestMessage = gson.fromJson(payload, RequestMessage::class.java)
        // Registering the same caller again overwrites the stored callback without adding a second
        // subscription.
        callbacks[requestMessage.caller] = callback
    }

    override fun unregisterMessageCallback(payload: String, callback: MessageServiceCallback) {
        ShareLogger.debugTag(TAG, "unregisterMessageCallback: $payload")
        val requestMessage = gson.fromJson(payload, RequestMessage::class.java)
        callbacks.remove(requestMessage.caller)
        // Only removing the last callback stops listening, and resetting disposable to null lets a
        // later registration subscribe again.
        if (callbacks.isEmpty()) {
            disposable?.let {
                it.dispose()
                disposable = null
            }
        }
    }
}
