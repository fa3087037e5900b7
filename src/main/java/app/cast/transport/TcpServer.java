/*
 * Runs a TLS server for cast connections on a background task and tracks each open peer channel by
 * its remote host and port. Accepted sockets pass through TLS, a 4-byte length framer and a
 * CastMessage protobuf decoder into MessageDispatcher, which is handed this server as its
 * ConnectStatusListener. Status callbacks keep the channel map current, closing any channel
 * displaced by a newer one with the same key, then forward the status with host and port to the
 * outer ConnectStateListener. start runs the task and stop cancels it; a later start rebuilds the
 * event loop groups that a cancel shut down.
 */
package app.cast.transport;

import com.evrebex.libcast.CastApp;
import com.evrebex.libcast.ConnectStateListener;
import com.evrebex.libcast.data.proto.CastChannel.CastMessage;
import com.evrebex.libcast.net.ConnectStatus;
import com.evrebex.libcast.protocol.MessageDispatcher;
import com.evrebex.libcast.utils.CryptoUtils;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslHandler;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import log.Logger;
import app.net.NetUtils;
import app.net.Task;
import cast.auth.AuthInfoCache;
import codec.MessageEncoder;
import report.ErrorEvent;
import report.ErrorReporter;

/**
 * Serves both as the public CastServer and as the per-connection status sink; the task below keeps
 * a reference to this object as its listener.
 */
public class TcpServer implements ConnectStatusListener, CastServer {

    private static final String TAG = "TCPServer";

    /**
     * Outer listener, null until setListener is called; status changes that arrive earlier still
     * update the map but are not forwarded.
     */
    private ConnectStateListener listener;
    private TlsServerTask server;
    /**
     * Open channels keyed "host:port", at most one per key; a concurrent map because closeChannel
     * and the status callbacks need not run on the same thread.
     */
    private Map<String, Channel> channels;

    /**
     * Only builds the task and its two event loop groups; nothing is bound until start.
     */
    public TcpServer(int port) {
        this.server = new TlsServerTask(port, this);
        this.channels = new ConcurrentHashMap<>();
    }

    @Override
    public void onConnectStatusChanged(ConnectStatus connectStatus, Channel channel) {
        Logger.debug(TAG, "onConnectStateChange:" + connectStatus + " channel:" + channel);
        String ip = NetUtils.remoteHost(channel);
        int port = NetUtils.remotePort(channel);
        // A peer at host h and port 40000 is stored under "h:40000", the same form closeChannel
        // rebuilds.
        String key = ip + ":" + port;
        if (connectStatus == ConnectStatus.CONNECTED) {
            // put returns the channel previously held under the key, so a reconnect from the same
            // host and port replaces the entry and the displaced channel is closed.
            Channel old = channels.put(key, channel);
            Logger.debug(TAG, "Channel put:" + channel + " key:" + key);
            if (old != null) {
                old.close();
            }
        } else if (connectStatus == ConnectStatus.DISCONNECTED) {
            // The entry is dropped on disconnect only while it still holds the reporting channel,
            // which is then closed.
            Channel old = channels.remove(key, channel) ? channel : null;
            Logger.debug(TAG, "Channel remove:" + channel + " key:" + key);
            if (old != null) {
                old.close();
            }
        }
        // Every status is forwarded, including any other than CONNECTED and DISCONNECTED, which
        // leave the map untouched; the listener gets host and port rather than the channel.
        if (listener != null) {
            listener.onConnectStateChanged(connectStatus, ip, port);
        }
    }

    @Override
    public void start() {
        if (server != null) {
            // Runs the task in the background; its doInBackground blocks for as long as the server
            // channel stays open.
            Task.execute(server, 1);
        }
    }

    @Override
    public void stop() {
        // The task's onCancelled shuts both event loop groups down, which closes the server
        // channel and ends the wait in doInBackground.
        Task.cancel(server);
    }

    @Override
    public void setListener(ConnectStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void closeChannel(String ip, int port) {
        Logger.debug(TAG, "Close channel with ip:" + ip + " port:" + port);
        // Iterates over a snapshot array of the values, so removing an entry inside the loop
        // cannot disturb the iteration; peers are matched by each channel's own remote host and
        // port, and only the first match is closed.
        Channel[] all = channels.values().toArray(new Channel[0]);
        for (Channel channel : all) {
            String remoteHost = NetUtils.remoteHost(channel);
            int remotePort = NetUtils.remotePort(channel);
            String key = remoteHost + ":" + remotePort;
            if (remoteHost.equals(ip) && remotePort == port) {
                channel.close();
                channels.remove(key);
                Logger.debug(TAG, "Channel close and remove:" + channel + " key:" + key);
                break;
            }
        }
    }

    /**
     * Background task that binds a TLS server on the given port and blocks until the server
     * channel closes. Its two event loop groups are made with the task and again on a restart.
     */
    private static class TlsServerTask extends Task.BackgroundTask<Boolean> {

        /**
         * Port the server binds; it stays fixed for the task's lifetime.
         */
        private int port;
        /**
         * bossGroup accepts incoming connections and workerGroup runs the I/O of accepted
         * children; both are replaced in doInBackground once they are shutting down.
         */
        private EventLoopGroup bossGroup;
        private EventLoopGroup workerGroup;
        /**
         * The owning TcpServer, passed on to each connection's MessageDispatcher.
         */
        private ConnectStatusListener listener;

        TlsServerTask(int port, ConnectStatusListener listener) {
            this.port = port;
            this.bossGroup = new NioEventLoopGroup();
            this.workerGroup = new NioEventLoopGroup();
            this.listener = listener;
        }

        /**
         * Builds a server SslContext from the private key CastApp holds under "key_private" and
         * the certificate chain from AuthInfoCache; any listed exception is reported and null is
         * returned, which doInBackground treats as a failed start.
         */
        private SslContext createSslContext() {
            CastApp app = CastApp.getInstance();
            byte[] keyBytes = app.getConstant("key_private");
            AuthInfoCache authInfoCache = AuthInfoCache.getInstance();
            byte[] certBytes = authInfoCache.getPrimaryKey();
            SslContext sslCtx = null;
            try {
                // 读取证书列表和私钥
                X509Certificate[] certs = CryptoUtils.parseCertificates(certBytes);
                PrivateKey privateKey = CryptoUtils.parsePrivateKey(keyBytes, null);
                // 创建SSL上下文
                if (isTlsSupported("TLSv1.2")) {
                    // Pins the protocol to TLSv1.2 when the JDK provides it; otherwise the
                    // builder's default protocols apply.
                    sslCtx = SslContextBuilder.forServer(privateKey, certs)
                            .protocols("TLSv1.2")
                            .build();
                } else {
                    sslCtx = SslContextBuilder.forServer(privateKey, certs).build();
                }
            } catch (CertificateException | IOException | NoSuchAlgorithmException | InvalidKeySpecException | InvalidAlgorithmParameterException | NoSuchPaddingException | KeyException e) {
                ErrorReporter.getInstance().report(new ErrorEvent(e));
            }
            return sslCtx;
        }

        /**
         * Probes a version by creating and initializing a JDK SSLContext for it with default key
         * managers, trust managers and randomness; a NoSuchAlgorithmException or
         * KeyManagementException counts as unsupported.
         */
        private boolean isTlsSupported(String version) {
            try {
                SSLContext.getInstance(version).init(null, null, null);
                Logger.info(TAG, "TLS version supported:" + version);
                return true;
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                Logger.info(TAG, "TLS version not supported:" + version);
                return false;
            }
        }

        @Override
        public void onCancelled() {
            Logger.info("TCP Server Task cancel");
            try {
                // shutdownGracefully only starts the shutdown and is not awaited; the groups are
                // left shutting down, and doInBackground replaces them on the next start.
                this.workerGroup.shutdownGracefully();
                this.bossGroup.shutdownGracefully();
            } catch (Exception e) {
                Logger.error("catch exception when cancel tcp lisener, do not worry!, just ignore it\n" + e);
            }
        }

        @Override
        public void onFailure(Throwable reason) {
            // The failure reason is only reported; nothing is retried.
            ErrorReporter.getInstance().report(new ErrorEvent(reason));
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            this.onResult(aBoolean);
        }

        @Override
        public Boolean doInBackground() {
            Logger.info("start tcp server with tls, first read cert and private key");
            // A task started again after a cancel has shut its groups down, so build new ones.
            if (this.bossGroup.isShuttingDown() || this.workerGroup.isShuttingDown()) {
                this.bossGroup = new NioEventLoopGroup();
                this.workerGroup = new NioEventLoopGroup();
            }
            // One context per run, shared by every accepted connection, while each connection
            // still gets its own SSLEngine below.
            final SslContext sslContext = createSslContext();
            // Key or certificate loading failed and was already reported, so the task ends with
            // false before anything is bound.
            if (sslContext == null) {
                return false;
            }
            // 创建服务器引导类
            try {
                // The boss group accepts and the worker group serves children; every accepted
                // socket gets the pipeline built in initChannel.
                ServerBootstrap serverBootstrap =
                        new ServerBootstrap()
                                .group(this.bossGroup,
                                        this.workerGroup)
                                .channel(NioServerSocketChannel.class)
                                .childHandler(new ChannelInitializer() {
                                    @Override
                                    protected void initChannel(Channel channel) {
                                        // The raw ChannelInitializer passes a plain Channel;
                                        // children of NioServerSocketChannel implement
                                        // SocketChannel, so this cast reaches the typed overload.
                                        initChannel((SocketChannel) channel);
                                    }

                                    // 定义服务器管道初始化逻辑
                                    protected void initChannel(SocketChannel ch) {
                                        ChannelPipeline pipeline = ch.pipeline();
                                        SSLEngine sslEngine = sslContext.newEngine(ch.alloc());
                                        // The engine must take the server side of the handshake
                                        // and present the certificate chain.
                                        sslEngine.setUseClientMode(false);
                                        // 添加SSL流程处理器
                                        pipeline.addLast("ssl", new SslHandler(sslEngine, false));
                                        // Inbound order matters: bytes are decrypted first, then
                                        // framed, then parsed. Each frame is a 4-byte big-endian
                                        // length followed by that many bytes, and the prefix is
                                        // stripped, so a prefix of 10 yields a 10-byte payload;
                                        // frames over 2097152 bytes (2 MiB) are rejected.
                                        pipeline.addLast("beforeDecode", new LengthFieldBasedFrameDecoder(2097152, 0, 4, 0, 4));
                                        // Each stripped frame is parsed as one CastMessage.
                                        pipeline.addLast("messageDecoder", new ProtobufDecoder(CastMessage.getDefaultInstance()));
                                        // Outbound writes from the dispatcher pass through
                                        // MessageEncoder, then through the ssl handler, which sits
                                        // closer to the socket.
                                        pipeline.addLast("encoder", new MessageEncoder());
                                        // Last in the pipeline, so it receives decoded CastMessage
                                        // objects; it is given this task's listener, the
                                        // TcpServer.
                                        pipeline.addLast("messageHandler", new MessageDispatcher(getListener(TlsServerTask.this)));
                                    }
                                })
                                .option(ChannelOption.SO_BACKLOG, 128)          // 设置请求队列最大长度
                                .childOption(ChannelOption.SO_KEEPALIVE, true)  // 开启TCP连接的keepalive机制
                                .childOption(ChannelOption.SO_KEEPALIVE, true);
                // Binds synchronously; a bind failure is rethrown by sync and is not caught by the
                // InterruptedException handler below.
                ChannelFuture channelFuture = serverBootstrap.bind(this.port).sync();
                // 使服务器监听一直运行
                channelFuture.channel().closeFuture().sync();
            } catch (InterruptedException e) {
                // Interruption of either wait is reported, and the task ends with false.
                ErrorReporter.getInstance().report(new ErrorEvent(e));
                return false;
            }
            // Reached only after the server channel has closed, for example after stop.
            return true;
        }

        public void onResult(Boolean result) {

        }

        private static ConnectStatusListener getListener(TlsServerTask task) {
            return task.listener;
        }
    }
}
