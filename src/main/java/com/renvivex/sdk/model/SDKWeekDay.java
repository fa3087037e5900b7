package com.renvivex.sdk.model;

/**
 * A value type of the panel service; the callers here name none of its values.
 */
public enum SDKWeekDay {
}
