package com.renvivex.obvara.server.module.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.renvivex.libmediacodec.model.AbsPayload;
import com.renvivex.obvara.server.module.network.codec.MediaFrameDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import socket.PayloadListener;

/**
 * The mirroring audio server: a sender connects to the port it reports and streams
 * [length][timestamp][PCM] frames, which reach the payload listener whole even when split.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioServerTest {

    private final AudioServer server = new AudioServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void senderAudioFramesReachTheListener() throws Exception {
        BlockingQueue<Integer> ports = new ArrayBlockingQueue<>(1);
        BlockingQueue<AbsPayload> units = new ArrayBlockingQueue<>(4);
        server.addSocketAddressListener(ports::add);
        server.setPayloadListener(new PayloadListener() {
            public void onClosed() {
            }

            public void onPayload(AbsPayload payload) {
                units.add(payload);
            }
        });
        server.start();
        Integer port = ports.poll(5, TimeUnit.SECONDS);
        assertNotNull("audio server port", port);
        try (Socket sender = new Socket("127.0.0.1", port)) {
            OutputStream raw = sender.getOutputStream();
            DataOutputStream out = new DataOutputStream(raw);
            out.writeInt(4);
            out.writeInt(1234);
            out.flush();
            Thread.sleep(50);
            out.write(new byte[]{1, 2, 3, 4});
            out.writeInt(2);
            out.writeInt(1250);
            out.write(new byte[]{5, 6});
            out.flush();
            AbsPayload first = units.poll(5, TimeUnit.SECONDS);
            assertNotNull("first unit", first);
            assertEquals(1234, first.getTimeStamp());
            assertArrayEquals(new byte[]{1, 2, 3, 4}, first.getData());
            AbsPayload second = units.poll(5, TimeUnit.SECONDS);
            assertNotNull("second unit", second);
            assertEquals(1250, second.getTimeStamp());
            assertEquals(2, second.getLength());
        }
    }

    /** A frame read through the server's decoder gives its buffer back, so a stream leaks none. */
    @Test
    public void decodedFrameHoldsNoBuffer() {
        EmbeddedChannel channel = new EmbeddedChannel(new MediaFrameDecoder(101, 2097152, 0, 4, 4, 0, false));
        ByteBuf in = Unpooled.buffer().writeInt(2).writeInt(1250).writeBytes(new byte[]{5, 6});
        channel.writeInbound(in);
        assertNotNull(channel.readInbound());
        assertEquals(0, in.refCnt());
    }
}
