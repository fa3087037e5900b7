/*
 * Read-only boolean flags that implementers expose; there are no setters.
 */
package com.renvivex.obvara.server.module.base.util

interface IPreference {
    val apStatus: Boolean
    val hiWifiStatus: Boolean
    val nativeApStatus: Boolean
    val isSecureMode: Boolean
    val isWifiAPSupportDuplex: Boolean
}
