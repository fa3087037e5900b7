/*
 * Holds one URL string. The public no-argument constructor leaves url null, so getUrl() returns
 * null until setUrl() or the one-argument constructor supplies a value.
 */
package com.renvivex.sdk.internal.command.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUdiGetRequest implements SDKParsable {

    private String url;

    public CmdUdiGetRequest() {

    }

    public CmdUdiGetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
