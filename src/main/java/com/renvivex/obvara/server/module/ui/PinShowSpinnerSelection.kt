/*
 * Callback that moves the wrapped spinner adapter's selection to the given position.
 */
package com.renvivex.obvara.server.module.ui

internal class PinShowSpinnerSelection(private val adapter: SettingsView.SpinnerArrayAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.setSelection(position)
    }

}
