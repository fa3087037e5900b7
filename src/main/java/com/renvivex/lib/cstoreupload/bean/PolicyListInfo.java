package com.renvivex.lib.cstoreupload.bean;

import java.util.List;

/**
 * Where and how to post one file: the upload URL, its headers and its form fields.
 */
public class PolicyListInfo {

    private String uploadUrl;

    private List<UploadFieldsInfo> headerFields;

    private List<UploadFieldsInfo> formFields;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public List<UploadFieldsInfo> getHeaderFields() {
        return headerFields;
    }

    public List<UploadFieldsInfo> getFormFields() {
        return formFields;
    }
}
