package com.renvivex.obvara.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.commons.utils.ChecksumUtils;
import com.renvivex.obvara.protocol.file.wildshare.FileInfo;
import com.renvivex.obvara.protocol.file.wildshare.FileShareMessage;
import com.renvivex.obvara.protocol.file.wildshare.FileShareResponse;
import com.renvivex.obvara.protocol.heartbeat.HeartBeatMessage;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The person at the panel sends two files to every connected phone (README "The panel sends
 * files"): the devices manager's "Send file to all" opens its window, the panel's document picker
 * takes the two picked files, which the panel packs into one archive, and "send" offers it to the
 * phone in (20,102); the phone agrees (20,4) and downloads it from its URL, and the archive holds
 * both files as picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class FileSendToAllTest {

    @Test
    public void phoneDownloadsTheFilesThePersonPicked() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        Map<String, byte[]> picked = new HashMap<>();
        picked.put("slides.bin", new byte[200000]);
        new Random(7).nextBytes(picked.get("slides.bin"));
        picked.put("minutes.txt", "minutes of the review".getBytes(StandardCharsets.UTF_8));
        File folder = Files.createTempDirectory("picked").toFile();
        for (Map.Entry<String, byte[]> file : picked.entrySet()) {
            Files.write(new File(folder, file.getKey()).toPath(), file.getValue());
        }
        try (Sender phone = new Sender("phone-uuid", PanelHost.pin(), 3)) {
            PanelHost.tap("icon_text_devices_manager", "id_send_file_to_all_device", "id_share_prepare_first_step_layout");
            PanelHost.pick(new File(folder, "slides.bin").getPath(), new File(folder, "minutes.txt").getPath());
            PanelHost.pump(2000);
            phone.send(SystemUtil.buildMessageWithType(HeartBeatMessage.class, 0, (byte) 0, (byte) 0));
            PanelHost.tap("id_share_prepare_action_handle_device_select", "id_share_prepare_action_send");
            FileShareMessage offer = (FileShareMessage) phone.await(20, 102, 20000);
            assertNotNull("the phone is offered the files", offer);
            FileShareResponse agree = SystemUtil.buildMessageWithType(FileShareResponse.class, 2, (byte) 20, (byte) 4);
            agree.setResult(100);
            phone.send(agree);
            assertEquals(1, offer.getFileInfoList().size());
            FileInfo archive = offer.getFileInfoList().get(0);
            HttpURLConnection get = (HttpURLConnection) new URL(archive.getFileUrl()
                    + "?identifier=phone-uuid&fileMd5=" + archive.getMd5sum()).openConnection();
            CompletableFuture<byte[]> download = CompletableFuture.supplyAsync(() -> {
                try (InputStream in = get.getInputStream()) {
                    return in.readAllBytes();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
            assertTrue("the phone downloads the archive", PanelHost.pumpUntil(download::isDone, 20000));
            File saved = new File(folder, archive.getFileName());
            Files.write(saved.toPath(), download.get());
            assertEquals(archive.getMd5sum(), ChecksumUtils.getFileMD5(saved));
            int entries = 0;
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(saved.toPath()))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; entries++) {
                    assertArrayEquals(entry.getName(), picked.get(entry.getName()), zip.readAllBytes());
                }
            }
            assertEquals(2, entries);
        }
    }
}
