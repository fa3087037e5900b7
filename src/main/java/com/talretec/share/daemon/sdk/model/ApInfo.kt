/*
 * Carries the access point fields hostIp, ssid, psk, band, country and bssid as nullable strings,
 * so they can cross process boundaries as a Parcelable. writeToParcel and the Parcel constructor
 * use the same field order. CREATOR rebuilds each instance through that constructor. BAND_5G and
 * BAND_2G give the string values used for band.
 */
package com.talretec.share.daemon.sdk.model

import android.os.Parcel
import android.os.Parcelable

class ApInfo() : Parcelable {

    var hostIp: String? = null
    var ssid: String? = null
    var psk: String? = null
    var band: String? = null
    var country: String? = null
    var bssid: String? = null

    /**
     * Reads hostIp, ssid, psk, band, country and bssid in that order, which must match
     * writeToParcel.
     */
    constructor(source: Parcel) : this() {
        hostIp = source.readString()
        ssid = source.readString()
        psk = source.readString()
        band = source.readString()
        country = source.readString()
        bssid = source.readString()
    }

    /**
     * country and bssid default to empty strings, not null, so an instance built here with those
     * defaults never counts as isEmptyInfo.
     */
    constructor(
        hostIp: String?,
        ssid: String?,
        psk: String?,
        band: String?,
        country: String? = "",
        bssid: String? = ""
    ) : this() {
        this.hostIp = hostIp
        this.ssid = ssid
        this.psk = psk
        this.band = band
        this.country = country
        this.bssid = bssid
    }

    override fun describeContents() = 0

    /**
     * This is true only when all six fields are null, as after the no-argument constructor; an
     * empty string counts as set.
     */
    fun isEmptyInfo(): Boolean {
        return hostIp == null && ssid == null && psk == null && band == null && country == null && bssid == null
    }

    override fun toString(): String {
        return "ApInfo(hostIp=$hostIp, ssid=$ssid, psk=$psk, band=$band, country=$country bssid=$bssid)"
    }

    /**
     * The order must match the Parcel constructor; writeString accepts null, and readString gives
     * null back for it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hostIp)
        dest.writeString(ssid)
        dest.writeString(psk)
        dest.writeString(band)
        dest.writeString(country)
        dest.writeString(bssid)
    }

    companion object CREATOR : Parcelable.Creator<ApInfo> {
        override fun createFromParcel(parcel: Parcel): ApInfo {
            return ApInfo(parcel)
        }

        /**
         * This returns a null-filled array of the requested size for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<out ApInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * 5g
         */
        const val BAND_5G = "5g"

        /**
         * 2g4
         */
        const val BAND_2G = "2g4"
    }
}
