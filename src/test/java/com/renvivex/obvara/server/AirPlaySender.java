package com.renvivex.obvara.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * A sender on this machine speaking the AirPlay engine stand-in's line protocol (README) to the
 * port the program published as _airplay._tcp.
 */
final class AirPlaySender implements AutoCloseable {
    private final ExecutorService reader = Executors.newSingleThreadExecutor();
    private final Socket socket;
    private final BufferedReader in;

    AirPlaySender() throws IOException {
        this("127.0.0.1");
    }

    /** A sender at this loopback address (the stand-in holds one session an address). */
    AirPlaySender(String address) throws IOException {
        if (!PanelHost.pumpUntil(() -> !PanelHost.published("_airplay._tcp.").isEmpty(), 90000)) {
            throw new IllegalStateException("no _airplay._tcp service published");
        }
        socket = new Socket("127.0.0.1", PanelHost.published("_airplay._tcp.").get(0).getPort(),
                InetAddress.getByName(address), 0);
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
    }

    /** Sends one command line, then its data, and returns the reply line. */
    String command(String line, byte... data) throws Exception {
        send(line, data);
        return reply();
    }

    /** Sends one command line, then its data. */
    void send(String line, byte... data) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.write(data);
        out.flush();
    }

    /** Pumps the program until the next reply line has come (KEYFRAME requests passed over). */
    String reply() throws Exception {
        Future<String> reply = reader.submit(() -> {
            String received = in.readLine();
            while ("KEYFRAME".equals(received)) {
                received = in.readLine();
            }
            return received;
        });
        PanelHost.pumpUntil(reply::isDone, 90000);
        return reply.isDone() ? reply.get() : null;
    }

    @Override
    public void close() throws IOException {
        reader.shutdownNow();
        socket.close();
    }
}
