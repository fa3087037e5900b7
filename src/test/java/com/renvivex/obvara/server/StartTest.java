package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.net.Socket;

/** The program's start, as the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class StartTest {

    static boolean shows(View view, String text) {
        // The home view shows the PIN in groups ("123 456").
        if (view instanceof TextView && ((TextView) view).getText().toString().replace(" ", "").contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void startShowsHomeViewWithPinAndOpensCommandServer() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null
                && PanelHost.commandPort() > 0 && PanelHost.pin() != null, 60000));

        String pin = PanelHost.pin();
        assertTrue(pin, pin.matches("\\d{6}"));
        assertTrue("home view shows " + pin,
                PanelHost.pumpUntil(() -> shows(PanelHost.homeView(), PanelHost.pin()), 10000));
        // A person reads them there: the PIN's view and the network name's are shown, have a size
        // and lie inside the home window.
        for (int id : new int[] {R.id.pin_textView, R.id.wifi_name_textView}) {
            View view = PanelHost.homeView().findViewById(id);
            View window = view.getRootView();
            int[] at = new int[2];
            int[] windowAt = new int[2];
            view.getLocationOnScreen(at);
            window.getLocationOnScreen(windowAt);
            String place = view.getResources().getResourceEntryName(id) + " " + view.getWidth() + "x"
                    + view.getHeight() + " at " + at[0] + "," + at[1] + " in the window " + window.getWidth()
                    + "x" + window.getHeight() + " at " + windowAt[0] + "," + windowAt[1];
            assertTrue(place, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                    && at[0] >= windowAt[0] && at[1] >= windowAt[1]
                    && at[0] + view.getWidth() <= windowAt[0] + window.getWidth()
                    && at[1] + view.getHeight() <= windowAt[1] + window.getHeight());
        }

        // The daemon connecting after the launch does not start the service a second time.
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.logged("WirelessApplication", "DaemonControlService onConnect()"), 10000));
        PanelHost.pump(2000);
        assertEquals(1, ShadowLog.getLogsForTag("ObvaRaService").stream()
                .filter(log -> "onStartCommand".equals(log.msg)).count());

        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PanelHost.commandPort()), 3000);
            assertTrue(socket.isConnected());
        }
    }
}
