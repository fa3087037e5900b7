/*
 * Stand-in for WebRTC's native library (jingle_peerconnection_so, not loadable here) behind
 * org.webrtc.RtpSender: a Robolectric shadow of a video sender. It keeps the track and the send
 * parameters it is given (one encoding to begin with) and hands them back; nothing is sent.
 */
package org.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Implements(value = RtpSender.class, isInAndroidSdk = false)
public class ShadowRtpSender {

    private static final Map<Long, RtpParameters> parameters = new ConcurrentHashMap<>();

    @Implementation
    protected static String nativeGetMediaType(long sender) {
        return "video";
    }

    @Implementation
    protected static String nativeGetId(long sender) {
        return "sender" + sender;
    }

    @Implementation
    protected static boolean nativeSetTrack(long sender, long track) {
        return true;
    }

    @Implementation
    protected static RtpParameters nativeGetParameters(long sender) {
        return parameters.computeIfAbsent(sender, id -> new RtpParameters("", RtpParameters.DegradationPreference.BALANCED,
                new RtpParameters.Rtcp("", true), Collections.emptyList(),
                new ArrayList<>(Collections.singletonList(new RtpParameters.Encoding(null, true, 1.0))),
                Collections.emptyList()));
    }

    @Implementation
    protected static boolean nativeSetParameters(long sender, RtpParameters sendParameters) {
        parameters.put(sender, sendParameters);
        return true;
    }
}
