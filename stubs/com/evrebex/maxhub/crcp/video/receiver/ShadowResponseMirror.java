package com.evrebex.maxhub.crcp.video.receiver;

import com.evrebex.maxhub.crcp.CrcpStandIn;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of the CRCP engine's answer handle for a mirror request (natives of
 * libcrcp_bundle.so): hands the panel's answer and video sink to the {@link CrcpStandIn} session
 * that asked.
 */
@Implements(ResponseMirror.class)
public class ShadowResponseMirror {
    private CrcpStandIn.Session session;

    public void answerTo(CrcpStandIn.Session session) {
        this.session = session;
    }

    @Implementation
    protected void response(int errorCode, IVideoSink videoSink, int streamId, int featureCode) {
        if (session != null) {
            session.mirrorAnswered(errorCode, videoSink);
        }
    }
}
