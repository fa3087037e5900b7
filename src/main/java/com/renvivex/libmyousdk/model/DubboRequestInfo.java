package com.renvivex.libmyousdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A call through the Dubbo gateway (json model): the service interface, its method and the
 * typed parameters. The whole object is the signed request body.
 */
public class DubboRequestInfo {
    @SerializedName("interfaceName")
    public String interfaceName;
    @SerializedName("method")
    public String method;
    @SerializedName("superParams")
    public List<ParamsInfo> superParams;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setSuperParams(List<ParamsInfo> superParams) {
        this.superParams = superParams;
    }

    /** One parameter: its Java type name on the server and its value. */
    public static class ParamsInfo {
        @SerializedName("type")
        public String type;
        @SerializedName("value")
        public Object value;

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
