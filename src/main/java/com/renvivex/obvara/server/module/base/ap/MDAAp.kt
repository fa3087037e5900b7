/*
 * WifiAp whose start action is the system wireless-settings intent action.
 */
package com.renvivex.obvara.server.module.base.ap

import android.provider.Settings
import hotspot.WifiAp

class MDAAp : WifiAp() {

    override fun getApStartAction(): String = Settings.ACTION_WIRELESS_SETTINGS
}
