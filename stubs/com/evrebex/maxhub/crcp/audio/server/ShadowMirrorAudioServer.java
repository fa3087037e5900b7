package com.evrebex.maxhub.crcp.audio.server;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.CrcpStandIn;
import com.evrebex.maxhub.crcp.ShadowCrcp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of the CRCP engine's mirror audio server (natives of libcrcp_bundle.so):
 * keeps the app's listener and sink factory for {@link CrcpStandIn}, which hands them the senders'
 * audio, and passes the panel's stop, pause and resume on.
 */
@Implements(MirrorAudioServer.class)
public class ShadowMirrorAudioServer {
    private CrcpStandIn engine;
    private IAudioSinkFactory factory;
    private volatile IServerListener listener;

    @Implementation
    protected static String getServiceId() {
        return "mirror-audio";
    }

    @Implementation
    protected long createNativeInstance(Crcp crcp, IAudioSinkFactory factory) {
        engine = ShadowCrcp.engine(crcp);
        this.factory = factory;
        return CrcpStandIn.newHandle();
    }

    @Implementation
    protected void setListener(IServerListener listener) {
        this.listener = listener;
    }

    public IServerListener listener() {
        return listener;
    }

    public IAudioSinkFactory factory() {
        return factory;
    }

    @Implementation
    protected void stop(String sessionId) {
        CrcpStandIn.Session session = engine.session(sessionId);
        if (session != null) {
            session.stopAudio(true);
        }
    }

    @Implementation
    protected boolean pause(String sessionId) {
        return pause(sessionId, true);
    }

    @Implementation
    protected boolean resume(String sessionId) {
        return pause(sessionId, false);
    }

    private boolean pause(String sessionId, boolean paused) {
        CrcpStandIn.Session session = engine.session(sessionId);
        return session != null && session.pauseAudio(paused);
    }
}
