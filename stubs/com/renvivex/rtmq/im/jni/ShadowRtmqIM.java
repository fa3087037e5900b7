/*
 * Stand-in for the RTMQ IM native engine (librtmq_im.so, not served) and its IM server (a vendor
 * cloud, never reached) behind com.renvivex.rtmq.im.jni.RtmqIM: a Robolectric shadow. With the
 * package instrumented (robolectric.properties) the library load is skipped, and the engine plays
 * the IM server on this machine. InitIM opens 127.0.0.1:7396, where clients exchange single
 * commands with the panel, one a line (UTF-8):
 *   client: "login <uid> [platform]"  answer: "ok <panel's uid>", or "error ..."
 *   client: any other line            a single command from that uid to the panel
 *   panel:  one line a single command sent to that uid
 * Login binds the panel under its uid at once; Logout unbinds it.
 */
package com.renvivex.rtmq.im.jni;

import android.util.Log;

import com.renvivex.rtmq.base.jni.RtmqContext;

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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(value = RtmqIM.class, isInAndroidSdk = false)
public class ShadowRtmqIM {

    /** The local port clients log in on. */
    public static final int PORT = 7396;
    /** Error code of a call made while the panel is not logged in. */
    public static final int ERROR_NOT_BOUND = -1;
    /** Error code of a command to a uid that is not logged in. */
    public static final int ERROR_OFFLINE = -2;
    private static final String TAG = "RtmqIM";

    private final Map<String, Socket> clients = new ConcurrentHashMap<>();
    private final AtomicLong sequence = new AtomicLong();
    private volatile IIMObserver observer;
    private volatile String panelUid;
    private ServerSocket server;

    @Implementation
    protected void setIMObserver(IIMObserver observer) {
        this.observer = observer;
    }

    @Implementation
    protected synchronized void InitIM() {
        if (server != null) {
            return;
        }
        try {
            server = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            Log.w(TAG, "IM port " + PORT + ": " + e);
            return;
        }
        Log.i(TAG, "IM stand-in listening on 127.0.0.1:" + PORT);
        Thread accept = new Thread(this::accept, "rtmq-im-accept");
        accept.setDaemon(true);
        accept.start();
    }

    @Implementation
    protected void Login(String uid, String pwd, String auth) {
        panelUid = uid;
        IIMObserver current = observer;
        if (current != null) {
            current.onLoginStatusCallback(uid == null ? ERROR_NOT_BOUND : 0);
        }
    }

    @Implementation
    protected void Logout() {
        panelUid = null;
        IIMObserver current = observer;
        if (current != null) {
            current.onLogoutStatusCallback(0);
        }
    }

    @Implementation
    protected boolean GetIsBind() {
        return panelUid != null;
    }

    @Implementation
    protected SingleCmdRsp SendIMSingleCommand(SingleCmdReq req, int flag) {
        SingleCmdRsp rsp = new SingleCmdRsp();
        rsp.code = deliver(req);
        return rsp;
    }

    @Implementation
    protected SendIMSingleCommandAsyncRsp SendIMSingleCommandAsync(SingleCmdReq req, int flag) {
        SendIMSingleCommandAsyncRsp rsp = new SendIMSingleCommandAsyncRsp();
        rsp.sequenceNumber = sequence.incrementAndGet();
        SingleCmdRsp result = SendIMSingleCommand(req, flag);
        rsp.code = result.code == ERROR_NOT_BOUND ? ERROR_NOT_BOUND : 0;
        IIMObserver current = observer;
        if (current != null && rsp.code == 0) {
            current.onSendIMSingleCommandAsyncCallback(req, result, result.code, rsp.sequenceNumber);
        }
        return rsp;
    }

    @Implementation
    protected RoomCmdRsp SendIMRoomCommand(RoomCmdReq req, int flag) {
        RoomCmdRsp rsp = new RoomCmdRsp();
        rsp.code = ERROR_OFFLINE;
        return rsp;
    }

    /** Writes the command to each addressed client; 0 when all of them got it. */
    private int deliver(SingleCmdReq req) {
        if (panelUid == null) {
            return ERROR_NOT_BOUND;
        }
        int code = 0;
        for (String uid : req.toUid) {
            Socket client = clients.get(uid);
            if (client == null || !writeLine(client, new String(req.msg, StandardCharsets.UTF_8))) {
                code = ERROR_OFFLINE;
            }
        }
        return code;
    }

    private void accept() {
        while (true) {
            try {
                Socket client = server.accept();
                Thread reader = new Thread(() -> serve(client), "rtmq-im-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                Log.w(TAG, "IM port closed: " + e);
                return;
            }
        }
    }

    private void serve(Socket client) {
        String uid = null;
        int platform = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.trim().split("\\s+");
                if (words[0].equals("login") && words.length > 1) {
                    uid = words[1];
                    platform = words.length > 2 ? Integer.parseInt(words[2]) : 0;
                    clients.put(uid, client);
                    writeLine(client, panelUid == null ? "error panel not logged in" : "ok " + panelUid);
                } else if (uid == null) {
                    writeLine(client, "error login first");
                } else if (panelUid == null || observer == null) {
                    writeLine(client, "error panel not logged in");
                } else if (!line.trim().isEmpty()) {
                    SingleCmdData data = new SingleCmdData();
                    data.fromUid = uid;
                    data.fromPlatform = platform;
                    data.msg = line.getBytes(StandardCharsets.UTF_8);
                    RtmqContext context = new RtmqContext();
                    context.traceId = uid + "-" + sequence.incrementAndGet();
                    observer.onIMSingleCommandCallback(data, context);
                }
            }
        } catch (IOException | NumberFormatException e) {
            Log.w(TAG, "IM client " + uid + ": " + e);
        } finally {
            if (uid != null) {
                clients.remove(uid, client);
            }
        }
    }

    private static boolean writeLine(Socket client, String line) {
        try {
            OutputStream out = client.getOutputStream();
            synchronized (client) {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
