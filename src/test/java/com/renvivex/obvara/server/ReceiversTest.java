package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.connect.LockState;
import com.renvivex.obvara.server.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The system's broadcasts to the started program: the screen going off locks the windows and on
 * unlocks them, and connected senders are told; the app's own update (MY_PACKAGE_REPLACED)
 * opens MainActivity again through its route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ReceiversTest {

    private static boolean told(Sender sender, int windowsLocked) {
        for (Message message : sender.received) {
            if (message instanceof LockState && ((LockState) message).getWindowsLocked() == windowsLocked) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void screenOffAndOnReachSendersAndPackageReplacedOpensMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 60000));

        try (Sender sender = new Sender("laptop-uuid")) {
            sender.received.clear();
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            assertTrue("locked", PanelHost.pumpUntil(() -> told(sender, 1), 5000));
            sender.received.clear();
            app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            assertTrue("unlocked", PanelHost.pumpUntil(() -> told(sender, 0), 5000));
        }

        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("MainActivity opened", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("service_type", -1));
    }
}
