package com.renvivex.obvara.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.evrebex.maxhub.crcp.CrcpStandIn;
import com.renvivex.obvara.server.activity.ScreenActivity;

import io.netty.buffer.ByteBufUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * USB dongle receive: a dongle on this machine joins over CRCP and asks to mirror; the
 * program opens a cast window for it and its frames reach that window; its audio reaches the
 * panel's Opus player, and the touches of the person at the panel on the window go back to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class DongleSessionTest {

    @Test
    public void dongleMirrorsIntoACastWindow() throws Exception {
        AtomicInteger played = new AtomicInteger();
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> played.addAndGet(audio.length));
        PanelHost.launch();
        try (LineClient dongle = new LineClient(CrcpStandIn.DEFAULT_PORT)) {
            dongle.send("hello dongle-1 WT02");
            assertNotNull(dongle.await("welcome", 10000));
            dongle.send("mirror 1 0");
            assertTrue("cast window opens", PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) != null, 10000));
            Activity window = PanelHost.activity(ScreenActivity.class);
            assertNotNull(dongle.await("mirror ok", 10000));
            // A key frame of the laptop's 1920x1080 screen as the dongle sends it: SPS, PPS and the IDR slice.
            dongle.send("video 40 " + ByteBufUtil.hexDump(Sender.keyFrame(1920, 1080)));
            assertTrue("the key frame is decoded",
                    PanelHost.pumpUntil(() -> PanelHost.logged("MirrorScreenSession", "onFirstFrameCome"), 10000));
            View picture = window.findViewById(R.id.play_media_surface_framely);
            assertTrue("the decoded picture's size reaches the window", PanelHost.pumpUntil(
                    () -> Integer.valueOf(1920).equals(picture.getTag(R.id.surface_view_content_width)), 10000));

            dongle.send("audio-start opus 48000 2 960 16");
            assertNotNull(dongle.await("audio ok", 10000));
            for (int i = 0; i < 5; i++) {
                dongle.send("audio " + (i * 20) + " fc" + "ab".repeat(40));
            }
            assertTrue("the Opus player plays the dongle's audio", PanelHost.pumpUntil(() -> played.get() > 0, 10000));

            dongle.send("touch-start 0");
            PanelHost.pump(1000);
            PanelHost.touch(960, 540);
            assertNotNull("a touch on the window goes back to the dongle", dongle.await("touch-down 0.5000 0.5000 1", 5000));
            assertNotNull(dongle.await("touch-up", 5000));
        }
    }
}
