/*
 * Abstract base for audio encoders that run their work on a dedicated HandlerThread. setup starts
 * that thread, with a Handler that passes every message to the subclass's handleInternalMessage,
 * and copies Builder values over the defaults; a zero Builder value means "keep the default".
 * mAudioHandler is null until setup runs, so messages can be posted only after setup. mState
 * starts uninitialized and is left for subclasses to advance.
 */
package com.renvivex.libscreencamera.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.renvivex.libscreencamera.interfaces.IAudioEncoder;

public abstract  class BaseAudioEncoder implements IAudioEncoder {
    /**
     * The runtime simple name of the concrete subclass, also used as the prefix of the thread
     * name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected Handler mAudioHandler;
    protected HandlerThread mAudioEncodeThread;
    protected AudioEncoderListener mAudioEncoderCallback;
    protected String mEncoderMineType;

    /**
     * The defaults are 44100 Hz, 2 channels and 128 * 1024 = 131072 bitrate. Any of them can be
     * overridden in setup by a nonzero Builder value.
     */
    protected int mSampleRate = DEFAULT_AUDIO_SAMPLE_RATE;
    protected int mChannelCount = DEFAULT_CHANNEL_COUNT;
    protected int mBitrate = DEFAULT_BITRATE;
    protected State mState = State.STATE_UNINITIALIZED;
    /**
     * The default is 1024 * 1024 = 1048576, kept unless the Builder supplies a nonzero size.
     */
    protected int mBufferSize = 1024 * 1024;


    private static final int DEFAULT_AUDIO_SAMPLE_RATE = 44100;
    private static final int DEFAULT_CHANNEL_COUNT = 2;
    private static final int DEFAULT_FRE_INDEX = 4;
    private static final int DEFAULT_BITRATE = 128 * 1024;

    protected abstract void handleInternalMessage(Message msg);

    protected BaseAudioEncoder setup(Builder builder) {
        // Creates and starts a new thread each time setup runs.
        initEncodeThread();
        mAudioEncoderCallback = builder.audioEncoderCallback;
        // A Builder leaves unset ints at zero, so for example sampleRate 0 keeps 44100 while 48000
        // replaces it.
        if (builder.sampleRate != 0) {
            mSampleRate = builder.sampleRate;
        }
        if (builder.channelCount != 0) {
            mChannelCount = builder.channelCount;
        }
        // The static accessor is called through the instance to read the Builder's private
        // bufferSize.
        if (builder.getBufferSize(builder) != 0) {
            mBufferSize = builder.getBufferSize(builder);
        }
        if (builder.bitrate != 0) {
            mBitrate = builder.bitrate;
        }
        return this;
    }

    private void initEncodeThread() {
        // The thread name is TAG followed by the milliseconds since boot, which keeps names
        // distinct between encoders created at different times.
        mAudioEncodeThread = new HandlerThread(TAG + SystemClock.elapsedRealtime());
        mAudioEncodeThread.start();
        // Bound to the encode thread's looper, so handleInternalMessage runs on that thread, one
        // message at a time.
        mAudioHandler = new Handler(mAudioEncodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleInternalMessage(msg);
            }
        };
    }

    protected static abstract class Builder {
        protected int sampleRate;
        protected int channelCount;
        protected int bitrate;
        protected AudioEncoderListener audioEncoderCallback;
        private int bufferSize;

        /**
         * Static accessor that gives setup the private bufferSize.
         */
        static int getBufferSize(Builder builder) {
            return builder.bufferSize;
        }
        public Builder(AudioEncoderListener audioEncoderCallback) {
            this.audioEncoderCallback = audioEncoderCallback;
        }

        abstract public IAudioEncoder build();
        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }
        /**
         * Like the other setters, it returns this so calls can be chained before build.
         */
        public Builder setBufferSize(int bufferSize){
            this.bufferSize = bufferSize;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }
    }
}
