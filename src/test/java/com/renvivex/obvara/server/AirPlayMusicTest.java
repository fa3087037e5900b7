package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.renvivex.obvara.server.activity.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * AirPlay, a sender's music (AirTunes): a sender streams PCM (16-bit stereo at 44.1 kHz) with its
 * track information; the cast window shows the title, artist and progress, a second track's
 * information replaces the first, and the packets reach the panel's audio output through the
 * decoder the format makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class AirPlayMusicTest {

    @Test
    public void musicShowsItsTrackAndIsPlayed() throws Exception {
        AtomicInteger played = new AtomicInteger();
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> played.addAndGet(audio.length));
        PanelHost.launch();
        try (AirPlaySender sender = new AirPlaySender()) {
            assertEquals("OK", sender.command("OPEN 3C:22:FB:00:00:03 iPhone14,2 Phone"));
            assertTrue("cast window opens", PanelHost.pumpUntil(() -> AirPlaySessionTest.resumed(ScreenActivity.class) != null, 10000));
            Activity window = AirPlaySessionTest.resumed(ScreenActivity.class);
            // Track information may come before the audio is set up, and a progress before any track
            // information.
            assertEquals("OK", sender.command("META Early|Someone|Album"));
            assertEquals("OK", sender.command("AUDIO 3 2 44100 352 16"));
            assertEquals("OK", sender.command("PROGRESS 1000 200000"));
            assertEquals("OK", sender.command("META First|Someone|Album"));
            assertEquals("OK", sender.command("META Second Song|Singer|Album"));
            assertEquals("OK", sender.command("PROGRESS 5000 200000"));
            // 352 frames of a 16-bit stereo tone a packet.
            byte[] packet = new byte[352 * 4];
            for (int i = 0; i < packet.length; i += 2) {
                packet[i + 1] = (byte) (Math.sin(i / 4 * 2 * Math.PI * 440 / 44100) * 60);
            }
            for (int i = 0; i < 10; i++) {
                assertEquals("OK", sender.command("PACKET " + packet.length + " " + i * 8, packet));
            }
            assertTrue("the packets are played", PanelHost.pumpUntil(() -> played.get() >= packet.length * 10, 10000));
            assertTrue("music shown", PanelHost.pumpUntil(() -> window.findViewById(R.id.id_title) != null
                    && window.findViewById(R.id.id_title).isShown(), 5000));
            assertEquals("Second Song", ((TextView) window.findViewById(R.id.id_title)).getText().toString());
            assertEquals("Singer", ((TextView) window.findViewById(R.id.id_artist)).getText().toString());
            String progress = ((TextView) window.findViewById(R.id.id_play_progress)).getText().toString();
            assertTrue(progress, progress.endsWith(" / 03:20"));
            assertEquals("OK", sender.command("AUDIOEND"));
            assertEquals("OK", sender.command("CLOSE"));
            assertTrue("closing ends the window", PanelHost.pumpUntil(window::isFinishing, 10000));
        }
    }
}
