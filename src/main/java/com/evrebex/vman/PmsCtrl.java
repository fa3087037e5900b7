/*
 * Declares the abstract power-management contract that subclasses implement: the standby type is
 * read and set as EnumStandByModeType, and the wake-up source is read only.
 */
package com.evrebex.vman;

import com.evrebex.vman.types.EnumStandByModeType;
import com.evrebex.vman.types.EnumWakeupSrcType;

/**
 * 电源管理控制类：系统休眠、唤醒及待机模式
 */
public abstract class PmsCtrl {


    /**
     * 获取当前的待机类型
     *
     * @return 返回当前系统的待机类型
     */
    public abstract EnumStandByModeType getStandByMode();

    /**
     * 设置系统的默认待机类型
     *
     * @param enStandByModeType 期望设置的待机类型
     * @return
     */
    public abstract boolean setStandByMode(EnumStandByModeType enStandByModeType);

    /**
     * 获取当前的唤醒源信息
     *
     * @return 返回当前的唤醒源类型
     */
    public abstract EnumWakeupSrcType getWakeupSrc();

    /**
     * Pairs with getMonitorID, which reads the id back as an int.
     */
    public abstract boolean setMonitorID(int monitorID);

    public abstract int getMonitorID();

}
