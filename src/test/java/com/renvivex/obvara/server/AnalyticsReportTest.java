package com.renvivex.obvara.server;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Analytics. With the user experience plan switched on (the plan's page, opened from a
 * push message, and its accept button), the events of what a person does reach the report server
 * (the stand-in on this machine) in the next upload, within a minute.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class AnalyticsReportTest {
    private static final String MESSAGE = "{\"count\": 1, \"messages\": [{\"contents\": [{\"languageCode\": \"\","
            + " \"title\": \"Help us improve\", \"message\": \"Join the plan.\", \"positive\": \"Read more\"}],"
            + " \"positive\": {\"actionType\": 1, \"actionPayload\": \"userExp\"}}]}";

    /** Whether a report holding this event reached the stand-in. */
    private static boolean reported(String event) {
        File[] reports = new File(PanelHost.vendorServer().dir(), "received/report").listFiles();
        for (File report : reports == null ? new File[0] : reports) {
            try {
                if (new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8).contains("\"" + event + "\"")) {
                    return true;
                }
            } catch (IOException e) {
                // still being written
            }
        }
        return false;
    }

    @Test
    public void eventsReachTheReportServerOnceThePlanIsOn() throws Exception {
        File values = new File(PanelHost.vendorServer().dir(), "remote-config/push_message_server.json");
        Files.write(values.toPath(), MESSAGE.getBytes(StandardCharsets.UTF_8));
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null, 60000));

        PanelHost.tap("Read more", "policy_accept_btn", "icon_text_menu");
        assertTrue("the menu's event reported", PanelHost.pumpUntil(() -> reported("server_main_window_menu"), 90000));
        assertTrue("the report names the app's process", reported("$tid"));
    }
}
