package com.renvivex.obvara.server;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.codec.CommandDecoder;
import com.renvivex.obvara.protocol.codec.CommandEncoder;
import com.renvivex.obvara.protocol.codec.MessageDecoder;
import com.renvivex.obvara.protocol.codec.UdpMessageEncoder;
import com.renvivex.obvara.protocol.connect.ConnectRequest;
import com.renvivex.obvara.protocol.connect.ConnectResponse;
import com.renvivex.obvara.protocol.file.FileTransferMessage;
import com.renvivex.obvara.protocol.remotecontrol.UdpPoint;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

/** A sender on this machine, connected with the PIN to the started program's command server. */
final class Sender implements AutoCloseable {
    final List<Message> received = new CopyOnWriteArrayList<>();
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final Channel channel;

    Sender(String uuid) throws InterruptedException {
        this(uuid, PanelHost.pin());
    }

    /** Connects with this code in place of the PIN (the code the home view shows). */
    Sender(String uuid, String pin) throws InterruptedException {
        this(uuid, pin, 1);
    }

    /** Connects as a device of this type (1 a laptop, 3 or 4 a phone that takes the panel's files). */
    Sender(String uuid, String pin, int deviceType) throws InterruptedException {
        channel = new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new CommandDecoder(), new MessageDecoder(), new CommandEncoder(),
                                new SimpleChannelInboundHandler<Message>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, Message msg) {
                                        received.add(msg);
                                    }
                                });
                    }
                }).connect("127.0.0.1", PanelHost.commandPort()).sync().channel();
        ConnectRequest request = SystemUtil.buildMessageWithType(ConnectRequest.class, 1, (byte) 1, (byte) 1);
        request.setDeviceName("laptop");
        request.setDeviceType(deviceType);
        request.setDeviceVersion("3.2.0");
        request.setDeviceUuid(uuid);
        request.setPinCode(pin);
        send(request);
        ConnectResponse response = await(ConnectResponse.class, 10000);
        if (response == null || response.getResultType() != 1) {
            throw new IllegalStateException("not connected: " + response);
        }
    }

    void send(Message message) throws InterruptedException {
        channel.writeAndFlush(message).sync();
    }

    /**
     * Sends a touch point from this machine to the panel's UDP port, encoded as the panel's own
     * controlling side encodes it: the touch action as command id, x and y as fractions of the screen.
     */
    static void sendPoint(int port, int action, float x, float y) throws IOException {
        UdpPoint point = SystemUtil.buildMessageOfClass(UdpPoint.class, (byte) 3, (byte) action);
        point.setEnable(1);
        point.setX(x);
        point.setY(y);
        EmbeddedChannel encoder = new EmbeddedChannel(new UdpMessageEncoder("127.0.0.1", port, false));
        encoder.writeOutbound(point);
        DatagramPacket packet = encoder.readOutbound();
        byte[] bytes = ByteBufUtil.getBytes(packet.content());
        packet.release();
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new java.net.DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), port));
        }
    }

    /**
     * One key frame of a plain grey picture of this size as a sender's H.264 encoder makes it
     * (jcodec): SPS, PPS and the IDR slice, Annex B.
     */
    static byte[] keyFrame(int width, int height) {
        ByteBuffer frame = H264Encoder.createH264Encoder().encodeIDRFrame(
                Picture.create(width, height, ColorSpace.YUV420J), ByteBuffer.allocate(width * height * 3));
        byte[] bytes = new byte[frame.remaining()];
        frame.get(bytes);
        return bytes;
    }

    /**
     * Opens a connection to a window's video port and sends it a 320x240 key frame as senders send
     * it ([length][frame index, with CTCP][timestamp][NAL units]); the caller keeps it open while
     * the panel takes the frame.
     */
    static Socket sendKeyFrame(int videoPort, boolean frameIndex) throws IOException {
        Socket video = new Socket("127.0.0.1", videoPort);
        byte[] nal = keyFrame(320, 240);
        DataOutputStream out = new DataOutputStream(video.getOutputStream());
        out.writeInt(nal.length);
        if (frameIndex) {
            out.writeInt(1);
        }
        out.writeInt(40);
        out.write(nal);
        out.flush();
        return video;
    }

    /** Pumps the program until a message of this type has come, and returns it (null if none). */
    <T> T await(Class<T> type, long millis) {
        PanelHost.pumpUntil(() -> find(type) != null, millis);
        return find(type);
    }

    /** Pumps the program until a message with this command type and id has come, and returns it (null if none). */
    Message await(int commandType, int commandId, long millis) {
        PanelHost.pumpUntil(() -> find(commandType, commandId) != null, millis);
        return find(commandType, commandId);
    }

    private Message find(int commandType, int commandId) {
        for (Message message : received) {
            if (message.getCommandType() == commandType && message.getCommandId() == commandId) {
                return message;
            }
        }
        return null;
    }

    private <T> T find(Class<T> type) {
        for (Message message : received) {
            if (type.isInstance(message)) {
                return type.cast(message);
            }
        }
        return null;
    }

    /**
     * The request head of an HTTP request on this stream, up to and with its blank line; less
     * (without the blank line) when the stream ends first.
     */
    static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        while (head.indexOf("\r\n\r\n") < 0) {
            int b = in.read();
            if (b < 0) {
                break;
            }
            head.append((char) b);
        }
        return head.toString();
    }

    /**
     * Fetches a file the panel offers in (11,105): from a connection to the panel's file server it
     * says yes with that connection's port on its command connection and reads the file there.
     * Returns the file, or null when it is not read within millis.
     */
    byte[] fetch(FileTransferMessage offer, long millis) throws Exception {
        try (Socket files = new Socket("127.0.0.1", offer.getServerPort())) {
            FileTransferMessage yes = SystemUtil.buildMessageWithType(FileTransferMessage.class, 5, (byte) 11, (byte) 5);
            yes.setState(1);
            yes.setFileName(offer.getFileName());
            yes.setClientPort(files.getLocalPort());
            yes.setSource(offer.getSource());
            send(yes);
            CompletableFuture<byte[]> fetched = CompletableFuture.supplyAsync(() -> {
                byte[] file = new byte[(int) offer.getFileSize()];
                try {
                    new DataInputStream(files.getInputStream()).readFully(file);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return file;
            });
            return PanelHost.pumpUntil(fetched::isDone, millis) && !fetched.isCompletedExceptionally()
                    ? fetched.get() : null;
        }
    }

    @Override
    public void close() throws InterruptedException {
        channel.close().sync();
        group.shutdownGracefully().sync();
    }
}
