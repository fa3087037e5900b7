/*
 * Describes one camera capture mode (size, maximum frame rate, pixel format and codec name) and
 * implements Parcelable so it can be written to and rebuilt from an Android Parcel.
 */
package com.renvivex.obvara.server.module.byod.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Camera 采集能力
 */
data class CameraAbility(
    val width: Int,
    val height: Int,
    val maxFps: Int,
    val pixelFormat: Int,
    val codec: String
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other assigns values to the wrong fields, and a null codec string throws here.
     */
    constructor(parcel: Parcel) : this (
        parcel.readInt(), // width
        parcel.readInt(), // height
        parcel.readInt(), // maxFps
        parcel.readInt(), // pixelFormat
        parcel.readString()!! // codec
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(maxFps)
        parcel.writeInt(pixelFormat)
        parcel.writeString(codec)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraAbility> {
        override fun createFromParcel(parcel: Parcel): CameraAbility {
            return CameraAbility(parcel)
        }

        override fun newArray(size: Int): Array<CameraAbility?> {
            return arrayOfNulls(size)
        }
    }
}
