/*
 * Answers each flag by calling the daemon service on every access, with no local caching.
 */
package com.renvivex.obvara.server.module.base.util

import app.AppContext

object SystemPreferenceDaemon : IPreference {
    private const val KEY_SUPPORT_WIFI_AP_DUPLEX = "wifi_ap_support_duplex"
    override val isSecureMode: Boolean
        get() = AppContext.getDaemonService().isSecureMode()
    override val isWifiAPSupportDuplex: Boolean
        get() = AppContext.getDaemonService().systemPreferenceGet(KEY_SUPPORT_WIFI_AP_DUPLEX, false)
    override val hiWifiStatus: Boolean
        get() = AppContext.getDaemonService().getHiWifiStatus()
    override val apStatus: Boolean
        get() = AppContext.getDaemonService().getApStatus()
    override val nativeApStatus: Boolean
        get() = AppContext.getDaemonService().getNativeApStatus()


}
