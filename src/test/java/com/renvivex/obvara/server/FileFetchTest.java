package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.commons.utils.ChecksumUtils;
import com.renvivex.obvara.protocol.LcxServerResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.file.FileUploadRequest;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Two senders share a file each at once (README "Casting from a sender"): each asks for a proxy
 * (11,4), connects there, and (11,1) makes the panel fetch its file through it; the first
 * sender's file is still coming when the second asks. Each file is fetched once, from its sender,
 * and each sender is answered (11,101) for its own request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class)
public class FileFetchTest {

    @Test
    public void twoSendersFilesAreFetchedEachFromItsSender() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        List<String> requests = new CopyOnWriteArrayList<>();
        CountDownLatch firstFileGoes = new CountDownLatch(1);
        try (Sender a = new Sender("laptop-a"); Sender b = new Sender("laptop-b")) {
            share(a, 4, "a.txt", requests, firstFileGoes);
            assertTrue(PanelHost.pumpUntil(() -> requests.size() == 1, 10000));
            share(b, 6, "b.txt", requests, new CountDownLatch(0));
            Message answerB = b.await(11, 101, 10000);
            firstFileGoes.countDown();
            Message answerA = a.await(11, 101, 10000);
            PanelHost.pump(2000);

            assertEquals(List.of("a: GET /a.txt HTTP/1.1", "b: GET /b.txt HTTP/1.1"), requests);
            assertNotNull(answerA);
            assertEquals("a's own request answered", 5, answerA.getSequence());
            assertNotNull(answerB);
            assertEquals(7, answerB.getSequence());
        }
    }

    /**
     * The sender asks for a proxy (sequence seq), serves its file there on each request that comes
     * once go is open, and asks the panel to fetch the file (sequence seq + 1).
     */
    private static void share(Sender sender, int seq, String name, List<String> requests, CountDownLatch go) throws Exception {
        byte[] content = ("the file " + name).getBytes(StandardCharsets.UTF_8);
        sender.send(SystemUtil.buildMessageWithType(Message.class, seq, (byte) 11, (byte) 4));
        LcxServerResponse proxy = (LcxServerResponse) sender.await(11, 104, 10000);
        for (int i = 0; i < 2; i++) {
            new Thread(() -> serve(proxy.getLcxServerPort(), name.charAt(0) + ": ", requests, content, go)).start();
        }
        File source = File.createTempFile("share", ".txt");
        Files.write(source.toPath(), content);
        FileUploadRequest request = SystemUtil.buildMessageWithType(FileUploadRequest.class, seq + 1, (byte) 11, (byte) 1);
        request.setUri(name);
        request.setName(name);
        request.setMd5(ChecksumUtils.getFileMD5(source));
        sender.send(request);
    }

    /** One connection of the sender's side of the proxy: keeps the request line it gets and answers with the file. */
    private static void serve(int port, String who, List<String> requests, byte[] content, CountDownLatch go) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            String request = Sender.readHead(socket.getInputStream());
            if (!request.endsWith("\r\n\r\n")) {
                return;
            }
            requests.add(who + request.substring(0, request.indexOf("\r")));
            go.await();
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + content.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(content);
            out.flush();
            Thread.sleep(500);
        } catch (Exception e) {
            requests.add(who + e);
        }
    }
}
