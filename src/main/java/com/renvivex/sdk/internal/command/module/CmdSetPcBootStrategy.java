/*
 * Parsable payload that wraps one SDKPcBootStrategy, passed to the public constructor and readable
 * or replaceable through the getter and setter.
 */
package com.renvivex.sdk.internal.command.module;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKPcBootStrategy;

public class CmdSetPcBootStrategy implements SDKParsable {
    private SDKPcBootStrategy pcBootStrategy;

    /**
     * Private, which keeps callers from creating an instance without passing a strategy.
     */
    private CmdSetPcBootStrategy() {
        super();
    }

    public CmdSetPcBootStrategy(SDKPcBootStrategy strategy) {
        this();
        pcBootStrategy = strategy;
    }

    public SDKPcBootStrategy getPcBootStrategy() {
        return pcBootStrategy;
    }

    public void setPcBootStrategy(SDKPcBootStrategy pcBootStrategy) {
        this.pcBootStrategy = pcBootStrategy;
    }
}
