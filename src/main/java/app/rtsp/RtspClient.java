/*
 * Connects to an RTSP peer over TCP with Netty, retrying failed connects, and sends text requests
 * on the open channel. start() builds the bootstrap once, and each connect, first or retried, runs
 * the initializer that installs a message framer, a chain of handlers sharing one RtspState, and a
 * String encoder. Connect results reach connectListener on the event loop, which stores the
 * channel and notifies the RtspListener or schedules another try. stop() closes the channel and
 * the event loop and clears the bootstrap so start() can run again.
 */
package app.rtsp;

import listener.AuthHandler;
import listener.RequestHandler;
import listener.RtspListener;
import log.Logger;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RtspClient {
    private String host;
    private int port;
    private Channel channel;
    private EventLoopGroup eventLoopGroup;
    private Bootstrap bootstrap;

    private int retryCount = 0;
    private RtspState sessionInfo;
    private RequestHandler requestHandler;
    private RtspListener sessionListener;
    private AuthHandler authHandler;
    public RtspClient(String host, int port, RtspState sessionInfo,
              RtspListener listener, AuthHandler handler, RequestHandler requestHandler) {
        this.host = host;
        this.port = port;
        this.sessionInfo = sessionInfo;
        this.sessionListener = listener;
        this.authHandler = handler;
        this.requestHandler = requestHandler;
    }
    /**
     * initChannel runs for each new channel, so a reconnect gets new handler instances while
     * sessionInfo, the listener and the auth and request handlers stay shared.
     */
    private void initPipeline(Bootstrap bootstrap) {
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                Logger.debug("RTSPServer", "initChannel:" + ch + " initializer:" + this);
                ChannelPipeline pipeline = ch.pipeline();
                // 70s read idle timeout.
                pipeline.addLast(new IdleStateHandler(70, 0, 0));
                // Sits right after the IdleStateHandler, whose reader-idle event after 70 s
                // without inbound data travels onward from there.
                pipeline.addLast("heartbeat", new HeartbeatHandler(sessionListener));
                // Inbound bytes are framed into whole message Strings here, so the handlers after
                // it get complete text, never partial reads.
                pipeline.addLast("frameDecoder", new WholeStringDecoder());
                pipeline.addLast("m1Decoder", new RtspM1Handler(sessionInfo));
                pipeline.addLast("m2Decoder", new RtspM2Handler(sessionInfo));
                pipeline.addLast("m3Decoder", new RtspM3Handler(sessionInfo, sessionListener));
                pipeline.addLast("m4Decoder", new RtspM4Handler(sessionInfo, requestHandler));
                pipeline.addLast("m5Decoder", new RtspM5Handler(sessionInfo));
                pipeline.addLast("m6Decoder", new RtspM6Handler(sessionInfo, authHandler));
                pipeline.addLast("m7Decoder", new RtspM7Handler(sessionInfo));
                pipeline.addLast("m8Decoder", new RtspM8Handler(sessionInfo, sessionListener, requestHandler));
                // Outbound only: turns the Strings that sendMessage writes into bytes, which Netty
                // needs before it can write them.
                pipeline.addLast("frameEncoder", new StringEncoder());
            }
        });
    }

    /**
     * channel is set only after a successful connect and cleared by stop(), so false covers both
     * not yet connected and closed.
     */
    public boolean isConnected() {
        return null != channel && channel.isActive();
    }

    public int getRtcpPort() {
        return sessionInfo.getRtcpPort();
    }

    public int getRtpPort() {
        return sessionInfo.getRtpPort();
    }

    /**
     * Does nothing unless the session marks IDR as supported; the URI uses this side's local IP,
     * so it needs a connected channel.
     */
    public void requestIdr() {
        Logger.debug("RTSPServer", "requestIDR:");
        if (!sessionInfo.isIdrSupported()) {
            Logger.warn("RTSPServer", "requestIDR not support");
            return;
        }
        String content = String.format("SET_PARAMETER rtsp://%s/wfd1.0/streamid=0 RTSP/1.0\r\n",
                RtspUtils.getLocalHost(channel));
        content += String.format(Locale.US, "CSeq: %d\r\n",
                sessionInfo.nextCseq());
        content += String.format("Session: %s\r\n",
                sessionInfo.getSessionId());
        content += String.format("Content-Type: text/parameters\r\n");
        // Length of the ASCII body: 15 characters of parameter name plus 2 for CRLF gives 17.
        content += String.format(Locale.US, "Content-Length: %d\r\n\r\n", "wfd_idr_request\r\n".length());
        content += "wfd_idr_request\r\n";
        sendMessage(content);
    }
    /**
     * Returns null instead of a future when not connected, so callers must check before adding
     * listeners.
     */
    public ChannelFuture sendMessage(String body) {
        if (isConnected()) {
            Logger.debug("RTSPServer", "sendMessage: " + body + " mChannel:" + channel);
            return channel.writeAndFlush(body);
        } else {
            return null;
        }
    }

    private ChannelFutureListener connectListener = new ChannelFutureListener() {
        @Override
        public void operationComplete(ChannelFuture channelFuture) {
            Logger.debug("RTSPServer", "operationComplete:" + channelFuture.isSuccess());
            Logger.debug("RTSPServer", "cause:" + channelFuture.cause());
            if (!channelFuture.isSuccess()) {
                // Counting the first attempt, up to four connects are tried: failures seen at
                // counts 0, 1 and 2 schedule another, and a failure at count 3 reports
                // onConnectFailed and resets the count.
                if (retryCount >= 3) {
                    Logger.warn("RTSPServer", "Max retry times reach, call server stop.");
                    sessionListener.onConnectFailed();
                    retryCount = 0;
                    return;
                }

                // Waits 1000 ms on the event loop, then connects again through the same bootstrap
                // and this listener.
                channelFuture.channel().eventLoop().schedule(() -> {
                        reconnect();
                    }, 1 * 1000, TimeUnit.MILLISECONDS);
                retryCount++;
                Logger.debug("RTSPServer", "Retry to connect, times:" + retryCount);
            } else { 
                channel = channelFuture.channel();
                sessionListener.onConnected();
            }
        }
        private void reconnect() {
            bootstrap.connect().addListener(connectListener);
        }
    };
    
    /**
     * A non-null bootstrap means start already ran, so repeat calls return until stop clears it.
     * The connect is asynchronous: the logged time covers only issuing it.
     */
    public void start() {
        Logger.debug("RTSPServer", "start:");
        if (bootstrap != null) {
            return;
        }
        eventLoopGroup = new NioEventLoopGroup();
        bootstrap = new Bootstrap();
        bootstrap.remoteAddress(host, port);
        bootstrap.group(eventLoopGroup)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10 * 1000);
        initPipeline(bootstrap);

        Long now = System.currentTimeMillis();
        ChannelFuture future = bootstrap.connect();
        future.addListener(connectListener);
                
        Logger.debug("RTSPServer", "connect time:" + (System.currentTimeMillis() - now));
    }

    /**
     * Clears every field start sets, so start can be called again afterwards.
     */
    public void stop() {
        Logger.debug("RTSPServer", "stop:");
        if (null != channel) {
            channel.close();
            channel = null;
        }
        if (eventLoopGroup != null) {
            eventLoopGroup.shutdownGracefully();
            eventLoopGroup = null;
        }
        bootstrap = null;
        retryCount = 0;
    }
}
