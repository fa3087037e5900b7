/*
 * Carries a list of source models, set on construction or replaced through setList.
 */
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSourceModel;

import java.util.List;

public class RespSourceList implements SDKParsable {

    private List sourceList;

    @SuppressWarnings("unused")
    private RespSourceList() {
        super();
    }

    public RespSourceList(final List<SDKSourceModel> sourceList) {
        this();
        this.sourceList = sourceList;
    }

    /**
     * Returns the list reference itself, so items that a caller adds or removes show up in this
     * object too.
     */
    public List<SDKSourceModel> getList() {
        return this.sourceList;
    }

    public void setList(final List<SDKSourceModel> sourceList) {
        this.sourceList = sourceList;
    }

}
