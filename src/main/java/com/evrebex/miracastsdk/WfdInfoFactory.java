/*
 * Creates a new default WifiP2pWfdInfo through its public constructor.
 */
package com.evrebex.miracastsdk;

import android.net.wifi.p2p.WifiP2pWfdInfo;

/**
 * 相关对象创建
 */
public abstract class WfdInfoFactory {
    public static WifiP2pWfdInfo createWfdInfo() {
        return new WifiP2pWfdInfo();
    }
}
