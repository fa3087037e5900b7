/*
 * Exposes audio settings as one lazily created shared object: echo cancellation, headphone and
 * amplifier mute, line-out, per-index delay, EQ, sound and output modes, balance, treble, bass,
 * DRC and an I2C switch. Most methods forward a fixed command code and their arguments to the
 * VmanMiddleWare singleton, log through CLog, and return the middleware's int or boolean reply
 * unchanged. Getters and setters for one setting use separate codes. The class keeps no state
 * beyond its singleton reference, so each read is a fresh middleware call.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.AudioCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumAudioOutputDeviceType;
import com.evrebex.vman.utils.CLog;

public class AudioCtrlManager extends AudioCtrl {
	public static final String TAG = "Cvte@AudioCtrlManager";
	/**
	 * Set lazily by getInstance and then shared by all callers; the class has no other mutable
	 * state.
	 */
	private static AudioCtrlManager mAudioCtrlManager = null;

	public static final int AUDIOOUT_MODE_HEADSET = 0;
	public static final int AUDIOOUT_MODE_LINEOUT = 1;
	public static final int AUDIOOUT_MODE_SPEAKER = 2;
	public static final int AUDIOOUT_MODE_BOTH = 3;
	public static final int AMP_TYPE_TREBLE = 0;
	public static final int AMP_TYPE_BASS = 1;
	public static final int AMP_UNMUTE = 0;
	public static final int AMP_MUTE = 1;
	public static final int HEADPHONE_UNMUTE = 0;
	public static final int HEADPHONE_MUTE = 1;

	private AudioCtrlManager() {
		VmanMiddleWare.getInstance().getContext();
	}

	/**
	 * The method-level lock already serializes callers, so the first call constructs the instance
	 * and every later call, from any thread, gets the same object back.
	 */
	public static synchronized AudioCtrlManager getInstance() {
		if (mAudioCtrlManager == null) {
			synchronized (AudioCtrlManager.class) {
				if (mAudioCtrlManager == null) {
					mAudioCtrlManager = new AudioCtrlManager();
				}
			}
		}
		return mAudioCtrlManager;
	}

	/**
	 * Sends the flag with command 0x141c, but getAutomaticEchoCancel reads it back with the
	 * different code 0x141d, so the two codes have to be kept paired if either changes.
	 */
	@Override
	public void setAutomaticEchoCancel(boolean mODE) {
		CLog.i("setAutomaticEchoCancel " + mODE);
		VmanMiddleWare.getInstance().excuteCommandSet_bool(0x141c, mODE);
	}

	@Override
	public boolean getAutomaticEchoCancel() {
		boolean mODE;
		mODE = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x141d);
		CLog.i("getAutomaticEchoCancel " + mODE);
		return mODE;
	}

	/**
	 * The int state is passed through unchecked, so the middleware alone decides which values are
	 * valid; getHeadphoneMute reads the value back with 0x141a.
	 */
	@Override
	public boolean setHeadphoneMute(int state) {
		CLog.i("[setHeadphoneMute]  status = " + state);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x141b, state);
	}

	@Override
	public int getHeadphoneMute() {
		int status;
		status = VmanMiddleWare.getInstance().excuteCommandSet_int(0x141a);
		CLog.i("[getHeadphoneMute] status=" + status);
		return status;
	}

	@Override
	public boolean setLineOutFixOutPut(int aplSwitch) {
		boolean ok = false;
		ok = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1422, aplSwitch);
		CLog.i("setLineOutFixOutPut " + aplSwitch);
		return ok;
	}

	@Override
	public boolean isLineOutFixOutPut() {
		boolean isLineOutFixOutPut = false;
		isLineOutFixOutPut = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1421);
		CLog.i("isLineOutFixOutPut " + isLineOutFixOutPut);
		return isLineOutFixOutPut;
	}

	/**
	 * The log line records only the middleware's result, not the index or delay that was sent;
	 * getAudioDelay reads the same index back with 0x1424.
	 */
	@Override
	public boolean setAudioDelay(int index, int delayms) {
		boolean ret = false;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1423, index, delayms);
		CLog.i("setAudioDelay " + ret);
		return ret;
	}

	@Override
	public int getAudioDelay(int index) {
		int delayms;
		delayms = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1424, index);
		CLog.i("getAudioDelay " + delayms);
		return delayms;
	}

	/**
	 * Both type and status are forwarded unchanged with 0x140b; getAudioAmpMute queries one type
	 * at a time with 0x140a.
	 */
	@Override
	public boolean setAudioAmpMute(int type, int status) {
		CLog.i("setAudioAmpMute  typt = " + type + " status = " + status);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x140b, type, status);
	}

	@Override
	public int getAudioAmpMute(int type) {
		int status;
		status = VmanMiddleWare.getInstance().excuteCommandSet_int(0x140a, type);
		CLog.i("getAudioAmpMute " + status);
		return status;
	}

	@Override
	public boolean setAudioEQMode(int mode) {
		CLog.i("setAudioEQMode " + mode);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1404, mode);
	}

	@Override
	public int getAudioEQMode() {
		int mode;
		mode = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1403);
		CLog.i("getAudioEQMode " + mode);
		return mode;
	}

	/**
	 * Unlike the other setters, this drops the middleware's reply to 0x1402, so callers get no
	 * success signal.
	 */
	@Override
	public void setSpeakerOutVolume(int level) {
		VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1402, level);
	}

	@Override
	public int getSpeakerOutVolume() {
		return -1;
	}

	@Override
	public void setSpeakerOutMute(boolean Mute) {

	}

	@Override
	public boolean isSpeakerOutMute() {
		return false;
	}

	/**
	 * 音频输出自适应
	 */
	@Override
	public boolean playVideoByForceUseOutputDevice(String type) {
		// Unlike setForceUseOutputDevice, this sends the device as a string with 0x1407 rather
		// than as an enum ordinal.
		CLog.i("playVideoByForceUseOutputDevice " + type);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1407, type);
	}

	/**
	 * The DEVICE_OUTPUT_AUTO start value is always replaced by whatever
	 * EnumAudioOutputDeviceType.valueOf maps the 0x1405 reply to, so how unknown numbers map is
	 * decided inside that enum method.
	 */
	@Override
	public EnumAudioOutputDeviceType getForceUseOutputDevice() {
		CLog.i("getForceUseOutputDevice ");
		EnumAudioOutputDeviceType type = EnumAudioOutputDeviceType.DEVICE_OUTPUT_AUTO;
		int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1405);
		type = EnumAudioOutputDeviceType.valueOf(ret);
		CLog.i("getForceUseOutputDevice , ret:" + ret);
		return type;
	}

	/**
	 * Sends the constant's ordinal, so the number sent depends on declaration order in
	 * EnumAudioOutputDeviceType: the third constant goes out as 2, and reordering or inserting
	 * constants changes what is sent. A null type throws NullPointerException before any command
	 * is sent.
	 */
	@Override
	public boolean setForceUseOutputDevice(EnumAudioOutputDeviceType type) {
		int typeInt = type.ordinal();
		boolean ret = false;
		CLog.i("setForceUseOutputDevice " + typeInt);
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1406, typeInt);
		return ret;
	}

	/**
	 * No setter in this class writes this setting; the flag is read with command 0x1419.
	 */
	@Override
	public boolean isLineInAutoSwitch() {
		boolean ret = false;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1419);
		CLog.i("isLineInAutoSwitch " + ret);
		return ret;
	}

	/**
	 * 设置音频模式
	 */
	@Override
	public boolean setSoundMode(int mode) {
		// The mode number is forwarded unchecked with 0x1418 and read back by getSoundMode with
		// 0x1417.
		CLog.i("setSoundMode " + mode);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1418, mode);
	}

	@Override
	public int getSoundMode() {
		int ret;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1417);
		CLog.i("getSoundMode " + ret);
		return ret;
	}

	/**
	 * 设置音频输出
	 */
	@Override
	public boolean setAudioOutMode(int mode) {
		// The mode is passed as a raw int with 0x1416 and is not checked against the
		// AUDIOOUT_MODE_ constants declared above.
		CLog.i("setAudioOutMode " + mode);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1416, mode);
	}

	@Override
	public int getAudioOutMode() {
		int ret;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1415);
		CLog.i("getAudioOutMode " + ret);
		return ret;
	}

	/**
	 * Balance, treble and bass each use a setter code one above the getter's code (0x1410/0x140f,
	 * 0x1412/0x1411, 0x1414/0x1413), and none of them range-checks the value.
	 */
	@Override
	public boolean setBalance(int balance) {
		CLog.i("setBalance " + balance);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1410, balance);
	}

	@Override
	public int getBalance() {
		int ret;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x140f);
		CLog.i("getBalance " + ret);
		return ret;
	}

	@Override
	public boolean setTreble(int treble) {
		CLog.i("setTreble " + treble);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1412, treble);
	}

	@Override
	public int getTreble() {
		int ret;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1411);
		CLog.i("getTreble " + ret);
		return ret;
	}

	@Override
	public boolean setBass(int bass) {
		CLog.i("setBass " + bass);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1414, bass);
	}

	@Override
	public int getBass() {
		int ret;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1413);
		CLog.i("getBass " + ret);
		return ret;
	}

	/**
	 * Writes the switch with 0x1409. isI2cSwitchToSoc reads it with 0x1408 and logs under a
	 * different label, which matters when searching logs.
	 */
	@Override
	public boolean enableI2cSwitchToSoc(boolean enable) {
		CLog.i("enableI2cSwitchToSoc " + enable);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1409, enable);
	}

	@Override
	public boolean isExistOTGCard() {
		boolean status = false;
		status = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x140e);
		CLog.i(" isExistOTGCard " + status);
		return status;
	}

	@Override
	public boolean isDrcEnable() {
		boolean enable = false;
		enable = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x140c);
		CLog.i(" isDrcEnable " + enable);
		return enable;
	}

	@Override
	public boolean isI2cSwitchToSoc() {
		boolean switchstatus = false;
		switchstatus = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1408);
		CLog.i(" is_i2cswitch_to_soc " + switchstatus);
		return switchstatus;
	}

	@Override
	public boolean enableDrc(boolean drcEnable) {
		CLog.i("enableDrc " + drcEnable);
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x140d, drcEnable);
	}
}
