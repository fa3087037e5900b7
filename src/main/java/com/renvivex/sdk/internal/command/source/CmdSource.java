/*
 * Pooled command for the source group. obtain takes an instance from a class-wide ObjectPool, or
 * builds a new one when the pool yields null. It then stamps the SDKSourceType and, in the
 * two-argument form, the data, and recycle returns the instance to the same pool.
 */
package com.renvivex.sdk.internal.command.source;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdSource extends CmdBase {

	private static ObjectPool pool = new ObjectPool();

	public static CmdSource obtain(SDKSourceType type) {
		CmdSource value = (CmdSource) pool.acquire();
		if (value == null) {
			value = new CmdSource();
		}
		value.setType(type);
		return value;
	}

	public static CmdSource obtain(SDKSourceType type, Object data) {
		// The type is set first by the single-argument obtain, then the data, so both overloads
		// share one acquire path.
		CmdSource cmdSource = obtain(type);
		cmdSource.setData(data);
		return cmdSource;
	}

	private SDKSourceType type;

	//private constructor
	private CmdSource() {
		super(null);
	}

	@Override
	public void clear() {
		// The type is reset after the base clearing, so a cleared command holds neither data from
		// CmdBase nor a type.
		super.clear();
		type = null;
	}

	public SDKSourceType getType() {
		return type;
	}

	@Override
	public void recycle() {
		pool.recycle(this);
	}

	public void setType(SDKSourceType type) {
		this.type = type;
	}

}
