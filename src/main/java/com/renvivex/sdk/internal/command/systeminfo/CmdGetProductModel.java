package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Asks for the panel's product model; answered with a RespStringResult.
 */
public class CmdGetProductModel implements SDKParsable {
}
