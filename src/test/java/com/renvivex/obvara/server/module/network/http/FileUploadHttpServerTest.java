package com.renvivex.obvara.server.module.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.renvivex.commons.utils.ChecksumUtils;
import com.renvivex.obvara.protocol.file.wildshare.FileInfo;
import com.renvivex.obvara.server.module.network.model.LocalFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.channel.ChannelHandlerContext;

/**
 * The panel's upload server refuses an upload whose token is not the one the share handed out for
 * that phone, reports the failure and writes nothing (the accepted upload is FileShareUploadTest).
 */
@RunWith(RobolectricTestRunner.class)
public class FileUploadHttpServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] content = "minutes of the meeting".getBytes(StandardCharsets.UTF_8);
    private final BlockingQueue<List<LocalFile>> uploaded = new ArrayBlockingQueue<>(1);
    private final BlockingQueue<String> failures = new ArrayBlockingQueue<>(4);
    private File shareDir;
    private FileUploadHttpServer server;
    private UploadParams params;
    private int port;

    @Before
    public void start() throws Exception {
        shareDir = new File(folder.getRoot(), "TalretecShare");
        File source = folder.newFile("source.txt");
        Files.write(source.toPath(), content);
        server = new FileUploadHttpServer(shareDir.getPath());
        params = server.generateUploadParams("phone-1");
        params.setFiles(Collections.singletonList(new FileInfo("notes 1.txt", content.length, "text/plain",
                ChecksumUtils.getFileMD5(source), null, 1)));
        params.setUploadCallback(new UploadCallback() {
            public void onUploadChannelInactive(ChannelHandlerContext ctx) {
            }

            public void onUploadFail(ChannelHandlerContext ctx, String msg) {
                failures.add(msg);
            }

            public void onUploadProgress(int progress) {
            }

            public void onUploadStart(ChannelHandlerContext ctx) {
            }

            public void onUploadSuccess(String downloadDir, List<LocalFile> files) {
                uploaded.add(files);
            }
        });
        BlockingQueue<Integer> ports = new ArrayBlockingQueue<>(1);
        server.addSocketAddressListener(ports::add);
        server.start();
        Integer bound = ports.poll(5, TimeUnit.SECONDS);
        assertNotNull("upload server port", bound);
        port = bound;
    }

    @After
    public void stop() {
        server.stop();
    }

    private int put(String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + port + HttpConstants.URI_PREFIX_FILE_UPLOAD).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(content.length);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setRequestProperty("token", token);
        connection.setRequestProperty("identifier", "phone-1");
        connection.setRequestProperty("md5sum", params.getFiles().get(0).getMd5sum());
        connection.setRequestProperty("fileName", URLEncoder.encode("notes 1.txt", "UTF-8"));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(content);
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    @Test
    public void wrongTokenIsRefusedAndWritesNothing() throws Exception {
        assertEquals(400, put("not-the-token"));
        assertNotNull("failure reported", failures.poll(5, TimeUnit.SECONDS));
        assertNull(uploaded.poll());
        assertFalse(new File(shareDir, "notes 1.txt").exists());
    }
}
