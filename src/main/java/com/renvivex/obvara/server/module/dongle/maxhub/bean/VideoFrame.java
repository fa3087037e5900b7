/*
 * Serializable PayloadData for video frames whose no-argument constructor passes 2 * 1024 * 1024 =
 * 2,097,152 as the size.
 */
package com.renvivex.obvara.server.module.dongle.maxhub.bean;

import java.io.Serializable;

import app.payload.PayloadData;

public class VideoFrame extends PayloadData implements Serializable {
    private static final int DEFAULT_LENGTH = 2 * 1024 * 1024;

    public VideoFrame() {
        this(DEFAULT_LENGTH);
    }

    public VideoFrame(int size) {
        super(size);
    }
}
