/*
 * Carries a list of project info entries; with no no-argument constructor, a list (or null) must
 * be supplied when the object is created.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKProjectInfo;

import java.util.List;

public class RespProjectIdList implements SDKParsable {

    private List projectInfos;

    public RespProjectIdList(final List<SDKProjectInfo> projectInfos) {
        this.projectInfos = projectInfos;
    }

    /**
     * Returns the stored list reference unchanged, so caller edits affect this object.
     */
    public List<SDKProjectInfo> getList() {
        return this.projectInfos;
    }

    public void setList(final List<SDKProjectInfo> projectInfos) {
        this.projectInfos = projectInfos;
    }

}
