package com.renvivex.sdk.eventbus;

/**
 * The thread an OsEventBus subscriber method runs on.
 */
public enum ThreadMode {
    MAIN,
    BACKGROUND
}
