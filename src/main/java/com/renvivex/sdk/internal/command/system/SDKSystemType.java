package com.renvivex.sdk.internal.command.system;

/**
 * A value type of the panel service; the callers here name none of its values.
 */
public enum SDKSystemType {
}
