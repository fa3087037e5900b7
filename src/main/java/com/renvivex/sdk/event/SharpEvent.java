/*
 * Holds setting-change events, each carrying one public value set by its only constructor: an int
 * type or mode, or a boolean enable flag. None of them has a no-argument constructor.
 */
package com.renvivex.sdk.event;

public class SharpEvent {

	public static class ModelTypeChanged {
		public int type;

		public ModelTypeChanged(int type) {
			this.type = type;
		}

	}

	public static class AutoDimmingChanged {
		public boolean enable;


		public AutoDimmingChanged(boolean enable) {
			this.enable = enable;
		}
	}

	public static class PowerManagementChanged {
		/**
		 * The int mode values are stored without any range check.
		 */
		public int mode;

		public PowerManagementChanged(int mode) {
			this.mode = mode;
		}
	}

	public static class OperationModeChanged {
		public int mode;

		public OperationModeChanged(int mode) {
			this.mode = mode;
		}
	}
	public static class PowerSaveModeChanged {
		public boolean enable;

		public PowerSaveModeChanged(boolean enable) {
			this.enable = enable;
		}
	}
}
