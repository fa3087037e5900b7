/*
 * Encodes raw audio byte arrays with an asynchronous MediaCodec, with extra setup for AAC and Opus
 * and an optional 7-byte ADTS header on each AAC frame. Builder.build calls applyBuilder, which
 * posts message 1 so configureEncoder runs through mAudioHandler; startEncode posts 3 to start the
 * codec, and releaseEncode posts 5 to reset, release and quit the encoder thread. Input flows from
 * inputRawData, which pairs each byte array with a free codec input index, while CodecCallback
 * passes encoded output to drainOutputBuffer and on to the listener's onSampleData. mState gates
 * each step: data is accepted only in STATE_RUNNING.
 */
package com.renvivex.libscreencamera.base;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.renvivex.libscreencamera.interfaces.IAudioEncoder;
import com.renvivex.libscreencamera.utils.LogDispatcher;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MediaCodecAudioEncoder extends BaseAudioEncoder {
    private MediaCodec codec;
    private MediaFormat format;
    /**
     * Scratch fields reused for each drained buffer; outputData is a new array every time, so the
     * listener never receives an array that a later buffer overwrites.
     */
    private ByteBuffer outputBuffer;
    private byte[] outputData;

    /**
     * Read only by fillAdtsHeader, because configureEncoder writes AAC LC into the format
     * directly; LC has the value 2, so the header stores profile - 1 = 1.
     */
    private int profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
    private boolean addAdtsHeader = false;
    /**
     * Byte arrays that arrived while no input buffer was free. Both queues change only under the
     * availableInputBuffers lock, and each side adds to its own queue only when the other is
     * empty, so at most one of the two holds entries at any time.
     */
    private ConcurrentLinkedQueue pendingInputData = new ConcurrentLinkedQueue();
    /**
     * Integer indices of codec input buffers that were announced with no data waiting for them.
     */
    private ConcurrentLinkedQueue availableInputBuffers = new ConcurrentLinkedQueue();


    private MediaCodecAudioEncoder() {
    }

    public static class Builder extends BaseAudioEncoder.Builder {
        private String mimeType;
        private int profile;
        private boolean addAdtsHeader;

        public Builder(IAudioEncoder.AudioEncoderListener callback) {
            super(callback);
        }

        /**
         * A null or empty value keeps the mime type set by the base setup, since applyBuilder only
         * overrides it with a non-empty value.
         */
        public Builder setMimeType(String mineType) {
            this.mimeType = mineType;
            return this;
        }

        public Builder setAddAdtsHeader(boolean addAdtsHeader) {
            this.addAdtsHeader = addAdtsHeader;
            return this;
        }

        @Override
        public MediaCodecAudioEncoder build() {
            MediaCodecAudioEncoder encoder = new MediaCodecAudioEncoder();
            encoder.applyBuilder(this);
            return encoder;
        }
    }

    /**
     * Asynchronous-mode callbacks; MediaCodec invokes these methods, not this class.
     */
    class CodecCallback extends MediaCodec.Callback {
        @Override
        public void onInputBufferAvailable(MediaCodec codec, int index) {
                // Matches the free index with the oldest waiting array if there is one, otherwise
                // parks the index for the next inputRawData call.
                synchronized (availableInputBuffers) {
                    if (pendingInputData.isEmpty()) {
                        availableInputBuffers.add(index);
                    } else {
                        byte[] data = (byte[]) pendingInputData.poll();
                        queueInputBuffer(codec, index, data);
                    }
                }
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                drainOutputBuffer(codec, index, info);
        }

        @Override
        public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            // Error code 3 marks codec runtime failures; 1 is used for creation failures and 2 for
            // buffers seen outside STATE_RUNNING.
            mAudioEncoderCallback.onError(3, e.getMessage());
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        }
    }

    // Message codes posted to mAudioHandler
    @Override
    protected void handleInternalMessage(Message msg) {
        // Message 2 carries the input buffer index in arg1 and the byte array in obj, as built by
        // inputRawData; 1 comes from applyBuilder, 3 from startEncode and 5 from releaseEncode.
        switch (msg.what) {
            case 1:
                configureEncoder();
                break;

            case 3:
                startCodec();
                break;

            case 2:
                queueInputBuffer(codec, msg.arg1, (byte[]) msg.obj);
                break;

            case 4:
                stopCodec();
                break;

            case 5:
                releaseEncoder();
                break;

            default:
                break;
        }
    }

    /**
     * KEY_MAX_INPUT_SIZE is twice mBufferSize, so one codec buffer holds a chunk up to that size.
     * On success the state becomes STATE_CONFIGURED and onEncoderStart fires here, before the
     * codec is started; on failure error 1 is reported and mState is left as it was.
     */
    private synchronized void configureEncoder() {
        format = MediaFormat.createAudioFormat(mEncoderMineType, mSampleRate, mChannelCount);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        if (MediaFormat.MIMETYPE_AUDIO_AAC.equals(mEncoderMineType)) {
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        }
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, mBufferSize * 2);
        setOpusHeaders(format, mEncoderMineType);
        try {
            codec = MediaCodec.createEncoderByType(mEncoderMineType);
            // The callback has to be set before configure for MediaCodec to run in asynchronous
            // mode.
            codec.setCallback(new CodecCallback());
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mState = State.STATE_CONFIGURED;
            if (mAudioEncoderCallback != null) {
                mAudioEncoderCallback.onEncoderStart();
            }
        } catch (IOException|IllegalStateException e) {
            LogDispatcher.log(TAG, "create encoder failed\n " + e);
            if (mAudioEncoderCallback != null) {
                mAudioEncoderCallback.onError(1, "create encoder failed");
            }
        }
    }

    @Override
    public void inputRawData(byte[] data) {
        // Arrays that arrive in any other state are dropped without notice.
        boolean isEncoding = mState == State.STATE_RUNNING;
        if (isEncoding) {
            synchronized (availableInputBuffers) {
                // The lock makes the empty check and the add or poll one step, so an index
                // announced at the same moment by onInputBufferAvailable is not missed.
                if (availableInputBuffers.isEmpty()) {
                    pendingInputData.add(data);
                } else {
                    Message msg = mAudioHandler.obtainMessage(2);
                    msg.arg1 = (int) availableInputBuffers.poll();
                    msg.obj = data;
                    msg.sendToTarget();
                }
            }
        }
    }

    /**
     * Copies the whole array into one codec input buffer and stamps it with the current monotonic
     * time in microseconds (nanoTime / 1000). An array larger than the buffer makes put throw; the
     * catch below logs it and that data is lost.
     */
    private void queueInputBuffer(MediaCodec codec, int inIndex, byte[] data) {
        if (mState != State.STATE_RUNNING) {
            LogDispatcher.log(TAG, "doOnInputBufferAvailable state: " + mState + " just return");
            mAudioEncoderCallback.onError(2, "inputBuffer on state: " + mState);
            return;
        }
        try {
            ByteBuffer inputBuffer = codec.getInputBuffer(inIndex);
            if (inputBuffer != null) {
                inputBuffer.clear();
                inputBuffer.put(data);
                codec.queueInputBuffer(inIndex, 0, data.length,
                        System.nanoTime() / 1000, 0);
            }
        } catch (Exception e) {
            LogDispatcher.log(TAG, "catch exception when queue\n" + e);
        }
    }


    /**
     * Copies one encoded buffer out of the codec and hands it to the listener with
     * SystemClock.elapsedRealtime() as its time, not the codec's presentation time, then gives the
     * buffer back.
     */
    private void drainOutputBuffer(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        if (mState != State.STATE_RUNNING) {
            mAudioEncoderCallback.onError(2, "outputBuffer on state: " + mState);
            return;
        }
        // With ADTS on, the codec-config buffer is released without being delivered; without ADTS
        // it goes to onSampleData like any other buffer.
        if (addAdtsHeader && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            try {
                codec.releaseOutputBuffer(index, false);
            } catch (Exception e) {
                LogDispatcher.log(TAG, "catch exception\n" + Log.getStackTraceString(e));
            }
            return;
        }
        try {
            outputBuffer = this.codec.getOutputBuffer(index);
        } catch (IllegalStateException e) {
            LogDispatcher.log(TAG, "catch exception\n" + e);
            return;
        }
        if (outputBuffer == null) {
            return;
        }
        // Limits reading to the valid payload: offset 0 and size 300 copy bytes 0..299.
        outputBuffer.position(info.offset);
        outputBuffer.limit(info.offset + info.size);

        // ADTS header takes the first 7 bytes
        if (addAdtsHeader) {
            // Example: size 371 gives a 378-byte array, with the header in bytes 0..6 and the
            // payload in 7..377.
            outputData = new byte[info.size + 7];
            fillAdtsHeader(outputData, info.size + 7);
            outputBuffer.get(outputData, 7, info.size);
        } else {
            outputData = new byte[info.size];
            outputBuffer.get(outputData, 0, info.size);
        }
        if (mAudioEncoderCallback != null) {
            mAudioEncoderCallback.onSampleData(outputData, SystemClock.elapsedRealtime());
        }
        // Restores the position before the buffer is returned to the codec.
        outputBuffer.position(info.offset);
        try {
            codec.releaseOutputBuffer(index, false);
        } catch (Exception e) {
            LogDispatcher.log(TAG, "catch exception\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Only the Opus mime type gets csd-0 to csd-2; any other format is left unchanged. The channel
     * count is one byte and the sample rate four bytes, low byte first.
     */
    private void setOpusHeaders(MediaFormat format, String mineType) {
        if (MediaFormat.MIMETYPE_AUDIO_OPUS.equals(mineType)) {
            byte[] csd0Buffer = new byte[]{
                    0x4F, 0x70, 0x75, 0x73, // Magic signature "Opus"
                    0x48, 0x65, 0x61, 0x64, // "Head"
                    0x01, // Opus version
                    (byte)mChannelCount, // Channel count
                    0x00, 0x00, // Pre-skip
                    (byte)(mSampleRate & 0xFF), (byte)((mSampleRate >> 8) & 0xFF), (byte)((mSampleRate >> 16) & 0xFF), (byte)((mSampleRate >> 24) & 0xFF),
                    0x00, 0x00, // Output gain (0 dB)
                    0x00 // Mapping family
            };
            byte[] csd1Buffer = new byte[]{
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 // Empty data
            };
            byte[] csd2Buffer = new byte[]{
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 // Empty data
            };
            format.setByteBuffer("csd-0", ByteBuffer.wrap(csd0Buffer));
            format.setByteBuffer("csd-1", ByteBuffer.wrap(csd1Buffer));
            format.setByteBuffer("csd-2", ByteBuffer.wrap(csd2Buffer));
        }
    }

    /**
     * Writes the header only for AAC; for other types the first 7 bytes stay zero. frameLength
     * counts header plus payload and its 13 bits are split: top 2 into byte 3, next 8 into byte 4,
     * low 3 into byte 5. For 378: byte 3 gets 378 >> 11 = 0, byte 4 gets 378 >> 3 = 47, byte 5
     * gets (2 << 5) + 0x1F = 95.
     */
    private void fillAdtsHeader(byte[] data, int frameLength) {
        if (MediaFormat.MIMETYPE_AUDIO_AAC.equals(mEncoderMineType)) {
            data[0] = (byte) 0xFF;
            data[1] = (byte) 0xF9;
            // Packs profile - 1, the rate index and the channel count's high bit; LC at 44100 Hz
            // mono gives (1 << 6) + (4 << 2) + 0 = 80.
            data[2] = (byte) (((profile - 1) << 6) + (getFrequencyIndex(mSampleRate) << 2) + (mChannelCount >> 2));
            data[3] = (byte) (((mChannelCount & 0x3) << 6) + (frameLength >> 11));
            data[4] = (byte) ((frameLength & 0x7FF) >> 3);
            data[5] = (byte) (((frameLength & 0x7) << 5) + 0x1F);
            data[6] = (byte) 0xFC;
        }
    }

    /**
     * Returns the position of sampleRate in the table, e.g. 48000 gives 3; a rate not in the table
     * falls back to 4, the same index as 44100.
     */
    private int getFrequencyIndex(int sampleRate) {
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == sampleRate) {
                return i;
            }
        }
        return 4;
    }

    @Override
    public void startEncode() {
        mAudioHandler.sendEmptyMessage(3);
    }

    /**
     * Acts only from STATE_CONFIGURED, so a repeated startEncode while running does nothing.
     */
    private void startCodec() {
        if (mState == State.STATE_CONFIGURED) {
            codec.start();
            mState = State.STATE_RUNNING;
        }
    }

    /**
     * Uses reset, which puts the codec back into its uninitialized state; because startCodec needs
     * STATE_CONFIGURED, starting again requires a new configuration. If reset throws, mState stays
     * STATE_STOPPING.
     */
    private void stopCodec() {
        if (mState != State.STATE_UNINITIALIZED && mState != State.STATE_RELEASED) {
            try {
                LogDispatcher.log(TAG, "try stop encode");
                mState = State.STATE_STOPPING;
                if (codec != null) {
                    codec.reset();
                }
                mState = State.STATE_UNINITIALIZED;
            } catch (IllegalStateException e) {
                LogDispatcher.log(TAG, "catch exception when stop encode");
            }
        }
    }

    @Override
    public void releaseEncode() {
        mAudioHandler.sendEmptyMessage(5);
    }

    /**
     * Clears every queued message and quits mAudioEncodeThread, so this is the last step;
     * onEncoderStop fires even when no codec was ever created.
     */
    private void releaseEncoder() {
        stopCodec();
        if (codec != null) {
            codec.release();
            mState = State.STATE_RELEASED;
        }
        mAudioEncoderCallback.onEncoderStop();
        mAudioHandler.removeCallbacksAndMessages(null);
        mAudioEncodeThread.quit();
    }

    /**
     * super.setup runs before the overrides, so non-empty mime types and non-zero profiles from
     * this builder take precedence. Posting message 1 makes configuration asynchronous; a
     * startEncode posted afterwards to the same handler runs after it.
     */
    protected MediaCodecAudioEncoder applyBuilder(BaseAudioEncoder.Builder baseBuilder) {
        super.setup(baseBuilder);
        Builder builder = (Builder) baseBuilder;
        if (!TextUtils.isEmpty(builder.mimeType)) {
            this.mEncoderMineType = builder.mimeType;
        }
        if (builder.profile != 0) {
            this.profile = builder.profile;
        }
        this.addAdtsHeader = builder.addAdtsHeader;
        mAudioHandler.sendEmptyMessage(1);
        return this;
    }
}
