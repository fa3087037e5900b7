/*
 * Holds one Wi-Fi network's settings as a mutable data class that can cross process boundaries as
 * a Parcelable. The secondary constructor reads the fields in exactly the order writeToParcel
 * writes them, so the two must change together. Companion helpers check whether a config is
 * usable, map a platform WifiConfiguration to a security string, and backslash-escape text.
 */
package com.talretec.share.daemon.sdk.model

import android.net.wifi.WifiConfiguration
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import kotlin.jvm.JvmField

data class WifiNetworkConfig(
    var security: String = "",
    var ssid: String = "",
    var password: String = "",
    var hidden: Boolean = false,
    var networkId: Int = -1,
    var bssid: String = "",
    var macAddress: String = "",
    var ipAddress: Int = -1,
    var frequency: Int = -1,
    var isHotspot: Boolean = false
) : Parcelable {

    /**
     * Null strings read back as empty, and each boolean travels as one byte where nonzero means
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(security)
        parcel.writeString(ssid)
        parcel.writeString(password)
        parcel.writeByte(if (hidden) 1 else 0)
        parcel.writeInt(networkId)
        parcel.writeString(bssid)
        parcel.writeString(macAddress)
        parcel.writeInt(ipAddress)
        parcel.writeInt(frequency)
        parcel.writeByte(if (isHotspot) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<WifiNetworkConfig> {
            override fun createFromParcel(parcel: Parcel): WifiNetworkConfig = WifiNetworkConfig(parcel)

            override fun newArray(size: Int): Array<WifiNetworkConfig?> = arrayOfNulls(size)
        }

        const val SECURITY_WEP = "WEP"
        const val SECURITY_WPA_PSK = "WPA"
        const val SECURITY_SAE = "SAE"
        private const val SECURITY_NO_PASSWORD = "nopass"
        const val WPA2_PSK = 4

        /**
         * A config passes when it has an SSID or is hidden, and is either open (empty security or
         * the no-password value) or has a password; for example, security "WPA" with an empty
         * password fails.
         */
        fun isValidConfig(config: WifiNetworkConfig): Boolean {
            if (config.security.isNotEmpty() && config.security != SECURITY_NO_PASSWORD && config.password.isEmpty()) {
                return false
            }
            return (config.ssid.isNotEmpty() || config.hidden)
        }

        // WPA2_PSK is a hidden key management index, so the local constant is used for it
        fun getSecurityString(config: WifiConfiguration): String {
            // Checks run in priority order, so a config allowing both SAE and WPA_PSK reports SAE,
            // and OWE maps to the no-password string.
            return when {
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.SAE) -> SECURITY_SAE
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.OWE) -> SECURITY_NO_PASSWORD
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)
                    || config.allowedKeyManagement.get(WPA2_PSK) -> SECURITY_WPA_PSK
                config.wepKeys[0] != null -> SECURITY_WEP
                else -> SECURITY_NO_PASSWORD
            }
        }

        /**
         * Prefixes each backslash, comma, semicolon and colon with a backslash, so a,b becomes
         * a\,b; empty input comes back unchanged.
         */
        fun escapeSpecialChars(str: String): String {
            if (TextUtils.isEmpty(str)) return str

            val sb = StringBuilder()
            for (c in str) {
                when (c) {
                    '\\', ',', ';', ':' -> sb.append('\\')
                }
                sb.append(c)
            }

            return sb.toString()
        }
    }
}
