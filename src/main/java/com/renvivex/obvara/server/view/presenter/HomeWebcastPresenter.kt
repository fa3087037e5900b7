package com.renvivex.obvara.server.view.presenter

import action.EventBus
import com.renvivex.obvara.server.module.base.component.action.ActionException
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.view.contract.HomeWebcastContract
import im.ImServerHelper
import io.reactivex.Observable

/**
 * The web cast switch's presenter: logs in to the IM server before web cast is turned on, and
 * stores the switch and tells the web cast logic (and the main view) when it changes.
 */
class HomeWebcastPresenter : HomeWebcastContract.Presenter() {
    override fun loginImServer(): Observable<Boolean> = ImServerHelper.getInstance().loginImServer()

    override fun switchWebcastMode(enable: Boolean) {
        PreferenceStore.putValue("webcast_enable", enable)
        EventBus.getInstance().post(
            ActionException(if (enable) "WebcastLogic.action_enable_cast" else "WebcastLogic.action_disable_cast")
        )
    }

    override fun start() {
    }

    override fun stop() {
    }

    override fun reset() {
    }
}
