/*
 * Integer session status codes numbered 1 to 4; the annotation has source retention, so it is
 * dropped from compiled classes.
 */
package com.renvivex.obvara.server.module.byod.model

@Retention(AnnotationRetention.SOURCE)
annotation class SessionStatus {
    companion object {
        const val STATUE_WAITING_VERIFY = 1
        const val STATUS_VERIFIED = 2
        const val STATUS_ESTABLISHED = 3
        const val STATUS_REFUSED = 4
    }
}
