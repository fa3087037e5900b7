package com.renvivex.sdk.internal.command.touch;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * Removes every no-touch area and the OSD state.
 */
public class CmdRemoveAllNoTouchAreaAndOsd implements SDKParsable {
}
