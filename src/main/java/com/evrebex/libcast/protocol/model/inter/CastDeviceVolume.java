package com.evrebex.libcast.protocol.model.inter;

import com.google.gson.annotations.SerializedName;

/**
 * The receiver's volume as the receiver status reports it.
 */
public interface CastDeviceVolume {

    /**
     * How the sender may change the volume, under the protocol's names.
     */
    enum VolumeControlType {
        @SerializedName("attenuation")
        ATTENUATION,
        @SerializedName("fixed")
        FIXED,
        @SerializedName("master")
        MASTER
    }
}
