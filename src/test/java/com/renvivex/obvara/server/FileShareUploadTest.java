package com.renvivex.obvara.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvivex.commons.utils.ChecksumUtils;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.codec.CommandDecoder;
import com.renvivex.obvara.protocol.codec.CommandEncoder;
import com.renvivex.obvara.protocol.codec.MessageDecoder;
import com.renvivex.obvara.protocol.connect.ConnectRequest;
import com.renvivex.obvara.protocol.connect.ConnectResponse;
import com.renvivex.obvara.protocol.file.wildshare.FileInfo;
import com.renvivex.obvara.protocol.file.wildshare.FileShareMessage;
import com.renvivex.obvara.protocol.file.wildshare.FileShareUploadResponse;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * A phone connected with the PIN shares a file with the panel: it announces the file (type 20),
 * gets the upload address and token back, uploads the file there, and the file lands in the
 * panel's share folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class)
public class FileShareUploadTest {

    private static <T> T first(List<Message> messages, Class<T> type) {
        for (Message message : messages) {
            if (type.isInstance(message)) {
                return type.cast(message);
            }
        }
        return null;
    }

    @Test
    public void announcedFileIsUploadedIntoTheShareFolder() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        byte[] content = "agenda for the review".getBytes(StandardCharsets.UTF_8);
        File source = File.createTempFile("agenda", ".txt");
        Files.write(source.toPath(), content);
        EventLoopGroup group = new NioEventLoopGroup(1);
        try {
            List<Message> received = new CopyOnWriteArrayList<>();
            Channel phone = new Bootstrap().group(group).channel(NioSocketChannel.class)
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
            ConnectRequest connect = SystemUtil.buildMessageWithType(ConnectRequest.class, 1, (byte) 1, (byte) 1);
            connect.setDeviceName("phone");
            connect.setDeviceType(2);
            connect.setDeviceVersion("3.2.0");
            connect.setDeviceUuid("phone-uuid");
            connect.setPinCode(PanelHost.pin());
            phone.writeAndFlush(connect).sync();
            assertTrue(PanelHost.pumpUntil(() -> first(received, ConnectResponse.class) != null, 10000));
            assertEquals(1, first(received, ConnectResponse.class).getResultType());

            FileInfo info = new FileInfo("agenda.txt", content.length, "text/plain",
                    ChecksumUtils.getFileMD5(source), null, 1);
            FileShareMessage announce = SystemUtil.buildMessageWithType(FileShareMessage.class, 2, (byte) 20, (byte) 1);
            announce.setFileCount(1);
            announce.setTotalSize(content.length);
            announce.setFileInfoList(Collections.singletonList(info));
            phone.writeAndFlush(announce).sync();
            assertTrue(PanelHost.pumpUntil(() -> first(received, FileShareUploadResponse.class) != null, 10000));
            FileShareUploadResponse answer = first(received, FileShareUploadResponse.class);
            assertEquals(100, answer.getResult());

            // The answer names the panel's address; this phone is on the same machine.
            int port = URI.create(answer.getUrl()).getPort();
            HttpURLConnection upload = (HttpURLConnection) new URL(
                    "http://127.0.0.1:" + port + URI.create(answer.getUrl()).getPath()).openConnection();
            upload.setRequestMethod("PUT");
            upload.setDoOutput(true);
            upload.setFixedLengthStreamingMode(content.length);
            upload.setRequestProperty("Content-Type", "application/octet-stream");
            upload.setRequestProperty("token", answer.getToken());
            upload.setRequestProperty("identifier", "phone-uuid");
            upload.setRequestProperty("md5sum", info.getMd5sum());
            upload.setRequestProperty("fileName", "agenda.txt");
            try (OutputStream out = upload.getOutputStream()) {
                out.write(content);
            }
            assertEquals(200, upload.getResponseCode());
            File saved = new File(SystemUtil.talretecShareDir, "agenda.txt");
            assertTrue(PanelHost.pumpUntil(saved::exists, 5000));
            assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
            phone.close().sync();
        } finally {
            group.shutdownGracefully().sync();
        }
    }
}
