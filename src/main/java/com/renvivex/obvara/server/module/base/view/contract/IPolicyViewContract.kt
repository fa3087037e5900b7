/*
 * Policy page view with a nullable title and URL; it does not extend IBaseView.
 */
package com.renvivex.obvara.server.module.base.view.contract

interface IPolicyViewContract {

    interface View {

        fun setTitle(title: String?)

        fun loadUrl(url: String?)
    }
}
