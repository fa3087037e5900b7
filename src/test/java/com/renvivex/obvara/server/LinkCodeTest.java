package com.renvivex.obvara.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.jalmezo.linkcode.LinkCodeService;
import com.renvivex.obvara.server.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The vendor link-code app beside the started program (its stand-in, played on its port): the link
 * code it hands over takes the PIN's place on the home view and admits a sender, and its icon opens
 * MainActivity; hidden, the panel's own PIN is back and the link code no longer admits; its refresh
 * makes the panel refresh its PIN, which the link-code app is given, while the link code stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class LinkCodeTest {
    private static final String LINK_CODE = "482913";

    private static boolean homeViewShows(String code) {
        return StartTest.shows(PanelHost.homeView(), code);
    }

    @Test
    public void linkCodeTakesThePinsPlaceAndItsIconOpensMainActivity() throws Exception {
        List<Activity> created = new CopyOnWriteArrayList<>();
        // The monitor holds its callbacks weakly: this one is kept for the test's length.
        ActivityLifecycleCallback callback = (activity, stage) -> {
            if (stage == Stage.CREATED && activity instanceof MainActivity) {
                created.add(activity);
            }
        };
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(callback);
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null && PanelHost.pin() != null, 60000));
        // The link code comes once the app has bound the link-code app and its home view shows its own PIN.
        assertTrue("the app binds the link-code app and shows its PIN", PanelHost.pumpUntil(
                () -> PanelHost.logged("UFLinkCodeLogic", "onConnect") && homeViewShows(PanelHost.pin()), 60000));
        try (LineClient linkApp = new LineClient(LinkCodeService.PORT)) {
            linkApp.send("code " + LINK_CODE);
            assertTrue("home view shows the link code", PanelHost.pumpUntil(() -> homeViewShows(LINK_CODE), 10000));
            assertNotNull("the link-code app is given the PIN", linkApp.await("local-code " + PanelHost.pin(), 10000));
            new Sender("laptop-uuid", LINK_CODE).close();

            int before = created.size();
            linkApp.send("click");
            assertTrue("MainActivity opens", PanelHost.pumpUntil(() -> created.size() > before, 10000));

            hiddenLinkCodeGivesThePinBack(linkApp);
            refreshRefreshesThePin(linkApp);
        }
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(callback);
    }

    private void hiddenLinkCodeGivesThePinBack(LineClient linkApp) throws Exception {
        linkApp.send("hide");
        assertTrue("home view shows the PIN again", PanelHost.pumpUntil(
                () -> homeViewShows(PanelHost.pin()) && !homeViewShows(LINK_CODE), 10000));
        assertThrows(IllegalStateException.class, () -> new Sender("phone-uuid", LINK_CODE));
        linkApp.send("show");
        assertTrue("home view shows the link code", PanelHost.pumpUntil(() -> homeViewShows(LINK_CODE), 10000));
    }

    private void refreshRefreshesThePin(LineClient linkApp) throws Exception {
        String pin = PanelHost.pin();
        linkApp.send("refresh");
        assertTrue("a new PIN", PanelHost.pumpUntil(() -> !pin.equals(PanelHost.pin()), 10000));
        assertNotNull("the link-code app is given it", linkApp.await("local-code " + PanelHost.pin(), 10000));
        PanelHost.pump(1000);
        assertTrue("home view still shows the link code", homeViewShows(LINK_CODE));
        assertFalse("nor the PIN", homeViewShows(PanelHost.pin()));
    }
}
