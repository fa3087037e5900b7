/*
 * Presents dongle progress and results as two kinds of dialog, keeping at most one of them up: a
 * loading dialog for in-progress text and a titled tip dialog for outcomes. updateInfoMsg turns a
 * message code or a progress string into localized text. Each show helper dismisses the other
 * dialog before reusing or creating its own. Closing the tip dialog, by OK or by any key, notifies
 * the listener and then calls destroy.
 */
package com.renvivex.obvara.server.module.dongle

import android.content.Context
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.res.CommonDialog
import com.renvivex.obvara.server.module.res.TextLoadingDialog

class DongleView(context: Context, private var mDismissListener: DongleTipDismiss?) {

    private var mLoadingDialog: TextLoadingDialog? = null
    private var mTipDialog: CommonDialog? = null

    companion object {
        /**
         * These are the codes accepted by updateInfoMsg(Context, Int). Any other value shows
         * nothing.
         */
        const val MSG_CONFIG_WRITING = 1000
        const val MSG_CONFIG_OK = 1001
        const val MSG_CONFIG_FAIL = 1002
        const val MSG_AP_NOT_OPEN = 1003
        const val MSG_UPDATE_FAIL = 1004
        const val MSG_UPDATE_OK = 1005
    }

    interface DongleTipDismiss {
        fun onDismiss()
    }

    init {
        initTip(context)
    }

    private fun getString(context: Context, resId: Int): String {
        return context.getString(resId)
    }

    private fun getString(context: Context, resId: Int, vararg objects: Any): String {
        return context.getString(resId, *objects)
    }

    /**
     * WRITING and UPDATE_OK go to the loading dialog with no title, and the other four go to the
     * tip dialog with a title. For an unknown code msgText stays null, so the let block is
     * skipped.
     */
    fun updateInfoMsg(context: Context, msgType: Int) {
        val dongle = getString(context, R.string.dongle)
        var msgText: String?
        var msgTitle = ""
        var isLoading = false

        when (msgType) {
            MSG_CONFIG_WRITING -> {
                msgText = getString(context, R.string.dongle_config_waiting, getString(context, R.string.dongle))
                isLoading = true
            }
            MSG_CONFIG_OK -> {
                msgText = getString(context, R.string.dongle_config_ok, dongle)
                msgTitle = getString(context, R.string.dongle_config_succeed_title)
            }
            MSG_CONFIG_FAIL -> {
                msgText = getString(context, R.string.dongle_config_fail, dongle)
                msgTitle = getString(context, R.string.dongle_config_fail_title)
            }
            MSG_AP_NOT_OPEN -> {
                msgText = getString(context, R.string.dongle_ap_not_open)
                msgTitle = getString(context, R.string.dongle_config_fail_title)
            }
            MSG_UPDATE_OK -> {
                msgText = getString(context, R.string.dongle_update_ok, dongle)
                isLoading = true
            }
            MSG_UPDATE_FAIL -> {
                msgText = getString(context, R.string.dongle_update_fail, dongle)
                msgTitle = getString(context, R.string.dongle_update_fail_title)
            }
            else -> {
                msgText = null
            }
        }

        msgText?.let {
            showInfoMsg(context, msgTitle, msgText, isLoading)
        }
    }

    fun updateInfoMsg(context: Context, progress: String) {
        val msgText: String = getString(context, R.string.dongle_update_progress, getString(context, R.string.dongle), progress)

        showLoadingDialog(context, msgText)
    }

    private fun createLoadingDialog(context: Context?, msg: String) {
        if (context == null) {
            return
        }
        mLoadingDialog = TextLoadingDialog(context)
        val window = mLoadingDialog?.getWindow() ?: return

        // The overlay window type is applied before show() so it is in place when the window is
        // added.
        window.setType(SystemUtil.getOverlayWindowType())
        mLoadingDialog?.setMessage(msg)
        mLoadingDialog?.show()
    }

    private fun createTipDialog(context: Context?, title: String, msg: String) {
        if (context == null) {
            return
        }
        val context = context.applicationContext
        mTipDialog = CommonDialog.Builder(context)
                .setTitle(title)
                .setContent(msg)
                .setPositiveButton(R.string.common_string_ok) { dialog, which ->
                    mDismissListener?.onDismiss()
                    // The listener runs before destroy. When the listener is DongleManager, it
                    // already calls destroy, so this second call finds both dialog fields null and
                    // does nothing.
                    destroy()
                }.create()

        // Any key, including Back, is consumed by returning true and ends the flow the same way OK
        // does.
        mTipDialog?.setOnKeyListener { _, _, _ ->
            mDismissListener?.onDismiss()
            destroy()
            true
        }

        mTipDialog?.show()
    }

    private fun dismissLoadingDialog() {
        // Returns early when there is no dialog. Otherwise it dismisses the dialog and clears the
        // field, so the next show creates a fresh one.
        mLoadingDialog?.also {
            it.dismiss()
        } ?: return

        mLoadingDialog = null
    }

    private fun dismissTipDialog() {
        mTipDialog?.also {
            it.dismiss()
        } ?: return

        mTipDialog = null
    }

    private fun initTip(context: Context) {
        showLoadingDialog(context, getString(context, R.string.dongle_device_connect, getString(context, R.string.dongle)))
    }

    private fun isLoadingDialogShowing(): Boolean {
        return mLoadingDialog?.isShowing() ?: false
    }

    private fun isTipDialogShowing(): Boolean {
        return mTipDialog?.isShowing ?: false
    }

    private fun showInfoMsg(context: Context, title: String, msg: String, isLoadingDialog: Boolean) {
        if (isLoadingDialog) {
            showLoadingDialog(context, msg)
        } else {
            showTipDialog(context, title, msg)
        }
    }

    /**
     * The tip dialog is dismissed first so only one dialog is visible. If the loading dialog is
     * already showing, only its text is replaced, which lets progress updates reuse it.
     */
    private fun showLoadingDialog(context: Context, msg: String) {
        dismissTipDialog()
        if (isLoadingDialogShowing()) {
            mLoadingDialog?.setMessage(msg)
        } else {
            createLoadingDialog(context, msg)
        }
    }

    private fun showTipDialog(context: Context, title: String, msg: String) {
        dismissLoadingDialog()
        if (isTipDialogShowing()) {
            mTipDialog?.setDialogContent(msg)
            mTipDialog?.setDialogTitle(title)
        } else {
            createTipDialog(context, title, msg)
        }
    }

    /**
     * Repeated calls have no further effect, since each dismiss helper returns early on a null
     * field.
     */
    fun destroy() {
        dismissLoadingDialog()
        dismissTipDialog()
        mDismissListener = null
    }
}
