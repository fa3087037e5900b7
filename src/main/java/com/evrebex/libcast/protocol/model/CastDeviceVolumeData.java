/*
 * Lazily created, process-wide volume state exposed as CastDeviceVolume and serialized with Gson.
 * The first getInstance() call creates it with attenuation control, level 0.6, unmuted and a step
 * of 0.06. Later calls return that same object, so the setters change the volume every caller
 * sees.
 */
package com.evrebex.libcast.protocol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.evrebex.libcast.protocol.model.inter.CastDeviceVolume;

public final class CastDeviceVolumeData implements CastDeviceVolume {
    /**
     * Static, so it holds the single shared instance for the whole class loader once created.
     */
    private static CastDeviceVolumeData mInstance = null;
    @Expose
    @SerializedName("controlType")
    private VolumeControlType controlType;
    @Expose
    @SerializedName("level")
    private float level;
    @Expose
    @SerializedName("muted")
    private boolean muted;
    @Expose
    @SerializedName("stepInterval")
    private float stepInterval;

    private CastDeviceVolumeData(VolumeControlType volumeControlType, float level, boolean muted, float stepInterval) {
        this.controlType = volumeControlType;
        this.level = level;
        this.muted = muted;
        this.stepInterval = stepInterval;
    }

    /**
     * The null check makes the first caller create the instance; every later call returns that
     * object, including any control type or mute changes made since.
     */
    public static CastDeviceVolumeData getInstance() {
        if (mInstance == null) {
            mInstance = new CastDeviceVolumeData(VolumeControlType.ATTENUATION, 0.6f, false, 0.06f);
        }
        return mInstance;
    }

    public void setControlType(VolumeControlType volumeControlType) {
        this.controlType = volumeControlType;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
