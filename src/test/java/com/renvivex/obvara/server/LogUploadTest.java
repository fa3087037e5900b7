package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * The log report upload. Feedback's "get" zips the log report and uploads it to the log
 * report server (the stand-in on this machine), which receives the zip and answers a feedback
 * code; the view shows the report as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class LogUploadTest {

    /** Whether the stand-in received a zip holding the collected device information. */
    private static boolean received() {
        File[] files = new File(PanelHost.vendorServer().dir(), "received/logs").listFiles((dir, name) -> name.endsWith(".zip"));
        for (File file : files == null ? new File[0] : files) {
            try (ZipFile zip = new ZipFile(file)) {
                if (zip.stream().anyMatch(entry -> entry.getName().endsWith("commonInfo.txt"))
                        && new File(file.getPath() + ".json").isFile()) {
                    return true;
                }
            } catch (IOException e) {
                // still being received
            }
        }
        return false;
    }

    @Test
    public void getUploadsTheZippedLogReport() {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null, 60000));

        PanelHost.tap("icon_text_menu", "Settings", "feedbackLayout", "id_action_get");
        assertTrue("the log report received", PanelHost.pumpUntil(LogUploadTest::received, 90000));
        String sent = RuntimeEnvironment.getApplication().getString(R.string.fun_log_state_finish_succeed_title);
        TextView title = PanelHost.homeView().getRootView().findViewById(R.id.id_state_title);
        assertTrue(PanelHost.pumpUntil(() -> sent.contentEquals(title.getText()), 10000));
        assertTrue("the feedback page shows its result", title.isShown() && title.getHeight() > 0);
    }
}
