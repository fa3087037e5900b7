/*
 * Carries the list of all source models; the constructor and setList store it, and getList returns
 * it.
 */
package com.renvivex.sdk.internal.response.source;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKSourceModel;

import java.util.List;

public class RespGetAllSources implements SDKParsable {

    /**
     * Declared without a type argument, though the shown constructor and setter accept only
     * List<SDKSourceModel> values.
     */
    private List sources;

    @SuppressWarnings("unused")
    private RespGetAllSources() {
        super();
    }

    public RespGetAllSources(final List<SDKSourceModel> sources) {

        this();
        this.sources = sources;
    }

    public List<SDKSourceModel> getList() {
        return this.sources;
    }

    public void setList(final List<SDKSourceModel> sources) {
        this.sources = sources;
    }

}
