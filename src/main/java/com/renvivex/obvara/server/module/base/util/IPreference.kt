package com.renvivex.obvara.server.module.base.util

/**
 * Read-only flags, with no setters on this interface.
 */
interface IPreference {
    fun getApStatus(): Boolean
    fun getHiWifiStatus(): Boolean
    fun getNativeApStatus(): Boolean
    fun isSecureMode(): Boolean
    fun isWifiAPSupportDuplex(): Boolean
}
