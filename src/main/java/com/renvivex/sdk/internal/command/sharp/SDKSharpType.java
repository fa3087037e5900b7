package com.renvivex.sdk.internal.command.sharp;

/**
 * A value type of the panel service; the callers here name none of its values.
 */
public enum SDKSharpType {
}
