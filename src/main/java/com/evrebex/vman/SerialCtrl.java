package com.evrebex.vman;

import com.evrebex.vman.types.EnumSerialDevice;

/**
 * 串口控制类
 */
public abstract class SerialCtrl {

    /**
     * 设置指定串口区域开启
     *
     * @param device 串口设备区域服务 /dev/ttyS0  /dev/ttyS2
     * @param enable 是否开启串口
     * @return 设置结果
     */
    public abstract boolean SetSerialSwitch(EnumSerialDevice device, boolean enable, int baud);
    /**
     * 设置串口参数到自动测试
     * 用于自动测试设置
     *
     * @return 设置结果
     */
    public abstract boolean SetSerialParamToAutoTest(EnumSerialDevice device);


    /**
     * Writes cmd to the given device. The port is enabled and given its baud rate through
     * SetSerialSwitch.
     */
    public abstract boolean SendSerialData(EnumSerialDevice device,byte[] cmd);
}
