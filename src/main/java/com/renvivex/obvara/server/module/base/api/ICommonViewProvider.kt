/*
 * Service interface that builds shared views and dialogs, mostly from a Context: about,
 * activation, PIN and QR code, float notice, quit-experience and inactive dialogs, desktop sync
 * and Bluetooth guide. It also shows and dismisses a policy dialog and takes locale-change
 * notices.
 */
package com.renvivex.obvara.server.module.base.api

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import app.screen.state.ScreenState
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface
import com.renvivex.obvara.server.module.base.view.BaseView
import com.renvivex.obvara.server.module.base.view.common.IAboutView
import com.renvivex.obvara.server.module.base.view.contract.DesktopSyncContract
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import com.renvivex.obvara.server.module.base.view.contract.PinCodeViewContract

interface ICommonViewProvider : IServiceInterface {

    fun getAboutView(context: Context, aboutLayoutId: Int, updateLayoutId: Int): IAboutView

    /**
     * Returns a plain BaseView rather than a contract type, as getPinQrCodeView does too.
     */
    fun getActivation(context: Context, layoutId: Int): BaseView

    fun getPinQrCodeView(context: Context, pin: String): BaseView

    fun createFloatNoticeView(context: Context): FloatNoticeViewContract.View

    /**
     * The two listeners are handed in by the caller, so the caller's code reacts to the not-now
     * click and to cancel.
     */
    fun createQuitUserExperienceDialog(
        context: Context,
        notNowListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnCancelListener
    ): Dialog

    /**
     * Unlike the other factories here, this one takes no Context.
     */
    fun createUnActiveDialogView(): DialogView

    /**
     * The result may be null. When the flags are omitted, the defaults ask for a recreated view
     * that is shown automatically.
     */
    fun getPinCodeView(
        context: Context,
        shouldReCreate: Boolean = true,
        shouldAutoShow: Boolean = true
    ): PinCodeViewContract.View?

    fun onLocalChanged()

    fun getDesktopSyncView(context: Context, fullScreen: Boolean): DesktopSyncContract.View

    /**
     * Builds a Bluetooth guide manager bound to the given touch view and ScreenState.
     */
    fun createBluetoothGuideManager(touchView: View, deviceInfo: ScreenState): IBluetoothGuideManager

    /**
     * Showing needs a Context, but dismissing takes no arguments at all.
     */
    fun showPolicyAndUserExperienceDialog(context: Context)

    fun dismissPolicyAndUserExperienceDialog()

}
