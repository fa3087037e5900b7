/*
 * Input filter that accepts whatever the generic username filter allows, plus any Unicode space
 * character.
 */
package com.renvivex.obvara.server.module.ui

import android.text.LoginFilter

class DeviceNameFilter : LoginFilter.UsernameFilterGeneric() {
    override fun isAllowed(c: Char): Boolean {
        // support input blank
        return super.isAllowed(c) || Character.isSpaceChar(c)
    }
}
