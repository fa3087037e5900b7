package com.renvivex.sdk.interfaces;

/**
 * Ordinals follow declaration order, so inserting constants shifts ordinal() results.
 */
public enum ISDKSourceHelper$AutoChannelSwitchItem {
    AUTO_SWITCH_CHANNEL_OFF,
    AUTO_SWITCH_CHANNEL_ON,
    AUTO_SWITCH_CHANNEL_SELECT;
    
    private ISDKSourceHelper$AutoChannelSwitchItem() {
    }
}
