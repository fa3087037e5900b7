/*
 * Stand-in for the AirPlay receiver engine (libairplay-android, a native library that is not
 * served) behind com.evrebex.tv.airplay.AirPlayServer: a Robolectric shadow, named in
 * robolectric.properties. It speaks no AirPlay. Started, it publishes the receiver's two services
 * (_airplay._tcp and _raop._tcp) through the publisher the Java side gives it and listens on the
 * first free port of the descriptor's range for a plain line protocol of its own (README, "An
 * AirPlay sender"): each connection is one sender, known by its address, and drives the service
 * factory and the services the Java side registered as the engine would: mirroring, a pushed
 * video and its playback queries, and a sender's music (AirTunes) with its track information.
 */
package com.evrebex.tv.airplay;

import com.evrebex.tv.airplay.beans.AirPlayDeviceDescriptor;
import com.evrebex.tv.airplay.beans.MirrorConfig;
import com.evrebex.tv.airplay.services.IAirPlayService;
import com.evrebex.tv.airplay.services.IAirPlayServiceFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(value = AirPlayServer.class, isInAndroidSdk = false)
public class ShadowAirPlayServer {
    private static final String AIRPLAY = "__service_airplay__";
    private static final String AIRTUNES = "__service_airtunes__";
    private static final long WITH_AUTH_PASSWORD = 2;
    private static final AtomicLong handles = new AtomicLong();

    @RealObject
    private AirPlayServer server;
    private int connectionLimit;
    private ServerSocket listener;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    @Implementation
    protected void nativeNewAirPlayServer(int connectionLimit, FeatureModifier featureModifier) {
        this.connectionLimit = connectionLimit;
        ReflectionHelpers.setField(server, "instance", handles.incrementAndGet());
    }

    @Implementation
    protected synchronized boolean nativeStartAirPlayServer() {
        if (listener != null) {
            return true;
        }
        AirPlayDeviceDescriptor descriptor = ReflectionHelpers.callInstanceMethod(server, "getAirPlayDeviceDescriptor");
        for (int port = descriptor.getMinPort(); listener == null && port <= Math.max(descriptor.getMinPort(), descriptor.getMaxPort()); port++) {
            try {
                listener = new ServerSocket();
                listener.bind(new InetSocketAddress(port));
            } catch (IOException e) {
                close(listener);
                listener = null;
            }
        }
        if (listener == null) {
            log("no free port in " + descriptor.getMinPort() + ".." + descriptor.getMaxPort(), 5);
            return false;
        }
        ServerSocket accepting = listener;
        Thread thread = new Thread(() -> accept(accepting), "airplay-accept");
        thread.setDaemon(true);
        thread.start();
        log("listening on port " + listener.getLocalPort(), 3);
        return publish(descriptor, currentFeatures());
    }

    @Implementation
    protected synchronized void nativeStopAirPlayServer() {
        if (listener == null) {
            return;
        }
        close(listener);
        listener = null;
        IAirPlayServicePublisher publisher = ReflectionHelpers.callInstanceMethod(server, "getPublisher");
        publisher.remove(AIRPLAY);
        publisher.remove(AIRTUNES);
        nativeCloseAllConnection();
    }

    @Implementation
    protected void nativeReleaseAirPlayServer() {
        nativeStopAirPlayServer();
    }

    @Implementation
    protected synchronized boolean nativeReAnnounceServices(AirPlayDeviceDescriptor descriptor, FeatureModifier featureModifier) {
        if (listener == null) {
            return false;
        }
        IAirPlayServicePublisher publisher = ReflectionHelpers.callInstanceMethod(server, "getPublisher");
        publisher.remove(AIRPLAY);
        publisher.remove(AIRTUNES);
        return publish(descriptor, featureModifier);
    }

    @Implementation
    protected void nativeCloseAllConnection() {
        for (Session session : sessions.values()) {
            close(session.socket);
        }
    }

    @Implementation
    protected void nativeCloseConnection(String sourceMac) {
        Session session = sessions.get(sourceMac);
        if (session != null) {
            close(session.socket);
        }
    }

    @Implementation
    protected void requestKeyFrame(String connectionId) {
        Session session = sessions.get(connectionId);
        if (session != null && session.mirroring) {
            session.reply("KEYFRAME");
        }
    }

    private FeatureModifier currentFeatures() {
        return ReflectionHelpers.getField(server, "featureModifier");
    }

    /** Publishes both services on the listening port, with TXT records made from the descriptor. */
    private boolean publish(AirPlayDeviceDescriptor descriptor, FeatureModifier features) {
        IAirPlayServicePublisher publisher = ReflectionHelpers.callInstanceMethod(server, "getPublisher");
        String password = String.valueOf(features != null && (features.getFlag() & WITH_AUTH_PASSWORD) != 0);
        StringBuilder mac = new StringBuilder();
        for (int part : descriptor.getMac() == null ? new int[0] : descriptor.getMac()) {
            mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02X", part));
        }
        HashMap<String, String> airplay = new HashMap<>();
        airplay.put("deviceid", mac.toString());
        airplay.put("pi", descriptor.getUuid());
        airplay.put("pw", password);
        HashMap<String, String> raop = new HashMap<>();
        raop.put("pw", password);
        raop.put("tp", "TCP");
        int port = listener.getLocalPort();
        boolean published = publisher.publish(AIRPLAY, "_airplay._tcp", descriptor.getDeviceName(), port, airplay);
        return publisher.publish(AIRTUNES, "_raop._tcp", descriptor.getDeviceName(), port, raop) && published;
    }

    private void accept(ServerSocket accepting) {
        while (!accepting.isClosed()) {
            try {
                Socket socket = accepting.accept();
                Thread thread = new Thread(() -> new Session(socket).run(), "airplay-session");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Hands a line to the Java side's logger, as the engine does (levels as AirPlayLoggerLevel). */
    private void log(String text, int level) {
        FeatureModifier features = currentFeatures();
        if (features != null && features.getLogger() != null) {
            features.getLogger().print(text.getBytes(StandardCharsets.UTF_8), (short) level);
        }
    }

    private static void close(java.io.Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** One sender's connection: its commands, one reply line each. */
    private final class Session {
        final Socket socket;
        final String id;
        IAirPlayService service;
        volatile boolean mirroring;
        boolean video;
        boolean airtunes;

        Session(Socket socket) {
            this.socket = socket;
            this.id = socket.getInetAddress().getHostAddress();
        }

        synchronized void reply(String line) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close(socket);
            }
        }

        void run() {
            try (Socket ignored = socket) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                String line;
                while ((line = readLine(in)) != null) {
                    try {
                        if (!handle(line.trim(), in)) {
                            break;
                        }
                    } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                        reply("ERROR bad arguments: " + line);
                    }
                }
            } catch (IOException | RuntimeException e) {
                log("session " + id + ": " + e, 5);
            } finally {
                end();
            }
        }

        /** Runs one command; false ends the connection. */
        private boolean handle(String line, DataInputStream in) throws IOException {
            String[] words = line.split(" +", 4);
            String command = words[0].toUpperCase();
            if (service == null && !"OPEN".equals(command) && !"CLOSE".equals(command)) {
                reply("ERROR open a session first");
                return true;
            }
            switch (command) {
                case "OPEN":
                    return open(words);
                case "VIDEO":
                    if (words.length < 2) {
                        reply("ERROR VIDEO <url> [<start fraction>]");
                        return true;
                    }
                    video = service.openVideo(words[1], words.length > 2 ? Float.parseFloat(words[2]) : 0f);
                    reply(video ? "OK" : "FAIL");
                    return true;
                case "PHOTO":
                    service.openPhoto(ByteBuffer.wrap(readBytes(in, words)));
                    reply("OK");
                    return true;
                case "MIRROR":
                    MirrorConfig config = service.getMirrorConfig(id);
                    service.setupMirrorService();
                    mirroring = true;
                    reply(config == null ? "OK" : "OK " + config.getVideoWidth() + " " + config.getVideoHeight() + " " + config.getMaxFPS());
                    return true;
                case "FRAME":
                    frame(readBytes(in, words), words.length > 2 ? Long.parseLong(words[2]) : 0);
                    reply("OK");
                    return true;
                case "INFO":
                    reply("OK " + service.getVideoPlayerPosition() + " " + service.getVideoPlayerDuration() + " "
                            + service.getVideoPlayerStatus() + " " + service.getVideoPlayerCachePercentage());
                    return true;
                case "SEEK":
                    service.videoPlayerSeekTo(Integer.parseInt(words[1]));
                    reply("OK");
                    return true;
                case "RATE":
                    service.setVideoPlayerStatus(Integer.parseInt(words[1]));
                    reply("OK");
                    return true;
                case "AUDIO":
                    AirtunesDataFormat format = new AirtunesDataFormat();
                    String[] fields = {"type", "channel", "sampleRate", "frameSize", "bitsPerSample"};
                    String[] values = line.split(" +");
                    for (int i = 0; i < fields.length; i++) {
                        ReflectionHelpers.setField(format, fields[i], Integer.parseInt(values[i + 1]));
                    }
                    service.setupAirtunesService(format);
                    airtunes = true;
                    reply("OK");
                    return true;
                case "PACKET":
                    byte[] packet = readBytes(in, words);
                    if (airtunes) {
                        service.handleAirtunesPacket(ByteBuffer.wrap(packet), words.length > 2 ? Long.parseLong(words[2]) : 0);
                    }
                    reply(airtunes ? "OK" : "ERROR no audio stream: AUDIO first");
                    return true;
                case "COVER":
                    service.setCoverArt(ByteBuffer.wrap(readBytes(in, words)));
                    reply("OK");
                    return true;
                case "META":
                    // title|artist|album (a part left out is empty), handed on in the order the app
                    // reads them (AirPlayServiceFactory, AirplayAudioView.setupMetaData): album, title, artist.
                    String[] meta = (line.substring(words[0].length()).trim() + "||").split("\\|", -1);
                    service.setMetaData(meta[2], meta[0], meta[1]);
                    reply("OK");
                    return true;
                case "PROGRESS":
                    service.setProgress(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    reply("OK");
                    return true;
                case "VOLUME":
                    service.setVolume(Float.parseFloat(words[1]));
                    reply("OK");
                    return true;
                case "AUDIOEND":
                    service.tearDownAirtunesService();
                    airtunes = false;
                    reply("OK");
                    return true;
                case "CLOSE":
                    reply("OK");
                    return false;
                default:
                    reply("ERROR unknown command " + words[0]);
                    return true;
            }
        }

        /** OPEN <device id> <model> <name>: the panel accepts (OK) or refuses (REFUSED) the sender. */
        private boolean open(String[] words) {
            if (service != null || words.length < 4) {
                reply(service != null ? "ERROR already open" : "ERROR OPEN <device id> <model> <name>");
                return true;
            }
            if (sessions.size() >= connectionLimit || sessions.putIfAbsent(id, this) != null) {
                reply("REFUSED busy");
                return false;
            }
            IAirPlayServiceFactory factory = ReflectionHelpers.callInstanceMethod(server, "getServiceFactory");
            service = factory.createService(id);
            if (service == null) {
                sessions.remove(id);
                reply("REFUSED");
                return false;
            }
            service.setupRemote(words[3], words[2], words[1]);
            log("session " + id + " opened: " + words[3] + " (" + words[2] + ")", 3);
            reply("OK");
            return true;
        }

        /** Splits an H.264 Annex B buffer: parameter sets go as codec data, the rest as a packet. */
        private void frame(byte[] data, long pts) {
            ByteBuffer sps = null;
            ByteBuffer pps = null;
            ByteArrayOutputStream rest = new ByteArrayOutputStream();
            int start = nextStartCode(data, 0);
            while (start >= 0) {
                int end = nextStartCode(data, start + 3);
                int stop = end < 0 ? data.length : end;
                int header = data[start + 2] == 1 ? start + 3 : start + 4;
                int type = header < stop ? data[header] & 0x1f : 0;
                ByteBuffer unit = ByteBuffer.wrap(data, start, stop - start).slice();
                if (type == 7) {
                    sps = unit;
                } else if (type == 8) {
                    pps = unit;
                } else {
                    rest.write(data, start, stop - start);
                }
                start = end;
            }
            if (sps != null && pps != null) {
                service.handleCodec(sps, pps);
            }
            if (rest.size() > 0) {
                service.handleMirrorPacket(ByteBuffer.wrap(rest.toByteArray()), pts);
            }
        }

        /** Where the next 00 00 01 or 00 00 00 01 starts, or -1. */
        private int nextStartCode(byte[] data, int from) {
            for (int i = from; i + 2 < data.length; i++) {
                if (data[i] == 0 && data[i + 1] == 0) {
                    if (data[i + 2] == 1) {
                        return i;
                    }
                    if (data[i + 2] == 0 && i + 3 < data.length && data[i + 3] == 1) {
                        return i;
                    }
                }
            }
            return -1;
        }

        /** Ends the session as the engine does when a sender leaves or the panel closes it. */
        private void end() {
            if (service != null) {
                if (mirroring) {
                    service.teardownMirrorService();
                }
                if (video) {
                    service.closeVideo();
                }
                if (airtunes) {
                    service.tearDownAirtunesService();
                }
                sessions.remove(id, this);
                IAirPlayServiceFactory factory = ReflectionHelpers.callInstanceMethod(server, "getServiceFactory");
                factory.destroyService(id);
                log("session " + id + " closed", 3);
            }
        }
    }

    private static byte[] readBytes(DataInputStream in, String[] words) throws IOException {
        if (words.length < 2) {
            throw new IllegalArgumentException("no length");
        }
        byte[] data = new byte[Integer.parseInt(words[1])];
        in.readFully(data);
        return data;
    }

    /** A line of UTF-8 text ended by \n (a \r before it is dropped), or null at the end. */
    private static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != '\n') {
            if (b < 0) {
                return line.size() == 0 ? null : line.toString("UTF-8");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }
}
