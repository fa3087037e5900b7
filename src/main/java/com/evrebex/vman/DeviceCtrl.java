package com.evrebex.vman;

/**
 * 定义了设备控制接口。
 */
public abstract class DeviceCtrl {

    /**
     * 获取设备列表。
     *
     * @return deviceList
     */
    public abstract int getDeviceList();

    /**
     * 获取第二组设备列表。
     *
     * @return secondDeviceList
     */
    public abstract int getSecondDeviceList();

    /**
     * 获取第三组设备列表。
     *
     * @return thirdDeviceList
     */
    public abstract int getThirdDeviceList();
}
