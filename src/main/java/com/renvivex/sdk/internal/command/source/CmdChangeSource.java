/*
 * Holds one source item as the payload of a change-source request. The item given to the public
 * constructor is kept as passed, and the setter can replace it later.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdChangeSource implements SDKParsable {
	private ISDKSourceHelper.SDKSourceItem sourceItem;

	//private constructor
	private CmdChangeSource() {
		super();
	}

	public CmdChangeSource(ISDKSourceHelper.SDKSourceItem sourceItem) {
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
