package com.renvivex.obvara.server.module.screensync.common.remotescreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.renvivex.obvara.server.module.base.component.action.ToggleAction;
import com.renvivex.obvara.server.module.screensync.secondary.network.VideoFrameDecoder;
import com.renvivex.libmediacodec.model.VideoFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import action.EventBus;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.reactivex.disposables.Disposable;

/**
 * Screen group: a secondary panel connects to the main panel's video source, reports the connect
 * on the event bus for RemoteDesktopLogic, and hands each [length][height][data] frame to its
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteDesktopConnectorTest {

    private final BlockingQueue<ToggleAction> actions = new ArrayBlockingQueue<>(4);
    private final RemoteDesktopConnector connector = new RemoteDesktopConnector("screen-1");
    private Disposable subscription;

    @Before
    public void observe() {
        subscription = EventBus.getInstance().observeEvent(ToggleAction.class).subscribe(actions::add);
    }

    @After
    public void release() {
        connector.disconnect();
        subscription.dispose();
    }

    @Test
    public void connectsReportsAndReceivesFrames() throws Exception {
        BlockingQueue<VideoFrame> frames = new ArrayBlockingQueue<>(4);
        connector.setListener(frames::add);
        try (ServerSocket main = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            main.setSoTimeout(5000);
            connector.connect("127.0.0.1", main.getLocalPort());
            try (Socket secondary = main.accept()) {
                ToggleAction started = actions.poll(5, TimeUnit.SECONDS);
                assertNotNull("start_request", started);
                assertEquals("RemoteDesktopLogic.start_request", started.getAction());
                assertEquals("screen-1", started.getIdentifier());
                assertEquals("127.0.0.1:" + secondary.getPort(), started.getObj());
                DataOutputStream out = new DataOutputStream(secondary.getOutputStream());
                out.writeInt(3);
                out.writeInt(1080);
                out.write(new byte[]{7, 8, 9});
                out.flush();
                VideoFrame frame = frames.poll(5, TimeUnit.SECONDS);
                assertNotNull("frame", frame);
                assertArrayEquals(new byte[]{7, 8, 9}, frame.getData());

                connector.disconnect();
                secondary.setSoTimeout(5000);
                assertEquals(-1, secondary.getInputStream().read());
            }
        }
    }

    @Test
    public void decodedFrameHoldsNoBuffer() {
        EmbeddedChannel channel = new EmbeddedChannel(new VideoFrameDecoder(3 * 1024 * 1024, 0, 4, 4, 0));
        ByteBuf in = Unpooled.buffer().writeInt(3).writeInt(1080).writeBytes(new byte[]{7, 8, 9});
        channel.writeInbound(in);
        assertNotNull(channel.readInbound());
        assertEquals(0, in.refCnt());
    }

    @Test
    public void refusedConnectionAsksToStop() throws Exception {
        int closedPort;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = probe.getLocalPort();
        }
        connector.connect("127.0.0.1", closedPort);
        ToggleAction stopped = actions.poll(10, TimeUnit.SECONDS);
        assertNotNull("stop_request", stopped);
        assertEquals("RemoteDesktopLogic.stop_request", stopped.getAction());
    }
}
