package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Asks for the network information; answered with a RespGetNetworkInfo.
 */
public class CmdGetNetworkInfo implements SDKParsable {
}
