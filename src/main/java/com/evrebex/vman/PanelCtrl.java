package com.evrebex.vman;

/**
 * 面板控制类
 */
public abstract class PanelCtrl {

    /**
     * 调整面板垂直Free Run状态
     *
     * @param bVboFreeRun 期望调整的Free Run状态
     * @return true: 调整成功  false: 调整失败
     */
    public abstract boolean setVboFreeRun(boolean bVboFreeRun);

    /**
     * 获取面板垂直方向的Free Run的当前状态
     *
     * @return true: 当前Free Run状态  false: 当前非Free Run状态
     */
    public abstract boolean isVboFreeRun();


    /**
     * 设置面板屏幕尺寸
     *
     * @param iPanel 期望设置屏幕尺寸
     * @return true为成功  false为失败
     */
    public abstract boolean setPanelDivision(int iPanel);

    /**
     * 获取面板屏幕尺寸
     *
     * @return 0为当前默认尺寸
     */
    public abstract int getPanelDivision();
}
