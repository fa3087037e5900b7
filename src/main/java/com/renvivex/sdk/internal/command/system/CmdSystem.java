/*
 * Pooled command for the system group. obtain reuses an instance from this class's own ObjectPool,
 * or creates one when the pool yields null. It sets the SDKSystemType and, optionally, the data.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdSystem extends CmdBase {

	private static ObjectPool pool = new ObjectPool();

	public static CmdSystem obtain(SDKSystemType type) {
		CmdSystem value = (CmdSystem) pool.acquire();
		if (value == null) {
			value = new CmdSystem();
		}
		value.setType(type);
		return value;
	}

	public static CmdSystem obtain(SDKSystemType type, Object data) {
		CmdSystem cmdSystem = obtain(type);
		cmdSystem.setData(data);
		return cmdSystem;
	}

	private SDKSystemType type;

	//private constructor
	private CmdSystem() {
		super(null);
	}

	@Override
	public void clear() {
		// The type is dropped after the base clearing, so a cleared command holds no type.
		super.clear();
		type = null;
	}

	public SDKSystemType getType() {
		return type;
	}

	@Override
	public void recycle() {
		pool.recycle(this);
	}

	public void setType(SDKSystemType type) {
		this.type = type;
	}

}
