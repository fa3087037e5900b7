package com.evrebex.vman;

import java.util.List;

/**
 * 扩展显示控制接口，定义了控制扩展显示设备的方法。
 */
public abstract class ExtendDisplayCtrl {

    /**
     * 设置扩展显示的使能状态。
     *
     * @param enable enable or desable
     *
     * @return true 为成功，false 为失败
     */
    public abstract boolean setExtendDisplayEnabled(boolean enable);

    /**
     * 获取扩展显示的状态。
     *
     * @return 如果启用返回true，否则返回false
     */
    public abstract boolean getExtendDisplayEnabled();

    /**
     * 获取Support的扩展显示分辨率列表。
     *
     * @return 扩展显示分辨率列表
     */
    public abstract List<String> getExtendDisplaySuportResolutionList();

    /**
     * 获取用户扩展显示分辨率列表。
     *
     * @return 用户扩展显示分辨率列表
     */
    public abstract List<String> getExtendDisplayUserResolutionList();

    /**
     * 获取用户选择的扩展显示分辨率。
     *
     * @return 扩展显示分辨率
     */
    public abstract String getExtendDisplayResolution();

    /**
     * 设置扩展显示的分辨率。
     *
     * @param resolution 分辨率值
     * @return true 为成功，false 为失败
     */
    public abstract boolean setExtendDisplayResolution(String resolution);

    /**
     * Hdmi Out/In.
     *
     * @param enable enable or desable
     * @return true 为成功，false 为失败
     */
    public abstract boolean setHdmiInOutEnabled(boolean enable);

    /**
     * Hdmi Out/In.
     *
     * @return true 为启用，false 为未启用
     */
    public abstract boolean getHdmiInOutEnabled();

    /**
     * hdmi hdcp.
     *
     * @param enable enable or desable
     * @return true 为成功，false 为失败
     */
    public abstract boolean setExtendDisplayHDCPStatus(boolean enable);

    /**
     * 获取HDCP的状态。
     *
     * @return HDCP的状态
     */
    public abstract boolean getExtendDisplayHDCPStatus();

    /**
     * Hdmi output DVI mode switch.
     *
     * @param enable true: force dvi mode;false: keep base on edid to do judgement.
     * @return true 为成功，false 为失败
     */
    public abstract boolean setExtendDisplayForceDVI(boolean enable);

    /**
     * Hdmi output DVI mode switch.
     *
     * @return true:force dvi mode;false:keep base on edid to do judgement.
     */
    public abstract boolean getExtendDisplayForceDVI();

    /**
     * 切换画面。
     *
     * @return 切换结果
     */
    public abstract boolean toDoScreenShake(boolean enable);

    /**
     * 显示设备修边功能开关。
     *
     * @param enable enable
     * @return true 为成功，false 为失败
     */
    public abstract boolean setOverscanEnable(boolean enable);

    /**
     * 显示设备修边功能。
     *
     * @return true 为启用，false 为未启用
     */
    public abstract boolean getOverscanEnable();

    /**
     * 设置修边的水平和垂直距离。
     *
     * @param horizontal 水平距离
     * @param vertical   垂直距离
     * @return true 为成功，false 为失败
     */
    public abstract boolean setOverscan(int horizontal, int vertical);

    /**
     * 获取修边的起点坐标和横纵比大小。
     *
     * @param x      x
     * @param y      y
     * @param width  宽
     * @param height 高
     * @return true 为成功，false 为失败
     */
    public abstract boolean getOverscan(int x, int y, int width, int height);

    /**
     * 设置Video 静音。
     *
     * @param enable enable
     * @return true 为成功，false 为失败
     */
    public abstract boolean setVedioMute(boolean enable);

    /**
     * 获取Vedio 静音状态。
     *
     * @return true 为静音，false 为非静音
     */
    public abstract boolean isVedioMute();
}
