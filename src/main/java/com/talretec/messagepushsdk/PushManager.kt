/*
 * Base class for showing fetched push messages as dialogs; subclasses build the dialog and open
 * in-app pages. It fetches messages through the Remote Config service and walks them in reverse
 * order. For each message it checks the in-memory show record, the locale content, the
 * interceptors and a repeat counter stored in LocalDataManager, then shows the dialog or hands it
 * to a listener.
 */
package com.talretec.messagepushsdk

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.util.SparseBooleanArray
import com.talretec.libdatastore.LocalDataManager
import com.talretec.messagepushsdk.interceptor.Interceptor
import com.talretec.messagepushsdk.interceptor.VersionInterceptor
import com.talretec.messagepushsdk.model.PushMessage
import java.util.ArrayList
import java.util.Locale

abstract class PushManager(protected val context: Context, isServer: Boolean, isDebug: Boolean) {

    companion object {
        private const val TAG = "PushManager"
        private const val REPEAT_COUNT_DEFAULT = -1
        private const val REPEAT_COUNT_DATA_KEY = "message_repeat_count_"
    }

    private val pushService: FirebasePushService = FirebasePushService(isServer, isDebug)
    private val locale: Locale = context.resources.configuration.locale
    private val interceptors: MutableList<Interceptor> = ArrayList()
    /**
     * Maps a position in the reversed list to whether that message was shown during this manager's
     * lifetime.
     */
    private val showRecord = SparseBooleanArray()

    init {
        interceptors.add(VersionInterceptor(context))
    }

    fun fetchMessage() {
        fetchMessage(null)
    }

    interface DialogShowListener {
        fun onShow(dialog: Dialog)
    }

    fun fetchMessage(listener: DialogShowListener?) {
        pushService.fetch(object : FetchCallback {
            override fun onMessageFetch(msgList: List<PushMessage>, isUpdate: Boolean) {
                Log.d(TAG, "onMessageFetch update:$isUpdate msgList:$msgList")
                if (msgList.isEmpty()) {
                    Log.d(TAG, "Don't contains any incoming message")
                    return
                }
                // After reversing, index 0 is the last fetched message. These indices also key the
                // stored repeat counts, so the counts follow list position, not message identity.
                val reverseList = msgList.reversed()
                if (isUpdate) {
                    // New config may put different messages at the same positions, so old show
                    // marks are dropped.
                    showRecord.clear()
                }
                for ((index, message) in reverseList.withIndex()) {
                    if (isUpdate) {
                        // Resetting to REPEAT_COUNT_DEFAULT marks the counter as unstarted, so
                        // remainRepeatCount reseeds it from the message's repeatCount.
                        LocalDataManager.write(REPEAT_COUNT_DATA_KEY + index, REPEAT_COUNT_DEFAULT)
                    }
                    if (showRecord.size() > 0 && showRecord[index]) {
                        Log.w(TAG, "Already show with index: $index")
                        continue
                    }
                    val content = Utils.getContentByLocale(locale, message.contents)
                    if (content == null) {
                        Log.e(TAG, "Can't get message content with locale: $locale")
                        continue
                    }
                    // Interceptors run first, so an intercepted message does not use up a repeat.
                    if (shouldIntercept(message) || !remainRepeatCount(index, message)) {
                        continue
                    }
                    val dialog = createMessageDialog(content, message)
                    if (listener == null) {
                        dialog.show()
                    } else {
                        listener.onShow(dialog)
                    }
                    showRecord.put(index, true)
                }
            }
        })
    }

    /**
     * A repeatCount of 0 means never show and a negative value means no limit. With repeatCount 3,
     * the first call reads -1 and stores 2, and the next calls store 1 and then 0, all returning
     * true. The fourth call reads 0 and returns false, so the message shows three times.
     */
    private fun remainRepeatCount(index: Int, message: PushMessage): Boolean {
        if (message.repeatCount == 0) return false
        if (message.repeatCount < 0) return true

        val key = REPEAT_COUNT_DATA_KEY + index

        with(LocalDataManager) {
            val remainCount = readInt(key, REPEAT_COUNT_DEFAULT)
            Log.d(TAG, "remainRepeatCount: $key, remainCount: $remainCount")
            return if (remainCount > 0) {
                write(key, remainCount - 1)
                true
            } else if (remainCount == REPEAT_COUNT_DEFAULT) {
                write(key, message.repeatCount - 1)
                true
            } else {
                false
            }
        }
    }

    /**
     * The first interceptor that returns true wins. The VersionInterceptor added in init is
     * checked before any interceptor added later.
     */
    private fun shouldIntercept(message: PushMessage): Boolean {
        for (it in interceptors) {
            if (it.intercept(message)) {
                Log.w(TAG, "Intercept message with: $it, don't show\nMessage:${message}")
                return true
            }
        }
        return false
    }

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    abstract fun createMessageDialog(content: PushMessage.Content, message: PushMessage): Dialog

    /**
     * Type 1 opens an in-app page, type 2 opens the store and type 3 opens a web page. A null
     * action or any other type is only logged.
     */
    protected fun executeAction(action: PushMessage.Action?) {
        when (action?.actionType) {
            1 -> showPage(action.actionPayload)
            2 -> Utils.showStore(context)
            3 -> Utils.showWebsite(context, action.actionPayload)
            else -> Log.e(TAG, "Can't execute action with:${action?.actionType}")
        }
    }

    abstract fun showPage(pageTag: String?)
}
