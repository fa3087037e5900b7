/*
 * Stand-in for WebRTC's native peer connection (libjingle_peerconnection_so, not loadable here): a
 * Robolectric shadow of org.webrtc.PeerConnection. It answers a remote offer with an answer made
 * from it (the offer's media sections, mids and formats; its own ICE credentials; each direction
 * seen from this side), and once its local description is set it opens a UDP port and reports a
 * host candidate on it for each IPv4 address of this machine. Media is not carried; the data
 * channels' messages are, one UDP datagram each (a trailing line end is dropped): the first
 * datagram from the remote side connects ICE and opens the channels, and the panel's messages go
 * back to where it came from. Each datagram from there keeps the pair alive, as the remote side's
 * ICE checks do (an empty one is such a check alone and reaches no channel); after SILENCE_MS with
 * none, ICE is reported DISCONNECTED, and the next one connects it again.
 */
package org.webrtc;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(value = PeerConnection.class, isInAndroidSdk = false)
public class ShadowPeerConnection {

    private static final String TAG = "PeerConnection";
    private static final long SILENCE_MS = 10000;
    private static final Map<Long, PeerConnection.Observer> observers = new ConcurrentHashMap<>();
    /** The connection of each video transceiver that is not stopped, by its handle. */
    private static final Map<Long, ShadowPeerConnection> transceivers = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    @RealObject
    private PeerConnection real;
    private final List<ShadowDataChannel> channels = new CopyOnWriteArrayList<>();
    private final List<IceCandidate> localCandidates = new CopyOnWriteArrayList<>();
    private final List<IceCandidate> remoteCandidates = new CopyOnWriteArrayList<>();
    private final String ufrag = token(4);
    private final String pwd = token(24);
    private final String fingerprint = fingerprint();
    private final long sessionId = Math.abs(random.nextLong());
    private int version;
    private volatile SessionDescription local;
    private volatile SessionDescription remote;
    private boolean streamReported;
    private DatagramSocket socket;
    private volatile SocketAddress peer;
    private long heard;
    private boolean disconnected;

    @Implementation
    protected static long nativeCreatePeerConnectionObserver(PeerConnection.Observer observer) {
        long handle = ShadowPeerConnectionFactory.nextHandle();
        observers.put(handle, observer);
        return handle;
    }

    private PeerConnection.Observer observer() {
        return observers.get(ReflectionHelpers.<Long>getField(real, "nativePeerConnection"));
    }

    @Implementation
    protected SessionDescription nativeGetLocalDescription() {
        return local;
    }

    @Implementation
    protected SessionDescription nativeGetRemoteDescription() {
        return remote;
    }

    @Implementation
    protected void nativeCreateAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription offer = remote;
        if (offer == null || offer.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("no remote offer to answer");
        } else {
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                    describe(offer.description, "active")));
        }
    }

    /** A new offer renegotiates the session the remote description set up. */
    @Implementation
    protected void nativeCreateOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription session = remote;
        if (session == null) {
            sdpObserver.onCreateFailure("no session to renegotiate");
        } else {
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER,
                    describe(session.description, "actpass")));
        }
    }

    @Implementation
    protected void nativeSetRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remote = sdp;
        sdpObserver.onSetSuccess();
        observer().onSignalingChange(sdp.type == SessionDescription.Type.OFFER
                ? PeerConnection.SignalingState.HAVE_REMOTE_OFFER : PeerConnection.SignalingState.STABLE);
        reportRemoteStream(sdp.description);
    }

    @Implementation
    protected void nativeSetLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        local = sdp;
        sdpObserver.onSetSuccess();
        observer().onSignalingChange(sdp.type == SessionDescription.Type.OFFER
                ? PeerConnection.SignalingState.HAVE_LOCAL_OFFER : PeerConnection.SignalingState.STABLE);
        gather(sdp.description);
    }

    @Implementation
    protected boolean nativeAddIceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        remoteCandidates.add(new IceCandidate(sdpMid, sdpMLineIndex, sdp));
        return true;
    }

    @Implementation
    protected DataChannel nativeCreateDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(ShadowPeerConnectionFactory.nextHandle());
        ShadowDataChannel shadow = Shadow.extract(channel);
        shadow.attach(this, label, init.id);
        channels.add(shadow);
        if (peer != null) {
            shadow.changeState(DataChannel.State.OPEN);
        }
        return channel;
    }

    /** Only video tracks are added (the capturer's); descriptions send video until it stops. */
    @Implementation
    protected RtpTransceiver nativeAddTransceiverWithTrack(long track, RtpTransceiver.RtpTransceiverInit init) {
        long handle = ShadowPeerConnectionFactory.nextHandle();
        transceivers.put(handle, this);
        return new RtpTransceiver(handle);
    }

    static void stopTransceiver(long handle) {
        transceivers.remove(handle);
    }

    private boolean sendsVideo() {
        return transceivers.containsValue(this);
    }

    @Implementation
    protected synchronized void nativeClose() {
        if (socket != null) {
            socket.close();
        }
        for (ShadowDataChannel channel : channels) {
            channel.changeState(DataChannel.State.CLOSED);
        }
        observer().onIceConnectionChange(PeerConnection.IceConnectionState.CLOSED);
        observer().onSignalingChange(PeerConnection.SignalingState.CLOSED);
    }

    /** Sends one data channel message to the remote side; false before it is known. */
    boolean send(byte[] message) {
        SocketAddress to = peer;
        if (to == null) {
            return false;
        }
        byte[] line = Arrays.copyOf(message, message.length + 1);
        line[message.length] = '\n';
        try {
            socket.send(new DatagramPacket(line, line.length, to));
            return true;
        } catch (IOException e) {
            Log.w(TAG, "send to " + to + ": " + e);
            return false;
        }
    }

    /** The remote description's sending media, as the one stream the Java side expects. */
    private synchronized void reportRemoteStream(String description) {
        if (streamReported) {
            return;
        }
        MediaStream stream = new MediaStream(ShadowPeerConnectionFactory.nextHandle());
        for (List<String> section : sections(description)) {
            String direction = direction(section);
            if (direction.equals("sendrecv") || direction.equals("sendonly")) {
                if (section.get(0).startsWith("m=video") && stream.videoTracks.isEmpty()) {
                    stream.addNativeVideoTrack(ShadowPeerConnectionFactory.nextHandle());
                } else if (section.get(0).startsWith("m=audio") && stream.audioTracks.isEmpty()) {
                    stream.addNativeAudioTrack(ShadowPeerConnectionFactory.nextHandle());
                }
            }
        }
        if (!stream.videoTracks.isEmpty() || !stream.audioTracks.isEmpty()) {
            streamReported = true;
            observer().onAddStream(stream);
        }
    }

    /** Opens the UDP port once and reports a host candidate on it for each address. */
    private synchronized void gather(String description) {
        if (socket != null) {
            return;
        }
        try {
            socket = new DatagramSocket(0);
            socket.setSoTimeout(1000);
        } catch (IOException e) {
            Log.w(TAG, "no UDP port: " + e);
            return;
        }
        List<List<String>> sections = sections(description);
        String mid = sections.isEmpty() ? "0" : attribute(sections.get(0), "mid", "0");
        observer().onIceGatheringChange(PeerConnection.IceGatheringState.GATHERING);
        int foundation = 1;
        for (String address : addresses()) {
            IceCandidate candidate = new IceCandidate(mid, 0, "candidate:" + foundation++ + " 1 udp 2122260223 "
                    + address + " " + socket.getLocalPort() + " typ host generation 0 ufrag " + ufrag);
            localCandidates.add(candidate);
            observer().onIceCandidate(candidate);
        }
        observer().onIceGatheringChange(PeerConnection.IceGatheringState.COMPLETE);
        DatagramSocket open = socket;
        Thread receiver = new Thread(() -> receive(open), "webrtc-udp");
        receiver.setDaemon(true);
        receiver.start();
    }

    private void receive(DatagramSocket open) {
        byte[] buffer = new byte[65536];
        while (!open.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                open.receive(packet);
            } catch (SocketTimeoutException e) {
                if (peer != null && !disconnected && System.currentTimeMillis() - heard >= SILENCE_MS) {
                    disconnected = true;
                    observer().onIceConnectionChange(PeerConnection.IceConnectionState.DISCONNECTED);
                }
                continue;
            } catch (IOException e) {
                return;
            }
            if (peer == null) {
                connect(packet.getSocketAddress());
            } else if (!peer.equals(packet.getSocketAddress())) {
                continue;
            } else if (disconnected) {
                disconnected = false;
                observer().onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED);
            }
            heard = System.currentTimeMillis();
            int length = packet.getLength();
            while (length > 0 && (buffer[length - 1] == '\n' || buffer[length - 1] == '\r')) {
                length--;
            }
            if (length == 0) {
                continue;
            }
            byte[] message = Arrays.copyOf(buffer, length);
            for (ShadowDataChannel channel : channels) {
                channel.receive(message);
            }
        }
    }

    /** The remote side's first datagram: ICE connects over this pair and the channels open. */
    private void connect(SocketAddress from) {
        peer = from;
        InetSocketAddress address = (InetSocketAddress) from;
        String where = address.getAddress().getHostAddress() + " " + address.getPort();
        IceCandidate remoteCandidate = new IceCandidate("0", 0,
                "candidate:0 1 udp 1853824767 " + where + " typ prflx generation 0");
        for (IceCandidate candidate : remoteCandidates) {
            if (candidate.sdp.contains(" " + where + " ")) {
                remoteCandidate = candidate;
            }
        }
        observer().onIceConnectionChange(PeerConnection.IceConnectionState.CHECKING);
        observer().onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED);
        if (!localCandidates.isEmpty()) {
            observer().onSelectedCandidatePairChanged(
                    new CandidatePairChangeEvent(localCandidates.get(0), remoteCandidate, 0, "connected", 0));
        }
        for (ShadowDataChannel channel : channels) {
            channel.changeState(DataChannel.State.OPEN);
        }
    }

    /**
     * A local description for the remote one: its media sections with their mids and formats, this
     * side's ICE credentials and DTLS role, and each direction seen from here.
     */
    private synchronized String describe(String remoteDescription, String setup) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + sessionId + " " + ++version
                + " IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        StringBuilder media = new StringBuilder();
        List<String> mids = new ArrayList<>();
        List<List<String>> sections = sections(remoteDescription);
        for (int i = 0; i < sections.size(); i++) {
            List<String> section = sections.get(i);
            String[] m = section.get(0).substring(2).split(" ");
            String mid = attribute(section, "mid", String.valueOf(i));
            mids.add(mid);
            media.append("m=").append(m[0]).append(" 9");
            for (int word = 2; word < m.length; word++) {
                media.append(' ').append(m[word]);
            }
            media.append("\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:").append(ufrag).append("\r\na=ice-pwd:").append(pwd)
                    .append("\r\na=fingerprint:sha-256 ").append(fingerprint).append("\r\na=setup:").append(setup)
                    .append("\r\na=mid:").append(mid).append("\r\n");
            if (!m[0].equals("application")) {
                String direction = direction(section);
                boolean remoteSends = direction.equals("sendrecv") || direction.equals("sendonly");
                boolean localSends = m[0].equals("video") && sendsVideo()
                        && (direction.equals("sendrecv") || direction.equals("recvonly"));
                media.append("a=").append(localSends ? (remoteSends ? "sendrecv" : "sendonly")
                        : (remoteSends ? "recvonly" : "inactive")).append("\r\na=rtcp-mux\r\n");
                if (localSends) {
                    media.append("a=msid:ARDAMS ARDAMSv0\r\n");
                }
            }
            for (String line : section) {
                if (line.startsWith("a=rtpmap:") || line.startsWith("a=fmtp:") || line.startsWith("a=rtcp-fb:")
                        || line.startsWith("a=sctp-port:") || line.startsWith("a=max-message-size:")) {
                    media.append(line).append("\r\n");
                }
            }
        }
        if (!mids.isEmpty()) {
            sdp.append("a=group:BUNDLE ").append(String.join(" ", mids)).append("\r\n");
        }
        return sdp.append(media).toString();
    }

    /** The media sections of a description, each its m= line and the lines that follow it. */
    private static List<List<String>> sections(String description) {
        List<List<String>> sections = new ArrayList<>();
        for (String line : description.split("\r?\n")) {
            if (line.startsWith("m=")) {
                sections.add(new ArrayList<>());
            }
            if (!sections.isEmpty() && !line.isEmpty()) {
                sections.get(sections.size() - 1).add(line);
            }
        }
        return sections;
    }

    private static String attribute(List<String> section, String name, String otherwise) {
        for (String line : section) {
            if (line.startsWith("a=" + name + ":")) {
                return line.substring(name.length() + 3).trim();
            }
        }
        return otherwise;
    }

    private static String direction(List<String> section) {
        for (String line : section) {
            if (line.equals("a=sendrecv") || line.equals("a=sendonly") || line.equals("a=recvonly")
                    || line.equals("a=inactive")) {
                return line.substring(2);
            }
        }
        return "sendrecv";
    }

    /** This machine's IPv4 addresses that are up, loopback only when there is no other. */
    private static List<String> addresses() {
        List<String> addresses = new ArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isUp() && !nif.isLoopback()) {
                    for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                        if (address instanceof Inet4Address) {
                            addresses.add(address.getHostAddress());
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "no network interfaces: " + e);
        }
        if (addresses.isEmpty()) {
            addresses.add("127.0.0.1");
        }
        return addresses;
    }

    private static String token(int length) {
        String letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) {
            token.append(letters.charAt(random.nextInt(letters.length())));
        }
        return token.toString();
    }

    /** The DTLS fingerprint's form: 32 bytes in hex; the stand-in holds no certificate. */
    private static String fingerprint() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            text.append(i == 0 ? "" : ":").append(String.format("%02X", random.nextInt(256)));
        }
        return text.toString();
    }
}
