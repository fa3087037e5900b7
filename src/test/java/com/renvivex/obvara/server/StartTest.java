package com.renvivex.obvara.server;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PanelHost.commandPort()), 3000);
            assertTrue(socket.isConnected());
        }
    }
}
