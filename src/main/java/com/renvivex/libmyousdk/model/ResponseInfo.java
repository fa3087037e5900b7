package com.renvivex.libmyousdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * The update server's plain reply; code 0 means the request succeeded.
 */
public class ResponseInfo {
    @SerializedName("code")
    public int code;

    public int getCode() {
        return code;
    }
}
