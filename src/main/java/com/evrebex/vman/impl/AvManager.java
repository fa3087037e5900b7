/*
 * Exposes DSP audio, codec board, microphone, serial number and camera controls as one lazily
 * created shared object. Its methods forward a command code and arguments to the VmanMiddleWare
 * singleton and return its reply. Most calls go through the int or boolean command helpers.
 * Metadata sending builds a request Parcel by hand. getSN, setSN, detectMIC, getCameraIspEnv and
 * getCamFunctionList read a reply Parcel that begins with an int status, and in the methods that
 * test it, -1 means failure. The order of fields written into and read from each Parcel must match
 * the other side exactly.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;

import com.evrebex.vman.AvCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.entity.EunmAvCtrlHdmiout;
import com.evrebex.vman.utils.CLog;

import java.util.Arrays;

public class AvManager extends AvCtrl {
	public static final String TAG = "Cvte@AvManager";
	private static AvManager mAvManager = null;

	public static final int SPK_OUTPUT_MODE_HIGH = 0;
	public static final int SPK_OUTPUT_MODE_MID = 1;
	public static final int SPK_OUTPUT_MODE_LOW = 2;
	public static final int SPK_OUTPUT_MODE_DISABLED = 3;

	// for mic algorithm
	public static final int MIC_AGC_EN = 0;
	public static final int MIC_BFBYDOA_EN = 1;
	public static final int MIC_BF_EN = 2;
	public static final int MIC_NR_EN = 3;// Denoising Algorithm Enable
	public static final int MIC_AEC_EN = 4;
	public static final int MIC_AINR_EN = 5;
	public static final int MIC_NLP_EN = 6;

	public static final int MIC_Noise_Suppression_DISABLED = 0x57;
	public static final int MIC_Gain_Control_DISABLED = 0x7e;
	public static final int MIC_Acoustic_Cho_Cancellation_DISABLED = 0x6f;
	public static final int MIC_Non_Linear_Processing_DISABLED = 0x3f;

	/**
	 * The channel-taking DSP methods below forward their int without checking it against these
	 * constants.
	 */
	public static final int DSP_CHANNEL_UAC = 0;
	public static final int DSP_CHANNEL_SPDIF = 1;
	public static final int DSP_CHANNEL_MAIN = 2;
	public static final int DSP_BALANCE_LEFT = 3;
	public static final int DSP_BALANCE_RIGHT = 4;
	public static final int DSP_CHANNEL_USB = 5;

	private AvManager() {

	}

	/**
	 * Uses the same lazy singleton scheme as the other managers: the method lock serializes
	 * callers, so only one instance is ever built.
	 */
	public static synchronized AvManager getInstance() {
		if (mAvManager == null) {
			synchronized (AvManager.class) {
				if (mAvManager == null) {
					mAvManager = new AvManager();
				}
			}
		}
		return mAvManager;
	}

	/**
	 * init and release discard the middleware's int reply, so a failure is not visible to the
	 * caller.
	 */
	@Override
	public void init() {
		VmanMiddleWare.getInstance().excuteCommandSet_int(0x1201);
	}

	@Override
	public void release() {
		VmanMiddleWare.getInstance().excuteCommandSet_int(0x1202);
	}

	/**
	 * The request starts with command 0x1203, followed by eight header ints in fixed order (stream
	 * type, total length, this length, total packs, this pack, rotation, width, height) and then
	 * the metadata bytes. Reordering any write breaks decoding on the receiving side. A null
	 * metadata is written by Parcel as length -1. Returns the middleware's int reply.
	 */
	@Override
	public int send_metadata_process(EunmAvCtrlHdmiout ptd_hdmiout, byte[] metadata) {
		int sendLen = 0;
		Parcel dataParcel = Parcel.obtain();
		dataParcel.writeInt(0x1203);
		dataParcel.writeInt(ptd_hdmiout.streamType);
		dataParcel.writeInt(ptd_hdmiout.TotalLen);
		dataParcel.writeInt(ptd_hdmiout.ThisLen);
		dataParcel.writeInt(ptd_hdmiout.TotalPack);
		dataParcel.writeInt(ptd_hdmiout.ThisPack);
		dataParcel.writeInt(ptd_hdmiout.Rotation);
		dataParcel.writeInt(ptd_hdmiout.Width);
		dataParcel.writeInt(ptd_hdmiout.Height);
		dataParcel.writeByteArray(metadata);
		sendLen = VmanMiddleWare.getInstance().excuteCommandSet_int(dataParcel);
		return sendLen;
	}

	@Override
	public int setDspVolume(int channel, int volume) {
		return VmanMiddleWare.getInstance().excuteCommandSet_int(0x1204, channel, volume);
	}

	@Override
	public int getDspVolume(int channel) {
		int ret = 0;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1205, channel);

		return ret;
	}

	/**
	 * The boolean goes to the int helper as is and the int reply is dropped; getDspMute reads the
	 * state back through the boolean helper with 0x1207.
	 */
	@Override
	public void setDspMute(int channel, boolean enable) {
		VmanMiddleWare.getInstance().excuteCommandSet_int(0x1206, channel, enable);

	}

	@Override
	public boolean getDspMute(int channel) {
		boolean ret = false;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1207, channel);
		return ret;
	}

	@Override
	public boolean setDspBalance(int value) {
		boolean ret = false;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1208, value);
		return ret;
	}

	@Override
	public int getDspBalance() {
		int ret = 0;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1209);
		return ret;
	}

	@Override
	public int getDspPerStat(int location) {
		int ret = 0;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x120A, location);
		return ret;
	}

	@Override
	public boolean setDspSoundMode(int mode) {
		boolean ret = false;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x120B, mode);
		return ret;
	}

	@Override
	public int getDspSoundMode() {
		int ret = 0;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x120C);
		return ret;
	}

	@Override
	public boolean setDspTreble(int value) {
		boolean ret = false;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x120D, value);
		return ret;
	}

	@Override
	public int getDspTreble() {
		int ret = 0;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x120E);
		return ret;
	}

	@Override
	public boolean setDspBass(int value) {
		boolean ret = false;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x120F, value);
		return ret;
	}

	@Override
	public int getDspBass() {
		int ret = 0;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1210);
		return ret;
	}

	/**
	 * The boolean is turned into 1 or 0 before sending, unlike enableMic or setMicMute, which pass
	 * the boolean itself.
	 */
	@Override
	public boolean setDspUsbEnable(boolean value) {
		boolean ret = false;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1218, value ? 1 : 0);
		return ret;
	}

	@Override
	public boolean getDspUsbEnable() {
		boolean ret;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1219);
		return ret;
	}

	/**
	 * init_codecBoard and deinit_codecBoard return the middleware's raw int, while connect and
	 * disconnect return its boolean; no call order between them is enforced here.
	 */
	@Override
	public int init_codecBoard(int input, int output) {
		return VmanMiddleWare.getInstance().excuteCommandSet_int(0x1211, input, output);
	}

	@Override
	public boolean connect_codecBoard() {
		boolean ret = false;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1213);
		return ret;
	}

	@Override
	public boolean disconnect_codecBoard() {
		boolean ret = false;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1214);
		return ret;
	}

	@Override
	public int deinit_codecBoard() {
		int ret = 0;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1212);
		return ret;
	}

	@Override
	public boolean setOutputDevice(int device) {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1215, device);
	}

	@Override
	public int getOutputDevice() {
		int ret = 0;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1216);
		return ret;
	}
	
	@Override
	public boolean setPowerDown(){
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1217);
	}

	// MIC apis
	@Override
	public boolean isMicEnabled() {
		boolean enabled = false;
		enabled = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x122a);
		return enabled;
	}

	@Override
	public boolean enableMic(boolean enable) {

		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1229, enable);
	}

	@Override
	public boolean isMicAvailable() {
		boolean mode = false;
		mode = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1226);
		return mode;
	}

	@Override
	public int getUsbswMode() {
		int ret = 0;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1227);
		return ret;
	}

	@Override
	public int setUsbswMode(int mode) {
		int ret;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1228, mode);
		return ret;
	}

	@Override
	public boolean setMicVolume(int volume) {
		boolean ok = false;
		ok = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1224, volume);
		return ok;
	}

	@Override
	public int getMicVolume() {
		int volume = -1;
		volume = VmanMiddleWare.getInstance().excuteCommandSet_int(0x1225);
		return volume;
	}

	@Override
	public boolean setMicMute(boolean mute) {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x121a, mute);
	}

	@Override
	public boolean getMicMute() {
		boolean mute = false;
		mute = VmanMiddleWare.getInstance().excuteCommandSet_bool(0x121b);
		return mute;
	}

	@Override
	public boolean setSpkOutPutMode(int mode) {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x121c, mode);
	}

	@Override
	public int getSpkOutPutMode() {
		int mode = 0;
		mode = VmanMiddleWare.getInstance().excuteCommandSet_int(0x121d);
		return mode;
	}

	/**
	 * getMicAlgorithm and setMicAlgorithm are overloaded onto different codes. The no-argument get
	 * uses 0x121f and returns an int, get(int) uses 0x1223 and returns a boolean for one
	 * algorithm, set(int) uses 0x121e and set(int, boolean) uses 0x1222. Picking the wrong
	 * overload sends a different command.
	 */
	@Override
	public int getMicAlgorithm() {

		int ret = 0;
		ret = VmanMiddleWare.getInstance().excuteCommandSet_int(0x121f);

		return ret;
	}
	
	@Override
	public boolean setMicAlgorithm(int algorithm)
	{
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x121e, algorithm);
	}

	@Override
	public boolean getMicAlgorithm(int algorithm) {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1223, algorithm);
	}
	
	@Override
	public boolean setMicAlgorithm(int algorithm, boolean enable)
	{
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1222, algorithm, enable);
	}

	/**
	 * The reply's leading int status is read only to reach the string after it. The string is
	 * returned whatever the status, and it is null if the other side wrote a null string.
	 */
	@Override
	public String getSN() {
		String SN = null;
		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		dataParcel.writeInt(0x1221);
		replyParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(dataParcel);
		int ret = replyParcel.readInt();
		SN = replyParcel.readString();
		return SN;
	}

	/**
	 * Any status other than -1 counts as success: 0 or 5 give true, and only -1 gives false.
	 */
	@Override
	public boolean setSN(String SN) {
		boolean ok = false;
		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		dataParcel.writeInt(0x1220);
		dataParcel.writeString(SN);
		replyParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(dataParcel);
		int ret = replyParcel.readInt();
		if (ret != -1) {
			ok = true;
		} else {
			ok = false;
		}
		return ok;
	}

	/**
	 * Uses the same reply layout as getSN (status, then string) with command 0x122b; the status is
	 * read but not checked.
	 */
	@Override
	public String detectMIC() {
		String SN = null;
		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		dataParcel.writeInt(0x122b);
		replyParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(dataParcel);
		int ret = replyParcel.readInt();
		SN = replyParcel.readString();

		return SN;

	}

	/**
	 * On a status other than -1 the reply holds a count followed by the int array.
	 * Parcel.readIntArray(int[]) reads its own length prefix and throws if that differs from len.
	 * At most env.length values are copied: len 5 into a 3-slot env fills all 3 slots, and len 2
	 * into a 4-slot env leaves the last 2 untouched. On -1, env is not touched. The status is
	 * returned either way.
	 */
	@Override
	public int getCameraIspEnv(int[] env) {
		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		dataParcel.writeInt(0x122C);
		replyParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(dataParcel);
		int ret = replyParcel.readInt();
		if (ret != -1) {
			int len = replyParcel.readInt();
			int[] values = new int[len];
			replyParcel.readIntArray(values);
			if (env != null) {
				System.arraycopy(values, 0, env, 0, Math.min(len, env.length));
			}
			CLog.i("ISP return env is  " + Arrays.toString(values));
		}
		return ret;
	}

	@Override
	public boolean setCameraAutoTest(boolean enable) {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x122d, enable);
	}

	@Override
	public int getCameraAutoTestResult() {
		return VmanMiddleWare.getInstance().excuteCommandSet_int(0x122e);
	}

	/**
	 * The flag is converted to 1 or 0 and sent through the int helper, so this returns an int,
	 * while getCamFollowSoundSourceMode reads the setting as a boolean with 0x122f.
	 */
	@Override
	public int setCamFollowSoundSourceMode(boolean enable) {
		return VmanMiddleWare.getInstance().excuteCommandSet_int(0x1230, enable ? 1 : 0);
	}

	@Override
	public boolean getCamFollowSoundSourceMode() {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x122f);
	}

	@Override
	public int getCamCurrentTemperature() {
		return VmanMiddleWare.getInstance().excuteCommandSet_int(0x1232);
	}

	@Override
	public int getMaxLimitTemperature() {
		return VmanMiddleWare.getInstance().excuteCommandSet_int(0x1233);
	}

	@Override
	public boolean resetCamParameters() {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1231);
	}
	
	/**
	 * Uses the same status-then-length layout as getCameraIspEnv, and readByteArray likewise
	 * checks its own length prefix against the allocated size. A -1 status gives an empty array,
	 * so callers never receive null.
	 */
	@Override
	public byte[] getCamFunctionList(){
		Parcel dataParcel = Parcel.obtain();
		Parcel replyParcel = Parcel.obtain();
		dataParcel.writeInt(0x1234);
		replyParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(dataParcel);

		if (replyParcel.readInt() != -1) {
			byte[] readByteArray = new byte[replyParcel.readInt()];
			replyParcel.readByteArray(readByteArray);
			CLog.i("readByteArray  " + Arrays.toString(readByteArray));
			return readByteArray;
		} else {
			return new byte[0];
		}
		
	}
	
	@Override
	public boolean getCamSupportBlackScreen() {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1235);
	}

	@Override
	public boolean setCamAutoBlackScreen(boolean enable) {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1236, enable);
	}

	@Override
	public boolean getCamAutoBlackScreen() {
		return VmanMiddleWare.getInstance().excuteCommandSet_bool(0x1237);
	}

}
