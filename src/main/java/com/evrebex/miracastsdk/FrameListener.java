/*
 * Listener that receives audio and video frame bytes, each with a presentation timestamp.
 */
package com.evrebex.miracastsdk;

public interface FrameListener {


    void onAudioFrame(byte[] data, long presentationTimeUs);

    void onVideoFrame(byte[] data, long presentationTimeUs);
}
