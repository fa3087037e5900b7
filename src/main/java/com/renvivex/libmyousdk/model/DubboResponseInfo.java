/*
 * Generic Gson envelope for a JSON response: a string status, a typed data payload, and an error
 * code and message. STATUS_OK holds the status string that stands for success.
 */
package com.renvivex.libmyousdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * dubbo协议的返回json的model
 *
 * @param <T> 真正的数据
 */
public class DubboResponseInfo<T> {
    /**
     * The status is a String, so it must be compared with equals("1"), not numerically or with ==.
     */
    public static final String STATUS_OK = "1";

    @SerializedName(value = "status")
    public String status;
    @SerializedName(value = "data")
    public T data;
    @SerializedName(value = "errCode")
    public String errCode;
    @SerializedName(value = "errMsg")
    public String errMsg;//错误原因

    /**
     * This is the only constructor, and it takes all four fields in the order status, data,
     * errCode, errMsg.
     */
    public DubboResponseInfo(String status, T data,String errCode,String errMsg) {
        this.status = status;
        this.data = data;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public T getData() {
        return data;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Data is printed through its own toString, so the output is only as readable as the
        // payload type makes it.
        return "DubboResponseInfo{" +
                "status='" + status + '\'' +
                ", data=" + data +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
