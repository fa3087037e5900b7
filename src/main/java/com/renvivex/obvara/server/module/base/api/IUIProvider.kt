/*
 * Service interface that keeps the current home view and starts it from a Context. It also exposes
 * the float notice and policy views and reports full-screen state.
 */
package com.renvivex.obvara.server.module.base.api

import android.content.Context
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface
import com.renvivex.obvara.server.module.base.view.contract.FloatNoticeViewContract
import com.renvivex.obvara.server.module.base.view.contract.HomeViewContract
import com.renvivex.obvara.server.module.base.view.contract.IPolicyViewContract

interface IUIProvider : IServiceInterface {

    /**
     * Accepts null, so a caller can clear the stored home view, and getHomeView can then return
     * null.
     */
    fun setHomeView(homeView: HomeViewContract.View?)

    fun getHomeView(): HomeViewContract.View?

    fun getFloatNoticeView(): FloatNoticeViewContract.View?

    fun startHomeView(context: Context, initType: Int)

    /**
     * The result may be null.
     */
    fun getPolicyView(context: Context, isHost: Boolean): IPolicyViewContract.View?

    fun isFullScreen(): Boolean
}
