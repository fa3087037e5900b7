/*
 * Lists and changes settings for the current app package by sending JSON-encoded ApiMessage
 * requests in the "share.settings" namespace through the MessageService that ShareApiHolder holds.
 * Action 1 fetches the supported items and caches them in settingItems. Action 2 sets one value,
 * but only after checkValues has checked it against that cache, and checkValues fetches the list
 * first when the cache is null or empty. Both requests block on deliveryMessageSync. Each public
 * call first re-reads the holder's service, so a replaced service is picked up.
 */
package com.ixlatro.talretec.share.sdk.proxy

import com.google.gson.Gson
import com.ixlatro.talretec.share.sdk.ShareApiHolder
import com.ixlatro.talretec.share.sdk.ShareLogger
import com.ixlatro.talretec.share.sdk.model.ApiMessage
import com.ixlatro.talretec.share.sdk.model.Parameter
import com.ixlatro.talretec.share.sdk.model.RequestMessage
import com.ixlatro.talretec.share.sdk.model.ResponseMessage
import com.ixlatro.talretec.share.sdk.model.SettingItem
import com.ixlatro.talretec.share.sdk.service.MessageService

class SettingsProxy {
    /**
     * Nullable: when ShareApiHolder has no service, the safe calls below skip sending and yield a
     * null response.
     */
    private var messageService: MessageService? = null

    init {
        if (!ShareApiHolder.isConnected) {
            throw IllegalStateException("share ApiService not connected, you should call ShareApiHolder#connect first")
        }
        messageService = ShareApiHolder.messageService
    }

    /**
     * Uses equality, so a new service object in ShareApiHolder replaces the stored one, and a null
     * there clears it.
     */
    private fun checkAndUpdateService() {
        if (messageService == null || messageService != ShareApiHolder.messageService) {
            messageService = ShareApiHolder.messageService
        }
    }

    /**
     * Written only by a successful fetch; a fetch with no response leaves the old list in place.
     */
    private var settingItems: List<SettingItem>? = null

    /**
     * Looks up the item by id in the cached list, fetching only when the cache is missing or
     * empty, so a filled cache may be stale; an unknown id gives false.
     */
    private fun checkValues(settingItemId: Int, targetValue: String): Boolean {
        settingItems?.also {
            if (it.isEmpty()) {
                getSupportSettingItems()
            }
        } ?: run {
            getSupportSettingItems()
        }
        val settingItem = settingItems?.find { it.itemId == settingItemId }
        if (settingItem == null) {
            ShareLogger.error("checkValues: settingItem is null")
            return false
        }
        ShareLogger.debug("checkValues: settingItem: $settingItem")
        // item types: 1 = boolean switch, 2 = string, 3 = integer option
        when (settingItem.itemType) {
            // Accepts "true" or "false" in any case, e.g. "TRUE" passes; "yes" makes require
            // throw, and the catch turns that into false.
            1 -> {
                try {
                    require(targetValue.equals("true", true) || targetValue.equals("false", true)) {
                        "invalid boolean value: $targetValue"
                    }
                    return true
                } catch (e: Exception) {
                    ShareLogger.error("checkValues: ${e.message}")
                    return false
                }
            }
            // Any string is accepted for this type.
            2 -> {
                return true
            }
            // The value must parse as an Int found in options: with options [0, 1, 2], "2" gives
            // true, while "5", "abc" (NumberFormatException) or null options
            // (NullPointerException) give false.
            3 -> {
                return try {
                    settingItem.parameter.options!!.contains(targetValue.toInt())
                } catch (e: Exception) {
                    false
                }
            }
            else -> {
                ShareLogger.error("checkValues: not support value type: ${settingItem.itemType}")
                return false
            }
        }
    }

    /**
     * Returns the newly parsed list, or an empty list when no response comes back; malformed JSON
     * makes Gson throw to the caller.
     */
    fun getSupportSettingItems(): List<SettingItem> {
        checkAndUpdateService()
        val requestContent = RequestMessage(
            caller = ShareApiHolder.context.packageName,
            action = 1
        )
        val requestMessage = ApiMessage(
            namespace = "share.settings",
            payload = gson.toJson(requestContent)
        )
        ShareLogger.debug("requestMessage: $requestMessage")
        val responseMessage: ApiMessage? = messageService?.deliveryMessageSync(requestMessage)
        ShareLogger.infoTag(TAG, "responseMessage: $responseMessage")
        var content: ResponseMessage

        if (responseMessage != null) {
            content = gson.fromJson(
                responseMessage.payload,
                ResponseMessage::class.java
            )
            var result = gson.fromJson(
                content.result,
                Array<SettingItem>::class.java
            )
            // Gson parses numbers as Double, so the values are converted back to their real types
            settingItems = result.map {
                // Types 1 and 3 need options present, or !! throws; any cast fails if the JSON
                // value has another shape, e.g. an integer setting arriving as 2.0 becomes 2.
                when (it.itemType) {
                    1 -> {
                        SettingItem(
                            it.itemId,
                            it.itemType,
                            Parameter(
                                it.parameter.currentValue as Boolean,
                                it.parameter.belongItemId,
                                it.parameter.options!!
                            )
                        )
                    }
                    2 -> {
                        SettingItem(
                            it.itemId,
                            it.itemType,
                            Parameter(
                                it.parameter.currentValue as String,
                                it.parameter.belongItemId
                            )
                        )
                    }
                    3 -> {
                        SettingItem(
                            it.itemId,
                            it.itemType,
                            Parameter(
                                (it.parameter.currentValue as Double).toInt(),
                                it.parameter.belongItemId,
                                it.parameter.options!!.map { option -> (option as Double).toInt() }
                            )
                        )
                    }
                    else -> {
                        // Items of unknown type are logged and kept as parsed.
                        ShareLogger.error(
                            "getSupportSettingItems: not support item type: ${it.itemType}"
                        )
                        it
                    }
                }
            }.toMutableList()
            return settingItems!!
        }
        return emptyList()
    }

    /**
     * A value rejected by checkValues is only logged: nothing is sent and the caller gets no
     * signal. The response to a sent request is logged but not parsed.
     */
    fun modifySettings(settingItemId: Int, targetValue: String) {
        checkAndUpdateService()
        if (checkValues(settingItemId, targetValue)) {
            val requestContent = RequestMessage(
                caller = ShareApiHolder.context.packageName,
                action = 2,
                parameter = gson.toJson(Parameter(targetValue = targetValue, belongItemId = settingItemId))
            )
            val requestMessage = ApiMessage(
                namespace = "share.settings",
                payload = gson.toJson(requestContent)
            )
            ShareLogger.debug("requestMessage: $requestMessage")
            val responseMessage: ApiMessage? = messageService?.deliveryMessageSync(requestMessage)
            ShareLogger.info("responseMessage: $responseMessage")
        } else {
            ShareLogger.error("modifySettings: checkValues failed")
        }
    }

    companion object {
        private const val TAG = "SettingsProxy"

        /**
         * Shared instance, exposed as a static getter to Java callers.
         */
        @JvmStatic
        val I: SettingsProxy by lazy { SettingsProxy() }

        private val gson by lazy { Gson() }
    }
}
