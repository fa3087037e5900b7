package com.renvivex.obvara.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renvivex.commons.utils.ChecksumUtils;
import com.renvivex.obvara.protocol.file.wildshare.FileInfo;
import com.renvivex.obvara.protocol.file.wildshare.FileShareMessage;
import com.renvivex.obvara.protocol.file.wildshare.FileShareUploadResponse;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A phone connected with the PIN shares two files with the panel (README "A phone shares files
 * with the panel"): it announces them (20,1) with their total size, which the panel's storage
 * has room for, and gets the upload address, token and form field back (20,101); an upload with a
 * token the panel did not give is refused (for the phone's own identifier it ends the share, which
 * the phone announces again), and the phone uploads both files in one multipart form, while the
 * panel's notice shows the progress; both land in the panel's share folder as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class FileShareUploadTest {
    private static final String BOUNDARY = "----phone-boundary";

    private static FileShareUploadResponse announce(Sender phone, Map<String, byte[]> files) throws Exception {
        List<FileInfo> infos = new ArrayList<>();
        long total = 0;
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            File source = File.createTempFile("shared", file.getKey());
            Files.write(source.toPath(), file.getValue());
            infos.add(new FileInfo(file.getKey(), file.getValue().length, "application/octet-stream",
                    ChecksumUtils.getFileMD5(source), null, 1));
            total += file.getValue().length;
        }
        FileShareMessage announce = SystemUtil.buildMessageWithType(FileShareMessage.class, 2, (byte) 20, (byte) 1);
        announce.setFileCount(files.size());
        announce.setTotalSize(total);
        announce.setFileInfoList(infos);
        phone.send(announce);
        FileShareUploadResponse answer = phone.await(FileShareUploadResponse.class, 10000);
        assertEquals(100, answer.getResult());
        return answer;
    }

    @Test
    public void announcedFilesAreUploadedIntoTheShareFolder() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("agenda.txt", "agenda for the review".getBytes(StandardCharsets.UTF_8));
        files.put("photo.jpg", new byte[400000]);
        new Random(3).nextBytes(files.get("photo.jpg"));
        try (Sender phone = new Sender("phone-uuid", PanelHost.pin(), 3)) {
            // The answer names the panel's address; this phone is on the same machine.
            FileShareUploadResponse answer = announce(phone, files);
            int port = URI.create(answer.getUrl()).getPort();
            // A wrong token is refused; with the phone's own identifier it fails the phone's upload
            // (the notice shows it) and ends its share, so the phone announces again below, and the
            // notice of that new upload shows its progress (the failure's 3 s hide hid it).
            for (String identifier : new String[] {"stranger-uuid", "phone-uuid"}) {
                HttpURLConnection wrong = (HttpURLConnection) new URL("http://127.0.0.1:" + port
                        + "/api/localshare/v1/upload").openConnection();
                wrong.setRequestMethod("PUT");
                wrong.setDoOutput(true);
                wrong.setRequestProperty("Content-Type", "application/octet-stream");
                wrong.setRequestProperty("token", "0123456789abcdef0123456789abcdef");
                wrong.setRequestProperty("identifier", identifier);
                try (OutputStream out = wrong.getOutputStream()) {
                    out.write(files.get("agenda.txt"));
                }
                assertEquals(400, wrong.getResponseCode());
            }
            phone.received.clear();
            answer = announce(phone, files);
            port = URI.create(answer.getUrl()).getPort();

            ByteArrayOutputStream form = new ByteArrayOutputStream();
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                form.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + answer.getParamsKey()
                        + "\"; filename=\"" + file.getKey() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                form.write(file.getValue());
                form.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            form.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
            byte[] body = form.toByteArray();
            try (Socket upload = new Socket("127.0.0.1", port)) {
                OutputStream out = upload.getOutputStream();
                out.write(("POST " + URI.create(answer.getUrl()).getPath() + " HTTP/1.1\r\nHost: 127.0.0.1\r\ntoken: "
                        + answer.getToken() + "\r\nidentifier: phone-uuid\r\nContent-Type: multipart/form-data; boundary="
                        + BOUNDARY + "\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body, 0, body.length / 2);
                out.flush();
                assertTrue("the notice shows the progress", PanelHost.pumpUntil(() -> {
                    TextView title = (TextView) PanelHost.shownView(R.id.id_notice_title, null);
                    return title != null && title.getText().toString().matches(".*\\d+%.*");
                }, 10000));
                out.write(body, body.length / 2, body.length - body.length / 2);
                out.flush();
                InputStream in = upload.getInputStream();
                assertTrue(new String(in.readNBytes(15), StandardCharsets.US_ASCII).startsWith("HTTP/1.1 200"));
            }
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                File saved = new File(SystemUtil.talretecShareDir, file.getKey());
                assertTrue(PanelHost.pumpUntil(saved::exists, 5000));
                assertArrayEquals(file.getKey(), file.getValue(), Files.readAllBytes(saved.toPath()));
            }
        }
    }
}
