package com.evrebex.vman;

/**
 * Input source control. getChannelList packs one bit per channel; for example, HDMI1 (bit 0) plus
 * VGA (bit 2) gives 1 + 4 = 5.
 */
public abstract class SourceCtrl {
    // return bit
    // each Channel 1 bit
    // 0-1: hdmi1
    // 1-1: HDMI2
    // 2-1: VGA
    // 3-1: ATV
    // 4-1: DTV
    // 5-1: AV2
    // 6-1
    // 7-1
    // 8-1: Component
    // 9-1: AV1
    // 20-1: DisplayPort1
    // 21-1: DisplayPort2
    abstract public int getChannelList();

    /**
     * @param state
     * @return 返回true表示能够设置成功
     */
    abstract public boolean setVendorSourceServiceReadySta(boolean state);

    /**
     * @return 厂商信号源服务是否就绪
     */
    abstract public boolean IsVendorSourceServiceReady();
}
