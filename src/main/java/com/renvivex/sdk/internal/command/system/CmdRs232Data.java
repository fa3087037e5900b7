/*
 * Payload wrapping raw RS232 bytes. The array reference is stored rather than copied, so later
 * edits to it by the caller show through.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdRs232Data implements SDKParsable {
	public byte[] value;

	public CmdRs232Data(byte[] value) {
		this.value = value;
	}
}
