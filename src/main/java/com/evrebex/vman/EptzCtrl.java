package com.evrebex.vman;

import com.evrebex.vman.types.EnumEptzMode;
import com.evrebex.vman.types.EnumEptzMove;
import com.evrebex.vman.types.EnumEptzMoveStatus;
import com.evrebex.vman.types.EnumSoundScreen;

/**
 * Abstract EPTZ contract. The boolean setEptzManualMove and setEptzManualZoom are deprecated. Use
 * the *Status variants, which return an EnumEptzMoveStatus instead of a bare success flag.
 */
public abstract class EptzCtrl {
    /**
     * 使能或关闭EPTZ。
     *
     * @param enable 是否enable
     */
    public abstract boolean setEptzEnable(boolean enable);

    /**
     * 获取EPTZ状态。
     *
     * @return 是否enable
     */
    public abstract boolean getEptzEnable();

    /**
     * 设置EPTZ模式。
     *
     * @param mode 设置值
     */
    public abstract boolean setEptzMode(EnumEptzMode mode);


    /**
     * 获取EPTZ模式。
     *
     * @return EPTZ模式
     */

    public abstract EnumEptzMode getEptzMode();

    /**
     * 获取手动缩放状态。
     *
     * @return 手动缩放状态
     */
    public abstract int[] getEptzManualZoomStatus();

    /**
     * 按指定方向Move到指定步数的位置。
     *
     * @param eptzMove eptzMove
     * @param step     step
     * @return 是否成功
     */
    @Deprecated
    public abstract boolean setEptzManualMove(EnumEptzMove eptzMove, int step);


    /**
     * 返回按指定方向Move到指定步数的状态。
     *
     * @param eptzMove eptzMove
     * @param step     step
     * @return EPTZ的状态
     */
    public abstract EnumEptzMoveStatus setEptzManualMoveStatus(EnumEptzMove eptzMove, int step);

    /**
     * 按指定方向Zoom到指定步数的位置。
     *
     * @param eptzZoom eptzZoom
     * @param step     step
     * @return 是否成功
     */
    @Deprecated
    public abstract boolean setEptzManualZoom(EnumEptzMove eptzZoom, int step);

    /**
     * Status-returning counterpart of the deprecated setEptzManualZoom. Zoom direction uses the
     * same EnumEptzMove type as movement.
     */
    public abstract EnumEptzMoveStatus setEptzManualZoomStatus(EnumEptzMove eptzZoom, int step);

    /**
     * 设置EPTZ Reset。
     *
     * @return 是否成功
     */
    public abstract boolean resetEptz();

    /**
     * 获取能量值集合。
     *
     * @return 能量值集合
     */
    public abstract String getEnergyCollection();

    /**
     * 获取摄像头信息。
     *
     * @return 摄像头信息
     */
    public abstract String getCameraInfo();

    /**
     * 设置声音跟随模式。
     *
     * @param mode 设置值
     */
    public abstract boolean setSoundScreenMode(EnumSoundScreen mode);

    /**
     * 获取声音跟随模式。
     *
     * @return 声音跟随模式
     */

    public abstract EnumSoundScreen getSoundScreenMode();
}
