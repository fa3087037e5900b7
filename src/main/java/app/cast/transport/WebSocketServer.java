/*
 * Lazily created singleton that runs an HTTP server without TLS on a background task, preferring
 * port 8008 and falling back to a system-chosen port when 8008 is busy. Each accepted socket gets
 * an HTTP pipeline ending in WebSocketHandler, which receives the task's listener list. Listeners
 * registered on the singleton go into that task's list. When the bound port is not 8008, the task
 * downloads the receiver script and rewrites its port entry, and getScript exposes the result. The
 * listener and script methods work only between start and stop, because stop discards the task and
 * the next start builds a new one with no listeners.
 */
package app.cast.transport;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.stream.ChunkedWriteHandler;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import log.Logger;
import app.net.NetUtils;
import app.net.Task;
import report.ErrorEvent;
import report.ErrorReporter;
import websocket.WebSocketHandler;
import websocket.WebSocketHandler.WebSocketListener;

public class WebSocketServer {

    private static final String TAG = "WebSocketServer";

    /**
     * Created lazily by getInstance and shared by all callers, while the task it holds comes and
     * goes with start and stop.
     */
    private static WebSocketServer instance = null;
    /**
     * Null before the first start and after each stop; while it is null the listener methods do
     * nothing and getScript returns an empty string.
     */
    private WebSocketServerTask server;

    private WebSocketServer() {
    }

    /**
     * Double-checked creation: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    public static WebSocketServer getInstance() {
        if (instance == null) {
            synchronized (WebSocketServer.class) {
                if (instance == null) {
                    instance = new WebSocketServer();
                }
            }
        }
        return instance;
    }

    /**
     * Listeners added before start or after stop are dropped, since no task exists to hold them.
     */
    public void addListener(WebSocketListener listener) {
        if (server != null) {
            server.addListener(listener);
        }
    }

    /**
     * Returns "" without a task, but the task's script stays null until a rewrite succeeds, which
     * happens only when the bound port is not 8008, so a running server can return null.
     */
    public String getScript() {
        if (server != null) {
            return server.getReceiverJs();
        } else {
            return "";
        }
    }

    public void removeListener(WebSocketListener listener) {
        if (server != null) {
            server.removeListener(listener);
        }
    }

    /**
     * An existing task is executed again rather than replaced, so it keeps its listeners, and its
     * doInBackground rebuilds the event loop groups the previous run shut down.
     */
    public void start() {
        Logger.debug(TAG, "startWebSocketServer:");
        if (server == null) {
            // 8008 is the preferred port; doInBackground falls back to a system-chosen one if it
            // is busy.
            server = new WebSocketServerTask(8008);
        }
        Task.execute(server);
    }

    /**
     * The task is dropped after cancelling, so the next start builds a fresh one with no listeners
     * and no script.
     */
    public void stop() {
        Logger.debug(TAG, "stopWebSocketServer:");
        Task.cancel(server);
        server = null;
    }

    private static class WebSocketServerTask extends Task.BackgroundTask<Boolean> {

        private int port;
        private EventLoopGroup bossGroup;
        private EventLoopGroup workerGroup;
        private List<WebSocketListener> listeners;
        /**
         * The port entry as the downloaded script carries it, built with 8008:
         * port-for-web-server":"8008; Locale.US keeps the digits ASCII.
         */
        private static final String portPlaceholder = String.format(Locale.US, "port-for-web-server\":\"%d", 8008);
        /**
         * Rewritten receiver script; it stays null until injectPort succeeds.
         */
        private String receiverJs;

        WebSocketServerTask(int port) {
            this.port = port;
            this.bossGroup = new NioEventLoopGroup();
            this.workerGroup = new NioEventLoopGroup();
            this.listeners = new ArrayList<>();
        }

        /**
         * Shuts the groups down when the task is cancelled, which closes the server channel and
         * releases the closeFuture wait in doInBackground.
         */
        @Override
        public void onCancel() {
            super.onCancel();
            try {
                this.workerGroup.shutdownGracefully();
                this.bossGroup.shutdownGracefully();
            } catch (Exception e) {
                Logger.warn(TAG, "catch exception when cancel websocket lisener, do not worry!, just ignore it\n" + e);
            }
        }

        @Override
        public void onCancelled() {
            Logger.debug(TAG, "WebSocket ServerTask cancel");
        }

        @Override
        public void onFailure(Throwable reason) {
            Logger.warn(TAG, "WebSocket server task start failed\n");
            ErrorReporter.getInstance().report(new ErrorEvent(reason));
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            this.onResult(aBoolean);
        }

        /**
         * The same list object is handed to every new WebSocketHandler, so additions made after a
         * connection opens are visible through that reference.
         */
        void addListener(WebSocketListener listener) {
            this.listeners.add(listener);
        }

        @Override
        public Boolean doInBackground() {
            Logger.debug(TAG, "websocket doInBackground:");
            // A reused task whose previous run ended has shut its groups down, so build new ones.
            if (this.bossGroup.isShuttingDown() || this.workerGroup.isShuttingDown()) {
                this.bossGroup = new NioEventLoopGroup();
                this.workerGroup = new NioEventLoopGroup();
            }
            try {
                ServerBootstrap b = new ServerBootstrap();
                b.group(this.bossGroup, this.workerGroup);
                b.channel(NioServerSocketChannel.class);
                b.childHandler(new ChannelInitializer() {
                    @Override
                    protected void initChannel(Channel channel) {
                        initChannel((SocketChannel) channel);
                    }

                    protected void initChannel(SocketChannel ch) {
                        Logger.info("init channel");
                        // HTTP requests are decoded and merged into full messages of at most 65536
                        // bytes (64 KiB) before the handler sees them, and ChunkedWriteHandler
                        // lets outbound chunked content be written; the handler gets the port this
                        // channel accepted on and the shared listener list.
                        ch.pipeline()
                                .addLast("http-codec", new HttpServerCodec())
                                .addLast("aggregator", new HttpObjectAggregator(65536))
                                .addLast("http-chunked", new ChunkedWriteHandler())
                                .addLast("handler", new WebSocketHandler(ch.localAddress().getPort(), getListeners(WebSocketServerTask.this)));
                    }
                });
                // If 8008 is taken, port 0 asks the OS for any free port.
                if (!NetUtils.isPortFree(port)) {
                    port = 0;
                }
                Channel serverChannel = b.bind(port).sync().channel();
                // Reads back the port actually bound: after binding 0 this becomes the OS-assigned
                // number, e.g. 41234, and the field keeps it for later runs of the same task.
                port = ((InetSocketAddress) serverChannel.localAddress()).getPort();
                Logger.info("websocket server start at thread: " + Thread.currentThread().getName() + " port: " + port);
                // Only a non-default port needs the script rewritten; the download runs on this
                // thread before the wait below, while the event loops already accept connections.
                if (port != 8008) {
                    injectPort(port);
                }
                // Blocks until the server channel closes, normally through cancellation.
                serverChannel.closeFuture().sync();
            } catch (Exception e) {
                // Any failure, including a failed bind, is reported and the run ends with false.
                ErrorReporter.getInstance().report(new ErrorEvent(e));
                return false;
            } finally {
                // Runs on every exit, so the groups are shut down whenever a run ends, and a later
                // run of the same task relies on the rebuild at its start.
                this.workerGroup.shutdownGracefully();
                this.bossGroup.shutdownGracefully();
            }
            return true;
        }


        /**
         * Null when no rewrite has happened.
         */
        public String getReceiverJs() {
            return receiverJs;
        }


        public void onResult(Boolean result) {
            Logger.debug(TAG, "websocket server result: " + result + " at thread" + Thread.currentThread().getName());
        }

        // Downloads the receiver script and rewrites its default port to the port actually bound.
        void injectPort(int port) {
            // Guards direct calls, since the default port needs no rewrite.
            if (port == 8008) {
                return;
            }
            // A new client per call, and the request runs synchronously on the calling thread.
            OkHttpClient client = new OkHttpClient();
            // Fetches the receiver script from a fixed HTTPS address.
            Request request = new Request.Builder()
                    .url("https://www.gstatic.com/cast/sdk/libs/receiver/2.0.0/cast_receiver.js")
                    .build();
            // try-with-resources closes the response and its body on every path.
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // Every occurrence of the 8008 entry becomes the bound port, e.g. with 41234
                    // port-for-web-server":"8008 turns into port-for-web-server":"41234; a script
                    // without the entry is kept unchanged.
                    receiverJs = body.string().replace(portPlaceholder, String.format(Locale.US, "port-for-web-server\":\"%d", port));
                }
            } catch (IOException e) {
                // Network or read failures are only logged, so receiverJs stays as it was, which
                // is null on a first run.
                Logger.error("catch exception when processCastReceiverJs\n" + e);
            }
        }

        void removeListener(WebSocketListener listener) {
            this.listeners.remove(listener);
        }

        private static List<WebSocketListener> getListeners(WebSocketServerTask task) {
            return task.listeners;
        }
    }
}
