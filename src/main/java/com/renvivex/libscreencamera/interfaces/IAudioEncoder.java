/*
 * Audio encoder contract: raw bytes go in through inputRawData, and start, stop, errors and
 * encoded samples come back through AudioEncoderListener.
 */
package com.renvivex.libscreencamera.interfaces;

public interface IAudioEncoder {
    enum State {
        STATE_UNINITIALIZED, STATE_CONFIGURED, STATE_RUNNING, STATE_STOPPING, STATE_STOPPED, STATE_RELEASED,
    }

    interface AudioEncoderListener {
        void onEncoderStart();

        void onError(int errorCode, String msg);

        void onEncoderStop();

        void onSampleData(byte[] data, long timestamp);
    }

    void inputRawData(byte[] rawData);

    void startEncode();

    void releaseEncode();
}
