package com.evrebex.vman;

/**
 * Abstract network contract. Ethernet setters return int result codes, while the WOL methods use
 * booleans. getEthernetIP identifies the port by a string name, while the rate methods use an int
 * index.
 */
public abstract class NetworkCtrl {

    /**
     * 设置网络端口使能。
     * @param mask mask
     * @param eth eth
     * @return 设置结果
     */
    public abstract int SetEthernetEnable(int mask, boolean eth);

    /**
     * 设置网络端口NAT使能。
     * @param port port
     * @param nat nat
     * @return 设置结果
     */
    public abstract int SetEthernetNatEnable(int port, boolean nat);

    /**
     * 获取网络端口的IP地址。
     * @param eth eth
     * @return ipadress
     */
    public abstract String getEthernetIP(String eth) ;

    /**
     * 获取网络接口速率模式。
     * @param eth eth
     * @return 速率模式
     */
    public abstract int getEthernetRate(int eth);

    /**
     * 设置网络接口速率模式。
     * @param eth eth
     * @param rate 速率模式
     * @return 设置结果
     */
    public abstract int setEthernetRate(int eth, int rate ) ;


    /**
     * 获取天线信号强度。
     * @param id 天线编号
     * @return 信号强度
     */
    public abstract int getAntennaRssi(int id);

    /**
     * 设置WOL唤醒使能。
     * @param bEnable bEnable
     * @return true 为成功，false 为失败
     */
    public abstract boolean SetWOLEnable(boolean bEnable);

    /**
     * 获取WOL唤醒使能状态。
     * @return true-开启。false-关闭。
     */
    public abstract boolean GetWOLEnable();
}
