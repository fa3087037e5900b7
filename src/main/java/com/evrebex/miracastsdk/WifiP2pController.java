package com.evrebex.miracastsdk;

import android.net.wifi.p2p.WifiP2pManager;

import java.util.List;
import java.util.Map;

/**
 * Wi-Fi点对点控制器
 */
public interface WifiP2pController {
    /**
     * 添加本地服务
     *
     * @param instanceName 实例名
     * @param serviceType  服务类型
     * @param record       记录
     * @param listener     listener 监听
     */
    void addLocalService(String instanceName, String serviceType, Map record, WifiP2pManager.ActionListener listener);

    /**
     * 清除本地服务
     */
    void clearLocalServices();

    /**
     * 清除wfdInfo
     */
    void clearWfdInfo(WifiP2pManager.ActionListener listener);

    /**
     * 创建组
     */
    void createGroup();

    /**
     * 是否初始化
     */
    boolean isInitialized();

    /**
     * 是否支持设置供应商元素
     */
    boolean isSetVendorElementsSupported();

    /**
     * 释放频道
     */
    void releaseChannel();

    /**
     * 删除组
     */
    void removeGroup();

    /**
     * 搜索设备
     */
    void searchDevice();

    /**
     * 设置设备名称
     */
    void setDeviceName(String name, WifiP2pManager.ActionListener listener);

    /**
     * 设置供应商元素
     */
    void setVendorElements(List vendorElements, WifiP2pManager.ActionListener listener);

    /**
     * 设置wfdInfo
     */
    void setWfdInfo();

    /**
     * 停止搜索设备
     */
    void stopSearchDevice();
}
