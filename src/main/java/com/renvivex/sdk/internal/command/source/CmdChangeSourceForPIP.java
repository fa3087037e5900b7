/*
 * Payload that pairs a source item with a Rect location and an int flag whose value depends on
 * which constructor ran. All three fields are public and are printed by toString.
 */
package com.renvivex.sdk.internal.command.source;

import android.graphics.Rect;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdChangeSourceForPIP implements SDKParsable {

	public ISDKSourceHelper.SDKSourceItem sourceItem;
	public Rect location;
	public int isSwitchApp;

	//private constructor
	private CmdChangeSourceForPIP() {
		super();
	}

	public CmdChangeSourceForPIP(ISDKSourceHelper.SDKSourceItem sourceItem, Rect location) {
		this();
		this.sourceItem = sourceItem;
		this.location = location;
		// 0 marks a request built without the boolean.
		this.isSwitchApp = 0;
	}

	public CmdChangeSourceForPIP(ISDKSourceHelper.SDKSourceItem sourceItem, Rect location, boolean active) {
		this();
		this.sourceItem = sourceItem;
		this.location = location;
		// The true-or-false choice is kept distinct from the 0 default, so new
		// CmdChangeSourceForPIP(item, rect, false) stores 2 and passing true stores 1.
		this.isSwitchApp = active ? 1 : 2;
	}

	@Override
	public String toString() {
		return "CmdChangeSourceForPIP{" +
				"sourceItem=" + sourceItem +
				", location=" + location +
				", isSwitchApp=" + isSwitchApp +
				'}';
	}
}
