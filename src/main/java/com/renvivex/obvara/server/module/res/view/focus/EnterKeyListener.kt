/*
 * Treats four key codes as confirmation. For those keys it consumes both down and up events but
 * calls onEnter only on key up, so one press triggers once. Other keys are not consumed.
 */
package com.renvivex.obvara.server.module.res.view.focus

import android.view.KeyEvent
import android.view.View

abstract class EnterKeyListener : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (isConfirmKey(keyCode)) {
            if (event.action == KeyEvent.ACTION_UP) {
                onEnter(v)
            }
            return true
        }
        return false
    }

    private fun isConfirmKey(keyCode: Int): Boolean {
        return keyCode == 23 || keyCode == 62 || keyCode == 66 || keyCode == 160
    }

    abstract fun onEnter(v: View)
}
