/*
 * Pairs a webcast popup, shown against an anchor view, with a presenter whose login result arrives
 * as an RxJava Observable of Boolean.
 */
package com.renvivex.obvara.server.module.base.view.contract

import io.reactivex.Observable

interface HomeWebcastContract {

    interface View: IBaseView {
        fun showUp(view: android.view.View)

        fun isShowing(): Boolean
    }

    abstract class Presenter: BasePresenter<View>() {

        abstract fun loginImServer(): Observable<Boolean>

        abstract fun switchWebcastMode(enable: Boolean)
    }
}
