package com.renvivex.obvara.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The user guide, opened from the home view's guide icon, shows the PIN a sender connects with; its
 * protocol tabs switch the guide's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class UserGuideTest {

    /** The digits the PIN frame shows, one box each. */
    private static String digits() {
        View frame = PanelHost.homeView().findViewById(R.id.pin_code_frame_view);
        StringBuilder shown = new StringBuilder();
        if (frame instanceof ViewGroup && frame.isShown()) {
            for (int i = 0; i < ((ViewGroup) frame).getChildCount(); i++) {
                shown.append(((TextView) ((ViewGroup) frame).getChildAt(i)).getText());
            }
        }
        return shown.toString();
    }

    /** Whether a shown view on the home view's window shows this text. */
    private static boolean showsText(String text) {
        ArrayList<View> found = new ArrayList<>();
        PanelHost.homeView().getRootView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown);
    }

    @Test
    public void guideShowsThePin() {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null && PanelHost.pin() != null, 60000));

        PanelHost.tap("icon_user_guide_entrance");
        assertTrue("the guide shows " + PanelHost.pin() + ", not " + digits(),
                PanelHost.pumpUntil(() -> digits().equals(PanelHost.pin()), 5000));

        String iphone = RuntimeEnvironment.getApplication().getString(R.string.user_guide_screen_iphone);
        assertFalse(showsText(iphone));
        PanelHost.tap("AirPlay");
        assertTrue("the AirPlay tab shows its guide", showsText(iphone));
    }
}
