package com.renvivex.obvara.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvivex.obvara.protocol.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A web cast browser on this machine: logged in to the IM stand-in (127.0.0.1:7396), it exchanges
 * WebRTC signalling with the panel there, and the data channel's messages with the panel's
 * candidate over UDP, where it keeps the pair alive until it closes.
 */
final class Browser implements AutoCloseable {
    private static final Gson gson = new Gson();
    final List<JSONObject> signals = new CopyOnWriteArrayList<>();
    final List<String> messages = new CopyOnWriteArrayList<>();
    private final Socket im;
    private DatagramSocket channel;

    Browser(String uid) throws IOException {
        im = new Socket("127.0.0.1", 7396);
        writeLine("login " + uid);
        BufferedReader in = new BufferedReader(new InputStreamReader(im.getInputStream(), StandardCharsets.UTF_8));
        String reply = in.readLine();
        if (reply == null || !reply.startsWith("ok ")) {
            throw new IllegalStateException("not logged in: " + reply);
        }
        Thread reader = new Thread(() -> {
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    signals.add(new JSONObject(line));
                }
            } catch (IOException | JSONException e) {
                // Closed.
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    void signal(JSONObject signal) throws IOException {
        writeLine(signal.toString());
    }

    private void writeLine(String line) throws IOException {
        OutputStream out = im.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Pumps the program until a signal of this type has come, and returns it (null if none). */
    JSONObject awaitSignal(String type) {
        JSONObject[] found = new JSONObject[1];
        PanelHost.pumpUntil(() -> {
            for (JSONObject signal : signals) {
                if (type.equals(signal.optString("type"))) {
                    found[0] = signal;
                    return true;
                }
            }
            return false;
        }, 10000);
        return found[0];
    }

    /** Opens the data channel towards a candidate line of the panel's ("... udp prio ip port typ host ..."). */
    void openDataChannel(String candidate) throws IOException {
        String[] words = candidate.split(" ");
        channel = new DatagramSocket();
        channel.connect(new InetSocketAddress(words[4], Integer.parseInt(words[5])));
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[65536];
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    channel.receive(packet);
                    messages.add(new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8).trim());
                }
            } catch (IOException e) {
                // Closed.
            }
        });
        reader.setDaemon(true);
        reader.start();
        // Its ICE checks keep the pair alive (an empty datagram reaches no channel) until it closes.
        Thread checks = new Thread(() -> {
            try {
                while (true) {
                    channel.send(new DatagramPacket(new byte[0], 0));
                    Thread.sleep(2000);
                }
            } catch (IOException | InterruptedException e) {
                // Closed.
            }
        });
        checks.setDaemon(true);
        checks.start();
    }

    void send(Message message) throws IOException {
        send(gson.toJson(message));
    }

    /** Sends one data channel message as it is. */
    void send(String message) throws IOException {
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        channel.send(new DatagramPacket(data, data.length));
    }

    /** Pumps the program until a data channel message of this command has come (null if none). */
    <T> T await(Class<T> type, int commandType, int commandId) {
        Object[] found = new Object[1];
        PanelHost.pumpUntil(() -> {
            for (String message : messages) {
                JsonObject json = gson.fromJson(message, JsonObject.class);
                if (json.get("commandType").getAsInt() == commandType && json.get("commandId").getAsInt() == commandId) {
                    found[0] = gson.fromJson(message, type);
                    return true;
                }
            }
            return false;
        }, 10000);
        return type.cast(found[0]);
    }

    @Override
    public void close() throws IOException {
        im.close();
        if (channel != null) {
            channel.close();
        }
    }
}
