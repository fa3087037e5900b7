package com.renvivex.obvara.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evrebex.maxhub.crcp.CrcpStandIn;
import com.renvivex.obvara.server.activity.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The session audit the dongle's shares rest on: while one sender holds the audit lock, another
 * sender's mirror request is refused (torn down) and no cast window opens for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class DongleAuditTest {

    @Test
    public void mirrorIsRefusedWhileAnotherSenderHoldsTheAuditLock() throws Exception {
        PanelHost.launch();
        try (LineClient holder = new LineClient(CrcpStandIn.DEFAULT_PORT);
             LineClient dongle = new LineClient(CrcpStandIn.DEFAULT_PORT)) {
            holder.send("hello controller Windows");
            dongle.send("hello dongle-1 WT02");
            assertNotNull(holder.await("welcome", 10000));
            assertNotNull(dongle.await("welcome", 10000));
            holder.send("audit lock");
            assertNotNull(holder.await("audit locked", 10000));

            dongle.send("mirror 1 0");
            assertNotNull("the refused request is torn down", dongle.await("teardown", 10000));
            assertNull(dongle.await("mirror ok", 1000));
            assertNull("no cast window", PanelHost.activity(ScreenActivity.class));
        }
    }
}
