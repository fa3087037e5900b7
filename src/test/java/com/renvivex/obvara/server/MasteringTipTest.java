package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.obvara.protocol.screen.ScreenShareRequest;
import com.renvivex.obvara.protocol.screen.ScreenShareResponse;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On the moderated panel (-Dlauncher.moderated=true): a sender's mirroring request waits for
 * the person at the panel, who is asked in the mastering tip; accepting opens the cast window,
 * where the sender's frames show, and rejecting another sender's request refuses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class MasteringTipTest {

    @BeforeClass
    public static void moderatedPanel() {
        System.setProperty("launcher.moderated", "true");
    }

    @Test
    public void personAcceptsOneSenderAndRejectsAnother() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender a = new Sender("laptop-a"); Sender b = new Sender("laptop-b")) {
            a.send(SystemUtil.buildMessageWithType(ScreenShareRequest.class, 2, (byte) 6, (byte) 2));
            PanelHost.pump(2000);
            assertNull("no cast window before the accept", PanelHost.activity(ScreenActivity.class));
            PanelHost.tap("id_notice_accept");
            ScreenShareResponse accepted = a.await(ScreenShareResponse.class, 10000);
            assertEquals(1, accepted.getResultType());
            assertTrue("cast window opens", PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) != null, 10000));
            assertTrue("the sender's frame shows", MirroringTest.frameShows(accepted, PanelHost.activity(ScreenActivity.class)));

            b.send(SystemUtil.buildMessageWithType(ScreenShareRequest.class, 2, (byte) 6, (byte) 2));
            PanelHost.tap("id_notice_reject");
            assertEquals("refused", -102, b.await(ScreenShareResponse.class, 10000).getResultType());
        }
    }
}
