/*
 * Dialog callback that posts the close-all-cast action on the event bus, then turns Chromecast
 * mode off through the presenter.
 */
package com.renvivex.obvara.server.module.ui

import com.renvivex.obvara.server.module.base.component.action.ObjectAction
import action.EventBus

internal class ChromecastCloseDialogCallback(private val settingsView: SettingsView) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        EventBus.getInstance().post(ObjectAction("ChromecastLogic.action_close_all_cast"))
        settingsView.mPresenter.switchChromecastMode(false)
    }

}
