/*
 * Exposes screen brightness reads and writes, plus its maximum and minimum, as one lazily created
 * shared object that forwards command codes to the VmanMiddleWare singleton and returns its int
 * replies.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.BacklightCtrl;
import com.evrebex.vman.VmanMiddleWare;

public class BacklightCtrlManager extends BacklightCtrl {
	
	public static final String TAG = "Cvte@BacklightCtrlManager";
	private static BacklightCtrlManager mBacklightCtrlManager = null;
	
	private BacklightCtrlManager() {
		
	}
	
	public static synchronized BacklightCtrlManager getInstance() {
		if(mBacklightCtrlManager == null) {
			synchronized(BacklightCtrlManager.class) {
				if(mBacklightCtrlManager == null) {
				    mBacklightCtrlManager = new BacklightCtrlManager();
				}
			}
		}
		return mBacklightCtrlManager;
	}
	
	
	@Override
	public boolean isBacklightEnabled() {
		return false;
	}
	
	
	@Override
	public void setBacklightEnable(boolean enable) {
	}
	
	@Override
	public int getScreenBrightness() {
		int backlightStatus = 0;
		backlightStatus = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1301);
		return backlightStatus;
	}
	
	/**
	 * The int reply to 0x1302 is dropped, so callers cannot tell whether the brightness was
	 * applied, and the value is not range-checked against the min and max getters.
	 */
	@Override
	public void setScreenBrightness(int brightness) {
		VmanMiddleWare.getInstance().excuteCommandSet_int(0x1302, brightness);
	}
	
	@Override
	public int getScreenMaxBrightness() {
		int backlightStatus = 0;
		backlightStatus = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1304);
		return backlightStatus;
	}
	
	@Override
	public int getScreenMinBrightness() {
		int backlightStatus = 0;
		backlightStatus = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1305);
		return backlightStatus;
	}
	
	/**
	 * Sets the maximum with 0x1303, while getScreenMaxBrightness reads it with 0x1304.
	 */
	@Override
	public void setScreenMaxBrightness(int percent) {
		VmanMiddleWare.getInstance().excuteCommandSet_int(0x1303, percent);
	}
	
}
