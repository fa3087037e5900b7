/*
 * Defines video recorder events of three kinds. Key events carry a KeyEventType that marks a short
 * or long press. Empty marker classes name a power or recording step by their type alone. State
 * events carry an SDKVideoRecorderState.
 */
package com.renvivex.sdk.event;

import com.renvivex.sdk.interfaces.ISDKVideoRecorderHelper.SDKVideoRecorderState;

public class VideoRecorderEvent {

	public static class FunctionKeyPressed {
		public KeyEventType keyEvent;
		
		private FunctionKeyPressed() {
		}
		
		public FunctionKeyPressed(KeyEventType keyEvent) {
			this();
			this.keyEvent = keyEvent;
		}
	}
	
	public static class LockKeyPressed {
		public KeyEventType keyEvent;
		
		private LockKeyPressed() {
		}
		
		public LockKeyPressed(KeyEventType keyEvent) {
			this();
			this.keyEvent = keyEvent;
		}
	}
	/**
	 * Only two press kinds exist, so code switching on keyEvent needs these two cases plus null,
	 * because the constructors accept null.
	 */
	public enum KeyEventType{
		SHORT_PRESS,
		LONG_PRESS;
	}
	
	public static class PowerOff {
	}
	
	public static class Booting {
	}
	
	public static class Booted {
	}
	
	public static class Started {
	}
	
	public static class Paused {
	}
	
	public static class Finish {
	}
	
	public static class Lock {
	}
	
	public static class Unlock {
	}
	public static class PowerStateChanged {
		public SDKVideoRecorderState state;
		
		private PowerStateChanged() {
		}
		
		public PowerStateChanged(SDKVideoRecorderState state) {
			this();
			this.state = state;
		}
	}
	
	/**
     * 录制状态发生改变的通知
     */
	public static class RecorderStateChanged {
		/**
		 * Pairs the state with the lock flag so a receiver gets both in one event, whereas
		 * PowerStateChanged carries the state alone.
		 */
		public SDKVideoRecorderState state;
		public boolean isLocked;
		
		private RecorderStateChanged() {
		}
		
		public RecorderStateChanged(SDKVideoRecorderState state,boolean isLocked) {
			this();
			this.state = state;
			this.isLocked = isLocked;
		}
	}
}
