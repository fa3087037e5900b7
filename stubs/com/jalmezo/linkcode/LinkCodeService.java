/*
 * Stand-in for the vendor link-code app "com.jalmezo.linkcode" (not part of this project and not
 * available off the panel). It answers the binder the app binds for the action
 * "com.jalmezo.linkcode.action.LINK" (link_aidl's ISDKManager) in this process: it keeps the local
 * code and properties the app sets and the listeners it registers, and hands its link code to the
 * link-code listener while it has one and shows it, again (as a refresh) for each local code the app
 * sets. A person on this machine plays the link-code app's side on TCP 127.0.0.1:7389, one command a
 * line, each answered "ok" or "error ...":
 * <pre>
 * code CODE   the link code is CODE, shown       show, hide   the link code is shown / hidden
 * refresh     asks the app to refresh its PIN    click        the link-code app's icon is clicked
 * </pre>
 * and is told what the app sets (and, on connecting, has set): "local-code CODE", "properties JSON".
 * A launcher or test installs the package with a service resolvable for the action and registers
 * the binder with Robolectric (ShadowApplication.setComponentNameAndServiceForBindServiceForIntent).
 * Its state is one per process, like the one app on a panel.
 */
package com.jalmezo.linkcode;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.jalmezo.link_aidl.ILinkCodeListener;
import com.jalmezo.link_aidl.IOnIconClickListener;
import com.jalmezo.link_aidl.IRefreshListener;
import com.jalmezo.link_aidl.IResultCallback;
import com.jalmezo.link_aidl.ISDKManager;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LinkCodeService extends Service {
    public static final String PACKAGE_NAME = "com.jalmezo.linkcode";
    public static final String ACTION = PACKAGE_NAME + ".action.LINK";
    public static final int PORT = 7389;
    private static final String TAG = "LinkCodeService";

    private static final Manager manager = new Manager();
    private static final List<OutputStream> people = new CopyOnWriteArrayList<>();
    private static ServerSocket server;
    private static Handler main;

    /** The binder a launcher or test hands to Robolectric; a new app's start finds the app fresh. */
    public static synchronized IBinder getBinder() {
        main = new Handler(Looper.getMainLooper());
        manager.linkCode = null;
        manager.visible = false;
        manager.localCode = null;
        manager.properties = null;
        manager.linkCodeListener = null;
        manager.iconClickListener = null;
        manager.refreshListener = null;
        if (server == null) {
            try {
                server = new ServerSocket();
                server.setReuseAddress(true);
                server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
                Thread accept = new Thread(LinkCodeService::accept, "link-code");
                accept.setDaemon(true);
                accept.start();
            } catch (IOException e) {
                server = null;
                Log.w(TAG, "no port " + PORT, e);
            }
        }
        return manager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getBinder();
    }

    private static void accept() {
        while (true) {
            try {
                Socket socket = server.accept();
                Thread person = new Thread(() -> serve(socket), "link-code-person");
                person.setDaemon(true);
                person.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket socket) {
        OutputStream out = null;
        try (Socket closing = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            out = socket.getOutputStream();
            people.add(out);
            if (manager.localCode != null) {
                tell(out, "local-code " + manager.localCode);
            }
            if (manager.properties != null) {
                tell(out, "properties " + manager.properties);
            }
            for (String line; (line = in.readLine()) != null; ) {
                tell(out, command(line.trim().split("\\s+")));
            }
        } catch (IOException e) {
            // the person left
        } finally {
            people.remove(out);
        }
    }

    /** Does one command of the person's; returns the answer line. */
    private static String command(String[] words) {
        switch (words[0]) {
            case "code":
                if (words.length < 2) {
                    return "error code CODE";
                }
                manager.linkCode = words[1];
                manager.visible = true;
                break;
            case "show":
                if (manager.linkCode == null) {
                    return "error no link code";
                }
                manager.visible = true;
                break;
            case "hide":
                manager.visible = false;
                break;
            case "refresh":
                IRefreshListener refresh = manager.refreshListener;
                return refresh == null ? "error the app has not bound" : toApp(() -> refresh.onRefresh());
            case "click":
                IOnIconClickListener click = manager.iconClickListener;
                return click == null ? "error the app has not bound" : toApp(() -> click.onClick());
            default:
                return "error unknown command " + words[0];
        }
        handOut(false);
        return "ok";
    }

    /**
     * Tells the link-code listener of the code, after the app's call has returned (as an answer
     * from another process comes): the code while shown, none while hidden.
     */
    private static void handOut(boolean refresh) {
        ILinkCodeListener listener = manager.linkCodeListener;
        String code = manager.linkCode;
        boolean visible = manager.visible;
        if (listener != null && code != null) {
            toApp(() -> listener.onLinkCodeUpdate(visible ? "{\"linkCode\":" + JSONObject.quote(code) + "}" : "{}",
                    visible, refresh));
        }
    }

    private interface Call {
        void run() throws RemoteException;
    }

    /** Calls the app's listener on the main looper, in the order of the calls. */
    private static String toApp(Call call) {
        main.post(() -> {
            try {
                call.run();
            } catch (RemoteException e) {
                Log.w(TAG, "call to the app", e);
            }
        });
        return "ok";
    }

    private static void tell(String line) {
        for (OutputStream out : people) {
            tell(out, line);
        }
    }

    private static void tell(OutputStream out, String line) {
        try {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            people.remove(out);
        }
    }

    /** The link-code app's service, as the app's ISDKManager calls it. */
    private static class Manager extends ISDKManager.Stub {
        volatile String linkCode;
        volatile boolean visible;
        volatile String localCode;
        volatile String properties;
        volatile ILinkCodeListener linkCodeListener;
        volatile IOnIconClickListener iconClickListener;
        volatile IRefreshListener refreshListener;

        @Override
        public void registerLinkCodeListener(ILinkCodeListener listener) {
            linkCodeListener = listener;
            if (visible) {
                handOut(false);
            }
        }

        @Override
        public void unregisterLinkCodeListener(ILinkCodeListener listener) {
            if (linkCodeListener == listener) {
                linkCodeListener = null;
            }
        }

        @Override
        public void bindOtherCode(int friendUid, String truthCode, IResultCallback callback) throws RemoteException {
            if (callback != null) {
                callback.onFail("no other code to bind to", -1);
            }
        }

        @Override
        public void addProperty(String property, IResultCallback callback) throws RemoteException {
            properties = property;
            tell("properties " + property);
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public void registerIconClickListener(IOnIconClickListener listener) {
            iconClickListener = listener;
        }

        @Override
        public void unregisterIconClickListener(IOnIconClickListener listener) {
            if (iconClickListener == listener) {
                iconClickListener = null;
            }
        }

        @Override
        public void registerRefreshListener(IRefreshListener listener) {
            refreshListener = listener;
        }

        @Override
        public void unregisterRefreshListener(IRefreshListener listener) {
            if (refreshListener == listener) {
                refreshListener = null;
            }
        }

        @Override
        public void setLocalCode(String code, IResultCallback callback) throws RemoteException {
            localCode = code;
            tell("local-code " + code);
            if (callback != null) {
                callback.onSuccess();
            }
            if (visible) {
                handOut(true);
            }
        }
    }
}
