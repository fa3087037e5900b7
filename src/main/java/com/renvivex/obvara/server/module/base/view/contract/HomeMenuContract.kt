/*
 * Pairs a popup home menu, shown against an optional anchor view at the given offsets, with a
 * presenter that exposes an integer register toggle.
 */
package com.renvivex.obvara.server.module.base.view.contract

interface HomeMenuContract {
    interface View: IBaseView {
        fun setOnItemClickListener(listener: android.view.View.OnClickListener)

        fun showUp(view: android.view.View?, offsetX: Int, offsetY: Int)

        fun isShowing(): Boolean

        fun onNewVersionFound()

        fun cancelVersionHint()

        fun onActiveStatusChanged()
    }

    abstract class Presenter : BasePresenter<View>() {

        abstract val registerToggle: Int

    }
}
