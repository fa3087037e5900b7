package com.renvivex.lib.cstoreupload.bean;

/**
 * One name/value pair of an upload policy: a request header or a form field.
 */
public class UploadFieldsInfo {

    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
