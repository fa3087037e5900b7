package com.renvivex.sdk.internal.model;

import sysutil.ParseUtils;

/**
 * The service's answer to a request, or an OS event: a status, the class name of the result (or
 * event) and its JSON form.
 */
public class SDKResponse implements SDKParsable {

    public enum Status {
        SUCCESS,
        SERVICE_NOT_FOUND,
        SDK_NOT_CONNECTED
    }

    private Status status;
    private String responseName;
    private String paramsJson;

    public SDKResponse() {
    }

    public SDKResponse(SDKParsable result) {
        this.status = Status.SUCCESS;
        this.responseName = ParseUtils.getClassName(result);
        this.paramsJson = ParseUtils.toJson(result);
    }

    public SDKResponse(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getResponseName() {
        return responseName;
    }

    public void setResponseName(String responseName) {
        this.responseName = responseName;
    }

    public String getParamsJson() {
        return paramsJson;
    }

    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }
}
