package com.renvivex.obvara.server.view.presenter

import com.renvivex.obvara.server.module.base.view.contract.DebugViewContract

/** The debug view's presenter; the view sets its switches itself, so there is nothing to run. */
class DebugViewPresenter : DebugViewContract.Presenter() {
    override fun start() {
    }

    override fun stop() {
    }

    override fun reset() {
    }
}
