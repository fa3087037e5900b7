/*
 * Reads system flags from PreferencesUtils, using the application context from AppContext. Each
 * property reads again on every access, and nothing is cached here.
 */
package com.renvivex.obvara.server.module.base.util

import app.AppContext
import com.renvivex.vcommons.data.PreferencesUtils

object SystemPreference : IPreference {
    override val isSecureMode: Boolean
        get() {
            return PreferencesUtils.isSecureMode(AppContext.getApp().context)
        }
    override val isWifiAPSupportDuplex: Boolean
        get() {
            return PreferencesUtils.isWifiApDuplexSupported(AppContext.getApp().context)
        }
    override val hiWifiStatus: Boolean
        get() {
            return PreferencesUtils.isHiWifiEnabled(AppContext.getApp().context)
        }
    override val apStatus: Boolean
        get() {
            return PreferencesUtils.getApStatus(AppContext.getApp().context)
        }
    override val nativeApStatus: Boolean
        get() {
            return PreferencesUtils.getNativeApStatus(AppContext.getApp().context)
        }
}
