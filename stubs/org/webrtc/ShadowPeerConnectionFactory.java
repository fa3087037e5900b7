/*
 * Stand-in for WebRTC's native library (libjingle_peerconnection_so, not loadable here) behind
 * org.webrtc.PeerConnectionFactory: a Robolectric shadow. With org.webrtc instrumented the library
 * load is skipped and natives without a shadow do nothing; this one hands out the factory, its
 * peer connections (ShadowPeerConnection) and the video sources and tracks the Java side builds.
 * A video source's capturer observer accepts the frames it is given; they go no further.
 */
package org.webrtc;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.atomic.AtomicLong;

@Implements(value = PeerConnectionFactory.class, isInAndroidSdk = false)
public class ShadowPeerConnectionFactory {

    private static final AtomicLong handles = new AtomicLong();

    /** A new handle for a native object of the stand-in. */
    static long nextHandle() {
        return handles.incrementAndGet();
    }

    @Implementation
    protected static PeerConnectionFactory nativeCreatePeerConnectionFactory(Context context,
            PeerConnectionFactory.Options options, long audioDeviceModule, long audioEncoderFactory,
            long audioDecoderFactory, VideoEncoderFactory encoderFactory, VideoDecoderFactory decoderFactory,
            long audioProcessing, long fecControllerFactory, long networkControllerFactory,
            long networkStatePredictorFactory, long neteqFactory) {
        return new PeerConnectionFactory(nextHandle());
    }

    /** A connection's handle is its observer's (ShadowPeerConnection keeps the observer under it). */
    @Implementation
    protected static long nativeCreatePeerConnection(long factory, PeerConnection.RTCConfiguration config,
            MediaConstraints constraints, long observer, SSLCertificateVerifier verifier) {
        return observer;
    }

    @Implementation
    protected static long nativeCreateVideoSource(long factory, boolean screencast, boolean alignTimestamps) {
        return nextHandle();
    }

    @Implementation
    protected static long nativeCreateVideoTrack(long factory, String id, long source) {
        return nextHandle();
    }
}
