package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.BaseModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.AppContext;

/**
 * The thumbnails of a full-screen cast window: with two AirPlay senders, the person makes the first
 * window full screen and touches its thumbnails' indicator; the row of the other windows opens, a
 * touch on the second window's thumbnail makes that one full screen, and Close shuts the row and
 * brings back the indicator, now on the second window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ScreenThumbnailTest {

    @Test
    public void aThumbnailTakesItsWindowFullScreenAndCloseShutsTheRow() throws Exception {
        PanelHost.launch();
        try (AirPlaySender first = new AirPlaySender(); AirPlaySender second = new AirPlaySender("127.0.0.2")) {
            assertEquals("OK", first.command("OPEN 3C:22:FB:00:00:01 MacBookPro18,1 Laptop"));
            assertEquals("OK", second.command("OPEN 3C:22:FB:00:00:02 MacBookPro18,1 Notebook"));
            List<BaseModule> modules = AppContext.getScreenHelper().getModules();
            assertTrue("the multi-window guide", PanelHost.pumpUntil(() -> modules.size() == 2
                    && PanelHost.shownView(R.id.id_guide_dialog_confirm, null) != null, 10000));
            PanelHost.touch(PanelHost.shownView(R.id.id_guide_dialog_confirm, null));
            BaseModule laptop = modules.get(0);
            BaseModule notebook = modules.get(1);

            PanelHost.touch(laptop.getView().findViewById(R.id.full_screen_imageView));
            View indicator = laptop.getView().findViewById(R.id.id_screen_thumb_indicator);
            assertTrue("the indicator of the full-screen window", PanelHost.pumpUntil(indicator::isShown, 5000));
            PanelHost.touch(indicator);
            View row = PanelHost.activity(ScreenActivity.class).findViewById(R.id.id_full_screen_container);
            assertTrue("the row of thumbnails", PanelHost.pumpUntil(row::isShown, 5000));

            PanelHost.touch(row.findViewById(R.id.id_item_thumbnail_image));
            assertTrue("the thumbnail's window is full screen",
                    PanelHost.pumpUntil(() -> notebook.isFullScreen() && !laptop.isFullScreen(), 5000));
            PanelHost.touch(row.findViewById(R.id.id_close_thumb));
            View notebookIndicator = notebook.getView().findViewById(R.id.id_screen_thumb_indicator);
            assertTrue("its indicator is back", PanelHost.pumpUntil(notebookIndicator::isShown, 5000));
            assertFalse("the row is shut", row.isShown());
        }
    }
}
