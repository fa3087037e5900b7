/*
 * Holds one source item as the payload of the set-force-source request. It has the same layout as
 * CmdChangeSource but is a separate type, and the item can be swapped through the setter.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetForceSource implements SDKParsable {
	private ISDKSourceHelper.SDKSourceItem sourceItem;

	//private constructor
	private CmdSetForceSource() {
		super();
	}

	public CmdSetForceSource(ISDKSourceHelper.SDKSourceItem sourceItem) {
		this();
		this.sourceItem = sourceItem;
	}

	public ISDKSourceHelper.SDKSourceItem getSourceItem() {
		return sourceItem;
	}

	public void setSourceItem(ISDKSourceHelper.SDKSourceItem sourceItem) {
		this.sourceItem = sourceItem;
	}
}
