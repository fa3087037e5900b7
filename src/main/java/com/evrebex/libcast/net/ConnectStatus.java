/*
 * Two connection states reported when a Netty channel becomes active or inactive.
 */
package com.evrebex.libcast.net;

import androidx.annotation.Keep;

@Keep
public enum ConnectStatus {
    /**
     * 未连接
     */
    DISCONNECTED,
    /**
     * 已连接
     */
    CONNECTED
}
