package com.renvivex.sdk.internal.model;

/**
 * One call to the OpenSDK service: the command's class name and its JSON form.
 */
public class SDKRequest implements SDKParsable {
    private String requestName;
    private String paramsJson;

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public String getParamsJson() {
        return paramsJson;
    }

    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }
}
