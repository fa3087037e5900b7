/*
 * Converts a JSON string into a list of push messages using Gson. A parse exception, a count of
 * zero or less, or a missing list all produce an empty list, so callers get a list rather than
 * null.
 */
package com.talretec.messagepushsdk

import android.util.Log
import com.talretec.messagepushsdk.model.PushMessage
import com.talretec.messagepushsdk.model.PushMessageList
import com.google.gson.Gson

class MessageParser {
    companion object {
        private const val TAG = "MessageParser"
    }

    private val gson = Gson()

    fun parseMessage(json: String): List<PushMessage> {
        try {
            val messageList = gson.fromJson(json, PushMessageList::class.java)
            if (messageList.count > 0 && messageList.messages != null) {
                return messageList.messages!!
            }
        } catch (e: Exception) {
            Log.w(TAG, "Parse message error: " + e.message)
        }
        return emptyList()
    }
}
