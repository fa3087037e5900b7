/*
 * Declares abstract firmware-upgrade operations for a subclass to implement, such as reading
 * versions, starting an upgrade from a package path and reporting upgrade status, several of them
 * keyed by an integer index.
 */
package com.evrebex.vman;

public abstract class FwUpgrade {
    /**
     * 获取固件版本。
     *
     * @return 固件版本
     */
    public abstract String getFwVersion(int index);

    /**
     * 升级固件。
     *
     * @param path 升级包的绝对路径
     * @return 返回升级状态
     */
    public abstract int setFirmwareUpgrade(int index, String path);

    /**
     * 获取固件升级状态。
     *
     * @return 升级状态
     */
    public abstract int getFirmwareUpgradestat(int index);

    public abstract int clrMcuFwNeedUpStat();

    public abstract int getMcuFwNeedUpStat();

    public abstract String catVersionFromTxt(String ver);

    public abstract String getMcuBinNameToUp();
    /**
     * An overload of the method above that takes an index.
     */
    public abstract String getMcuBinNameToUp(int index);
}
