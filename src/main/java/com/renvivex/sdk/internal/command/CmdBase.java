/*
 * Base command wrapping one untyped payload. clear() drops the payload, and toString() renders it
 * as JSON via ParseUtils.
 */
package com.renvivex.sdk.internal.command;

import com.renvivex.sdk.internal.model.SDKParsable;

import sysutil.ParseUtils;

import pool.Recyclable;

public class CmdBase implements SDKParsable, Recyclable {

	private Object data;

	public CmdBase(Object data) {
		this.data = data;
	}

	@Override
	public void clear() {
		data = null;
	}

	public Object getData() {
		return data;
	}

	/**
	 * Does nothing here, so a plain CmdBase goes to no pool; CmdAudio overrides it to hand itself
	 * back to its pool.
	 */
	@Override
	public void recycle() {
	}

	public void setData(Object data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return " [data] " + ParseUtils.toJson(data);
	}
}
