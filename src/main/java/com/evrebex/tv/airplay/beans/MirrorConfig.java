/*
 * Mutable settings for one mirroring session, returned by IAirPlayMirrorService.getMirrorConfig
 * for a session id. Getters and setters do no validation, so unset fields keep their Java defaults
 * of 0, false and 0.0f.
 */
package com.evrebex.tv.airplay.beans;

public class MirrorConfig {
    /**
     * Being a Java byte, this only holds -128 to 127, so a refresh rate above 127 cannot be stored
     * as its own value.
     */
    private byte refreshRate;
    private int maxFPS;
    private int videoWidth;
    private int videoHeight;
    private boolean overScanned;
    private boolean rotation;
    /**
     * Any float is accepted and no range is checked.
     */
    private float volume;


    public int getMaxFPS() {
        return maxFPS;
    }

    public byte getRefreshRate() {
        return refreshRate;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isOverScanned() {
        return overScanned;
    }

    public boolean isRotation() {
        return rotation;
    }

    public void setMaxFPS(int maxFPS) {
        this.maxFPS = maxFPS;
    }

    public void setOverScanned(boolean overScanned) {
        this.overScanned = overScanned;
    }

    public void setRefreshRate(byte refreshRate) {
        this.refreshRate = refreshRate;
    }

    public void setRotation(boolean rotation) {
        this.rotation = rotation;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
