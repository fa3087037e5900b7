package com.evrebex.vman;

/**
 * 定义了蓝牙控制接口。
 */
public abstract class BluetoothCtrl {

    /**
     * 设置设备是否处于待机唤醒状态。
     *
     * @param enable true-唤醒，false-不唤醒
     * @return true 为成功，false 为失败
     */
    public abstract boolean setBleWakeup(boolean enable);

    /**
     * 获取设备待机唤醒的当前状态。
     *
     * @return true 为唤醒，false 为不唤醒
     */
    public abstract boolean isBleWakeup();
}
