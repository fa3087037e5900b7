package com.renvivex.obvara.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.input.UibcClient;

import com.renvivex.obvara.server.activity.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * UIBC: a MICE source that offers generic input on a port of its own in M4 gets the sink's UIBC
 * connection there, and a touch on the source's cast window reaches it as a generic touch packet,
 * at the touch's place in the source's picture: the middle of the full-screen window is the middle
 * of the source's 1280x720 picture, smaller than the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class MiceUibcTest {

    @Test
    public void touchOnTheCastWindowReachesTheSource() throws Exception {
        PanelHost.setBoardProperties("persist.sys.selvirel_mice_support=true");
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.pin() != null, 90000));
        PanelHost.tap("icon_text_menu", "Settings", "settings_mircast_mode", "icon_text_back");

        try (MiceSource source = new MiceSource(new byte[] {1, 2, 3, 4});
             ServerSocket uibcServer = new ServerSocket(0)) {
            assertTrue(source.ready());
            uibcServer.setSoTimeout(50);
            source.play("wfd_uibc_capability: input_category_list=GENERIC;generic_cap_list=SingleTouch;"
                    + "hidc_cap_list=none;port=" + uibcServer.getLocalPort() + "\r\n");
            Socket uibc = null;
            long end = System.currentTimeMillis() + 10000;
            while (uibc == null && System.currentTimeMillis() < end) {
                try {
                    uibc = uibcServer.accept();
                } catch (SocketTimeoutException e) {
                    PanelHost.pump(50);
                }
            }
            assertNotNull("sink connects to the source's UIBC port", uibc);
            assertTrue("cast window opens",
                    PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) != null, 10000));
            View castView = PanelHost.activity(ScreenActivity.class).findViewById(R.id.cast_view);
            assertTrue(PanelHost.pumpUntil(() -> castView.getWidth() == 1920, 5000));
            // The source's picture goes to the window until its decoder has told the picture's size.
            long videoEnd = System.currentTimeMillis() + 10000;
            for (int frame = 0; !PanelHost.logged("SelvirelRenderView", "onContentSizeChanged width: 1280, height: 720")
                    && System.currentTimeMillis() < videoEnd; frame++) {
                source.sendVideo(21200, frame);
                PanelHost.pump(33);
            }
            assertTrue("the picture's size is known",
                    PanelHost.logged("SelvirelRenderView", "onContentSizeChanged width: 1280, height: 720"));
            // The unactivated panel's notice lies in the middle of the window until it confirms itself (5 s).
            assertTrue("notice gone", PanelHost.pumpUntil(() -> PanelHost.shownView(R.id.tips_dialog_bg_ly, null) == null, 8000));

            PanelHost.touch(960, 540);
            // Generic input, 14 bytes: touch down, one pointer (id 0) at x 640, y 360, one pad byte.
            byte[] expected = {0, 0, 0, 14, 0, 0, 6, 1, 0, 2, (byte) 0x80, 1, 0x68, 0};
            byte[] received = new byte[expected.length];
            uibc.setSoTimeout(50);
            InputStream in = uibc.getInputStream();
            int read = 0;
            end = System.currentTimeMillis() + 10000;
            while (read < received.length && System.currentTimeMillis() < end) {
                try {
                    int n = in.read(received, read, received.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                } catch (SocketTimeoutException e) {
                    PanelHost.pump(50);
                }
            }
            assertArrayEquals(expected, received);
            uibc.close();
        }
    }

    @Test
    public void aClientConnectsAgainAfterItsDisconnect() throws Exception {
        try (ServerSocket uibcServer = new ServerSocket(0)) {
            uibcServer.setSoTimeout(10000);
            UibcClient client = new UibcClient("127.0.0.1", uibcServer.getLocalPort(), true, false);
            client.connect();
            Socket first = uibcServer.accept();
            long end = System.currentTimeMillis() + 10000;
            while (!client.isConnected() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            client.disconnect();
            client.connect();
            assertNotNull("the second connect reaches the source", uibcServer.accept());
            client.disconnect();
            first.close();
        }
    }
}
