/*
 * Pooled command for the system-info group. obtain pulls an instance from a static ObjectPool
 * private to this class, or builds one when none comes back. It then sets the SDKSystemInfoType
 * and, optionally, the data.
 */
package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdSystemInfo extends CmdBase {

	private static ObjectPool pool = new ObjectPool();

	public static CmdSystemInfo obtain(SDKSystemInfoType type) {
		CmdSystemInfo value = (CmdSystemInfo) pool.acquire();
		if (value == null) {
			value = new CmdSystemInfo();
		}
		value.setType(type);
		return value;
	}

	public static CmdSystemInfo obtain(SDKSystemInfoType type, Object data) {
		CmdSystemInfo cmdSystemInfo = obtain(type);
		cmdSystemInfo.setData(data);
		return cmdSystemInfo;
	}

	private SDKSystemInfoType type;

	//private constructor
	private CmdSystemInfo() {
		super(null);
	}

	@Override
	public void clear() {
		// The base state is cleared first, then the type, so a cleared command holds no type.
		super.clear();
		type = null;
	}

	public SDKSystemInfoType getType() {
		return type;
	}

	@Override
	public void recycle() {
		// The instance goes back to this class's pool, not to the pools of the source or system
		// commands.
		pool.recycle(this);
	}

	public void setType(SDKSystemInfoType type) {
		this.type = type;
	}

}
