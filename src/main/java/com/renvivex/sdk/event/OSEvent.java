package com.renvivex.sdk.event;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;

/**
 * OS events the panel service reports through OsEventBus; subscribers tell them apart by class.
 */
public class OSEvent {

    public static class VolumeChanged {
    }

    public static class FakePowerOffModeChanged {

        /**
         * Whether the panel is in fake power-off mode.
         */
        public boolean isInFakePowerOffMode;

        private FakePowerOffModeChanged() {
        }

        public FakePowerOffModeChanged(boolean isInFakePowerOffMode) {
            this();
            this.isInFakePowerOffMode = isInFakePowerOffMode;
        }
    }

    public static class SourceChanged {

        /**
         * The current input source.
         */
        public ISDKSourceHelper.SDKSourceItem sourceItem;

        private SourceChanged() {
        }

        public SourceChanged(ISDKSourceHelper.SDKSourceItem sourceItem) {
            this();
            this.sourceItem = sourceItem;
        }
    }
}
