/*
 * Declares callbacks that deliver audio or video frame bytes along with a timestamp and a duration
 * in microseconds.
 */
package com.evrebex.libcast;

public interface CastCallback {

    void onAudioFrameAvailable(byte[] audio, long timestamp, long durationUs);

    void onVideoFrameAvailable(byte[] video, long timestamp, long durationUs);
}
