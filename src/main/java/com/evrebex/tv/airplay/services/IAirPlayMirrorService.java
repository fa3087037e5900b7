/*
 * Contract for a mirroring sink. It supplies an Android Surface, takes codec parameter buffers and
 * packets with NTP-based nanosecond times, reports per-session settings and follows aspect
 * changes.
 */
package com.evrebex.tv.airplay.services;

import android.view.Surface;

import com.evrebex.tv.airplay.beans.MirrorConfig;

import java.nio.ByteBuffer;

public interface IAirPlayMirrorService {

    Surface setupMirrorService();

    void teardownMirrorService();

    void handleCodec(ByteBuffer sps, ByteBuffer pps);

    void handleMirrorPacket(ByteBuffer raw, long ntpTimeNanos);

    MirrorConfig getMirrorConfig(String sessionId);

    void updateAspectRatio(int width, int height);
}
