/*
 * Builds shared UI pieces, such as views, a Bluetooth guide and dialogs, and is registered with
 * ARouter under a route path. Two views are cached. The desktop sync view lives until
 * onLocalChanged() destroys it, and the PIN code view lives until a caller asks for it to be
 * recreated. The other factory methods build a new object on each call. The policy dialog is
 * remembered so that it can be dismissed later. The unactivated-app dialog relies on init() having
 * supplied a context first.
 */
package com.renvivex.obvara.server.view.provider

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.module.base.api.DialogView
import com.renvivex.obvara.server.module.base.api.IBluetoothGuideManager
import com.renvivex.obvara.server.module.base.api.ICommonViewProvider
import com.renvivex.obvara.server.module.base.view.BaseView
import com.renvivex.obvara.server.module.base.view.common.IAboutView
import com.renvivex.obvara.server.module.base.view.contract.DesktopSyncContract
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import com.renvivex.obvara.server.module.base.view.contract.PinCodeViewContract
import com.renvivex.obvara.server.module.res.CommonDialogView
import com.renvivex.obvara.server.module.screensync.common.DesktopSyncView
import com.renvivex.obvara.server.view.AboutView
import com.renvivex.obvara.server.view.ActivationView
import com.renvivex.obvara.server.view.BluetoothGuideManager
import com.renvivex.obvara.server.view.FloatNoticeView
import com.renvivex.obvara.server.view.PinCodeView
import com.renvivex.obvara.server.view.PinQrCodeView
import com.renvivex.obvara.server.view.UserExperienceDialogUtil
import app.screen.state.ScreenState
import log.Logger
import java.util.concurrent.TimeUnit

@Route(path = "/app/ui/common/provider")
class CommonViewProvider : ICommonViewProvider {
    /**
     * Holds the dialog from the latest showPolicyAndUserExperienceDialog call. A second show
     * overwrites it, so only the newest dialog can be dismissed.
     */
    private var mDialog: Dialog? = null
    /**
     * Set by init() and read only by createUnActiveDialogView, which needs it to be non-null.
     */
    private var mContext: Context? = null
    private var mPinCodeView: PinCodeView? = null
    private var mDesktopSyncView: DesktopSyncView? = null

    override fun init(context: Context?) {
        mContext = context
    }

    override fun getDesktopSyncView(context: Context, fullScreen: Boolean): DesktopSyncContract.View {
        // Only the first call builds the view. The context and fullScreen arguments of later calls
        // are ignored until onLocalChanged() clears the cache.
        mDesktopSyncView = mDesktopSyncView ?: DesktopSyncView(context, fullScreen)
        return mDesktopSyncView!!
    }

    override fun getPinCodeView(
        context: Context,
        shouldReCreate: Boolean,
        shouldAutoShow: Boolean,
    ): PinCodeViewContract.View {
        // The field is read into a local so that the null check and smart cast apply to one value.
        // When shouldReCreate is false, the cached view is returned and shouldAutoShow has no
        // effect.
        val pinCodeView = mPinCodeView
        if (pinCodeView != null) {
            if (!shouldReCreate) {
                return pinCodeView
            }
            // A failing destroy is logged and swallowed, so a replacement is still built and
            // stored.
            try {
                pinCodeView.destroy()
            } catch (e: Exception) {
                Logger.e("CommonViewProvider", "getPinCodeView destroy error")
            }
        }
        val newPinCodeView = PinCodeView(context, shouldAutoShow)
        mPinCodeView = newPinCodeView
        return newPinCodeView
    }

    override fun getPinQrCodeView(context: Context, pin: String): BaseView {
        return PinQrCodeView(context, pin)
    }

    override fun getActivation(context: Context, layoutId: Int): BaseView {
        return ActivationView(context, layoutId)
    }

    override fun getAboutView(context: Context, aboutLayoutId: Int, updateLayoutId: Int): IAboutView {
        return AboutView(context, aboutLayoutId, updateLayoutId)
    }

    override fun createFloatNoticeView(context: Context): FloatNoticeViewContract.View {
        return FloatNoticeView(context)
    }

    override fun createBluetoothGuideManager(touchView: View, deviceInfo: ScreenState): IBluetoothGuideManager {
        return BluetoothGuideManager(touchView, deviceInfo)
    }

    override fun showPolicyAndUserExperienceDialog(context: Context) {
        mDialog = UserExperienceDialogUtil.showUserExperienceDialog(context)
    }

    override fun dismissPolicyAndUserExperienceDialog() {
        // Does nothing when no dialog was shown or it is no longer showing. The reference is kept
        // either way.
        mDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * 创建退出用户体验计划对话框
     */
    override fun createQuitUserExperienceDialog(
        context: Context,
        notNowListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnCancelListener
    ): Dialog {
        return UserExperienceDialogUtil.createQuitDialog(context, notNowListener, cancelListener)
    }

    /**
     * 本地设置变化时销毁桌面同步视图
     */
    override fun onLocalChanged() {
        // The view is destroyed and then nulled, so the next getDesktopSyncView builds a fresh one
        // with that call's context and fullScreen flag.
        mDesktopSyncView?.destroy()
        mDesktopSyncView = null
    }

    /**
     * 创建未激活提示View
     */
    override fun createUnActiveDialogView(): DialogView {
        // Throws if init() was not given a context. The limit comes from an integer resource and
        // is inserted as text; for example, a value of 3 fills the message argument with "3".
        val trialTimesLimit = mContext!!.resources.getInteger(R.integer.trail_time_for_unactive_app)
        // The dialog confirms itself after 5 seconds. The confirm button's handler adds no action
        // of its own.
        return CommonDialogView.Builder(mContext!!)
            .setContent(
                mContext!!.getString(
                    R.string.activation_unactivated_usage_limit,
                    trialTimesLimit.toString()
                )
            )
            .setAutoConfirm(5, TimeUnit.SECONDS)
            .setPositiveButton(R.string.common_string_confirm) {}
            .create()
    }
}
