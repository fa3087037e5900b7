/*
 * Holds one PC boot strategy value, which is given to the public constructor and then read or
 * replaced through the getter and setter.
 */
package com.renvivex.sdk.internal.response.module;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPcBootStrategy;

public class RespGetBootPCChoice implements SDKParsable {

    private SDKPcBootStrategy pcBootStrategy;

    @SuppressWarnings("unused")
    private RespGetBootPCChoice() {
        super();
    }

    public RespGetBootPCChoice(final SDKPcBootStrategy pcBootStrategy) {

        this();
        // No check is made here, so a null strategy is kept as is and later returned as null.
        this.pcBootStrategy = pcBootStrategy;
    }

    public SDKPcBootStrategy getPcBootStrategy() {
        return this.pcBootStrategy;
    }

    public void setPcBootStrategy(final SDKPcBootStrategy pcBootStrategy) {
        this.pcBootStrategy = pcBootStrategy;
    }
}
