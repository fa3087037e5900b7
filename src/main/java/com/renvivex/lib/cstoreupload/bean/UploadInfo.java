package com.renvivex.lib.cstoreupload.bean;

import java.util.List;

/**
 * The upload policies the store hands out; each upload uses up the first one.
 */
public class UploadInfo {

    private List<PolicyListInfo> policyList;

    public List<PolicyListInfo> getPolicyList() {
        return policyList;
    }
}
