/*
 * Holds one JSON-RPC call, which Gson writes with the keys id, method and params, keeping the
 * params in insertion order.
 */
package com.evrebex.maxhub.openwrtapi.luci.base;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashSet;

public class LuciRequest {

    /**
     * The given set is kept itself, so items that generateLuciRequest adds to it afterwards appear
     * in the request.
     */
    public LuciRequest(int id, String method, LinkedHashSet<String> params) {
        this.mid = id;
        this.mMethod = method;
        this.mParams = params;
    }

    @SerializedName("id")
    int mid = 1;

    @Method
    @SerializedName("method")
    String mMethod = Method.LOGIN;

    @SerializedName("params")
    LinkedHashSet<String> mParams = new LinkedHashSet<>();

    @Override
    public String toString() {
        return "LuciRequest{" +
                "mid=" + mid +
                ", mMethod='" + mMethod + '\'' +
                ", mParams=" + mParams +
                '}';
    }
}
