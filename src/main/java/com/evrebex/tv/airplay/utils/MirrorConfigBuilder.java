package com.evrebex.tv.airplay.utils;

import com.evrebex.tv.airplay.beans.MirrorConfig;

/**
 * Wraps a single MirrorConfig. build() returns that same object without validation, so any field
 * never set keeps the MirrorConfig default.
 */
public class MirrorConfigBuilder {

    private MirrorConfig config;

    public MirrorConfigBuilder() {
        config = new MirrorConfig();
    }

    /**
     * Repeated calls return the same instance, so later setter calls also change configs already
     * built.
     */
    public MirrorConfig build() {
        return config;
    }

    /**
     * 设置最大帧率。
     * @param maxFPS 目的地设备的最大帧率（能力协商）。
     * @return MirrorConfigBuilder实例，用于链式调用。
     */
    public MirrorConfigBuilder setMaxFPS(int maxFPS) {
        config.setMaxFPS(maxFPS);
        return this;
    }

    /**
     * 设置是否过扫描。
     * @param overScanned 是否支持过扫描特性。
     * @return MirrorConfigBuilder实例，用于链式调用。
     */
    public MirrorConfigBuilder setOverScanned(boolean overScanned) {
        config.setOverScanned(overScanned);
        return this;
    }

    /**
     * 设置刷新率。
     * @param refreshRate 目的地设备显示频率（能力协商）。
     * @return MirrorConfigBuilder实例，用于链式调用。
     */
    public MirrorConfigBuilder setRefreshRate(byte refreshRate) {
        // The refresh rate is a signed byte. A rate above 127 cannot be passed as is: for example,
        // (byte) 144 becomes -112.
        config.setRefreshRate(refreshRate);
        return this;
    }

    /**
     * 设置是否支持旋转。
     * @param rotation 是否支持横竖屏转换。
     * @return MirrorConfigBuilder实例，用于链式调用。
     */
    public MirrorConfigBuilder setRotation(boolean rotation) {
        config.setRotation(rotation);
        return this;
    }

    /**
     * 设置视频高度。
     * @param videoHeight 目的地设备本地屏幕高度。
     * @return MirrorConfigBuilder实例，用于链式调用。
     */
    public MirrorConfigBuilder setVideoHeight(int videoHeight) {
        config.setVideoHeight(videoHeight);
        return this;
    }

    /**
     * 设置视频宽度。
     * @param videoWidth 目的地设备本地屏幕宽度。
     * @return MirrorConfigBuilder实例，用于链式调用。
     */
    public MirrorConfigBuilder setVideoWidth(int videoWidth) {
        config.setVideoWidth(videoWidth);
        return this;
    }

    /**
     * 设置音量。
     * @param volume 目的地设备支持音量（能力协商）。
     * @return MirrorConfigBuilder实例，用于链式调用。
     */
    public MirrorConfigBuilder setVolume(float volume) {
        config.setVolume(volume);
        return this;
    }
}
