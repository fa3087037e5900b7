package com.evrebex.maxhub.crcp.audio.server;

import com.evrebex.maxhub.crcp.CrcpStandIn;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of the CRCP engine's answer handle for an audio request (natives of
 * libcrcp_bundle.so): on the panel's yes it makes the sink from the app's factory in the format
 * the sender asked for and hands it to the {@link CrcpStandIn} session.
 */
@Implements(Response.class)
public class ShadowResponse {
    private CrcpStandIn.Session session;
    private ShadowMirrorAudioServer server;
    private String codec;
    private int[] format;

    /** format: sample rate, channels, frames per packet, bit depth. */
    public void answerTo(CrcpStandIn.Session session, ShadowMirrorAudioServer server, String codec, int[] format) {
        this.session = session;
        this.server = server;
        this.codec = codec;
        this.format = format;
    }

    @Implementation
    protected void setResponse(int code) {
        if (session == null) {
            return;
        }
        IAudioSink sink = code != 0 ? null : server.factory().createAudioSink(session.id, codec,
                format[0], format[1], format[2], format[3]);
        session.audioAnswered(code, sink);
        if (sink != null && server.listener() != null) {
            server.listener().onStarted(session.id);
        }
    }
}
