/*
 * Serves the same flags through one of two sources, chosen by whether the daemon service supports
 * preference reads.
 */
package com.renvivex.obvara.server.module.base.util

import app.AppContext

/**
 * 解决是否兼容性问题
 */
object SystemPreferenceCompat : IPreference {
    /**
     * Chosen once on first access to this object; later changes in daemon support are not seen.
     */
    private val instance = if (AppContext.getDaemonService().isSupportSystemPreferenceGet()) {
        SystemPreferenceDaemon
    } else {
        SystemPreference
    }
    override val isSecureMode: Boolean
        get() = instance.isSecureMode
    override val isWifiAPSupportDuplex: Boolean
        get() = instance.isWifiAPSupportDuplex
    override val hiWifiStatus: Boolean
        get() = instance.hiWifiStatus
    override val apStatus: Boolean
        get() = instance.apStatus
    override val nativeApStatus: Boolean
        get() = instance.nativeApStatus


}
