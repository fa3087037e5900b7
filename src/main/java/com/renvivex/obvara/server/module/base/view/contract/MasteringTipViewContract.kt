/*
 * Declares the view and presenter pair for a mastering tip, with the presenter bound to the view
 * through BasePresenter<View>. Cast, rejection, size, setting and shut events flow to the view as
 * callbacks. The presenter receives accept or reject decisions and answers whether mastering mode
 * is on.
 */
package com.renvivex.obvara.server.module.base.view.contract

import android.content.Context
import app.screen.state.ScreenInfo
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.component.action.StateAction

interface MasteringTipViewContract {
    interface View : IBaseView {
        fun onCastStart()
        fun onReject()
        fun setOtherViewMarkNoTouchArea(isAdd: Boolean)
        fun setOtherViewNoteNoTouchArea(isAdd: Boolean)
        fun onDeviceSizeChanged(deviceAction: StateAction)
        fun notifyMasteringTip(configAction: ScreenSettingAction)
        fun onReceiveChooseShut()
    }

    abstract class Presenter : BasePresenter<View>() {
        /**
         * All four arguments are nullable, so an implementation must cope with a missing context,
         * ip, screen info or window.
         */
        abstract fun onAccept(context: Context?, ip: String?, deviceMessageInfo: ScreenInfo?, window: String?)
        abstract fun onReject(ip: String?, message: Message?, window: String?)
        abstract fun isMasteringMode(): Boolean
    }
}
