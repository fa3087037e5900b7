package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renvivex.obvara.protocol.screen.ScreenShareRequest;
import com.renvivex.obvara.protocol.screen.ScreenShareResponse;
import com.renvivex.obvara.protocol.screen.TouchPassBack;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.Socket;

/**
 * Screen mirroring: a connected sender asks to mirror its screen; the program opens a cast window, answers
 * with the window's video port, and the sender's H.264 frames reach that window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class MirroringTest {

    @Test
    public void sendersFramesReachTheCastWindow() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender sender = new Sender("laptop-uuid")) {
            ScreenShareRequest request = SystemUtil.buildMessageWithType(ScreenShareRequest.class, 2, (byte) 6, (byte) 2);
            sender.send(request);
            assertTrue("cast window opens", PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) != null, 10000));
            Activity window = PanelHost.activity(ScreenActivity.class);

            ScreenShareResponse response = sender.await(ScreenShareResponse.class, 10000);
            assertNotNull(response);
            assertEquals(1, response.getResultType());
            assertEquals(2, response.getSequence());
            assertEquals(View.VISIBLE, window.findViewById(R.id.loading_view).getVisibility());
            assertTrue("first frame is decoded and hides the window's loading view", frameShows(response, window));
            // This sender (type 1) is not a PC, so its window has no touch layer; touch back is still answered.
            TouchPassBack touch = SystemUtil.buildMessageWithType(TouchPassBack.class, 3, (byte) 6, (byte) 6);
            touch.setToggle(1);
            sender.send(touch);
            assertNotNull("touch back is answered", sender.await(6, 106, 10000));
        }
    }

    /**
     * Sends a 320x240 H.264 key frame to the cast window's video port as senders send it
     * (Sender.sendKeyFrame); returns whether the window's decoder gives it out
     * (its first-frame log line) and the loading view hides (which it does on receipt alone).
     */
    static boolean frameShows(ScreenShareResponse response, Activity window) throws java.io.IOException {
        View loading = window.findViewById(R.id.loading_view);
        try (Socket video = Sender.sendKeyFrame(response.getVideoPort(), response.getCtcpPort() != 0)) {
            return PanelHost.pumpUntil(() -> loading.getVisibility() == View.GONE
                    && PanelHost.logged("PptDisplayModule", "onFirstFrameCome"), 10000);
        }
    }
}
