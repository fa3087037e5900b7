package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvivex.obvara.protocol.screen.ScreenPreviewRequest;
import com.renvivex.obvara.protocol.screen.ScreenShareRequest;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.Socket;

/**
 * On the moderated panel (-Dlauncher.moderated=true): while a sender's cast request waits,
 * the person at the panel previews its screen from the devices manager; the sender is asked for a
 * stream of the preview's size, its first frame takes the loading view away, and a touch on Close
 * ends the preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ScreenPreviewTest {

    @BeforeClass
    public static void moderatedPanel() {
        System.setProperty("launcher.moderated", "true");
    }

    @Test
    public void personPreviewsAWaitingSendersScreen() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender sender = new Sender("laptop-a")) {
            sender.send(SystemUtil.buildMessageWithType(ScreenShareRequest.class, 2, (byte) 6, (byte) 2));
            PanelHost.tap("icon_text_devices_manager", "preview_image_view");

            ScreenPreviewRequest asked = sender.await(ScreenPreviewRequest.class, 10000);
            assertNotNull("the sender is asked for a preview stream", asked);
            View picture = PanelHost.shownView(R.id.preview_texture_view, null);
            assertEquals(picture.getWidth(), asked.getPreviewWidth());
            assertEquals(picture.getHeight(), asked.getPreviewHeight());
            assertTrue("a landscape picture inside the screen, as the screens it previews",
                    asked.getPreviewWidth() > asked.getPreviewHeight() && asked.getPreviewWidth() < 1920);

            View loading = PanelHost.shownView(R.id.loading_view, null);
            // With the frame index: this sender's protocol version has CTCP.
            try (Socket video = Sender.sendKeyFrame(asked.getVideoPort(), true)) {
                assertTrue("the first frame takes the loading view away",
                        PanelHost.pumpUntil(() -> loading.getVisibility() == View.GONE, 10000));
            }

            PanelHost.touch(PanelHost.shownView(R.id.close_image_view, null));
            assertNotNull("Close ends the preview", sender.await(6, 112, 10000));
        }
    }
}
