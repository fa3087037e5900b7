/*
 * Drives the EPTZ camera functions (enable, mode, manual move and zoom, sound-screen mode, reset
 * and info strings) through one lazily created instance. Each method sends a fixed command id to
 * VmanMiddleWare, plus an enum's ordinal or an int where needed. Integer replies are mapped back
 * to enums by comparing them against ordinals, so each enum's declaration order must match the
 * values the middleware uses. Move and zoom each have a deprecated boolean form and a Status form
 * returning EnumEptzMoveStatus; each pair shares one command id.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;

import com.evrebex.vman.EptzCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumEptzMode;
import com.evrebex.vman.types.EnumEptzMove;
import com.evrebex.vman.types.EnumEptzMoveStatus;
import com.evrebex.vman.types.EnumSoundScreen;
import com.evrebex.vman.utils.CLog;

public class EptzCtrlManager extends EptzCtrl {
	public final static String TAG = "Cvte@EptzCtrlManager";

	private EptzCtrlManager() {
	}

	public static synchronized EptzCtrlManager getInstance() {
		if (mEptzCtrlManager == null) {
			synchronized (EptzCtrlManager.class) {
				if (mEptzCtrlManager == null) {
					mEptzCtrlManager = new EptzCtrlManager();
				}
			}
		}
		return mEptzCtrlManager;
	}

	private static EptzCtrlManager mEptzCtrlManager;

	@Override
	public String getCameraInfo() {
		// The info string is logged and returned unchanged.
		String info = VmanMiddleWare.getInstance().excuteCommandSet_Str(
				6922);
		CLog.d("return " + info);
		return info;
	}

	@Override
	public String getEnergyCollection() {
		String info = VmanMiddleWare.getInstance().excuteCommandSet_Str(
				6923);
		CLog.d("return " + info);
		return info;
	}

	@Override
	public boolean getEptzEnable() {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(
				6913);
	}

	@Override
	public int[] getEptzManualZoomStatus() {
		// The request carries only the command id. The reply is read from its current position:
		// first a status, then, on success, a count and that many ints.
		Parcel p = Parcel.obtain();
		p.writeInt(6924);
		Parcel parcelReply = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(p);
		int retValue = parcelReply.readInt();
		// Only -1 counts as failure and yields an empty array. For example, a status of 0 with a
		// count of 3 returns three ints.
		if (retValue != -1) {
			int len = parcelReply.readInt();
			// readIntArray fills this preallocated array. If its size disagrees with the length
			// stored in the Parcel, Parcel throws.
			int[] values = new int[len];
			parcelReply.readIntArray(values);
			CLog.d("getEptzManualZoomStatus  " + retValue);
			return values;
		} else {
			CLog.d("getEptzManualZoomStatus  " + retValue);
			return new int[0];
		}
	}

	@Override
	public EnumEptzMode getEptzMode() {
		int mode = VmanMiddleWare.getInstance().excuteCommandSet_int(
				6915);
		// Defaults to EPTZ_MANUAL, so any reply matching none of the four ordinals is reported as
		// manual.
		EnumEptzMode ret = EnumEptzMode.EPTZ_MANUAL;

		if (mode == EnumEptzMode.EPTZ_AUTO.ordinal()) {
			ret = EnumEptzMode.EPTZ_AUTO;
		} else if (mode == EnumEptzMode.EPTZ_MANUAL.ordinal()) {
			ret = EnumEptzMode.EPTZ_MANUAL;
		} else if (mode == EnumEptzMode.EPTZ_HOST.ordinal()) {
			ret = EnumEptzMode.EPTZ_HOST;
		} else if (mode == EnumEptzMode.EPTZ_SMART_GALLERY.ordinal()){
			ret = EnumEptzMode.EPTZ_SMART_GALLERY;
		}

		return ret;
	}

	@Override
	public EnumSoundScreen getSoundScreenMode() {
		int mode = VmanMiddleWare.getInstance().excuteCommandSet_int(
				6918);
		// Any reply matching none of the five ordinals falls back to SOUND_SCREEN_OFF.
		EnumSoundScreen ret = EnumSoundScreen.SOUND_SCREEN_OFF;

		if (mode == EnumSoundScreen.SOUND_SCREEN_OFF.ordinal()) {
			ret = EnumSoundScreen.SOUND_SCREEN_OFF;
		} else if (mode == EnumSoundScreen.SOUND_SCREEN_30.ordinal()) {
			ret = EnumSoundScreen.SOUND_SCREEN_30;
		} else if (mode == EnumSoundScreen.SOUND_SCREEN_60.ordinal()) {
			ret = EnumSoundScreen.SOUND_SCREEN_60;
		} else if (mode == EnumSoundScreen.SOUND_SCREEN_90.ordinal()) {
			ret = EnumSoundScreen.SOUND_SCREEN_90;
		} else if (mode == EnumSoundScreen.SOUND_SCREEN_AUTO.ordinal()) {
			ret = EnumSoundScreen.SOUND_SCREEN_AUTO;
		}

		return ret;
	}

	@Override
	public boolean resetEptz() {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(
				6917);
	}

	@Override
	public boolean setEptzEnable(boolean enable) {
		// The flag is sent as 1 for true and 0 for false.
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(
				6914, enable ? 1 : 0);
	}

	@Override
	@Deprecated
	public boolean setEptzManualMove(EnumEptzMove direction, int value) {

		// This initial true is always overwritten below. NORMAL and BORDER both give true, and any
		// other reply gives false.
		boolean ret = true;

		int nCmd = VmanMiddleWare.getInstance().excuteCommandSet_int(
				6920, direction.ordinal(), value);

		if (nCmd == EnumEptzMoveStatus.EPTZ_MOVE_STATUS_NORMAL.ordinal()) {
			ret = true;
		} else if (nCmd == EnumEptzMoveStatus.EPTZ_MOVE_STATUS_BORDER.ordinal()) {
			ret = true;
		} else {
			ret = false;
		}

		return ret;
	}

	@Override
	public EnumEptzMoveStatus setEptzManualMoveStatus(EnumEptzMove direction, int value) {
		int nCmd = VmanMiddleWare.getInstance().excuteCommandSet_int(
				6920, direction.ordinal(), value);

		// Replies outside the three ordinals fall back to NORMAL. For example, -1 comes back as
		// NORMAL here but as false from setEptzManualMove.
		EnumEptzMoveStatus state = EnumEptzMoveStatus.EPTZ_MOVE_STATUS_NORMAL;

		if (nCmd == EnumEptzMoveStatus.EPTZ_MOVE_STATUS_NORMAL.ordinal()) {
			state = EnumEptzMoveStatus.EPTZ_MOVE_STATUS_NORMAL;
		} else if (nCmd == EnumEptzMoveStatus.EPTZ_MOVE_STATUS_BORDER.ordinal()) {
			state = EnumEptzMoveStatus.EPTZ_MOVE_STATUS_BORDER;
		} else if (nCmd == EnumEptzMoveStatus.EPTZ_MOVE_STATUS_FAILED.ordinal()) {
			state = EnumEptzMoveStatus.EPTZ_MOVE_STATUS_FAILED;
		}

		CLog.d("setEptzManualMove " + state.ordinal());

		return state;
	}

	@Override
	@Deprecated
	public boolean setEptzManualZoom(EnumEptzMove direction, int value) {

		// Uses the same mapping as setEptzManualMove but sends the zoom command. Reaching BORDER
		// still counts as success.
		boolean ret = true;

		int nCmd = VmanMiddleWare.getInstance().excuteCommandSet_int(
				6921, direction.ordinal(), value);

		if (nCmd == EnumEptzMoveStatus.EPTZ_MOVE_STATUS_NORMAL.ordinal()) {
			ret = true;
		} else if (nCmd == EnumEptzMoveStatus.EPTZ_MOVE_STATUS_BORDER.ordinal()) {
			ret = true;
		} else {
			ret = false;
		}

		return ret;
	}

	@Override
	public EnumEptzMoveStatus setEptzManualZoomStatus(EnumEptzMove direction, int value) {
		int nCmd = VmanMiddleWare.getInstance().excuteCommandSet_int(
				6921, direction.ordinal(), value);

		// As in setEptzManualMoveStatus, any reply outside the three ordinals is reported as
		// NORMAL.
		EnumEptzMoveStatus state = EnumEptzMoveStatus.EPTZ_MOVE_STATUS_NORMAL;

		if (nCmd == EnumEptzMoveStatus.EPTZ_MOVE_STATUS_NORMAL.ordinal()) {
			state = EnumEptzMoveStatus.EPTZ_MOVE_STATUS_NORMAL;
		} else if (nCmd == EnumEptzMoveStatus.EPTZ_MOVE_STATUS_BORDER.ordinal()) {
			state = EnumEptzMoveStatus.EPTZ_MOVE_STATUS_BORDER;
		} else if (nCmd == EnumEptzMoveStatus.EPTZ_MOVE_STATUS_FAILED.ordinal()) {
			state = EnumEptzMoveStatus.EPTZ_MOVE_STATUS_FAILED;
		}

		CLog.d("setEptzManualZoom  " + state.ordinal());

		return state;
	}

	@Override
	public boolean setEptzMode(EnumEptzMode mode) {
		// Sends the ordinal, the inverse of the mapping in getEptzMode, so both depend on the same
		// declaration order.
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(
				6916, mode.ordinal());
	}

	@Override
	public boolean setSoundScreenMode(EnumSoundScreen mode) {
		// Sends the ordinal, so this depends on the same order that getSoundScreenMode decodes.
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(
				6919, mode.ordinal());
	}

}
