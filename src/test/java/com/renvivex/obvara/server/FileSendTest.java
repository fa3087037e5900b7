package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.commons.utils.ChecksumUtils;
import com.renvivex.obvara.protocol.file.FileTransferMessage;
import com.renvivex.obvara.protocol.heartbeat.HeartBeatMessage;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/**
 * The person at the panel sends a picked file to one sender (README "The panel sends files"): the
 * devices manager's row "Send file" opens the panel's document picker; the picked file is offered
 * to that sender in (11,105) with source 102, and the sender, saying yes (11,5) on its command
 * connection with the port of its connection to the panel's file server, reads the file there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class FileSendTest {

    @Test
    public void senderFetchesTheFileThePersonPicked() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        File picked = File.createTempFile("report", ".bin");
        byte[] content = new byte[300000];
        new Random(5).nextBytes(content);
        Files.write(picked.toPath(), content);
        try (Sender sender = new Sender("laptop-a")) {
            PanelHost.tap("icon_text_devices_manager", "id_choose_file");
            PanelHost.pick(picked.getPath());
            FileTransferMessage offer = (FileTransferMessage) sender.await(11, 105, 10000);
            assertNotNull("the sender is offered the file", offer);
            assertEquals(102, offer.getSource());
            assertEquals(content.length, offer.getFileSize());
            sender.send(SystemUtil.buildMessageWithType(HeartBeatMessage.class, 0, (byte) 0, (byte) 0));
            byte[] file = sender.fetch(offer, 20000);
            assertNotNull("the sender reads the file", file);
            File saved = File.createTempFile("fetched", ".bin");
            Files.write(saved.toPath(), file);
            assertEquals(offer.getFileMd5(), ChecksumUtils.getFileMD5(saved));
            assertEquals(ChecksumUtils.getFileMD5(picked), offer.getFileMd5());
        }
    }
}
