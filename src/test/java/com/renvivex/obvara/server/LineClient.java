package com.renvivex.obvara.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A client on this machine of a stand-in's line protocol (the README gives each protocol). */
final class LineClient implements AutoCloseable {
    final List<String> received = new CopyOnWriteArrayList<>();
    private final Socket socket = new Socket();

    /** Connects, pumping the program until the port takes connections. */
    LineClient(int port) throws IOException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try {
                socket.connect(new InetSocketAddress("127.0.0.1", port), 1000);
                break;
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                PanelHost.pump(200);
            }
        }
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    received.add(line);
                }
            } catch (IOException ignored) {
                // closed
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    void send(String line) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Pumps the program until a line starting with this text has come, and returns it (null if none). */
    String await(String start, long millis) {
        PanelHost.pumpUntil(() -> find(start) != null, millis);
        return find(start);
    }

    private String find(String start) {
        for (String line : received) {
            if (line.startsWith(start)) {
                return line;
            }
        }
        return null;
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
