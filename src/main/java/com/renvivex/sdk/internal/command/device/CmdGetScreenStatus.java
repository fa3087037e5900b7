package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Asks whether the screen is on; answered with a RespBooleanResult.
 */
public class CmdGetScreenStatus implements SDKParsable {
}
