package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * About, opened from the home view's menu: it shows the app's version and the state of the update
 * check it starts, and its privacy link opens the policy page over it, which Back closes again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class AboutTest {

    private static String text(int id) {
        return ((TextView) PanelHost.homeView().findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionAndUpdateStateAndOpensThePolicyPage() {
        Application app = RuntimeEnvironment.getApplication();
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null, 60000));

        PanelHost.tap("icon_text_menu", "About");
        assertEquals(app.getString(R.string.app_name) + " v1.0", text(R.id.tv_about_version));
        String checking = app.getString(R.string.about_checking_update);
        assertTrue("the update check answers",
                PanelHost.pumpUntil(() -> !text(R.id.tv_about_message).isEmpty()
                        && !checking.equals(text(R.id.tv_about_message)), 10000));

        PanelHost.tap("tv_about_privacy_policy");
        ViewGroup subContainer = PanelHost.homeView().findViewById(R.id.about_sub_container);
        assertEquals(1, subContainer.getChildCount());
        assertEquals(app.getString(R.string.user_experience_plan_privacy_policy), text(R.id.title));
        WebView page = PanelHost.homeView().findViewById(R.id.policy_webView);
        assertEquals(app.getString(R.string.url_of_privacy_policy), shadowOf(page).getLastLoadedUrl());

        PanelHost.tap("icon_text_back");
        assertEquals(0, subContainer.getChildCount());
        View version = PanelHost.homeView().findViewById(R.id.tv_about_version);
        assertTrue("About stays open", version != null && version.isShown());
    }
}
