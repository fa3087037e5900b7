package com.renvivex.sdk.interfaces;

public interface ISDKSourceHelper {

    /**
     * Ordinals follow declaration order, so inserting constants shifts ordinal() results.
     */
    enum AutoChannelSwitchItem {
        AUTO_SWITCH_CHANNEL_OFF,
        AUTO_SWITCH_CHANNEL_ON,
        AUTO_SWITCH_CHANNEL_SELECT;

        private AutoChannelSwitchItem() {
        }
    }

    enum SDKSourceItem {

        HDMI1,
        HDMI2,
        HDMI3,
        HDMI4,
        DP,
        PC,
        DVD,
        ANDROID_SLOT,
        VGA1,
        VGA2,
        YPbPr,
        AV,
        ATV,
        DTV,
        ANDROID,
        RECORD,
        TYPE_C1,
        TYPE_C2,
        DVI,
        HDMI5,
        NONE;

        private SDKSourceItem() {
        }

        /**
         * Matches by name prefix, so any later constant starting with DP also counts.
         */
        public boolean isDp() {
            return this.name().startsWith("DP");
        }

        public boolean isTV() {
            return this == ATV || this == DTV;
        }

        public boolean isTypeC() {
            return this.name().startsWith("TYPE_C");
        }

        public boolean isDvi() {
            return this.name().startsWith("DVI");
        }

        public boolean isHDMI() {
            return this.name().startsWith("HDMI");
        }
        public boolean isVGA() {
            return this.name().startsWith("VGA");
        }
        /**
         * Reads the last character of the name, so HDMI3 gives 3 and TYPE_C2 gives 2. DP, DVI, YPbPr
         * and NONE end in a letter and fall back to 1.
         */
        public int getIndex() {
            String tempName = this.name();
            int index = 1;
            try {
                index = Integer.parseInt(tempName.substring(tempName.length() - 1));
            } catch (NumberFormatException ignored) {
            }
            return index;
        }

    }
}
