package com.evrebex.maxhub.crcp;

import com.evrebex.maxhub.crcp.audio.server.IAudioSink;
import com.evrebex.maxhub.crcp.audio.server.MirrorAudioServer;
import com.evrebex.maxhub.crcp.audio.server.Response;
import com.evrebex.maxhub.crcp.audio.server.ShadowMirrorAudioServer;
import com.evrebex.maxhub.crcp.audio.server.ShadowResponse;
import com.evrebex.maxhub.crcp.audit.server.SessionAuditServer;
import com.evrebex.maxhub.crcp.audit.server.ShadowSessionAuditServer;
import com.evrebex.maxhub.crcp.byod.server.ByodServer;
import com.evrebex.maxhub.crcp.byod.server.ShadowByodServer;
import com.evrebex.maxhub.crcp.info.DeviceInfo;
import com.evrebex.maxhub.crcp.info.DeviceInfoOffer;
import com.evrebex.maxhub.crcp.info.ShadowDeviceInfoOffer;
import com.evrebex.maxhub.crcp.input.client.RemoteTouchClient;
import com.evrebex.maxhub.crcp.input.client.ShadowRemoteTouchClient;
import com.evrebex.maxhub.crcp.video.receiver.IVideoSink;
import com.evrebex.maxhub.crcp.video.receiver.MirrorReceiver;
import com.evrebex.maxhub.crcp.video.receiver.ResponseMirror;
import com.evrebex.maxhub.crcp.video.receiver.ShadowMirrorReceiver;
import com.evrebex.maxhub.crcp.video.receiver.ShadowResponseMirror;

import org.robolectric.shadow.api.Shadow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the CRCP native engine (libcrcp_bundle.so, the protocol USB dongles and sender apps
 * share a screen with), which cannot load here. The shadows beside the engine's Java classes
 * (ShadowCrcp, ShadowMirrorReceiver, ...) hand their native calls to it. It listens on TCP port
 * 7382 (the dongle's default host port) of every address and speaks a plain line protocol
 * of its own, one command a line, binary data in hex (the README gives it):
 * <pre>
 * sender: hello NAME OS            panel: welcome SESSION, info KEY=VALUE ...
 * sender: mirror [KEEP_ASPECT [MODE]]   panel: mirror ok | mirror refused CODE
 * sender: video PTS HEX            (one H.264 access unit for the cast window)
 * sender: teardown                 panel: teardown (when the panel ends it), keyframe, aspect W H
 * sender: audio-start [CODEC RATE CHANNELS FRAMES BITS [MODE]]   panel: audio ok | audio refused CODE
 * sender: audio PTS HEX, audio-stop
 * sender: touch-start [PENCIL], touch-stop   panel: touch-down X Y ID, touch-move, touch-up,
 *                                  mouse-move X Y, mouse-click X Y BUTTON, wheel DIR, key-down/up CODE
 * sender: audit lock|unlock|apply  panel: audit locked|unlocked|granted|denied, share started|stopped ID
 * sender: keep-aspect 1|0         (the cast window keeps the picture's aspect or stretches it)
 * sender: byod devices | camera ID | mic ID [CODEC] | keyframe | fps N | stop [camera|mic]
 *                                  panel: byod device KIND ID STATE NAME, byod camera|mic ok FORMAT,
 *                                  byod video|audio PTS HEX, byod camera|mic stopped|failed|error
 * sender: bye
 * </pre>
 * There is no heartbeat, encryption or authentication (the app configures no auth policy).
 */
public final class CrcpStandIn {
    /** The port the engine listens on (the dongle's default host port). */
    public static final int DEFAULT_PORT = 7382;
    private static final AtomicLong handles = new AtomicLong(1);
    private static volatile int port;

    private final List<Service> services = new CopyOnWriteArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private volatile ICrcpListener listener;
    private volatile AcceptCallback acceptCallback;
    private volatile ServerSocket server;
    /** The session whose sender locked sharing through the audit service, if any. */
    private volatile String auditLock;

    /** The port the app's engine listens on, 0 before it listens. */
    public static int port() {
        return port;
    }

    /** A new native handle: non-zero and unique in this process. */
    public static long newHandle() {
        return handles.getAndIncrement();
    }

    void addService(Service service) {
        services.add(service);
    }

    void setListener(ICrcpListener listener) {
        this.listener = listener;
    }

    synchronized boolean listen(int port, AcceptCallback callback) {
        if (server != null) {
            return false;
        }
        acceptCallback = callback;
        try {
            ServerSocket socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(port));
            server = socket;
            CrcpStandIn.port = socket.getLocalPort();
        } catch (IOException e) {
            return false;
        }
        Thread thread = new Thread(this::acceptLoop, "crcp-listen");
        thread.setDaemon(true);
        thread.start();
        return true;
    }

    int getListenPort() {
        ServerSocket socket = server;
        return socket == null ? 0 : socket.getLocalPort();
    }

    synchronized void release() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
            // closing anyway
        }
        server = null;
        for (Session session : sessions.values()) {
            session.close();
        }
    }

    private void acceptLoop() {
        ServerSocket socket = server;
        while (socket != null && !socket.isClosed()) {
            try {
                Session session = new Session(socket.accept());
                Thread thread = new Thread(session::run, "crcp-session");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The first registered service of this type, or null. */
    private <T> T service(Class<T> type) {
        for (Service service : services) {
            if (type.isInstance(service)) {
                return type.cast(service);
            }
        }
        return null;
    }

    private String[] serviceIds() {
        List<String> ids = new ArrayList<>();
        for (Service service : services) {
            if (service.getId() != null) {
                ids.add(service.getId());
            }
        }
        return ids.toArray(new String[0]);
    }

    /** The session with this id, or null (the services look their senders up by id). */
    public Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    /** What the named session's sender told about itself, or null. */
    public DeviceInfo deviceInfo(String id) {
        Session session = session(id);
        return session == null ? null : new DeviceInfo(session.name, session.os);
    }

    /** Whether the session may share: no other sender holds the audit lock. */
    public boolean isAllowed(String id) {
        String lock = auditLock;
        return lock == null || lock.equals(id);
    }

    /** Tells every sender that a share started or stopped. */
    public void notifyShare(String state, String id) {
        for (Session session : sessions.values()) {
            session.send("share " + state + " " + id);
        }
    }

    private static byte[] hex(String text) {
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    private static String arg(String[] words, int index, String otherwise) {
        return words.length > index ? words[index] : otherwise;
    }

    /** One connected sender. */
    public final class Session {
        public final String id = UUID.randomUUID().toString();
        private final Socket socket;
        private String name;
        private String os;
        private volatile boolean mirrorAsked;
        private volatile IVideoSink videoSink;
        private volatile IAudioSink audioSink;
        private volatile boolean audioPaused;
        private volatile boolean touching;

        Session(Socket socket) {
            this.socket = socket;
        }

        /** Sends one line to the sender; a closed connection drops it. */
        public synchronized void send(String line) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException ignored) {
                // the sender has gone; its reader ends the session
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed anyway
            }
        }

        private void run() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    String[] words = line.trim().split("\\s+");
                    if (words[0].isEmpty()) {
                        continue;
                    }
                    if ("bye".equals(words[0])) {
                        break;
                    }
                    try {
                        handle(words);
                    } catch (IllegalArgumentException e) {
                        send("error " + words[0] + ": " + e.getMessage());
                    }
                }
            } catch (IOException ignored) {
                // connection lost
            } finally {
                close();
                if (sessions.remove(id) != null) {
                    ended();
                }
            }
        }

        private void handle(String[] words) {
            if (name == null && !"hello".equals(words[0])) {
                throw new IllegalArgumentException("say hello NAME OS first");
            }
            switch (words[0]) {
                case "hello":
                    hello(words);
                    break;
                case "mirror":
                    mirror(words);
                    break;
                case "video":
                    video(words);
                    break;
                case "teardown":
                    endMirror(false);
                    break;
                case "keep-aspect":
                    keepAspect(!"0".equals(arg(words, 1, "1")));
                    break;
                case "byod":
                    byod().handle(this, words);
                    break;
                case "audio-start":
                    audioStart(words);
                    break;
                case "audio":
                    audio(words);
                    break;
                case "audio-stop":
                    stopAudio(false);
                    break;
                case "touch-start":
                    touch(true, "1".equals(arg(words, 1, "0")));
                    break;
                case "touch-stop":
                    touch(false, false);
                    break;
                case "audit":
                    audit(arg(words, 1, ""));
                    break;
                default:
                    throw new IllegalArgumentException("unknown command");
            }
        }

        private void hello(String[] words) {
            if (name != null) {
                throw new IllegalArgumentException("already joined");
            }
            name = arg(words, 1, "sender");
            os = words.length > 2 ? String.join(" ", Arrays.copyOfRange(words, 2, words.length)) : "";
            sessions.put(id, this);
            send("welcome " + id);
            DeviceInfoOffer offer = service(DeviceInfoOffer.class);
            if (offer != null) {
                ShadowDeviceInfoOffer shadow = Shadow.extract(offer);
                for (Map.Entry<String, String> property : shadow.properties().entrySet()) {
                    send("info " + property.getKey() + "=" + property.getValue());
                }
            }
            AcceptCallback callback = acceptCallback;
            if (callback != null) {
                callback.onAccepted(id, serviceIds());
            }
        }

        private void mirror(String[] words) {
            MirrorReceiver receiver = service(MirrorReceiver.class);
            ShadowMirrorReceiver shadow = receiver == null ? null : Shadow.extract(receiver);
            if (shadow == null || shadow.listener() == null) {
                throw new IllegalArgumentException("no mirror service");
            }
            mirrorAsked = true;
            ResponseMirror response = new ResponseMirror(newHandle());
            ((ShadowResponseMirror) Shadow.extract(response)).answerTo(this);
            shadow.listener().requestMirrorVideo(id, shadow.encoder(), !"0".equals(arg(words, 1, "1")),
                    Integer.parseInt(arg(words, 2, "0")), response);
        }

        /** The panel's answer to this sender's mirror request. */
        public void mirrorAnswered(int code, IVideoSink sink) {
            if (code == ErrorCode.SUCCESS) {
                videoSink = sink;
                send("mirror ok");
            } else {
                mirrorAsked = false;
                send("mirror refused " + code);
            }
        }

        private void video(String[] words) {
            IVideoSink sink = videoSink;
            if (sink == null) {
                throw new IllegalArgumentException("not mirroring");
            }
            sink.feedVideoData(ByteBuffer.wrap(hex(arg(words, 2, ""))), Long.parseLong(arg(words, 1, "0")));
        }

        private void keepAspect(boolean kept) {
            IVideoSink sink = videoSink;
            if (sink == null) {
                throw new IllegalArgumentException("not mirroring");
            }
            sink.setKeepAspectRatioEnabled(kept);
        }

        private ShadowByodServer byod() {
            ByodServer server = service(ByodServer.class);
            if (server == null) {
                throw new IllegalArgumentException("no byod service");
            }
            return Shadow.extract(server);
        }

        /** Ends this sender's mirroring (asked for or shown); byPanel tells the sender so. */
        public void endMirror(boolean byPanel) {
            IVideoSink sink = videoSink;
            videoSink = null;
            boolean asked = mirrorAsked;
            mirrorAsked = false;
            if (sink != null) {
                sink.close();
            }
            if (byPanel) {
                send("teardown");
            }
            MirrorReceiver receiver = service(MirrorReceiver.class);
            ShadowMirrorReceiver shadow = receiver == null ? null : Shadow.extract(receiver);
            if (asked && shadow != null && shadow.listener() != null) {
                shadow.listener().onTeardown(id);
            }
        }

        private void audioStart(String[] words) {
            MirrorAudioServer server = service(MirrorAudioServer.class);
            ShadowMirrorAudioServer shadow = server == null ? null : Shadow.extract(server);
            if (shadow == null || shadow.listener() == null) {
                throw new IllegalArgumentException("no audio service");
            }
            String codec = arg(words, 1, "opus");
            if (shadow.factory() == null || !Arrays.asList(shadow.factory().getCodecList()).contains(codec)) {
                send("audio refused " + ErrorCode.MIRROR_AUDIO_NO_AUDIO_PLAYER);
                return;
            }
            int[] format = {48000, 2, 960, 16};
            for (int i = 0; i < format.length; i++) {
                format[i] = Integer.parseInt(arg(words, i + 2, String.valueOf(format[i])));
            }
            Response response = new Response(newHandle());
            ((ShadowResponse) Shadow.extract(response)).answerTo(this, shadow, codec, format);
            shadow.listener().requestStart(id, Integer.parseInt(arg(words, 6, "0")), response);
        }

        /** The panel's answer to this sender's audio request. */
        public void audioAnswered(int code, IAudioSink sink) {
            if (code != ErrorCode.SUCCESS || sink == null) {
                send("audio refused " + code);
                return;
            }
            audioSink = sink;
            audioPaused = false;
            sink.Start();
            send("audio ok");
        }

        /** Pauses or resumes the sender's audio (its packets are dropped meanwhile); false if none. */
        public boolean pauseAudio(boolean paused) {
            audioPaused = paused;
            return audioSink != null;
        }

        private void audio(String[] words) {
            IAudioSink sink = audioSink;
            if (sink == null) {
                throw new IllegalArgumentException("no audio started");
            }
            if (!audioPaused) {
                sink.Enqueue(ByteBuffer.wrap(hex(arg(words, 2, ""))), Long.parseLong(arg(words, 1, "0")));
            }
        }

        /** Stops this sender's audio; byPanel tells the sender so. */
        public void stopAudio(boolean byPanel) {
            IAudioSink sink = audioSink;
            audioSink = null;
            if (sink == null) {
                return;
            }
            sink.Stop();
            if (byPanel) {
                send("audio-stop");
            }
            MirrorAudioServer server = service(MirrorAudioServer.class);
            ShadowMirrorAudioServer shadow = server == null ? null : Shadow.extract(server);
            if (shadow != null && shadow.listener() != null) {
                shadow.listener().onStopped(id);
            }
        }

        /** Starts or stops the panel's touch back to this sender; the panel's stop tells it so. */
        public void touch(boolean start, boolean pencil) {
            RemoteTouchClient client = service(RemoteTouchClient.class);
            ShadowRemoteTouchClient shadow = client == null ? null : Shadow.extract(client);
            if (shadow == null || shadow.listener() == null) {
                throw new IllegalArgumentException("no touch service");
            }
            if (start) {
                touching = true;
                shadow.listener().onStart(id, pencil);
            } else if (touching) {
                touching = false;
                shadow.listener().onStop(id);
            }
        }

        private void audit(String what) {
            SessionAuditServer server = service(SessionAuditServer.class);
            ShadowSessionAuditServer shadow = server == null ? null : Shadow.extract(server);
            if (shadow == null || shadow.listener() == null) {
                throw new IllegalArgumentException("no audit service");
            }
            switch (what) {
                case "lock":
                    if (!isAllowed(id)) {
                        send("audit denied");
                        shadow.listener().onRequestDenied(id);
                        return;
                    }
                    auditLock = id;
                    send("audit locked");
                    shadow.listener().onLocked(id);
                    break;
                case "unlock":
                    if (id.equals(auditLock)) {
                        auditLock = null;
                        send("audit unlocked");
                        shadow.listener().onUnlocked(id);
                    }
                    break;
                case "apply":
                    if (isAllowed(id)) {
                        send("audit granted");
                    } else {
                        send("audit denied");
                        shadow.listener().onRequestDenied(id);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("audit lock, unlock or apply");
            }
        }

        /** The sender has gone: its streams end, then the session. */
        private void ended() {
            endMirror(false);
            stopAudio(false);
            if (touching) {
                touch(false, false);
            }
            if (id.equals(auditLock)) {
                auditLock = null;
            }
            if (service(ByodServer.class) != null) {
                byod().ended(this);
            }
            ICrcpListener crcpListener = listener;
            if (crcpListener != null) {
                crcpListener.onDisconnected(id, ErrorCode.CRCP_CLOSED_CONNECTION, "connection closed");
            }
        }
    }
}
