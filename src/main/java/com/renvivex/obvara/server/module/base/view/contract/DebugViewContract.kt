/*
 * Debug screen contract: a plain view and presenter with no extra methods.
 */
package com.renvivex.obvara.server.module.base.view.contract

interface DebugViewContract {
    interface View : IBaseView

    abstract class Presenter : BasePresenter<DebugViewContract.View>()
}
