package com.evrebex.vman;

/**
 * Tea DSP控制类
 */
public abstract class TeaDspCtrl {

    /**
     * 获取Tea Miclist 状态
     *
     * @return 设备状态
     */
    abstract public boolean getDeviceStatus();

    /**
     * 设置Tea麦克风算法开关
     *
     * @param state 开关
     * @return true 成功; fasle 失败
     */
    public abstract boolean setTeaMicAlgorithm(boolean state);

}
