package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.obvara.server.activity.ScreenActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On a panel in mastering mode: a sender's AirPlay session waits for the person at the
 * panel, who is asked in the mastering tip; accepting it opens the cast window and the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class AirPlayMasteringTest {

    @BeforeClass
    public static void masteringBoard() {
        System.setProperty("launcher.props", "persist.sys.bs.mastering.enable=true");
    }

    @Test
    public void sessionWaitsForThePanelUsersAccept() throws Exception {
        PanelHost.launch();
        try (AirPlaySender sender = new AirPlaySender()) {
            sender.send("OPEN 3C:22:FB:00:00:01 MacBookPro18,1 Laptop");
            PanelHost.pump(2000);
            assertNull("no cast window before the accept", AirPlaySessionTest.resumed(ScreenActivity.class));
            PanelHost.tap("id_notice_accept");
            assertEquals("OK", sender.reply());
            assertTrue("cast window opens", PanelHost.pumpUntil(() -> AirPlaySessionTest.resumed(ScreenActivity.class) != null, 10000));
        }
    }
}
