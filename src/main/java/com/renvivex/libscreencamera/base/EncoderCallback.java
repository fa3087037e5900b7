/*
 * Callbacks for encoder start, stop, errors and encoded samples with microsecond timestamps.
 */
package com.renvivex.libscreencamera.base;

public interface EncoderCallback {

    void onEncoderStart();

    void onEncoderStop();

    void onError(int errorCode, String msg);

    void onSampleData(byte[] encodeOutputBuffer, long presentationTimeUs);
}
