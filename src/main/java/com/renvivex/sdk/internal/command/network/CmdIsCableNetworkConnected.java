package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Asks whether the wired network is connected; answered with a RespBooleanResult.
 */
public class CmdIsCableNetworkConnected implements SDKParsable {
}
