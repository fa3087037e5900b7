/*
 * Collects video encoding settings (a format byte, frame and size limits, profile and level,
 * rotation, scale and a hardware flag) plus an optional DesireEncodeParams object to pass with an
 * action. Each value is written and read through its own setter and getter with no validation or
 * coupling, so, for example, setting maxWidth leaves maxHeight at whatever it was, 0 by default.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.screen.DesireEncodeParams;

/**
 * Action carrying encoding values and {@link DesireEncodeParams}.
 */
public class EncodeAction extends BaseAction {

    /**
     * Signed byte, so values above 127 wrap: (byte) 130 reads back as -126.
     */
    private byte format;
    private int quality;
    private int fps;
    /**
     * maxWidth and maxHeight are separate ints; no aspect ratio is kept between them, and 0 is
     * what a receiver sees when a limit was never set.
     */
    private int maxWidth;
    private int maxHeight;
    private int keyframeInterval;
    private int bufferSize;
    private int sliceCount;
    private int threads;

    private int profile;
    private int level;

    private int rotation;
    private int scale;

    /**
     * False unless setHardware(true) is called.
     */
    private boolean hardware;

    /**
     * Stored by reference and null until setParams runs; changes made to the object afterwards are
     * seen by every reader of this action.
     */
    private DesireEncodeParams params;

    /**
     * Name-only constructor; identifier and message can still be added later through the base
     * setters.
     */
    public EncodeAction(String action) {
        super(action);
    }

    public EncodeAction(String action, String name) {
        super(action, name);
    }

    public EncodeAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setThreads(int threads) {
        this.threads = threads;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getRotation() {
        return rotation;
    }

    public byte getFormat() {
        return format;
    }

    public int getKeyframeInterval() {
        return keyframeInterval;
    }

    public DesireEncodeParams getParams() {
        return params;
    }

    public int getSliceCount() {
        return sliceCount;
    }

    public int getLevel() {
        return level;
    }

    public int getProfile() {
        return profile;
    }

    public int getScale() {
        return scale;
    }

    public int getFps() {
        return fps;
    }

    public int getQuality() {
        return quality;
    }

    public int getThreads() {
        return threads;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public boolean getHardware() {
        return hardware;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setFormat(byte format) {
        this.format = format;
    }

    public void setKeyframeInterval(int keyframeInterval) {
        this.keyframeInterval = keyframeInterval;
    }

    public void setParams(DesireEncodeParams params) {
        this.params = params;
    }

    public void setSliceCount(int sliceCount) {
        this.sliceCount = sliceCount;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public void setHardware(boolean hardware) {
        this.hardware = hardware;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }
}
