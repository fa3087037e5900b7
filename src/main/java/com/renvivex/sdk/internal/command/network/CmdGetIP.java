package com.renvivex.sdk.internal.command.network;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Asks for the panel's IP address; answered with a RespStringResult.
 */
public class CmdGetIP implements SDKParsable {
}
