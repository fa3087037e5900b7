package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * A model of the panel service; the callers here read none of its fields.
 */
public class SDKSystemInfo implements SDKParsable {
}
