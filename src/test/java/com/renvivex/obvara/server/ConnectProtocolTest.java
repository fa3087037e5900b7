package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.SWSTProtocolSdk;
import com.renvivex.obvara.protocol.codec.CommandDecoder;
import com.renvivex.obvara.protocol.codec.CommandEncoder;
import com.renvivex.obvara.protocol.codec.MessageDecoder;
import com.renvivex.obvara.protocol.connect.ActiveState;
import com.renvivex.obvara.protocol.connect.ConnectRequest;
import com.renvivex.obvara.protocol.connect.ConnectResponse;
import com.renvivex.obvara.protocol.connect.FlexibleMessage;
import com.renvivex.obvara.protocol.connect.LockState;
import com.renvivex.obvara.protocol.connect.WindowCount;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.talretec.share.daemon.ShareDaemonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.AppContext;
import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * Senders on this machine and the command server of the started program: one with the PIN shown
 * is accepted and told the window count, lock and activation state, and the panel's lock when it
 * is locked; one with a wrong PIN gets
 * -100; one that stays silent is dropped after the heartbeat timeout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class)
public class ConnectProtocolTest {

    private static ConnectRequest request(String pin, String uuid) {
        ConnectRequest request = SystemUtil.buildMessageWithType(ConnectRequest.class, 7, (byte) 1, (byte) 1);
        request.setDeviceName("laptop");
        request.setDeviceType(1);
        request.setDeviceVersion("3.2.0");
        request.setDeviceUuid(uuid);
        request.setPinCode(pin);
        return request;
    }

    private static <T> T first(List<Message> messages, Class<T> type) {
        for (Message message : messages) {
            if (type.isInstance(message)) {
                return type.cast(message);
            }
        }
        return null;
    }

    /** A sender speaking the current (protobuf) format through the project's own codec. */
    private static Channel connect(EventLoopGroup group, List<Message> received) throws InterruptedException {
        return new Bootstrap().group(group).channel(NioSocketChannel.class)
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
    }

    /** Reads legacy frames (4-byte length, type, id, version, sequence, JSON) until a ConnectResponse. */
    private static ConnectResponse readLegacyResponse(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            try {
                int length = in.readInt();
                byte[] frame = new byte[SWSTProtocolSdk.HEADER_LENGTH + length];
                ByteBuffer.wrap(frame).putInt(length);
                in.readFully(frame, 4, frame.length - 4);
                for (Message message : SWSTProtocolSdk.bufferToFrame("legacy-sender", frame)) {
                    if (message instanceof ConnectResponse) {
                        return (ConnectResponse) message;
                    }
                }
            } catch (SocketTimeoutException e) {
                PanelHost.pump(50);
            }
        }
        return null;
    }

    private String pin;

    /**
     * One start for the three senders: the host runs the program once per test, and Robolectric's
     * teardown ends the application (WirelessApplication.onTerminate stops its servers).
     */
    @Test
    public void pinDecidesTheConnectAndSilentSendersAreDropped() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        pin = PanelHost.pin();
        pinShownIsAcceptedAndToldWindowsLockAndActivation();
        wrongPinIsRefusedWithMinus100();
        silentSenderIsDroppedAfterHeartbeatTimeout();
    }

    private void pinShownIsAcceptedAndToldWindowsLockAndActivation() throws Exception {
        EventLoopGroup group = new NioEventLoopGroup(1);
        try {
            List<Message> received = new CopyOnWriteArrayList<>();
            Channel sender = connect(group, received);
            sender.writeAndFlush(request(pin, "laptop-uuid")).sync();
            assertTrue(PanelHost.pumpUntil(() -> first(received, ActiveState.class) != null, 10000));
            ConnectResponse response = first(received, ConnectResponse.class);
            assertEquals(1, response.getResultType());
            assertEquals(7, response.getSequence());
            assertNotNull(first(received, WindowCount.class));
            assertNotNull(first(received, LockState.class));
            // Not activated: the licence stays with RegisterManager, and nothing here activates it.
            assertEquals(0, first(received, ActiveState.class).getActivated());
            assertNotNull(AppContext.getDeviceManager().getDeviceInfo("laptop-uuid"));
            // An empty flexible message changes nothing: the next senders are still answered.
            FlexibleMessage empty = SystemUtil.buildMessageWithType(FlexibleMessage.class, 8, (byte) 1, (byte) 66);
            empty.setPayload("");
            sender.writeAndFlush(empty).sync();
            // The person at the panel locks it: the sender is told its windows are locked.
            received.clear();
            ShareDaemonService.setDeviceLocked(true);
            assertTrue(PanelHost.pumpUntil(() -> first(received, LockState.class) != null, 5000));
            assertEquals(1, first(received, LockState.class).getWindowsLocked());
            sender.close().sync();
        } finally {
            group.shutdownGracefully().sync();
        }
    }

    private void wrongPinIsRefusedWithMinus100() throws Exception {
        // This sender speaks the legacy framing.
        try (Socket legacy = new Socket("127.0.0.1", PanelHost.commandPort())) {
            legacy.setSoTimeout(50);
            String wrong = pin.equals("000000") ? "111111" : "000000";
            legacy.getOutputStream().write(SWSTProtocolSdk.frameToBuffer(request(wrong, "other-uuid")));
            ConnectResponse response = readLegacyResponse(legacy);
            assertEquals(-100, response.getResultType());
            assertNull(AppContext.getDeviceManager().getDeviceInfo("other-uuid"));
        }
    }

    private void silentSenderIsDroppedAfterHeartbeatTimeout() throws Exception {
        try (Socket silent = new Socket("127.0.0.1", PanelHost.commandPort())) {
            silent.setSoTimeout(50);
            long start = System.currentTimeMillis();
            int read = 0;
            while (read != -1 && System.currentTimeMillis() - start < 30000) {
                try {
                    read = silent.getInputStream().read();
                } catch (SocketTimeoutException e) {
                    PanelHost.pump(50);
                }
            }
            assertEquals(-1, read);
            assertTrue(System.currentTimeMillis() - start >= 19000);
        }
    }

    /** A message read through the command decoder gives its buffer back, so a sender's stream leaks none. */
    @Test
    public void decodedMessageHoldsNoBuffer() {
        EmbeddedChannel encoder = new EmbeddedChannel(new CommandEncoder());
        encoder.writeOutbound(request("123456", "laptop-uuid"));
        ByteBuf in = encoder.readOutbound();
        EmbeddedChannel decoder = new EmbeddedChannel(new CommandDecoder());
        decoder.writeInbound(in);
        assertNotNull(decoder.readInbound());
        assertEquals(0, in.refCnt());
    }
}
