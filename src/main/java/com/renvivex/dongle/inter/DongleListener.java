package com.renvivex.dongle.inter;

import com.renvivex.dongle.api.jni.Dongle;

/**
 * All callbacks default to doing nothing, so a subclass overrides only the events it needs.
 */
public abstract class DongleListener {

	/**
	 * 一个Dongle插入时调用
	 * 
	 * @param dongle 
	 *            插入的Dongle
	 */
	public void onDongleInserted(Dongle dongle) {

	}

	/**
	 * 一个Dongle准备时调用
	 * 
	 * @param dongle
	 *            准备的 Dongle
	 */
	public void onDonglePrepared(Dongle dongle) {

	}

	/**
	 * 一个 Dongle被移除时调用
	 * 
	 * @param dongle
	 *            移除的 Dongle 
	 */
	public void onDongleRemoved(Dongle dongle) {

	}

	/**
	 * 发生错误时调用
	 * 
	 * @param dongle
	 *            发生错误的 Dongle
	 * @param errorCode
	 *            错误码
	 * @param errorMessage
	 *            错误信息
	 */
	public void onErrorOccurred(Dongle dongle, int errorCode, String errorMessage) {

	}
}
