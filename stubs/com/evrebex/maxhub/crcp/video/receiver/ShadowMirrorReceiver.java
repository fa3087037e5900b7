package com.evrebex.maxhub.crcp.video.receiver;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.CrcpStandIn;
import com.evrebex.maxhub.crcp.ShadowCrcp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of the CRCP engine's mirror video receiver (natives of libcrcp_bundle.so):
 * keeps the app's listener for {@link CrcpStandIn}, which hands it the senders' mirror requests,
 * and passes the panel's requests (key frame, aspect, teardown) on to the sender.
 */
@Implements(MirrorReceiver.class)
public class ShadowMirrorReceiver {
    private CrcpStandIn engine;
    private String[] encoders;
    private volatile VideoReceiverListener listener;

    @Implementation
    protected static String getServiceId() {
        return "mirror-video";
    }

    @Implementation
    protected long createNativeInstance(Crcp crcp, String[] peerNames, boolean identifyPeer) {
        engine = ShadowCrcp.engine(crcp);
        encoders = peerNames;
        return CrcpStandIn.newHandle();
    }

    @Implementation
    protected void setListener(VideoReceiverListener listener) {
        this.listener = listener;
    }

    public VideoReceiverListener listener() {
        return listener;
    }

    /** The encoder a sender's stream is taken in: the first the receiver offers. */
    public String encoder() {
        return encoders == null || encoders.length == 0 ? "h264" : encoders[0];
    }

    @Implementation
    protected void requestKeyFrameFrom(String peerName) {
        CrcpStandIn.Session session = engine.session(peerName);
        if (session != null) {
            session.send("keyframe");
        }
    }

    @Implementation
    protected void notifyAspectFrom(String peerName, int width, int height) {
        CrcpStandIn.Session session = engine.session(peerName);
        if (session != null) {
            session.send("aspect " + width + " " + height);
        }
    }

    @Implementation
    protected void teardownFrom(String peerName) {
        CrcpStandIn.Session session = engine.session(peerName);
        if (session != null) {
            session.endMirror(true);
        }
    }
}
