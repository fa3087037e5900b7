/*
 * Groups PC-related events as static nested classes. The empty classes carry no data, so only
 * their type tells them apart; the others carry one to five public fields filled by a public
 * constructor. Each class with data hides its no-argument constructor, and each public constructor
 * reaches it through this(), directly or by way of another constructor. Outside code must
 * therefore supply the values, yet the fields stay public and can be changed afterwards.
 */
package com.renvivex.sdk.event;

import android.graphics.Rect;

import com.renvivex.sdk.interfaces.ISDKPcRemoteHelper.SDKEasiRecorderStatus;
import com.renvivex.sdk.model.SDKPCStatus;

public class PCEvent {

	/**
	 * Marker event with no fields: a receiver can only tell it apart from DetectPCOff and
	 * GetSendWakeUdpRequest by its class.
	 */
	public static class DetectPCSleep {
	}

	public static class DetectPCOff {
	}

	public static class GetSendWakeUdpRequest {

	}


	/**
     * PC在线状态发生改变
     */
	public static class NotifyPcStatusChanged {
		/**
		 * Stored as passed; the constructor does no check, so null is accepted.
		 */
		public SDKPCStatus pcStatus;

		private NotifyPcStatusChanged() {

		}

		public NotifyPcStatusChanged(SDKPCStatus pcStatus) {
			this();
			this.pcStatus = pcStatus;
		}
	}

	/**
     * 接收录播数据发生了改变
     */
	public static class RecorderMessage {
		/**
		 * Kept by reference as given; no null check is made.
		 */
		public SDKEasiRecorderStatus status;

		private RecorderMessage() {
		}

		public RecorderMessage(SDKEasiRecorderStatus status) {
			this();
			this.status = status;
		}
	}
	/**
     * 获取机器锁二维码数据
     */
	public static class GetMachineLockQRCodeData {
		public String qrCodeMessage;

		private GetMachineLockQRCodeData() {
		}

		public GetMachineLockQRCodeData(String qrCodeMessage) {
			this();
			this.qrCodeMessage = qrCodeMessage;
		}
	}

	/**
     * 获取机器锁二维码结果回调
     */
	public static class GetMachineLockQRCodeResult {
		/**
		 * No range is placed on result here; its meaning comes from whoever builds the event, and
		 * content may be null.
		 */
		public int result;
		public String content;

		private GetMachineLockQRCodeResult() {
		}

		public GetMachineLockQRCodeResult(int result, String content) {
			this();
			this.result = result;
			this.content = content;
		}
	}
	/**
     * 返回解锁机器锁结果信息
     */
	public static class USBUnlockCheckResult {
		/**
		 * result and user are stored independently; nothing ties a particular result to user being
		 * set or null.
		 */
		public int result;
		public String user;

		private USBUnlockCheckResult() {
		}

		public USBUnlockCheckResult(int result,String user) {
			this();
			this.result = result;
			this.user = user;
		}
	}
	public static class SP20Command {
		/**
		 * The array reference is kept, not copied, so later writes to the caller's array show
		 * through this event.
		 */
		public byte[] mCommand;
		
		private SP20Command() {
		}
		
		public SP20Command(byte[] command) {
			this();
			this.mCommand = command;
		}
	}
	
	
	/**
     * 通知开始加速绘制
     */
	public static class AcceleratorStart {
		// 是否是单笔加速，否则将是持续的加速
		public boolean singleWrite;

		public int delay;

		// 绘制的内容在view中的坐标
		public Rect drawRect;

		public float brushWidth;

		public int brushColor;

		private AcceleratorStart() {
		}

		/**
		 * This short form leaves singleWrite false, delay 0 and drawRect null, which are Java's
		 * field defaults.
		 */
		public AcceleratorStart(float brushWidth, int brushColor) {
			this();
			this.brushWidth = brushWidth;
			this.brushColor = brushColor;
		}

		/**
		 * Chains to the two-argument constructor for the brush values, then sets the rest;
		 * drawRect is kept by reference, so a Rect the caller changes later changes this event
		 * too.
		 */
		public AcceleratorStart(float brushWidth, int brushColor, boolean singleWrite, int delay, Rect drawRect) {
			this(brushWidth, brushColor);
			this.singleWrite = singleWrite;
			this.delay = delay;
			this.drawRect = drawRect;
		}
	}

	/**
     * 通知停止加速绘制并清除笔迹
     */
	public static class AcceleratorStop {
		// 清除笔迹前的延时，单位毫秒
		public int cleanDelayMillis;

		private AcceleratorStop() {
		}

		/**
		 * Any int is accepted, including zero or a negative value.
		 */
		public AcceleratorStop(int cleanDelayMillis) {
			this();
			this.cleanDelayMillis = cleanDelayMillis;
		}
	}

	/**
     * 通知加速绘制退出
     */
	public static class AcceleratorExit {
	}

	/**
     * 通知加速绘制启动
     */
	public static class AcceleratorLaunch {
	}
}
