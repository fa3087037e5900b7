package com.renvivex.sdk.internal.command.source;

/**
 * A value type of the panel service; the callers here name none of its values.
 */
public enum SDKSourceType {
}
