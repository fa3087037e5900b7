package com.renvivex.obvara.protocol.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.SWSTProtocolSdk;
import com.renvivex.obvara.protocol.UdpMessageWrapper;
import com.renvivex.obvara.protocol.connect.ConnectRequest;
import com.renvivex.obvara.protocol.connect.ConnectResponse;
import com.renvivex.obvara.protocol.remotecontrol.UdpPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.socket.DatagramPacket;

/**
 * The command codec as CommandServer chains it: a peer is answered in the frame format it spoke
 * (protobuf with a varint length, or the legacy 4-byte length), frames may arrive in pieces, and
 * the UDP codec carries the header back unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandCodecTest {

    private static ConnectRequest request(String pin) {
        ConnectRequest request = new ConnectRequest();
        request.buildBaseMessage((byte) 1, (byte) 1, 7);
        request.setVersion((byte) 71);
        request.setPinCode(pin);
        request.setFunctions(new int[]{1, 4});
        return request;
    }

    private static ConnectResponse refusal() {
        ConnectResponse response = new ConnectResponse();
        response.buildBaseMessage((byte) 1, (byte) 101, 7);
        response.setVersion((byte) 71);
        response.setResultType(-100);
        return response;
    }

    private static EmbeddedChannel server() {
        return new EmbeddedChannel(new CommandDecoder(), new MessageDecoder(), new CommandEncoder());
    }

    @Test
    public void eachPeerIsAnsweredInItsOwnFrameFormat() {
        EmbeddedChannel sender = new EmbeddedChannel(new CommandEncoder(), new CommandDecoder(), new MessageDecoder());
        sender.writeOutbound(request("123456"));
        ByteBuf frame = sender.readOutbound();
        EmbeddedChannel current = server();
        current.writeInbound(frame.readRetainedSlice(3));
        current.writeInbound(frame);
        ConnectRequest received = current.readInbound();
        assertEquals("123456", received.getPinCode());
        assertEquals(7, received.getSequence());
        assertArrayEquals(new int[]{1, 4}, received.getFunctions());
        current.writeOutbound(refusal());
        sender.writeInbound((ByteBuf) current.readOutbound());
        assertEquals(-100, ((ConnectResponse) sender.readInbound()).getResultType());
        current.finishAndReleaseAll();

        EmbeddedChannel legacy = server();
        byte[] one = SWSTProtocolSdk.frameToBuffer(request("654321"));
        ByteBuf two = Unpooled.wrappedBuffer(one, one);
        legacy.writeInbound(two.readRetainedSlice(6));
        legacy.writeInbound(two);
        assertEquals("654321", ((ConnectRequest) legacy.readInbound()).getPinCode());
        assertEquals(1, ((ConnectRequest) legacy.readInbound()).getCommandId());
        legacy.writeOutbound(refusal());
        ByteBuf reply = legacy.readOutbound();
        byte[] bytes = new byte[reply.readableBytes()];
        reply.readBytes(bytes);
        Message[] messages = SWSTProtocolSdk.bufferToFrame("legacy-peer", bytes);
        assertEquals(-100, ((ConnectResponse) messages[0]).getResultType());
        legacy.finishAndReleaseAll();
    }

    @Test
    public void udpPointKeepsItsHeader() {
        UdpPoint point = new UdpPoint();
        point.buildBaseMessage((byte) 3, (byte) 2, 9);
        point.setVersion((byte) 71);
        point.setX(0.5f);
        EmbeddedChannel encoder = new EmbeddedChannel(new UdpMessageEncoder("127.0.0.1", 5000, false));
        encoder.writeOutbound(point);
        DatagramPacket packet = encoder.readOutbound();
        EmbeddedChannel decoder = new EmbeddedChannel(new UdpMessageDecoder());
        decoder.writeInbound(new DatagramPacket(packet.content(), new InetSocketAddress("127.0.0.1", 5000),
                new InetSocketAddress("127.0.0.1", 4321)));
        UdpMessageWrapper wrapper = decoder.readInbound();
        UdpPoint received = (UdpPoint) wrapper.getMessage();
        assertEquals(2, received.getCommandId());
        assertEquals(9, received.getSequence());
        assertEquals(71, received.getVersion());
        assertEquals(0.5f, received.getX(), 0f);
        assertEquals(4321, wrapper.getSenderPort());
    }
}
