package com.renvivex.obvara.protocol.media;

import com.renvivex.obvara.protocol.Message;

/**
 * Pushes a video or audio file served by the sender.
 */
public class MediaTransformRequest extends Message {
    private String uri;
    private String name;
    private int type;
    private int port;
    private int width;
    private int height;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return super.toString() + " MediaTransformRequest{" + "uri=" + uri + ", name=" + name
                + ", type=" + type + ", port=" + port + ", width=" + width + ", height=" + height + "}";
    }
}
