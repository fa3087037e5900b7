package com.renvivex.sdk.internal.command.network;

/**
 * The network operation a CmdNetwork asks for.
 */
public enum SDKNetworkType {
    GET_HOTSPOT_CONFIG
}
