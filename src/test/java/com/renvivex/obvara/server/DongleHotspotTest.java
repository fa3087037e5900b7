package com.renvivex.obvara.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.evrebex.maxhub.update.dongle_update.ShadowVeldeNorApi;
import com.talretec.share.daemon.ShareDaemonService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/**
 * Dongle pairing: with the panel's hotspot on, an inserted dongle is given the hotspot's
 * Wi-Fi settings; with it off, the panel shows its dialog that there is no hotspot to pair with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class DongleHotspotTest {

    @BeforeClass
    public static void openTheHotspot() {
        System.setProperty("launcher.hotspot", "Meeting-Room,secret-key");
    }

    /** Whether a dialog shows this message. */
    private static boolean shown(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.id_dialog_message);
            if (dialog.isShowing() && view != null && text.contentEquals(view.getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void dongleIsPairedOnlyWithTheHotspotOn() throws Exception {
        PanelHost.launch();
        try (LineClient usb = new LineClient(ShadowVeldeNorApi.port())) {
            usb.send("insert D1 3 WT02_A_v1.0.0");
            String pair = usb.await("pair D1 ", 10000);
            assertNotNull("the dongle is given the hotspot", pair);
            String config = new String(java.util.HexFormat.of().parseHex(pair.substring(8)), StandardCharsets.UTF_8);
            assertTrue(config, config.contains("ssid=\"Meeting-Room\"") && config.contains("psk=\"secret-key\""));
            usb.send("remove D1");

            // The person at the panel switches the hotspot off in its settings.
            ShareDaemonService.setHotspot(null, null, null);
            usb.send("insert D2 3 WT02_A_v1.0.0");
            int noHotspot = R.string.string_dongle_pair_failure_content_for_ap_not_exist;
            assertTrue("the panel says it has no hotspot", PanelHost.pumpUntil(() -> shown(noHotspot), 10000));
            assertNull(usb.await("pair D2", 1000));
        }
    }
}
