/*
 * Holds a URL and a body string for a request. The public no-argument constructor leaves both
 * null, so the getters return null until the setters run. The two-argument constructor fills both
 * at once.
 */
package com.renvivex.sdk.internal.command.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdUdiPostRequest implements SDKParsable {

    private String url;
    private String body;

    public CmdUdiPostRequest() {

    }

    public CmdUdiPostRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
