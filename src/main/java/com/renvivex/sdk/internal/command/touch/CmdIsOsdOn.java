package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Asks whether the OSD is on; answered with a RespBooleanResult.
 */
public class CmdIsOsdOn implements SDKParsable {
}
