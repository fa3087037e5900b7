/*
 * Dialog callback that turns Airplay mode off through the settings view's presenter.
 */
package com.renvivex.obvara.server.module.ui

internal class AirplayCloseDialogCallback(private val settingsView: SettingsView) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        settingsView.mPresenter.switchAirplayMode(false)
    }

}
