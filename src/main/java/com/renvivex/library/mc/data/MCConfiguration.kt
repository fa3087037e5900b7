/*
 * Holds the message-center settings that loadConfiguration reads from a caller's map or, key by
 * key, from the app's manifest metadata, and exposes them as read-only properties. A client id
 * passed to setCid is stored together with the app id and device id current at that moment. The
 * cid and deviceId getters later split that record and return an empty string when it no longer
 * matches. loadConfiguration must run before the id-related getters are relied on, since appId is
 * null until then.
 */
package com.renvivex.library.mc.data

import android.content.Context
import android.text.TextUtils
import app.util3.DeviceIdHelper
import app.util3.MessageLog
import com.renvivex.library.mc.core.MessageCenterCore

object MCConfiguration {

    private const val DEFAULT_DOMAIN = "mc.vendor.example"

    /**
     * MC 业务开发者的应用唯一 ID, 在 bundle 中查找 RENVIVEX_MC_APP_ID 字段
     */
    @JvmStatic
    var appId: String? = null
        private set

    @JvmStatic
    var silenceUncaughtException: Boolean = false
        private set

    private var mDomain: String? = null

    /**
     * Falls back to the default host whenever no RENVIVEX_MC_DOMAIN value was loaded; a loaded
     * empty string is returned as is.
     */
    @JvmStatic
    val domain: String
        get() = mDomain ?: DEFAULT_DOMAIN

    /**
     * Holds "cid__appId__deviceId" as built by setCid, e.g. "c1__app7__d42".
     */
    private var mDeviceInfo: String? = null

    @JvmStatic
    val cid: String
        get() {
            if (TextUtils.isEmpty(mDeviceInfo)) {
                return ""
            }

            val deviceInfo = mDeviceInfo!!.split("__")
            // With fewer than three parts there is no usable record, so the getter yields ""
            // instead of throwing on the index.
            if (deviceInfo.size < 3) {
                return ""
            }

            val cid = deviceInfo[0]
            val mcAppId = deviceInfo[1]
            val deviceId = deviceInfo[2]

            // Both stored ids must equal the current ones. With "c1__app7__d42", appId "app7" and
            // a generated id "d42", the getter returns "c1"; once DEVICE_ID or the app id changes,
            // it returns "".
            if (deviceId != generateDeviceId(MessageCenterCore.applicationContext) || mcAppId != appId) {
                return ""
            }

            return cid
        }

    @JvmStatic
    val deviceId: String
        get() {
            if (TextUtils.isEmpty(mDeviceInfo)) {
                return ""
            }

            val deviceInfo = mDeviceInfo!!.split("__")
            if (deviceInfo.size < 3) {
                return ""
            }

            val mcAppId = deviceInfo[1]
            val deviceId = deviceInfo[2]
            // Unlike cid, only the app id is compared here, so the stored device id is returned
            // even if generateDeviceId would now give another.
            if (mcAppId != appId) {
                return ""
            }

            return deviceId
        }

    /**
     * 在 bundle 中查找 RENVIVEX_MC_RAW_DATA 字段
     */
    @JvmStatic
    var rawData: String? = null
        private set

    /**
     *  在 bundle 中查找 RENVIVEX_MC_PLATFORM_ID 字段
     */
    @JvmStatic
    var platformId: Int? = null
        private set

    /**
     *  在 bundle 中查找 RENVIVEX_MC_FORCE_DATA 字段
     */
    @JvmStatic
    var forceData: String? = null
        private set

    /**
     * 在 bundle 中查找 RENVIVEX_MC_EXTRAS 字段
     */
    @JvmStatic
    var extra: String? = null
        private set

    /**
     * Value of DEVICE_ID; when it is not blank it replaces the helper-derived id in
     * generateDeviceId.
     */
    private var mConfiguredDeviceId: String? = null

    /**
     * 用来缓存厂商deviceToken
     */
    var vendorDeviceToken: String? = null
        private set

    var initDid: String? = null
        private set

    var initUid: String? = null
        private set

    var initToken: String? = null
        private set

    var initGuestId: String? = null
        private set

    @JvmStatic
    fun setCid(cid: String) {
        // The app id and device id are captured now, so if either differs later, cid reads as
        // empty.
        mDeviceInfo = cid + "__" + MCConfiguration.appId + "__" + generateDeviceId(MessageCenterCore.applicationContext)
    }

    fun generateDeviceId(context: Context?): String {
        var deviceId = mConfiguredDeviceId
        // A null or blank configured id falls through to DeviceIdHelper.
        if (deviceId == null || deviceId.isBlank()) {
            deviceId = DeviceIdHelper.getDeviceId(context)
        }
        return deviceId
    }

    /**
     * Throws IllegalStateException when RENVIVEX_MC_APP_ID is in neither args nor metadata. The
     * fields assigned after the check then keep their previous values.
     */
    fun loadConfiguration(args: Map<String, String?>?) {
        appId = loadStringConfiguration(args, "RENVIVEX_MC_APP_ID")
        checkNotNull(appId) { "No app id RENVIVEX_MC_APP_ID in AndroidManifests.xml" }
        // Every key below is reassigned on each load, so a key missing from both sources resets
        // its field to null, or to false for silenceUncaughtException.
        initDid = loadStringConfiguration(args, "INIT_DID")
        initUid = loadStringConfiguration(args, "INIT_UID")
        initToken = loadStringConfiguration(args, "INIT_TOKEN")
        initGuestId = loadStringConfiguration(args, "INIT_GUEST_ID")
        mDomain = loadStringConfiguration(args, "RENVIVEX_MC_DOMAIN")
        rawData = loadStringConfiguration(args, "RENVIVEX_MC_RAW_DATA")
        // A non-numeric platform id becomes null instead of failing the load.
        platformId = loadStringConfiguration(args, "RENVIVEX_MC_PLATFORM_ID")?.toIntOrNull()
        forceData = loadStringConfiguration(args, "RENVIVEX_MC_FORCE_DATA")
        extra = loadStringConfiguration(args, "RENVIVEX_MC_EXTRAS")
        // Only a case-insensitive "true" enables silencing; any other text or a missing key gives
        // false.
        silenceUncaughtException = loadStringConfiguration(args, "SILENCE_UNCAUGHT_EXCEPTION")?.toBoolean() ?: false
        mConfiguredDeviceId = loadStringConfiguration(args, "DEVICE_ID")
        vendorDeviceToken = loadStringConfiguration(args, "DEVICE_TOKEN")
    }

    private fun loadStringConfiguration(args: Map<String, String?>?, key: String): String? {
        // A key mapped to null in args counts as absent, so metadata is consulted; a metadata
        // value of any type is turned into text.
        var value = args?.get(key)
        if (value == null) {
            value = DeviceIdHelper.getMetaData(MessageCenterCore.applicationContext, key)?.toString()
        }
        // Every value is logged at info level, except the two token keys, which are masked.
        MessageLog.info("Set $key: ${if (key == "INIT_TOKEN" || key == "DEVICE_TOKEN") "******" else value}")
        return value
    }
}
