/*
 * Parsable response wrapper around one SDKScreenRecordConfig, which is supplied at construction
 * and can be replaced through setConfig.
 */
package com.renvivex.sdk.internal.command.media;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKScreenRecordConfig;

public class RespGetScreenRecordConfig implements SDKParsable {
    private SDKScreenRecordConfig config;

    /**
     * Private, so a response must be built with a config argument, which may still be null.
     */
    private RespGetScreenRecordConfig() {
        super();
    }

    public RespGetScreenRecordConfig(SDKScreenRecordConfig config) {
        this();
        this.config = config;
    }

    public SDKScreenRecordConfig getConfig() {
        return config;
    }

    public void setConfig(SDKScreenRecordConfig config) {
        this.config = config;
    }
}
