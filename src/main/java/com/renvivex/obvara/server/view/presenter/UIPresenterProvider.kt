/*
 * Supplies presenters for the server UI screens and a view model for the floating notice, and is
 * registered with ARouter under a route path. Each presenter is built on its first request and
 * kept in its own field, so later calls get the same object for as long as this provider lives.
 * Most getters call reset() on the cached presenter before returning it. The webcast, feedback and
 * debug getters return theirs unchanged. The float notice view model is not cached here; it is
 * scoped to the ViewModelStoreOwner the caller passes in.
 */
package com.renvivex.obvara.server.view.presenter

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.renvivex.obvara.server.module.base.api.IUIPresenterProvider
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
import com.renvivex.obvara.server.module.device.presenter.DeviceManagerViewPresenter

@Route(path = "/presenter/provider")
class UIPresenterProvider : IUIPresenterProvider {

    private var mContext: Context? = null
    /**
     * Cached presenters, each null until its getter first runs. Nothing in this class sets them
     * back to null, so one instance per screen is kept and shared by every caller.
     */
    private var mMainViewPresenter: MainViewContract.Presenter? = null
    private var mHomeViewPresenter: HomeViewContract.Presenter? = null
    private var mHomeWebcastPresenter: HomeWebcastContract.Presenter? = null
    private var mFeedbackViewPresenter: FeedbackViewContract.Presenter? = null
    private var mSettingViewPresenter: SettingViewContract.Presenter? = null
    private var mDevicesManagerViewPresenter: DevicesManagerViewContract.Presenter? = null
    private var mMenuPresenter: HomeMenuContract.Presenter? = null
    private var mMasteringTipPresenter: MasteringTipViewContract.Presenter? = null
    private var mPinSettingPresenter: PinSettingContract.Presenter? = null
    private var mPinCodeViewPresenter: PinCodeViewContract.Presenter? = null
    private var mDebugViewPresenter: DebugViewContract.Presenter? = null

    /**
     * Only stores the context. A null value is accepted, and no getter below depends on it.
     */
    override fun init(context: Context?) {
        mContext = context
    }
    override fun getFloatNoticeViewModel(viewModelStoreOwner: ViewModelStoreOwner): FloatNoticeViewContract.ViewModel {
        // ViewModelProvider returns the instance already held in this owner's store, or creates
        // one. Repeated calls with the same activity or fragment therefore share one
        // FloatNoticeViewModel, and it is cleared along with that owner.
        return ViewModelProvider(viewModelStoreOwner).get(
            FloatNoticeViewModel::class.java
        )
    }
    /**
     * 获取主界面Presenter
     */
    override fun getMainViewPresenter(): MainViewContract.Presenter {
        // The elvis operator keeps an existing presenter and constructs one only when the field is
        // null. reset() then runs on every request, first or repeated, before the presenter is
        // handed out.
        mMainViewPresenter = mMainViewPresenter ?: MainViewPresenter()
        mMainViewPresenter!!.reset()
        return mMainViewPresenter!!
    }

    /**
     * 获取主页面
     */
    override fun getHomeViewPresenter(): HomeViewContract.Presenter {
        // The same create-once, reset-per-request pattern as the main view presenter.
        mHomeViewPresenter = mHomeViewPresenter ?: HomeViewPresenter()
        mHomeViewPresenter!!.reset()
        return mHomeViewPresenter!!
    }

    /**
     * The field name differs from the contract, but it is cached and reset like the others.
     */
    override fun getHomeMenuPresenter(): HomeMenuContract.Presenter {
        mMenuPresenter = mMenuPresenter ?: HomeMenuPresenter()
        mMenuPresenter!!.reset()
        return mMenuPresenter!!
    }

    /**
     * 获取网络直播界面Presenter
     */
    override fun getHomeWebcastPresenter(): HomeWebcastContract.Presenter {
        // No reset() here. A repeated request gets the webcast presenter with whatever state it
        // already holds.
        mHomeWebcastPresenter = mHomeWebcastPresenter ?: HomeWebcastPresenter()
        return mHomeWebcastPresenter!!
    }

    /**
     * 获取设置页面
     */
    override fun getSettingViewPresenter(): SettingViewContract.Presenter {
        mSettingViewPresenter = mSettingViewPresenter ?: SettingViewPresenter()
        mSettingViewPresenter!!.reset()
        return mSettingViewPresenter!!
    }

    /**
     * 获取设备管理界面
     */
    override fun getDeviceManagerViewPresenter(): DevicesManagerViewContract.Presenter {
        // This presenter comes from the device module but is cached and reset the same way as the
        // local ones.
        mDevicesManagerViewPresenter = mDevicesManagerViewPresenter ?: DeviceManagerViewPresenter()
        mDevicesManagerViewPresenter!!.reset()
        return mDevicesManagerViewPresenter!!
    }

    /**
     * 获取意见反馈界面
     */
    override fun getFeedbackViewPresenter(): FeedbackViewContract.Presenter {
        // Cached without reset(), like the webcast presenter.
        mFeedbackViewPresenter = mFeedbackViewPresenter ?: FeedbackViewPresenter()
        return mFeedbackViewPresenter!!
    }

    /**
     * 获取使用大师界面
     */
    override fun getMasteringTipPresenter(): MasteringTipViewContract.Presenter {
        mMasteringTipPresenter = mMasteringTipPresenter ?: MasteringTipViewPresenter()
        mMasteringTipPresenter!!.reset()
        return mMasteringTipPresenter!!
    }

    /**
     * 获取Pin码设置界面视图
     */
    override fun getPinSettingPresenter(): PinSettingContract.Presenter {
        mPinSettingPresenter = mPinSettingPresenter ?: PinSettingPresenter()
        mPinSettingPresenter!!.reset()
        return mPinSettingPresenter!!
    }

    /**
     * 获取Pin码投屏界面Presenter
     */
    override fun getPinCodeViewPresenter(): PinCodeViewContract.Presenter {
        mPinCodeViewPresenter = mPinCodeViewPresenter ?: PinCodeViewPresenter()
        mPinCodeViewPresenter!!.reset()
        return mPinCodeViewPresenter!!
    }

    override fun getDebugViewPresenter(): DebugViewContract.Presenter {
        // Created once and returned as is, with no reset() call.
        mDebugViewPresenter = mDebugViewPresenter ?: DebugViewPresenter()
        return mDebugViewPresenter!!
    }
}
