package com.evrebex.vman;

public abstract class BacklightCtrl {

    /**
     * 设置背光使能状态。
     * @param enable true-使能，false-禁用
     */
    public abstract void setBacklightEnable(boolean enable);

    /**
     * 获取当前背光使能状态。
     * @return true-使能，false-禁用
     */
    public abstract boolean isBacklightEnabled();

    /**
     * 设置屏幕亮度。
     * @param brightness brightness
     */
    public abstract void setScreenBrightness(int brightness);

    /**
     * 获取当前屏幕亮度。
     * @return 当前屏幕亮度
     */
    public abstract int getScreenBrightness();

    /**
     * 获取用户设置的最大亮度。
     * @return 用户设置的最大亮度
     */
    public abstract int getScreenMaxBrightness();

    /**
     * Sets the user maximum returned by getScreenMaxBrightness. No result is returned.
     */
    public abstract void setScreenMaxBrightness(int brightness);

    /**
     * This contract offers no setter for the minimum.
     */
    public abstract int getScreenMinBrightness();

}
