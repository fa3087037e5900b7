/*
 * Groups notification payloads (log info, login anomaly, platform login and logout) as JSON beans;
 * the login-related ones map their int platform code to a Platform.
 */
package com.renvivex.imsdk.common.notify

import com.renvivex.imsdk.common.Platform
import com.renvivex.library.mc.common.json.JsonBean

/**
 * Never instantiated: it serves only as a namespace.
 */
class NotifyData private constructor() {

    class LogInfo(
        val logLevel: Int,
        val logContent: String,
    ) : JsonBean()

    /**
     * 登录相关
     */

    data class LoginAnomaly(
        val platform: Int,
        val reason: String?,
    ) : JsonBean() {
        /**
         * No backing field, so it is recomputed on every read and left out of equals and JSON.
         */
        val platformType: Platform get() = Platform.valueOf(platform)
    }

    data class PlatformLogin(
        val appid: String?,
        val platform: Int,
        val uid: String?,
        val protocol: String?,
        val extras: Any?,
    ) : JsonBean() {
        val platformType: Platform get() = Platform.valueOf(platform)
    }

    data class PlatformLogout(
        val appid: String?,
        val code: Int,
        val platform: Int,
        val reason: String?,
        val uid: String?,
    ) : JsonBean() {
        val platformType: Platform get() = Platform.valueOf(platform)
    }

}
