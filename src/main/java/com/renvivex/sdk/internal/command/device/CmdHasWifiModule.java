package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Asks whether the panel has a Wi-Fi module; answered with a RespBooleanResult.
 */
public class CmdHasWifiModule implements SDKParsable {
}
