package com.renvivex.obvara.protocol.file;

import com.renvivex.obvara.protocol.Message;

/**
 * A sender offers a file for the panel to download; open 1 opens it after download.
 */
public class FileUploadRequest extends Message {
    private String uri;
    private String name;
    private String md5;
    private int port;
    private int open;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    @Override
    public String toString() {
        return super.toString() + " FileUploadRequest{" + "uri=" + uri + ", name=" + name
                + ", md5=" + md5 + ", port=" + port + ", open=" + open + "}";
    }
}
