package com.evrebex.vman;

/**
 * Touch control: pen switch and type, plus a mouse-fade state with a String blacklist.
 */
public abstract class TouchCtrl {

    /**
     * 获取当前触控笔的状态
     * 0 - 关闭
     * 1 - 打开
     *
     * @return 0为当前获取失败
     */
    public abstract int getPenNum();

    /**
     * 设置 触控笔 打开关闭
     * 0 - 关闭
     * 1 - 打开
     *
     * @param num1 0-关闭 1-打开
     * @return 是否设置成功
     */
    public abstract boolean setPenNum(int num1);

    public abstract String getPenType();

    public abstract boolean setPenType(String penType);

    public abstract boolean setMouseFadeState(int state);

    public abstract int getMouseFadeState();

    /**
     * Replaces the whole blacklist, while the add and delete methods edit it piece by piece.
     */
    public abstract boolean setMouseFadeBlacklist(String blacklist);

    public abstract String getMouseFadeBlacklist();

    public abstract boolean addMouseFadeBlacklist(String addedBlacklist);

    public abstract boolean deleteMouseFadeBlacklist(String deletedBlacklist);

}
