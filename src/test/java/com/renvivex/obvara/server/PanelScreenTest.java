package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.obvara.protocol.WindowSize;
import com.renvivex.obvara.protocol.remotedesktop.RemoteDesktopResponse;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.screen.ScreenMirroringActivity;

import app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A connected sender asks for the panel's own screen; the panel asks its user for screen
 * capture, and when the user refuses, the sender is told so in answer to its request, the
 * permission window closes and the panel's video server, opened for the request, closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class PanelScreenTest {

    @Test
    public void senderIsToldWhenThePanelUserRefusesCapture() throws Exception {
        PanelHost.answerScreenCapture(false);
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender sender = new Sender("laptop-uuid")) {
            sender.send(SystemUtil.buildMessageWithType(WindowSize.class, 3, (byte) 4, (byte) 1));
            RemoteDesktopResponse response = sender.await(RemoteDesktopResponse.class, 10000);
            assertNotNull(response);
            assertEquals(-102, response.getResultType());
            assertEquals(3, response.getSequence());
            assertEquals("The user rejected your request", response.getFailReason());
            assertTrue("permission window closes",
                    PanelHost.pumpUntil(() -> PanelHost.activity(ScreenMirroringActivity.class) == null, 5000));
            assertTrue("video server closed", PanelHost.pumpUntil(
                    () -> AppContext.getServerManager().getMirroringServer().getPort() == 0, 5000));
        }
    }
}
