/*
 * Holds a request name together with its parameters as a single JSON string. Both can be replaced
 * later through the setters.
 */
package com.renvivex.sdk.internal.command;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdCommandBox implements SDKParsable {

	private String requestName;
	private String paramsJson;

	/**
	 * Reachable only through this(), so outside code must pass both values when creating the box,
	 * though either may be null.
	 */
	private CmdCommandBox() {
	}

	public CmdCommandBox(String requestName, String paramsJson) {
		this();
		this.requestName = requestName;
		this.paramsJson = paramsJson;
	}

	public String getParamsJson() {
		return this.paramsJson;
	}

	public String getRequestName() {
		return this.requestName;
	}

	public void setParamsJson(String paramsJson) {
		this.paramsJson = paramsJson;
	}

	public void setRequestName(String requestName) {
		this.requestName = requestName;
	}
}
