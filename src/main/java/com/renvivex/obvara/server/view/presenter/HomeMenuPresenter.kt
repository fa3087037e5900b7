package com.renvivex.obvara.server.view.presenter

import app.AppContext
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.module.base.view.contract.HomeMenuContract

/**
 * The home menu's presenter. The menu is told of new versions and activation changes by the home
 * view; the presenter supplies which register the panel uses.
 */
class HomeMenuPresenter : HomeMenuContract.Presenter() {
    override val registerToggle: Int
        get() = AppContext.getApp().context.resources.getInteger(R.integer.register_toggle)

    override fun start() {
    }

    override fun stop() {
    }

    override fun reset() {
    }
}
