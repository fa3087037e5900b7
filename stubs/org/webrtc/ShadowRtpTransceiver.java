/*
 * Stand-in for WebRTC's native library (jingle_peerconnection_so, not loadable here) behind
 * org.webrtc.RtpTransceiver: a Robolectric shadow. A transceiver the stand-in's peer connection
 * adds for a track has a sender (ShadowRtpSender); nothing is sent. Once stopped, the connection's
 * descriptions no longer send its video.
 */
package org.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = RtpTransceiver.class, isInAndroidSdk = false)
public class ShadowRtpTransceiver {

    @Implementation
    protected static RtpSender nativeGetSender(long transceiver) {
        return new RtpSender(ShadowPeerConnectionFactory.nextHandle());
    }

    @Implementation
    protected static void nativeStopInternal(long transceiver) {
        ShadowPeerConnection.stopTransceiver(transceiver);
    }
}
