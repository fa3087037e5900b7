/*
 * Pairs a view that supplies the typed input string and three distinct result codes with an
 * abstract view model.
 */
package com.renvivex.obvara.server.module.base.view.contract

interface PasswordViewContract {
    interface View : IBaseView {
        fun getInputString(): String

        companion object {
            const val RESULT_SUCCEED = 1
            const val RESULT_FAILED = 2
            const val RESULT_CANCEL = 3
        }
    }

    abstract class ViewModel : BaseViewModel()
}
