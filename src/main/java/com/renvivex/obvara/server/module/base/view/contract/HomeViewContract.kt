/*
 * Declares the two-way contract for the home screen. The presenter handles receiver registration,
 * network and update checks, activation checks and key codes. The view is driven through its
 * callbacks to refresh network, pin code, version, page and task state. The view also exposes its
 * Context and an optional floating notice view, which links this screen to
 * FloatNoticeViewContract. showClientViewTips is declared on both sides with the same parameters.
 */
package com.renvivex.obvara.server.module.base.view.contract

import android.content.Context
import com.renvivex.obvara.server.module.base.view.BaseView
import com.renvivex.libmyousdk.model.AppUpdateInfo

interface HomeViewContract {
    abstract class Presenter : BasePresenter<View>() {

        abstract val registerToggle: Int

        abstract fun isCollage(): Boolean

        abstract fun registerReceiver()

        abstract fun registerNetWorkReceiver()

        abstract fun startScreenActivity()

        abstract fun upgradeCompleteDisplayAble(): Boolean

        abstract fun handleHomeAction(type: Int)

        abstract fun isDirectionKey(keyCode: Int): Boolean

        abstract fun showClientViewTips(ip: String?, commandType: Int, resultType: Int)

        abstract fun jumpNetSetting(networkType: Int, isAPEnable: Boolean): Boolean

        abstract fun checkUpdate()

        abstract fun checkNetworkStatus()

        abstract fun checkActivivateStatus()
    }

    interface View : IBaseView {

        fun onNetworkDisable(type: Int)

        /**
         * The address arrives here as an Int, unlike the String ip that showClientViewTips takes.
         */
        fun onNetworkInit(ip: Int, ssid: String?, networkType: Int)

        fun onNetworkEnable(ip: Int, extraInfo: String?, type: Int)

        fun refreshNetwork()

        fun changeScreenCopyEntranceState(isFunctioning: Boolean, content: String)

        fun onPinCodeRefreshRateChanged()

        /**
         * stopAnim defaults to true when a caller leaves it out.
         */
        fun onAddFragment(baseView: BaseView, stopAnim: Boolean = true)

        fun onRemoveFragment()

        fun onNewVersionChecked(updateInfo: AppUpdateInfo, isApkDownloaded: Boolean)

        fun onShowUpdateDialog()

        /**
         * autoStart defaults to false.
         */
        fun showAboutPage(autoStart: Boolean = false)

        fun onShowPinQrCode()

        fun showUserGuidePage()

        fun onShowFeedbackPage()

        fun showDevicePage()

        fun onConfigurationChange()

        fun showSettingPage()

        fun showSettingSubPage(subpageType: Int)

        fun onActiveStatusChanged()

        fun onCancelNewVersionHint()

        fun onPinCodeShowStatusChanged(pinCodeStatus: Int)

        fun onHandlePinCodeRefresh(pin: String?)

        fun onPinCodeModeChanged(isAdvancedMode: Boolean)

        fun onMarkExit()

        fun onMarkStart()

        fun showScreenCopyPage()

        fun onEthEnable()

        fun onAPEnable()

        fun onAPDisable()

        fun onExitApp()

        fun onPinCodeViewRecreated()

        fun isApEnable(): Boolean

        /**
         * Nullable, so callers must handle a home view that has no floating notice view.
         */
        val floatNoticeView: FloatNoticeViewContract.View?

        fun changeHomeVisible(isVisible: Boolean)

        fun onPPTModeChanged(isPptMode: Boolean)

        fun onLocaleChanged()

        fun onNoteStart()

        /**
         * This is an overload of the no-argument destroy from IBaseView, so implementations must
         * supply both.
         */
        fun destroy(forRestart: Boolean)

        val viewContext: Context

        fun moveTaskToBack()

        fun moveTaskToFront(type: Int)

        fun onWindowAccessibilityServiceConnected()

        fun showPolicyPage(title: String, url: String)

        fun showClientViewTips(ip: String?, commandType: Int, resultType: Int)

        fun showFloatNoticeView(identifier: String)

        fun isMoveToBackTempEnable(): Boolean

        fun onRefreshPinCodeForPopupView(pinCode: String?)
    }
}
