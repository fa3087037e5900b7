/*
 * Holds one DHCP info object that is passed in at construction and exposed through a getter and
 * setter.
 */
package com.renvivex.sdk.internal.response.network;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKDhcpInfo;

public class RespGetDHCPInfo implements SDKParsable {

    private SDKDhcpInfo dhcpInfo;

    @SuppressWarnings("unused")
    private RespGetDHCPInfo() {
        super();
    }

    public RespGetDHCPInfo(final SDKDhcpInfo dhcpInfo) {
        this();
        this.dhcpInfo = dhcpInfo;
    }

    /**
     * Returns the object stored by the constructor or by the last setDhcpInfo call, or null if
     * that value was null.
     */
    public SDKDhcpInfo getDhcpInfo() {
        return dhcpInfo;
    }

    public void setDhcpInfo(final SDKDhcpInfo dhcpInfo) {
        this.dhcpInfo = dhcpInfo;
    }

}
