/*
 * Stand-in for the native WFD sink engine (libwfd_sink.so, not served) behind
 * com.evrebex.miracastsdk.WFDSink: a Robolectric shadow (robolectric.properties) that skips the
 * library load and answers the engine's natives. setup hands out a handle, setCallback keeps the
 * Java callback, and feedTSPacket takes the MPEG-TS that the source's RTP payloads carry: it
 * gathers each stream's PES packets and hands each whole one to the callback by name, as the
 * engine does, video (stream ids 0xE0-0xEF) to onVideoFrameAvailable and audio (0xC0-0xDF) to
 * onAudioFrameAvailable, with its presentation time in microseconds. destroy drops the handle.
 */
package com.evrebex.miracastsdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import log.Logger;

@Implements(value = WFDSink.class, isInAndroidSdk = false)
public class ShadowWFDSink {
    private static final String TAG = "WFDSinkEngine";
    private static final int TS_PACKET = 188;
    private static final AtomicLong HANDLES = new AtomicLong();

    /** One elementary stream's PES packet being gathered. */
    private static final class Pes {
        final boolean video;
        final long ptsUs;
        final int length;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();

        Pes(boolean video, long ptsUs, int length) {
            this.video = video;
            this.ptsUs = ptsUs;
            this.length = length;
        }
    }

    private final Map<Integer, Pes> streams = new HashMap<>();
    private Object callback;
    private long handle;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected long setup() {
        handle = HANDLES.incrementAndGet();
        Logger.info(TAG, "setup handle:" + handle);
        return handle;
    }

    @Implementation
    protected void destroy(long nativeHandle) {
        Logger.info(TAG, "destroy handle:" + nativeHandle);
        synchronized (streams) {
            streams.clear();
            callback = null;
        }
    }

    @Implementation
    protected void setCallback(long nativeHandle, NativeCallback callback) {
        this.callback = callback;
    }

    @Implementation
    protected void feedTSPacket(long nativeHandle, byte[] buf) {
        synchronized (streams) {
            for (int at = 0; at + TS_PACKET <= buf.length; at += TS_PACKET) {
                if (buf[at] == 0x47) {
                    takeTsPacket(buf, at);
                }
            }
        }
    }

    private void takeTsPacket(byte[] buf, int at) {
        boolean unitStart = (buf[at + 1] & 0x40) != 0;
        int pid = (buf[at + 1] & 0x1F) << 8 | buf[at + 2] & 0xFF;
        int control = buf[at + 3] >> 4 & 0x3;
        if ((control & 0x1) == 0) {
            return;
        }
        int start = at + 4 + (control == 3 ? 1 + (buf[at + 4] & 0xFF) : 0);
        int end = at + TS_PACKET;
        if (start >= end) {
            return;
        }
        if (unitStart) {
            deliver(streams.remove(pid));
            start = startPes(pid, buf, start, end);
        }
        Pes pes = streams.get(pid);
        if (pes == null) {
            return;
        }
        pes.data.write(buf, start, end - start);
        if (pes.length > 0 && pes.data.size() >= pes.length) {
            deliver(streams.remove(pid));
        }
    }

    /** Opens a PES packet of an audio or video stream; returns where its payload begins. */
    private int startPes(int pid, byte[] buf, int start, int end) {
        if (end - start < 9 || buf[start] != 0 || buf[start + 1] != 0 || buf[start + 2] != 1) {
            return end;
        }
        int streamId = buf[start + 3] & 0xFF;
        boolean video = streamId >= 0xE0 && streamId <= 0xEF;
        if (!video && (streamId < 0xC0 || streamId > 0xDF)) {
            return end;
        }
        int packetLength = (buf[start + 4] & 0xFF) << 8 | buf[start + 5] & 0xFF;
        int headerLength = buf[start + 8] & 0xFF;
        long pts = 0;
        if ((buf[start + 7] & 0x80) != 0 && end - start >= 14) {
            pts = (long) (buf[start + 9] & 0x0E) << 29 | (buf[start + 10] & 0xFF) << 22
                    | (buf[start + 11] & 0xFE) << 14 | (buf[start + 12] & 0xFF) << 7
                    | (buf[start + 13] & 0xFF) >> 1;
        }
        // The PES length counts from after its own field: 3 flag bytes and the header data come first.
        int payloadLength = packetLength == 0 ? 0 : packetLength - 3 - headerLength;
        streams.put(pid, new Pes(video, pts * 100 / 9, payloadLength));
        return Math.min(end, start + 9 + headerLength);
    }

    private void deliver(Pes pes) {
        if (pes == null || pes.data.size() == 0 || callback == null) {
            return;
        }
        String name = pes.video ? "onVideoFrameAvailable" : "onAudioFrameAvailable";
        try {
            Method method = callback.getClass().getMethod(name, byte[].class, long.class);
            method.setAccessible(true);
            method.invoke(callback, pes.data.toByteArray(), pes.ptsUs);
        } catch (ReflectiveOperationException e) {
            Logger.warn(TAG, "callback " + name + " failed: " + e);
        }
    }
}
