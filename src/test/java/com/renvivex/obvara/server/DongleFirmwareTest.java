package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evrebex.maxhub.update.dongle_update.ShadowVeldeNorApi;
import com.renvivex.obvara.server.module.dongle.logic.DongleUpdaterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Dongle firmware update: the program asks the update server for the dongle firmware at
 * its start; when a dongle running another version is plugged in, it writes the new firmware to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class DongleFirmwareTest {
    private static final String IMAGE = "WT02_A_v1.2.4\nfirmware image\n";

    /** Firmware 2 on the update server: the wt02 update file, whose first line is its version. */
    private static void offerFirmware() throws IOException {
        File build = new File(PanelHost.vendorServer().dir(), "update/dongle-firmware/2.zip");
        build.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(build))) {
            for (String folder : new String[] {"firmware/", "firmware/wt02/"}) {
                zip.putNextEntry(new ZipEntry(folder));
            }
            zip.putNextEntry(new ZipEntry("firmware/wt02/Android_update.upd"));
            zip.write(IMAGE.getBytes(StandardCharsets.ISO_8859_1));
            zip.putNextEntry(new ZipEntry("2.version"));
        }
    }

    private static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.ISO_8859_1)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void insertedDongleGetsTheNewFirmware() throws Exception {
        offerFirmware();
        PanelHost.launch();
        assertTrue("the firmware is fetched and unpacked",
                PanelHost.pumpUntil(() -> DongleUpdaterManager.INSTANCE.isFirmwareReady(), 90000));
        try (LineClient usb = new LineClient(ShadowVeldeNorApi.port())) {
            usb.send("insert D1 3 WT02_A_v1.0.0");
            String firmware = usb.await("firmware D1 ", 10000);
            assertNotNull("the dongle is given the firmware", firmware);
            assertEquals("firmware D1 WT02_A_v1.2.4 " + hex(IMAGE), firmware);
        }
    }
}
