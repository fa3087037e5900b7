/*
 * Stand-in for WebRTC's native data channel (libjingle_peerconnection_so, not loadable here): a
 * Robolectric shadow of org.webrtc.DataChannel. Its messages travel as UDP datagrams over its
 * peer connection's stand-in (ShadowPeerConnection), one message a datagram; it opens once the
 * remote side's first datagram has arrived.
 */
package org.webrtc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DataChannel.class, isInAndroidSdk = false)
public class ShadowDataChannel {

    private ShadowPeerConnection connection;
    private String label;
    private int id;
    private volatile DataChannel.State state = DataChannel.State.CONNECTING;
    private volatile DataChannel.Observer observer;

    void attach(ShadowPeerConnection connection, String label, int id) {
        this.connection = connection;
        this.label = label;
        this.id = id;
    }

    /** The transport is up (OPEN) or gone (CLOSED). */
    void changeState(DataChannel.State state) {
        if (this.state != state && this.state != DataChannel.State.CLOSED) {
            this.state = state;
            DataChannel.Observer current = observer;
            if (current != null) {
                current.onStateChange();
            }
        }
    }

    void receive(byte[] message) {
        DataChannel.Observer current = observer;
        if (current != null && state == DataChannel.State.OPEN) {
            current.onMessage(new DataChannel.Buffer(java.nio.ByteBuffer.wrap(message), false));
        }
    }

    @Implementation
    protected long nativeRegisterObserver(DataChannel.Observer observer) {
        this.observer = observer;
        return ShadowPeerConnectionFactory.nextHandle();
    }

    @Implementation
    protected void nativeUnregisterObserver(long nativeObserver) {
        observer = null;
    }

    @Implementation
    protected String nativeLabel() {
        return label;
    }

    @Implementation
    protected int nativeId() {
        return id;
    }

    @Implementation
    protected DataChannel.State nativeState() {
        return state;
    }

    @Implementation
    protected long nativeBufferedAmount() {
        return 0;
    }

    @Implementation
    protected void nativeClose() {
        changeState(DataChannel.State.CLOSED);
    }

    @Implementation
    protected boolean nativeSend(byte[] data, boolean binary) {
        return state == DataChannel.State.OPEN && connection.send(data);
    }
}
