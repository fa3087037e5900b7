/*
 * Adapts the push-message SDK's manager to this app's home view. Page tags from messages open the
 * matching home-view page, and message payloads become CommonDialog instances. The superclass
 * receives the context, a fixed true flag and the given debug flag.
 */
package com.renvivex.obvara.server.module.ui

import android.app.Dialog
import android.content.Context
import com.talretec.messagepushsdk.PushManager
import com.talretec.messagepushsdk.model.PushMessage
import com.renvivex.obvara.server.module.base.view.contract.HomeViewContract
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.obvara.server.module.ui.renvivex.R
import log.Logger

class PushManagerServer(context: Context, isDebug: Boolean, private val homeView: HomeViewContract.View) :
    PushManager(context, true, isDebug) {

    override fun showPage(pageTag: String?) {
        // A null or unknown tag only logs an error. The userExp tag opens the policy page with a
        // title and URL read from string resources.
        when (pageTag) {
            "about" -> homeView.showAboutPage()
            "device" -> homeView.showDevicePage()
            "screenCopy" -> homeView.showScreenCopyPage()
            "setting" -> homeView.showSettingPage()
            "userExp" -> homeView.showPolicyPage(
                context.getString(R.string.user_experience_plan_title),
                context.getString(R.string.url_of_user_experience_plan)
            )
            else -> Logger.e(TAG, "Can't launch page with tag $pageTag")
        }
    }

    override fun createMessageDialog(content: PushMessage.Content, message: PushMessage): Dialog {
        // content.title and content.message must be non-null, otherwise !! throws
        // NullPointerException before the dialog is built. message.cancelable controls both
        // back-key and general cancelling.
        return CommonDialog.Builder(context)
            .setTitle(content.title!!)
            .setContent(content.message!!)
            .setCancelWithBackKey(message.cancelable)
            .setCancelable(message.cancelable)
            .apply {
                // Each button is added only when the message defines that action, and its content
                // label must then be non-null. Tapping the button runs the message's action
                // through executeAction.
                if (message.negative != null) {
                    setNegativeButton(content.negative!!) { _, _ ->
                        executeAction(message.negative)
                    }
                }
                if (message.positive != null) {
                    setPositiveButton(content.positive!!) { _, _ ->
                        executeAction(message.positive)
                    }
                }
            }
        .create()
    }

    companion object {
        private const val TAG = "PushManagerServer"
    }
}
