package com.evrebex.maxhub.update.dongle_update;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the dongle updater native library (libdongle_update_android.so), which finds USB
 * dongles plugged into the panel and flashes and pairs them; it cannot load here. A Robolectric
 * shadow of VeldeNorApi: a client on this machine plays the dongles over a local TCP port
 * ({@link #port()}), one command a line, data in hex (the README gives it):
 * <pre>
 * dongle: insert ID TYPE VERSION   (plugged in and ready: the app's listener hears both)
 * dongle: remove ID
 * panel:  firmware ID VERSION HEX  (asyncUpdate: the update file; the dongle then runs VERSION)
 * panel:  pair ID HEX, file ID PATH HEX, cmd ID COMMAND
 * </pre>
 * The version of an update file is its first line.
 */
@Implements(VeldeNorApi.class)
public class ShadowVeldeNorApi {
    private static final String TAG = "VeldeNorStandIn";
    private static volatile int port;

    private final Map<String, Dongle> dongles = new ConcurrentHashMap<>();
    private volatile EventListener listener;
    private ServerSocket server;

    /** The port the stand-in listens on for dongles, 0 before the app created it. */
    public static int port() {
        return port;
    }

    @Implementation
    protected long createNativeObject() {
        try {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            Log.e(TAG, "cannot listen: " + e);
            return 0;
        }
        port = server.getLocalPort();
        Thread thread = new Thread(this::acceptLoop, "dongle-usb");
        thread.setDaemon(true);
        thread.start();
        return 1;
    }

    @Implementation
    protected void releaseNativeObject() {
        try {
            server.close();
        } catch (IOException | NullPointerException ignored) {
            // not listening
        }
        for (Dongle dongle : dongles.values()) {
            dongle.close();
        }
    }

    @Implementation
    protected void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected String getDongleVersion(String dongleId) {
        Dongle dongle = dongles.get(String.valueOf(dongleId));
        return dongle == null ? null : dongle.version;
    }

    @Implementation
    protected String getFirmwareVersion(String updateFile) {
        try (BufferedReader in = Files.newBufferedReader(Paths.get(updateFile), StandardCharsets.ISO_8859_1)) {
            String line = in.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        }
    }

    @Implementation
    protected void asyncUpdate(String dongleId, String filePath, String mode, UpdateListener listener) {
        Dongle dongle = dongles.get(String.valueOf(dongleId));
        new Thread(() -> {
            byte[] image;
            try {
                image = Files.readAllBytes(Paths.get(filePath));
            } catch (IOException | RuntimeException e) {
                listener.onFailed(new Error(-1, "cannot read " + filePath));
                return;
            }
            if (dongle == null || !dongle.send("firmware " + dongleId + " " + getFirmwareVersion(filePath) + " " + hex(image))) {
                listener.onFailed(new Error(-2, "dongle " + dongleId + " not connected"));
                return;
            }
            dongle.version = getFirmwareVersion(filePath);
            listener.onProgress(100);
            try {
                listener.onSuccess();
            } catch (Exception e) {
                Log.e(TAG, "update listener: " + e);
            }
        }, "dongle-update").start();
    }

    @Implementation
    protected void asyncPair(String dongleId, String pairData, PairListener listener) {
        Dongle dongle = dongles.get(String.valueOf(dongleId));
        if (dongle != null && dongle.send("pair " + dongleId + " " + hex(String.valueOf(pairData).getBytes(StandardCharsets.UTF_8)))) {
            listener.onSuccess();
        } else {
            listener.onFailed(new Error(-2, "dongle " + dongleId + " not connected"));
        }
    }

    @Implementation
    protected Error writeDataToFile(String dongleId, String filePath, String text) {
        Dongle dongle = dongles.get(String.valueOf(dongleId));
        return dongle != null && dongle.send("file " + dongleId + " " + filePath + " " + hex(String.valueOf(text).getBytes(StandardCharsets.UTF_8)))
                ? new Error(0, "") : new Error(-2, "dongle " + dongleId + " not connected");
    }

    @Implementation
    protected Error runCmdInDongle(String dongleId, String command) {
        Dongle dongle = dongles.get(String.valueOf(dongleId));
        return dongle != null && dongle.send("cmd " + dongleId + " " + command)
                ? new Error(0, "") : new Error(-2, "dongle " + dongleId + " not connected");
    }

    private static String hex(byte[] data) {
        StringBuilder text = new StringBuilder(data.length * 2);
        for (byte b : data) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread thread = new Thread(() -> serve(socket), "dongle-usb-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads one client's commands; its dongles are removed when it goes. */
    private void serve(Socket socket) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.trim().split("\\s+");
                if ("insert".equals(words[0]) && words.length == 4) {
                    insert(new Dongle(socket, words[1], Integer.parseInt(words[2]), words[3]));
                } else if ("remove".equals(words[0]) && words.length == 2 && dongles.get(words[1]) != null) {
                    remove(dongles.get(words[1]));
                } else if (!words[0].isEmpty()) {
                    send(socket, "error insert ID TYPE VERSION or remove ID");
                }
            }
        } catch (IOException | NumberFormatException ignored) {
            // the client has gone or sent no type number
        } finally {
            for (Dongle dongle : dongles.values()) {
                if (dongle.socket == socket) {
                    remove(dongle);
                }
            }
        }
    }

    private void insert(Dongle dongle) {
        Dongle old = dongles.put(dongle.id, dongle);
        EventListener events = listener;
        if (events == null) {
            return;
        }
        if (old != null) {
            events.onDongleRemoved(old.id, old.type);
        }
        events.onDongleInsert(dongle.id, dongle.type);
        try {
            events.onDongleReady(dongle.id, dongle.type);
        } catch (Exception e) {
            Log.e(TAG, "onDongleReady: " + e);
        }
    }

    private void remove(Dongle dongle) {
        if (dongles.remove(dongle.id, dongle) && listener != null) {
            listener.onDongleRemoved(dongle.id, dongle.type);
        }
    }

    private static boolean send(Socket socket, String line) {
        synchronized (socket) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    /** A dongle the client plugged in. */
    private static final class Dongle {
        final Socket socket;
        final String id;
        final int type;
        volatile String version;

        Dongle(Socket socket, String id, int type, String version) {
            this.socket = socket;
            this.id = id;
            this.type = type;
            this.version = version;
        }

        boolean send(String line) {
            return ShadowVeldeNorApi.send(socket, line);
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed anyway
            }
        }
    }
}
