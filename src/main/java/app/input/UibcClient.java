/*
 * Keeps one Netty TCP connection to host and port, and writes UibcMessage objects through a
 * UibcEncoder that turns them into bytes. connect starts an asynchronous connect. connectListener
 * then stores the resulting channel and, when sendDescriptor is set and the connect succeeded,
 * queues three ByteBlobs messages. sendMessage and scheduleMessage drop a message whenever no
 * active channel is stored. disconnect releases everything so that connect can run again.
 */
package app.input;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.concurrent.TimeUnit;

import log.Logger;
import app.wifi.ByteBlobs;

public class UibcClient {
	private EventLoopGroup group;
	private String host;
	private int port;
	/**
	 * Holds the isGeneric flag, which also chooses the writer inside encoder.
	 */
	private final boolean enabled;
	private final boolean sendDescriptor;
	private Bootstrap bootstrap;
	private Channel channel;
	private UibcEncoder encoder;

	private ChannelFutureListener connectListener = new ChannelFutureListener() {
		public void operationComplete(ChannelFuture future) {
			Logger.info("UIBCServer", "operationComplete:" + future.isSuccess());
			Logger.info("UIBCServer", "cause:" + future.cause());
			// Stored even when the connect failed; that channel is not active, so isConnected
			// stays false and sends are dropped.
			UibcClient.this.channel = future.channel();
			if (sendDescriptor && future.isSuccess()) {
				Logger.info("UIBCServer", "Prepare to send first hid descriptor bytes");
				// The combined blob goes out at once, the second blob 100 ms later and the first
				// blob 200 ms later, all on the channel's event loop.
				sendMessage(new UibcMessage(ByteBlobs.buildCombined()));
				scheduleMessage(new UibcMessage(ByteBlobs.getSecondBlob()), 100);
				scheduleMessage(new UibcMessage(ByteBlobs.getFirstBlob()), 200);
			}
		}
	};

	public UibcClient(String host, int port, boolean isGeneric, boolean sendDescriptor) {
		this.host = host;
		this.port = port;
		this.enabled = isGeneric;
		this.sendDescriptor = sendDescriptor;
		encoder = new UibcEncoder(isGeneric);
	}

	private void sendScheduledMessage(int delay, UibcMessage msg) {
		Logger.info("UIBCServer", "sendMessageDelay with delay:" + delay + " msg:" + msg);
		sendMessage(msg);
	}

	public boolean isConnected() {
		return channel != null && channel.isActive();
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Returns null and sends nothing when no active channel is stored, so callers must check the
	 * result before using it as a future.
	 */
	public ChannelFuture sendMessage(UibcMessage msg) {
		Channel ch = channel;
		if (ch != null && ch.isActive()) {
			return ch.writeAndFlush(msg);
		}
		return null;
	}

	public void scheduleMessage(UibcMessage msg, int delay) {
		Channel ch = channel;
		if (ch != null && ch.isActive()) {
			// The delay runs on the channel's event loop. When it fires, sendMessage reads the
			// channel field again, so a message scheduled before disconnect is dropped.
			ch.eventLoop().schedule(() -> sendScheduledMessage(delay, msg), delay, TimeUnit.MILLISECONDS);
		}
	}

	public void setResolution(int w, int h) {
		encoder.setResolution(w, h);
	}

	public void connect() {
		Logger.info("UIBCServer", "start:");
		// A non-null bootstrap means connect already ran, so repeated calls do nothing until
		// disconnect clears it.
		if (bootstrap != null) {
			return;
		}
		group = new NioEventLoopGroup();
		bootstrap = new Bootstrap();
		bootstrap.remoteAddress(host, port);
		bootstrap
				.group(group)
				.channel(NioSocketChannel.class)
				.option(ChannelOption.SO_KEEPALIVE, Boolean.TRUE)
				.option(ChannelOption.TCP_NODELAY, Boolean.TRUE)
				.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
				.handler(encoder);


		// Measures only the time to start the connect, because connect returns before the
		// connection completes; the outcome arrives later in connectListener.
		long connectTime = System.currentTimeMillis();
		bootstrap.connect().addListener(connectListener);
		Logger.info("UIBCServer", "connect time:" + (System.currentTimeMillis() - connectTime));
	}

	/**
	 * Each step checks its field for null first, so calling this twice or before connect does no
	 * extra work.
	 */
	public void disconnect() {
		Logger.info("UIBCServer", "stop:");
		if (channel != null) {
			channel.close();
			channel = null;
		}
		if (group != null) {
			group.shutdownGracefully();
			group = null;
		}
		bootstrap = null;
	}
}
