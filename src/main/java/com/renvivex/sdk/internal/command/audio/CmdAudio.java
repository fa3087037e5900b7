/*
 * Pooled audio command. obtain() reuses an instance from a shared static pool or builds a new one,
 * then sets the SDKAudioType and, optionally, the payload. recycle() hands the instance back to
 * that pool.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.command.CmdBase;

import pool.ObjectPool;

public class CmdAudio extends CmdBase {
	/**
	 * 对象池，减少对象的创建
	 */
	private static ObjectPool pool = new ObjectPool();

	/**
	 * 静态工厂方法
	 */
	public static CmdAudio obtain(SDKAudioType type) {
		// A null from acquire() means there is no instance to reuse, so a new one is built.
		CmdAudio instance = (CmdAudio) pool.acquire();
		if (null == instance) {
			instance = new CmdAudio();
		}
		instance.setType(type);
		return instance;
	}

	/**
	 * 静态工厂方法
	 */
	public static CmdAudio obtain(SDKAudioType type, Object data) {
		CmdAudio instance = obtain(type);
		instance.setData(data);
		return instance;
	}

	/**
	 * 操作类型
	 */
	private SDKAudioType type;

	private CmdAudio() {
		super(null);
	}

	/**
	 * Calls super.clear() first, so both the payload and the type are reset.
	 */
	@Override
	public void clear() {
		super.clear();
		type = null;
	}

	public SDKAudioType getType() {
		return type;
	}

	/**
	 * After this call the caller should drop its reference, because a later obtain() may hand the
	 * same instance out with a new type.
	 */
	@Override
	public void recycle() {
		pool.recycle(this);
	}

	public void setType(SDKAudioType type) {
		this.type = type;
	}
}
