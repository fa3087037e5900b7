package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.renvivex.obvara.server.activity.ScreenActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AirPlay: the program publishes its AirPlay services; a sender on this machine opens a session,
 * sends the URL of a video served on this machine and closes. The AirPlay cast window opens with
 * the unactivated program's usage-limit notice, its player fetches and plays the video, the
 * sender's playback queries get its length, a pause and a seek, a video started half-way opens
 * there, and closing ends the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class AirPlaySessionTest {

    /** The resumed activity of this type, or null. */
    static Activity resumed(Class<? extends Activity> type) {
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (type.isInstance(activity)) {
                return activity;
            }
        }
        return null;
    }

    /** Whether a shown text view under this view shows this text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The sender's INFO: position and duration (ms), status and cache percentage. */
    private static int[] info(AirPlaySender sender) {
        try {
            return Arrays.stream(sender.command("INFO").split(" ")).skip(1).mapToInt(Integer::parseInt).toArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void sessionOpensTheCastWindowAndTheVideoReachesItsPlayer() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // A sender's ten-second clip, five 160x120 frames a second (jcodec).
        File file = File.createTempFile("clip", ".mp4");
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, 5);
        for (int i = 0; i < 50; i++) {
            encoder.encodeNativeFrame(Picture.create(160, 120, ColorSpace.RGB));
        }
        encoder.finish();
        byte[] clip = Files.readAllBytes(file.toPath());
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/clip.mp4", exchange -> {
            requests.add(exchange.getRequestMethod());
            boolean get = "GET".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, get ? clip.length : -1);
            if (get) {
                exchange.getResponseBody().write(clip);
            }
            exchange.close();
        });
        http.start();
        try {
            PanelHost.launch();
            assertTrue("_raop._tcp published", PanelHost.pumpUntil(() -> !PanelHost.published("_raop._tcp.").isEmpty(), 90000));
            try (AirPlaySender sender = new AirPlaySender()) {
                assertEquals("OK", sender.command("OPEN 3C:22:FB:00:00:01 MacBookPro18,1 Laptop"));
                assertTrue("cast window opens", PanelHost.pumpUntil(() -> resumed(ScreenActivity.class) != null, 10000));
                Activity window = resumed(ScreenActivity.class);
                View surfaces = window.findViewById(R.id.surface_container);
                assertNotNull("AirPlay cast window", surfaces);
                assertTrue("unactivated notice", shows(window.getWindow().getDecorView(),
                        window.getString(R.string.activation_unactivated_usage_limit,
                                String.valueOf(window.getResources().getInteger(R.integer.trail_time_for_unactive_app)))));

                String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/clip.mp4";
                assertEquals("OK", sender.command("VIDEO " + url + " 0"));
                assertTrue("the player fetches the video", PanelHost.pumpUntil(() -> requests.contains("GET"), 10000));
                assertNotNull("video view in the window", surfaces.findViewById(R.id.player_view));
                // The sender's playback queries: the clip's length once it plays, a pause, a seek.
                assertTrue("INFO gives the clip's length", PanelHost.pumpUntil(() -> info(sender)[1] == 10000, 10000));
                assertEquals("OK", sender.command("RATE 1"));
                assertTrue("paused", PanelHost.pumpUntil(() -> info(sender)[2] == 1, 5000));
                assertEquals("OK", sender.command("SEEK 6000"));
                assertTrue("seeked", PanelHost.pumpUntil(() -> info(sender)[0] == 6000, 5000));
                // A video the sender starts half-way (the player stays paused) opens at 5 s.
                assertEquals("OK", sender.command("VIDEO " + url + " 0.5"));
                assertTrue("starts half-way", PanelHost.pumpUntil(() -> info(sender)[0] == 5000, 10000));

                assertEquals("OK", sender.command("CLOSE"));
                assertTrue("closing ends the window", PanelHost.pumpUntil(window::isFinishing, 10000));
            }
        } finally {
            http.stop(0);
        }
    }
}
