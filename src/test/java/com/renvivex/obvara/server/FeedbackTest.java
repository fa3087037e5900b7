package com.renvivex.obvara.server;

import static org.junit.Assert.assertTrue;

import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Feedback, from the settings: "get" collects the log report and zips it in the app's feedback
 * folder, ready for upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class FeedbackTest {

    /** Whether the feedback folder holds a zip with the collected device information. */
    private static boolean zipped() {
        File[] files = new File(SystemUtil.getFeedbackDir()).listFiles((dir, name) -> name.endsWith(".zip"));
        for (File file : files == null ? new File[0] : files) {
            try (ZipFile zip = new ZipFile(file)) {
                if (zip.stream().anyMatch(entry -> entry.getName().endsWith("commonInfo.txt"))) {
                    return true;
                }
            } catch (IOException e) {
                // still being written
            }
        }
        return false;
    }

    @Test
    public void getCollectsAndZipsTheLogReport() {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null, 60000));

        PanelHost.tap("icon_text_menu", "Settings", "feedbackLayout", "id_action_get");
        assertTrue("a zipped report in " + SystemUtil.getFeedbackDir(), PanelHost.pumpUntil(FeedbackTest::zipped, 20000));
    }
}
