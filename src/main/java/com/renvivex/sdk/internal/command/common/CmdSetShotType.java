/*
 * Command holding one SDKShotType value. The private no-argument constructor is reached only
 * through this(), so outside code must pass a shot type, which may be null.
 */
package com.renvivex.sdk.internal.command.common;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKShotType;

public class CmdSetShotType implements SDKParsable {

	private SDKShotType shotType;

	private CmdSetShotType() {
	}

	public CmdSetShotType(SDKShotType shotType) {
		this();
		this.shotType = shotType;
	}

	public SDKShotType getShotType() {
		return shotType;
	}

	public void setShotType(SDKShotType shotType) {
		this.shotType = shotType;
	}
}
