/*
 * Background work that shows a modal casting notice on the main thread, unless a casting device is
 * online, in which case it only reschedules itself. The dialog's buttons decide what happens next
 * through SelvirelNoticeWorkManager. Cancel reschedules after a short or long delay depending on
 * the checkbox, while OK shuts casting down with two EventBus actions and cancels further notices.
 * The manager's isShowingDialog flag stays set while the dialog is up, so scheduling requests are
 * ignored during that time.
 */
package com.renvivex.obvara.server.module.selvirel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.AppContext
import com.renvivex.obvara.server.module.base.component.action.SimpleAction
import com.renvivex.obvara.server.module.res.CommonDialog
import action.EventBus
import log.Logger
import pin.ToastUtils2

class SelvirelNoticeWork(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        private const val TAG = "SelvirelNoticeWork"
    }

    @SuppressLint("InflateParams")
    private fun showSelvirelNoticeDialog() {
        // Reschedules with the stored delay, so a skipped notice keeps whichever interval was last
        // chosen.
        if (AppContext.getScreenHelper().getOnlineCount() > 0) {
            Logger.log(TAG, "showSelvirelNoticeDialog, has casting device, skip")
            SelvirelNoticeWorkManager.getInstance().schedule()
            return
        }
        // Set before posting so that schedule calls made before the dialog appears are already
        // ignored.
        SelvirelNoticeWorkManager.getInstance().isShowingDialog = true
        val self = this
        handler.post {
            Logger.log(TAG, "showSelvirelNoticeDialog -> $self")
            val alertView = LayoutInflater.from(AppContext.getApp().getContext())
                .inflate(R.layout.settings_selvirel_notice, null)
            // Captured by the checkbox listener and read when cancel is pressed.
            var isCheck = false
            alertView.findViewById<CheckBox>(R.id.selvirel_notice_cb)
                .setOnCheckedChangeListener { _, isChecked ->
                    isCheck = isChecked
                }
            CommonDialog.Builder(context).apply {
                mDialogTitle = context.getString(R.string.fun_log_back_warn_title)
                mCancelable = false
                setContentView(alertView)
                setOnDissmissListener {
                    SelvirelNoticeWorkManager.getInstance().isShowingDialog = false
                }
                setNegativeButton(R.string.common_string_cancel) { _, _ ->
                    Logger.log(TAG, "showSelvirelNoticeDialog cancel, isCheck:$isCheck")
                    // The flag is cleared before scheduling because schedule returns early while
                    // it is true. If the dismiss listener runs after this callback, it would clear
                    // the flag too late.
                    SelvirelNoticeWorkManager.getInstance().run {
                        isShowingDialog = false
                        // A checked box picks DElAY_DAY_LONG (30 days, or 5 minutes in test mode);
                        // an unchecked box picks DElAY_DAY_SHORT (7 days, or 2 minutes).
                        schedule(if (isCheck) DElAY_DAY_LONG else DElAY_DAY_SHORT)
                    }
                }
                setPositiveButton(R.string.common_string_ok) { _, _ ->
                    ToastUtils2.showToast(context, R.string.settings_selvirel_notice_toast)
                    EventBus.getInstance().post(SimpleAction("SelvirelLogic.action_close_all_cast"))
                    EventBus.getInstance()
                        .post(SimpleAction("SelvirelLogic.action_disable_cast"))
                    // Cancels pending notices and clears the stored delay, so nothing is
                    // rescheduled afterwards.
                    SelvirelNoticeWorkManager.getInstance().cancel()
                }
            }.create().show()
        }
    }

    /**
     * Initialized during construction even though it is declared below the method, so it exists
     * before doWork runs.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Returns success as soon as the dialog is posted. The next notice is scheduled from the
     * dialog buttons, not through a WorkManager retry.
     */
    override fun doWork(): Result {
        showSelvirelNoticeDialog()
        return Result.success()
    }
}
