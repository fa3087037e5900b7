/*
 * Answers "share.settings" requests that arrive as JSON payloads. handleMessage parses a
 * RequestMessage and dispatches by action either to listing all setting items or to changing one,
 * both through a SettingsViewModel. Each reply wraps a ResponseMessage, which carries the request
 * id and caller, inside an ApiMessage JSON payload, while an unsupported action gets a
 * NotifyMessage instead. A request that arrives with a callback gets no reply and yields null.
 */
package com.renvivex.obvara.server.module.openapi.handler

import androidx.lifecycle.ViewModelProvider
import app.AppContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlatro.talretec.share.sdk.model.ApiMessage
import com.ixlatro.talretec.share.sdk.model.NotifyMessage
import com.ixlatro.talretec.share.sdk.model.Parameter
import com.ixlatro.talretec.share.sdk.model.RequestMessage
import com.ixlatro.talretec.share.sdk.model.ResponseMessage
import com.ixlatro.talretec.share.sdk.model.SettingItem
import com.ixlatro.talretec.share.sdk.service.callback.MessageServiceCallback
import com.renvivex.obvara.server.module.base.viewmodel.SettingsViewModel
import log.Logger

class SettingsServiceHandler : AbsServiceHandler() {
    companion object {
        private const val TAG = "SettingsServiceHandler"
    }

    /**
     * The view model comes from the application-wide store owner, so this handler sees the same
     * SettingsViewModel instance as other code that fetches it from that owner.
     */
    private val settingsViewMode =
        ViewModelProvider(AppContext.getApp().viewModelStoreOwner).get(SettingsViewModel::class.java)
    private val gson = Gson()

    override fun handleMessage(payload: String, callback: MessageServiceCallback?): ApiMessage? {
        val requestMessage: RequestMessage = gson.fromJson(payload, RequestMessage::class.java)
        val caller = requestMessage.caller
        Logger.log(TAG, "receive requestMessage: ${requestMessage} from: ${caller}")
        // Only the callback-less (synchronous) path produces a reply; with a callback the method
        // falls through to null.
        if (callback == null) {
            // action 1 queries all setting items, action 2 modifies one of them
            return when (requestMessage.action) {
                1 -> {
                    getFullSettingItemResponse(requestMessage)
                }

                2 -> {
                    modifySettings(requestMessage)
                }

                else -> {
                    // An unknown action, such as 3, is answered with a text notice under the same
                    // namespace instead of throwing.
                    ApiMessage(
                        namespace = "share.settings",
                        payload = gson.toJson(
                            NotifyMessage(
                                requestMessage.requestId,
                                "not support action: ${requestMessage.action}"
                            )
                        )
                    )
                }
            }
        }
        return null
    }

    private fun getFullSettingItemResponse(requestMessage: RequestMessage): ApiMessage {
        // The list is serialized to JSON and nested as a string inside ResponseMessage, which is
        // then serialized again into the ApiMessage payload.
        val settingItems: List<SettingItem> = settingsViewMode.settingItemList
        val responseMessage = ResponseMessage(
            requestMessage.requestId, gson.toJson(settingItems), requestMessage.caller
        )
        Logger.log("ShareApi", "${TAG}==> responseMessage: $responseMessage")
        return ApiMessage(
            namespace = "share.settings",
            payload = gson.toJson(responseMessage)
        )
    }

    @Synchronized
    private fun modifySettings(requestMessage: RequestMessage): ApiMessage {
        // The TypeToken keeps the String type argument, which Gson would otherwise lose to erasure
        // when decoding Parameter.
        val type = object : TypeToken<Parameter<String>>() {}.type
        val parameter = gson.fromJson<Parameter<String>>(requestMessage.parameter, type)
        Logger.log(TAG, "modifySettings: parameter: $parameter")
        // A null targetValue skips the modification, so ret stays null and is serialized as the
        // JSON literal null.
        val ret: Boolean? =
            parameter.targetValue?.let {
                settingsViewMode.modifySettings(parameter.belongItemId, it)
            }
        val responseMessage = ResponseMessage(
            requestMessage.requestId, gson.toJson(ret), requestMessage.caller
        )
        Logger.log("ShareApi", "${TAG}==> responseMessage: $responseMessage")
        return ApiMessage(
            namespace = "share.settings",
            payload = gson.toJson(responseMessage)
        )
    }

}
