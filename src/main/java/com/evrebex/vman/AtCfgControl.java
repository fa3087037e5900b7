package com.evrebex.vman;

import com.evrebex.vman.types.EnumRegionType;

/**
 * 定义了配置控制接口。
 */
public abstract class AtCfgControl {
    /**
     * 获取设备的region类型。
     *
     * @return region type
     */
    public abstract EnumRegionType getRegionType();

    /**
     * 设置设备的region类型。
     *
     * @param mode 要设置的区域类型
     * @return true成功，false失败
     */
    public abstract boolean setRegionType(EnumRegionType mode);

    /**
     * 重置MAC地址为默认MAC地址。
     *
     * @return true成功，false失败
     */
    public abstract boolean resetMac();

    /**
     * 重置Public区域。
     *
     * @return true成功，false失败
     */
    public abstract boolean resetPublic();

    /**
     * 重置工厂默认值。
     *
     * @return true成功，false失败
     */
    public abstract boolean resetFactory();

    /**
     * 重置指定配置项为默认值。
     *
     * @param name 设置名称
     * @return true成功，false失败
     */
    public abstract boolean resetToDef(String name);

    /**
     * 擦除所有配置信息。
     *
     * @return true成功，false失败
     */
    public abstract boolean eraseAll();

    /**
     * 获取字符串类型的配置信息。
     *
     * @param name 设置名称
     * @return 设置值
     */
    public abstract String getString(String name);

    /**
     * 设置字符串类型的配置信息。
     *
     * @param name 设置名称
     * @param value 设置值
     * @return true成功，false失败
     */
    public abstract boolean setString(String name, String value);

    /**
     * 获取整型数据。
     *
     * @param name 数据名
     * @return 数据值
     */
    public abstract int getInteger(String name);

    /**
     * 设置指定数据键值对。
     *
     * @param name 数据名
     * @param value 数据值
     * @return true成功，false失败
     */
    public abstract boolean setInteger(String name, int value);

    /**
     * 获取指定的整型数组值。
     *
     * @param name 设置名称
     * @return 设置值
     */
    public abstract int[] getIntegerArray(String name);

    /**
     * 设置指定的整型数组值。
     *
     * @param name 设置名称
     * @param value 设置值
     * @return true成功，false失败
     */
    public abstract boolean setIntegerArray(String name, int[] value);

    /**
     * 获取剩余可用的MAC地址烧录次数。
     *
     * @param name 设置名称
     * @return 可用烧录次数
     */
    public abstract int getNumberOfAvailableMACBurns(String name);

    /**
     * 设置MAC地址烧录模式。
     *
     * @param mode 设置值
     * @param name 设置名称
     * @return true成功，false失败
     */
    public abstract boolean setMacBuringMode(int mode, String name);

    /**
     * 获取Wifi功率状态。
     *
     * @return power status
     */
    public abstract boolean getWifiPowerStatus();

    /**
     * 设置Wifi功率状态。
     *
     * @param status 功率状态
     * @return true成功，false失败
     */
    public abstract boolean setWifiPowerStatus(int status);

    /**
     * 获取数据缓冲区数据。
     *
     * @param name 数据名
     * @return 缓冲区域数据值
     */
    public abstract byte[] getDataBuff(String name);

    /**
     * Gets data buffer data by length.
     *
     * @param name 数据名
     * @param len 数据长度
     * @return 数据缓冲区数据
     */
    public abstract byte[] getDataBuffByLength(String name, int len);

    /**
     * 设置数据缓冲区数据值。
     *
     * @param name 数据名
     * @param data 数据
     * @return true成功，false失败
     */
    public abstract boolean setDataBuff(String name, byte[] data);

    /**
     * 通道区域查询。
     *
     * @return channel region
     */
    public abstract int getDeviceChannel(int index) ;

    /**
     * 设置通道区域。
     *
     * @param ccode channel region
     * @return true成功，false失败
     */
    public abstract boolean setDeviceChannel(int index, int ccode);

    /**
     * 查询Usb个数。
     *
     * @return usb count
     */
    public abstract int getUsbCount(int index);

    /**
     * 查询电压的pin值。
     *
     * @return voltage pin
     */
    public abstract int getDeviceVoltage(int index);

    /**
     * 获取特定功能的MAC地址。
     *
     * @param funcType passthrough function type
     * @return mac address
     */
    public abstract byte[] getMacByFuncType(int funcType);

    /**
     * 设置特定功能的MAC地址。
     *
     * @param funcType passthrough function type
     * @param Mac mac address
     * @return true成功，false失败
     */
    public abstract boolean setMacByFuncType(int funcType, byte[] Mac);

    /**
     * 设置USB MAC地址。
     *
     * @param usbType usbType
     * @param macval macval
     * @return true MAC地址设置成功，false：MAC地址设置失败
     */
    public abstract boolean setUsbPhyMac(String usbType, byte[] macval);

    /**
     * 获取系统MAC地址支持列表。
     *
     * @return system mac support list
     */
    public abstract int getSystemMACSupportList();

    /**
     * 获取设备MAC地址。
     *
     * @return mac
     */
    public abstract byte[] getMac();

    /**
     * 设置设备MAC地址。
     *
     * @param mac device mac
     * @return true设置成功，false设置失败
     */
    public abstract boolean setMac(byte[] mac);

    /**
     * 安装Widevine的license密钥。
     *
     * @param keypath keypath
     * @return true成功，fasle失败
     */
    public abstract boolean installWidevineKey(String keypath);

    /**
     * 读Widevine的license密钥。
     *
     * @return key 字符串
     */
    public abstract String readWidevinevKey();

    /**
     * 删除Widevine的license密钥。
     *
     * @return true成功，fasle失败
     */
    public abstract boolean deleteWidevineKey();

    /**
     * 判断指定配置项是否可用。
     *
     * @param name config item name
     * @return true: available, false: not available
     */
    public abstract boolean isAvailable(String name);

    /**
     * 安装认证key。
     *
     * @param keyPath the absolute path of file
     * @return true:success, false:fail
     */
    public abstract boolean installAttestationKey(String keyPath);

    /**
     * 读取认证key。
     *
     * @return key 字符串
     */
    public abstract String readAttestationKey();

    /**
     * 删除认证key。
     *
     * @return true:success, false:fail
     */
    public abstract boolean deleteAttestationKey();
}
