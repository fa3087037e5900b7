package com.renvivex.obvara.server;

import android.media.AudioFormat;
import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The panel's USB microphone as a recording reads it, the host's part (a Robolectric shadow of
 * AudioRecord, named in robolectric.properties): the minimum buffer is 40 ms of whole frames, the
 * preferred input device is taken, and each read gives a 440 Hz tone in the recording's rate and
 * channels (16-bit PCM), as fast as a microphone gives it.
 */
@Implements(AudioRecord.class)
public class ShadowPanelMicrophone {
    @RealObject
    private AudioRecord record;
    private long frames;

    @Implementation
    protected static int native_get_min_buff_size(int sampleRateInHz, int channelCount, int audioFormat) {
        int bytes = audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : audioFormat == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
        return sampleRateInHz / 25 * channelCount * bytes;
    }

    @Implementation
    protected boolean native_setInputDevice(int deviceId) {
        return true;
    }

    @Implementation
    protected int native_read_in_direct_buffer(Object buffer, int sizeInBytes, boolean isBlocking) {
        int channels = record.getChannelCount();
        int count = sizeInBytes / (2 * channels);
        ByteBuffer out = ((ByteBuffer) buffer).duplicate().order(ByteOrder.nativeOrder());
        for (int i = 0; i < count; i++, frames++) {
            short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * frames / record.getSampleRate()));
            for (int c = 0; c < channels; c++) {
                out.putShort(sample);
            }
        }
        try {
            Thread.sleep(1000L * count / record.getSampleRate());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return count * 2 * channels;
    }
}
