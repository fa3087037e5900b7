/*
 * Gson-mapped upload response that holds a status code read from the JSON key error_code, a
 * message and an UploadInfo payload.
 */
package com.renvivex.lib.cstoreupload.bean;

import com.google.gson.annotations.SerializedName;

public class UploadDataInfo {

    @SerializedName("error_code")
    private int code;

    private String message;

    private UploadInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UploadInfo getData() {
        return data;
    }

    public void setData(UploadInfo data) {
        this.data = data;
    }

    /**
     * Only code 0 counts as success; because code is a primitive int, a response with no
     * error_code also reads as 0 here.
     */
    public boolean isSuccessful() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "code=" + code + ", message:" + message;
    }
}
