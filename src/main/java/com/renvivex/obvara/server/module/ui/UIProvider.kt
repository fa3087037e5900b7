/*
 * Registered with ARouter so other modules can reach the UI layer through IUIProvider. It keeps
 * the home view that setHomeView registers and returns it, or that view's float-notice view, on
 * request. Starting the home view and creating policy views are handed to HomeView and PolicyView.
 */
package com.renvivex.obvara.server.module.ui

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.renvivex.obvara.server.module.base.api.IUIProvider
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import com.renvivex.obvara.server.module.base.view.contract.HomeViewContract
import com.renvivex.obvara.server.module.base.view.contract.IPolicyViewContract
import log.Logger

/**
 * Provides the UI views to other modules through ARouter.
 */
@Route(path = "/ui/provider")
class UIProvider : IUIProvider {

    private var mContext: Context? = null

    private var mHomeView: HomeViewContract.View? = null

    companion object {
        const val TAG = "UIProvider"
    }

    /**
     * Stores the context passed in at initialization, which may be null.
     */
    override fun init(context: Context?) {
        mContext = context
    }

    /**
     * Returns null until setHomeView has been called with a view, and again after it is called
     * with null.
     */
    override fun getHomeView(): HomeViewContract.View? {
        return mHomeView
    }

    override fun startHomeView(context: Context, initType: Int) {
        HomeView.startHomeView(context, initType)
    }

    override fun setHomeView(homeView: HomeViewContract.View?) {
        Logger.log(TAG, "setHomeView")
        mHomeView = homeView
    }
    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Returns null whenever no home view is set.
     */
    override fun getFloatNoticeView(): FloatNoticeViewContract.View? {
        return mHomeView?.floatNoticeView
    }

    /**
     * Builds a new PolicyView on every call instead of reusing one.
     */
    override fun getPolicyView(context: Context, isHost: Boolean): IPolicyViewContract.View? {
        return PolicyView(context, isHost)
    }
}
