package com.evrebex.vman;

import com.evrebex.vman.types.EnumPowerMode;
import com.evrebex.vman.types.EnumSelinuxMode;
import com.evrebex.vman.types.EnumTempType;

import java.util.List;

/**
 * 系统控制类:获取Mac地址
 */
public abstract class SystemCtrl {

    /**
     * 获取mac地址
     *
     * @param ifname eth0/wlan0 有线/无线
     * @return 返回对应网口的mac地址
     */
    public abstract String getMacAddress(String ifname);

    /**
     * 获取CPU温度
     *
     * @return CPU的温度值
     */
    public abstract String getCPUtemperature();

    /**
     * 软件复位
     */
    public abstract void doDeviceReset();

    /**
     * 释放系统cache
     */
    public abstract void doDropCaches();

    /**
     * 获取pwm Frequency
     *
     * @return 单位HZ，最大为 0x7fffffff
     */
    public abstract int readPwmFrequency();

    /**
     * 获取pwm Dutycycle
     *
     * @return 单位1%，Range是 0~1000
     */
    public abstract int readPwmDutyCycle();

    /**
     * 获取emmc寿命
     *
     * @return
     */
    public abstract int readEmmclifeTime();

    /**
     * 获取EMMC CID
     *
     * @return
     */
    public abstract String getMmcblkCid();

    /**
     * 获取emmc SN
     *
     * @return
     */
    public abstract String getMmcblkSerial();

    /**
     * 获取电鱼盒开机白灯开关
     *
     * @return 电源的白灯开关状态 true-开机白灯开启 false-开机白灯关闭
     */
    public abstract boolean getPowerLightStatus();

    /**
     * 设置电鱼盒开机白灯开关
     *
     * @param enable 电源的白灯开关状态 true-开机白灯开启 false-开机白灯关闭
     * @return enable
     */
    public abstract boolean setPowerLightStatus(boolean enable);

    /**
     * 获取AVB状态
     *
     * @return true，开启跟ANDROID一样，用户自己编译的版本就是关闭的
     */
    public abstract boolean getDeviceAVBState();

    /**
     * 控制USB的ADB获取状态 false
     *
     * @param disable
     * @return
     */
    public abstract boolean setUsbAdbState(boolean disable);

    /**
     * 获取USB的ADB开关
     *
     * @return
     */
    public abstract boolean getUsbAdbState();

    /**
     * 执行CTS，设置一个标志位。
     */
    public abstract void setCtsRunningState(boolean state);

    /**
     * 获取CTS 状态
     *
     * @return CTS Run工作状态
     */
    public abstract boolean IsCtsRunning();

    /**
     * 设置SystemMode 为console模式
     *
     * @param enable true 进入启动console模式，false 恢复
     * @return 成功  true 失败 false
     */
    public abstract boolean setConsoleEnable(boolean enable);

    /**
     * 获取System console 状态
     *
     * @return true - console已启动  false - console模式未启动
     */
    public abstract boolean isConsoleEnable();

    /**
     * 从vendor storage读取数据
     *
     * @param id : 要读取的数据id
     * @return size为4时，读成功，result为读出来的数据，result单位为1s
     * size为-4时，读失败，id没有被设置过或id对应的数据不存在，result = -4
     * size为-6时，读失败，读取不存在的ID，如beyond-id/size/result为-6
     * size为-32时，读失败，读取其他异常情况，size/result为-32
     */
    public abstract String readVendorStorageData(int id);

    /**
     * 更换Boot Logo, 执行完成之后需要重启进机才能在界面上显示出来
     * 只能在pc中vman indirect 操作！！！
     *
     * @param filePath boot logo的本地路径，例如：/sdcard/logo.img
     * @return true 表示更换boot logo成功，可以重启使用了。false 失败。
     */
    public abstract boolean replaceBootLogo(String filePath);

    /**
     * 更换Boot Video, 执行完成之后需要重启进机才能在界面上显示出来
     * 只能在pc中vman indirect 操作！！！
     *
     * @param filePath boot video的本地路径，例如：/sdcard/bootAnimation.ts
     * @return true 表示更换boot anim success
     */
    public abstract boolean replaceBootVideo(String filePath);

    /**
     * 更换Boot Animation, 执行完成之后需要重启进机才能在界面上显示出来
     * 只能在pc中vman indirect 操作！！！
     *
     * @param filePath boot animation的本地路径，例如：/sdcard/bootAnimation.zip
     * @return true 表示更换boot anim success
     */

    public abstract boolean replaceBootAnimation(String filePath);

    /**
     * 恢复Logo为厂商默认的样式, 执行完成后需要重启进机才能在界面上显示
     * 执行成功会把system/media/bootlogo.img 文件覆盖到emmc bootlogo分区
     *
     * @return true 表示恢复logo为默认的。
     */
    public abstract boolean resetBootLogo();

    /**
     * 恢复animation为厂商默认的样式, 执行完成后需要重启进机才能在界面上显示
     *
     * @return true 表示恢复animation为默认的。
     */

    public abstract boolean resetBootAnimation();

    /**
     * Set selinux mode. (selinux policy mode)
     * mode 0 : disable /
     * mode 1 : permissive /
     * mode 2 : enforcing
     *
     * @param mode 选择一个有效的mdoe 0 - 2
     */
    public abstract void setSelinuxMode(EnumSelinuxMode mode);

    /**
     * Get selinux mode. (selinux policy mode)
     * mode 0 : disable  /
     * mode 1 : permissive  /
     * mode 2 : enforcing
     *
     * @return 当前的selinux模式
     */
    public abstract EnumSelinuxMode getSelinuxMode();

    /**
     * 获取pir设备类型
     *
     * @return int
     */
    public abstract int getPirDeviceType();


    /**
     * 获取指定串口的输入状态
     *
     * @return 传感器发送到串口的指令码
     */
    public abstract int getIrInPort();

    /**
     * 设置输入串口
     *
     * @param serialIndex 串口的索引号 0：串口1 1：串口2
     * @return 设置结果
     */
    public abstract boolean setIrInPort(int serialIndex);

    /**
     * 设置pir设备类型
     *
     * @param type pir设备类型
     * @return 设置结果
     */
    public abstract boolean setPirDeviceType(int type);

    /**
     * 获取当前摄像头的唤醒状态
     *
     * @return true 摄像头唤醒， false摄像头不唤醒
     */
    public abstract boolean getSTRWakeLockState();

    /**
     * 获取PIR 灵敏度设置
     *
     * @return Sensitivitiy
     */
    public abstract int getPirSensitivity();

    /**
     * 试图设置摄像头唤醒的开关状态;并进行成功与否的判定
     *
     * @return true, if possible set successful
     */
    public abstract boolean setSTRWakeLockState(boolean enable);

    /**
     * 设置PIR 灵敏度
     *
     * @param sensitivitiy 灵敏度
     * @return 设置结果
     */
    public abstract boolean setPirSensitivity(int sensitivitiy);

    /**
     * 获取电源开关标志位
     *
     * @return true 电源开
     */
    public abstract boolean getUsbPowerEnableSta();

    /**
     * 控制key端口是否有按键信号
     *
     * @param enable 是否开启按键 false 关闭,反之打开
     * @return true 操作成功
     */
    public abstract boolean setUsbPowerEnable(boolean enable);

    /**
     * 获取当前sn设置开关状态
     *
     * @return true 如果sn已经设置，false do not set
     */
    public abstract boolean isMachineActivated();

    /**
     * 设置机器激活状态
     *
     * @param enable
     * @return
     */
    public abstract boolean setMachineActivated(boolean enable);

    /**
     * 获take 厂商默认的settings
     *
     * @return 返回厂商默认的setting
     */
    public abstract int getSystemSetting();

    /**
     * 获取当前的电源模式
     *
     * @return 返回当前的PowerMode
     */
    public abstract EnumPowerMode getPowerMode();

    /**
     * 设置电源模式
     *
     * @param pwr_mode 期望设置的电源模式
     * @return 设置结果
     */
    public abstract boolean setPowerMode(EnumPowerMode pwr_mode);

    /**
     * 获取CPU的当前频率
     *
     * @return 当前各核频率的合集，下标为核编号+1， ex:Index=0,则为cpu1，期望index是0/1/2/3
     */
    public abstract List<Integer> getCurrentCPUfreq();

    /**
     * 获取CPU的最小频率
     *
     * @return 返回当前CPU的最小频率
     */
    public abstract List<Integer> getMinCPUfreq();


    /**
     * Read-side counterpart of setTouchPensNums, which takes the touch codec's pen command and an
     * int enable flag; index picks the entry to read. It sits among the CPU frequency getters but
     * belongs with that pen wake-up setter.
     */
    public abstract int getTouchPensNums(int index);
    /**
     * 获取CPU的最大频率
     *
     * @return 返回当前CPU的最大频率
     */
    public abstract List<Integer> getMaxCPUfreq();

    /**
     * 获取CPU温度阈值
     *
     * @return 返回当前CPU的默认最顶端温度
     */
    public abstract int getCPUTempThreshold();


    /**
     * 获取指定温度计的的阈值
     *
     * @param type: 温度计类型  enumCPUTempThreshold_CPU/PCB/PANEL
     * @return 当前的阈值
     */
    public abstract int getTempThreshold(EnumTempType type);

    /**
     *
     * 设置指定温度计的阈值
     *
     * @param type: 温度计类型  enumCPUTempThreshold_CPU/PCB/PANEL
     * @param obj 期望设置的阈值
     * @return true:设置成功，  false：设置失败
     */
    public abstract boolean setTempThreshold(EnumTempType type, int obj);

    /**
     * 控制指定pen唤醒的开关状态
     *
     * @param pens 设置唤醒触控codec规定命令部分
     * @param enable true 打开唤醒， false关闭唤醒
     * @return true, 设置成功
     */
    public abstract boolean setTouchPensNums(int pens, int enable);
/**
 * 获取当前的重置状态
 *
 * @return 0：默认,1:正在重置 2:重置成功 3:重置失败
 */
    public abstract int getFactoryResetStatus();

    /**
     * 设置当前的重置状态
     *
     * @param enable 重置状态
     * @return 操作成功或失败
     */
    public abstract boolean setFactoryResetStatus(int enable);

    /**
     * 获取DebugUartSwitch标志位
     *
     * @return 1: Debug口 ，0:debug 口进行吞送
     */
    public abstract int getDebugUartSwitch();

    /**
     * 设置DEBUG UART端口的开关状态
     *
     * @return 是否设置成功
     */
    public abstract boolean setDebugUartSwitch(int flag);

    /**
     * 设置HDMI端口、e-arc控制的开关状态
     *
     * @return 是否设置成功
     */
    public abstract boolean setCecWakeupEnable(boolean enable);

    /**
     * 获取HDMI端口、e-arc控制的开关状态
     *
     * @return 是否设置成功
     */
    public abstract boolean isCecWakeupEnable();

    /**
     * 设置信号插拔唤醒开关状态
     *
     * @return 是否设置成功
     */
    public abstract boolean setSignalPluginWakeup(boolean enable);

    /**
     * 获取信号插拔唤醒开关状态
     *
     * @return 是否设置成功
     */
    public abstract boolean isSignalPluginWakeup();

    /**
     * 获取OTA升级状态
     *
     * @return OTA升级状态
     */
    public abstract int getOtaUpgradeStatus();

    /**
     * 设置OTA升级状态
     *
     * @param enable OTA升级状态
     * @return 操作成功或失败
     */
    public abstract boolean setOtaUpgradeStatus(int enable);

    /**
     * Boolean switch for logo display, read back by getLogoDisplayState. Like the other boolean
     * setters here, it returns a success flag.
     */
    public abstract boolean setLogoDisplayState(boolean enable);

    public abstract boolean getLogoDisplayState();

    /**
     * Reports RTC state only; this class has no matching setter for it.
     */
    public abstract boolean getRTCState();

    /**
     * Takes the whole alarm time as one int and returns a success flag like the other boolean
     * setters.
     */
    public abstract boolean setAlarmTime(int value);

    /**
     * Writes the firmware environment variable name with value. This method and ClearFwEnv start
     * with a capital letter while the reader is getFwEnv, so callers that look methods up by name
     * must match the exact case.
     */
    public abstract boolean SetFwEnv(String name, String value);

    /**
     * Reads the value stored under name by SetFwEnv.
     */
    public abstract String getFwEnv(String name);

    /**
     * Clears the variable named name that SetFwEnv wrote.
     */
    public abstract boolean ClearFwEnv(String name);

    /**
     * Hardware capability query; unlike most flags in this class, it has no setter.
     */
    public abstract boolean IsHasMic();

}
