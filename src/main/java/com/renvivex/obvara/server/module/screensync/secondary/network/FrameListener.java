/*
 * Callback interface through which VideoFrameDecoder hands over each frame it finishes decoding.
 */
package com.renvivex.obvara.server.module.screensync.secondary.network;

import com.renvivex.libmediacodec.model.VideoFrame;

public interface FrameListener {
    void onReceive(VideoFrame frame);
}
