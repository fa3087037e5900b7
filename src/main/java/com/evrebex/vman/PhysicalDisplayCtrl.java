package com.evrebex.vman;

import com.evrebex.vman.entity.EntityDisplayInfo;
import com.evrebex.vman.types.EnumOutputDisplayPort;

import java.util.List;

/**
 * 切换输出端口控制类
 */
public abstract class PhysicalDisplayCtrl {
    /**
     * 获取指定输出显示口的连接信息
     *
     * @return 热插拔连接信息，该数据随时会因为热插拔事件变化而变化
     */
    public abstract EntityDisplayInfo getDisplayConnectInfo(int id);

    /**
     * 获取当前可支持的输出端口列表
     *
     * @return 当前支持的输出口；ex：如果支持HDMI1、DP，则返回这两个输出列表。
     */
    public abstract List<EnumOutputDisplayPort> getOutputDisplayList();

    /**
     * 获取指定输出端口的当前设置分辨率
     *
     * @param displayPort 期望切换的输出端口
     * @return 当前指定输出端口的输出分辨率；ex：640x480，一般用于获取当前设置的输出分解率
     */
    public abstract String getPhysicalDisplayResolution(EnumOutputDisplayPort displayPort);

    /**
     * 获取指定输出端口支持的所有输出分辨率
     *
     * @param displayPort：切换的输出端口
     * @return 一般用于支持的所有的输出分辨率，ex：VGA获取到640x480,1920x1080;
     */
    public abstract List<String> getPhysicalDisplaySuportResolutionList(EnumOutputDisplayPort displayPort);

    /**
     * 设置当前输出端口的输出分辨率
     *
     * @param displayPort：切换的输出端口；
     * @param resloution：设定的输出分辨率；（分辨率使用String格式输出：ex： 720P：1280x720p60;480P:720x480p60）
     * @return 分辨率设置结果
     */
    public abstract boolean setPhysicalDisplayResolution(EnumOutputDisplayPort displayPort, String resloution);
}
