package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Asks for the machine serial number; answered with a RespStringResult.
 */
public class CmdGetMachineSN implements SDKParsable {
}
