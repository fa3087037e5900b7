package com.renvivex.obvara.protocol.file.wildshare;

import com.renvivex.obvara.protocol.Message;

/**
 * Answer of the panel to an upload request; on 100 it names the upload URL and the token and key
 * the upload must carry.
 */
public class FileShareUploadResponse extends Message {
    private int result;
    private String token;
    private String paramsKey;
    private String url;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getParamsKey() {
        return paramsKey;
    }

    public void setParamsKey(String paramsKey) {
        this.paramsKey = paramsKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return super.toString() + " FileShareUploadResponse{" + "result=" + result
                + ", token=" + token + ", paramsKey=" + paramsKey + ", url=" + url + "}";
    }
}
