/*
 * Wraps four network queries on one shared instance. Each method builds a single command, sends it
 * through OpenSDK.getInstance().sendCommand, and turns the SDKResponse into a result with a
 * ParseUtils helper. The methods keep no state and can be called in any order. They differ only in
 * how the reply is read: as a plain string, or as a typed object from which one field is returned.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.network.CmdGetIP;
import com.renvivex.sdk.internal.command.network.CmdGetNetworkInfo;
import com.renvivex.sdk.internal.command.network.CmdIsCableNetworkConnected;
import com.renvivex.sdk.internal.command.network.CmdNetwork;
import com.renvivex.sdk.internal.command.network.SDKNetworkType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.systeminfo.RespGetNetworkInfo;
import com.renvivex.sdk.model.SDKHotspotConfig;
import com.renvivex.sdk.model.SDKNetworkInfo;
import sysutil.ParseUtils;

/**
 * 网络信息相关API
 */
public class NetworkInfoApi {
    /**
     * Single shared instance. Every method here sends one command through OpenSDK and blocks on
     * the reply.
     */
    public static final NetworkInfoApi INSTANCE = new NetworkInfoApi();

    /**
     * 获取热点配置
     */
    public SDKHotspotConfig getHotspotConfig() {
        // The hotspot query reuses the generic CmdNetwork command, selected by its SDKNetworkType,
        // rather than a dedicated command class.
        CmdNetwork cmd = CmdNetwork.obtain(SDKNetworkType.GET_HOTSPOT_CONFIG);
        SDKResponse result = OpenSDK.getInstance().sendCommand(cmd);
        return ParseUtils.parseResponse(result, SDKHotspotConfig.class);
    }

    /**
     * 获取IP地址
     */
    public String getIpAddress() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetIP());
        return ParseUtils.getString(result);
    }

    /**
     * 获取网络信息
     */
    public SDKNetworkInfo getNetworkInfo() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetNetworkInfo());
        // The reply is parsed into a wrapper type first, and the network info itself is taken from
        // the wrapper's info field.
        RespGetNetworkInfo data = ParseUtils.parseResponse(result, RespGetNetworkInfo.class);
        return data.getInfo();
    }

    /**
     * 以太网连通与否
     */
    public boolean isCableNetworkConnected() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdIsCableNetworkConnected());
        // The connection state comes from the boolean result inside the parsed reply, not from
        // whether the call itself succeeded.
        RespBooleanResult data = ParseUtils.parseResponse(result, RespBooleanResult.class);
        return data.getResult();
    }

}
