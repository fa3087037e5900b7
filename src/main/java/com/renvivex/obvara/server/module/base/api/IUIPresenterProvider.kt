/*
 * Service interface that hands out one presenter per view contract, plus one ViewModel. Eleven
 * getters take no arguments and return a Presenter.
 */
package com.renvivex.obvara.server.module.base.api

import androidx.lifecycle.ViewModelStoreOwner
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface
import com.renvivex.obvara.server.module.base.view.contract.DebugViewContract
import com.renvivex.obvara.server.module.base.view.contract.DevicesManagerViewContract
import com.renvivex.obvara.server.module.base.view.contract.FeedbackViewContract
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import com.renvivex.obvara.server.module.base.view.contract.HomeMenuContract
import com.renvivex.obvara.server.module.base.view.contract.HomeViewContract
import com.renvivex.obvara.server.module.base.view.contract.HomeWebcastContract
import com.renvivex.obvara.server.module.base.view.contract.MainViewContract
import com.renvivex.obvara.server.module.base.view.contract.MasteringTipViewContract
import com.renvivex.obvara.server.module.base.view.contract.PinCodeViewContract
import com.renvivex.obvara.server.module.base.view.contract.PinSettingContract
import com.renvivex.obvara.server.module.base.view.contract.SettingViewContract

interface IUIPresenterProvider : IServiceInterface {

    fun getSettingViewPresenter(): SettingViewContract.Presenter

    fun getDebugViewPresenter(): DebugViewContract.Presenter

    /**
     * ICommonViewProvider.getPinCodeView supplies the matching PinCodeViewContract.View, and this
     * supplies its presenter.
     */
    fun getPinCodeViewPresenter(): PinCodeViewContract.Presenter

    fun getDeviceManagerViewPresenter(): DevicesManagerViewContract.Presenter

    fun getMasteringTipPresenter(): MasteringTipViewContract.Presenter

    /**
     * IUIProvider holds the matching HomeViewContract.View, and this supplies its presenter.
     */
    fun getHomeViewPresenter(): HomeViewContract.Presenter

    fun getFeedbackViewPresenter(): FeedbackViewContract.Presenter

    fun getHomeMenuPresenter(): HomeMenuContract.Presenter

    fun getMainViewPresenter(): MainViewContract.Presenter

    fun getPinSettingPresenter(): PinSettingContract.Presenter

    /**
     * This is the only member that returns a ViewModel instead of a Presenter and the only one
     * that takes an argument, a ViewModelStoreOwner.
     */
    fun getFloatNoticeViewModel(viewModelStoreOwner: ViewModelStoreOwner): FloatNoticeViewContract.ViewModel

    fun getHomeWebcastPresenter(): HomeWebcastContract.Presenter
}
