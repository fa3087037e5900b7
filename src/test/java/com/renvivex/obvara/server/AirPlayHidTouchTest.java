package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;

import com.evrebex.libbluetoothid.bluetooth.BleConnectActivity;
import com.renvivex.obvara.server.activity.ScreenActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;


/**
 * AirPlay reverse touch: with HID touch switched on in the settings and the sender's iPad in range
 * of the panel, not paired, an iPad's mirroring session, whose first frame is decoded in its cast window,
 * makes the panel a Bluetooth HID device: the first touch on the cast window finds the iPad, pairs
 * and connects it, and a touch then reaches the iPad as a pointer report with the left button held, at the
 * touch's place in the report's range; closing the session disconnects it, and the next session of
 * the start connects again by itself, to the iPad's saved address, and does the same.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class AirPlayHidTouchTest {

    @BeforeClass
    public static void bringTheIpadInRange() {
        System.setProperty("launcher.bluetooth", "unpaired:Meeting iPad");
    }

    @Test
    public void touchOnAnIpadsCastWindowReachesTheIpadAsAReport() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null, 90000));
        PanelHost.tap("icon_text_menu", "Settings", "settings_hid_touch_control_switch", "icon_text_back");
        BluetoothHidDevice[] hid = new BluetoothHidDevice[1];
        RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()
                .getProfileProxy(RuntimeEnvironment.getApplication(), new BluetoothProfile.ServiceListener() {
                    @Override
                    public void onServiceConnected(int profile, BluetoothProfile proxy) {
                        hid[0] = (BluetoothHidDevice) proxy;
                    }

                    @Override
                    public void onServiceDisconnected(int profile) {
                    }
                }, BluetoothProfile.HID_DEVICE);
        // Two iPad sessions one after the other in one start: each sends HID reports for touches.
        for (int session = 1; session <= 2; session++) {
            mirrorAndTouch(hid[0], session);
        }
    }

    /** How many first frames the AirPlay cast windows have decoded. */
    private static long firstFrames() {
        return ShadowLog.getLogsForTag("AirPlayModule").stream()
                .filter(log -> log.msg != null && log.msg.contains("onFirstFrameCome")).count();
    }

    private void mirrorAndTouch(BluetoothHidDevice hid, int session) throws Exception {
        long decoded = firstFrames();
        try (AirPlaySender sender = new AirPlaySender()) {
            assertEquals("OK", sender.command("OPEN 6A:1F:00:00:00:02 iPad8,1 Meeting iPad"));
            String[] mirror = sender.command("MIRROR").split(" ");
            assertEquals("OK", mirror[0]);
            // The iPad's first frame: a key frame of the size the panel asked for.
            byte[] frame = Sender.keyFrame(Integer.parseInt(mirror[1]), Integer.parseInt(mirror[2]));
            assertEquals("OK", sender.command("FRAME " + frame.length + " 0", frame));
            assertTrue("the frame is decoded", PanelHost.pumpUntil(() -> firstFrames() > decoded, 10000));
            assertTrue("cast window opens", PanelHost.pumpUntil(() -> AirPlaySessionTest.resumed(ScreenActivity.class) != null, 10000));
            Activity window = AirPlaySessionTest.resumed(ScreenActivity.class);
            // The picture and the touch area over it take the frame's place once laid out.
            assertTrue("mirroring shown", PanelHost.pumpUntil(() -> window.findViewById(R.id.render_view).isShown()
                    && window.findViewById(R.id.id_touch_view).getWidth() > 0, 5000));
            // The unactivated panel's notice lies in the middle of the window until it confirms itself (5 s).
            assertTrue("notice gone", PanelHost.pumpUntil(() -> window.findViewById(R.id.tips_dialog_bg_ly) == null
                    || !window.findViewById(R.id.tips_dialog_bg_ly).isShown(), 8000));
            if (session == 1) {
                // The person touches the middle of the screen, where the full-screen cast window lies.
                PanelHost.touch(960, 540);
            }
            // The next session connects by itself to the address the first connect saved.
            assertTrue("HID connected to the iPad in session " + session,
                    PanelHost.pumpUntil(() -> !hid.getConnectedDevices().isEmpty(), 15000));
            assertEquals("Meeting iPad", hid.getConnectedDevices().get(0).getName());
            // The connecting window, above the cast window while it connects, then closes.
            assertTrue("connecting window closed", PanelHost.pumpUntil(
                    () -> AirPlaySessionTest.resumed(BleConnectActivity.class) == null, 5000));
            // In the first session the first touch's lifting comes before the pairing ends and sends nothing: the next touch's reports follow.
            ShadowPanelHidDevice device = Shadow.extract(hid);
            int earlier = device.getSentReports().size();
            PanelHost.touch(960, 540);
            assertTrue("reports sent", PanelHost.pumpUntil(() -> device.getSentReports().size() >= earlier + 4, 5000));
            byte[] down = device.getSentReports().get(earlier);
            assertEquals("absolute pointer report", 1, down[0]);
            assertEquals("left button held", 1, down[1]);
            assertEquals("x at the centre of the 2360 wide range", 1180, (down[2] & 0xff) | (down[3] & 0xff) << 8);
            assertEquals("y at the centre of the 1640 high range", 820, (down[4] & 0xff) | (down[5] & 0xff) << 8);
            assertEquals("left button released", 0, device.getSentReports().get(earlier + 2)[1]);
            assertEquals("OK", sender.command("CLOSE"));
            assertTrue("closing ends the window", PanelHost.pumpUntil(window::isFinishing, 10000));
        }
        assertTrue("the session's end disconnects HID", PanelHost.pumpUntil(() -> hid.getConnectedDevices().isEmpty(), 10000));
    }
}
