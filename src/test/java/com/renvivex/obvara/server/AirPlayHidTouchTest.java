package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renvivex.obvara.server.activity.ScreenActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

/**
 * Job 10, reverse touch: with HID touch switched on in the settings and the sender's iPad paired
 * with the panel, an iPad's mirroring session, whose first frame is decoded in its cast window,
 * makes the panel a Bluetooth HID device: the first touch on the cast window connects it to the
 * iPad, and a touch then reaches the iPad as a pointer report with the left button held, at the
 * touch's place in the report's range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class AirPlayHidTouchTest {

    @BeforeClass
    public static void pairTheIpad() {
        System.setProperty("launcher.bluetooth", "Meeting iPad");
    }

    /** A tap at the centre of the view. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void touchOnAnIpadsCastWindowReachesTheIpadAsAReport() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null, 90000));
        PanelHost.tap("icon_text_menu", "Settings", "settings_hid_touch_control_switch");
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
        try (AirPlaySender sender = new AirPlaySender()) {
            assertEquals("OK", sender.command("OPEN 6A:1F:00:00:00:02 iPad8,1 Meeting iPad"));
            String[] mirror = sender.command("MIRROR").split(" ");
            assertEquals("OK", mirror[0]);
            // The iPad's first frame: a key frame of the size the panel asked for.
            byte[] frame = Sender.keyFrame(Integer.parseInt(mirror[1]), Integer.parseInt(mirror[2]));
            assertEquals("OK", sender.command("FRAME " + frame.length + " 0", frame));
            assertTrue("the frame is decoded", PanelHost.pumpUntil(() -> PanelHost.logged("AirPlayModule", "onFirstFrameCome"), 10000));
            assertTrue("cast window opens", PanelHost.pumpUntil(() -> AirPlaySessionTest.resumed(ScreenActivity.class) != null, 10000));
            Activity window = AirPlaySessionTest.resumed(ScreenActivity.class);
            assertTrue("mirroring shown", PanelHost.pumpUntil(
                    () -> window.findViewById(R.id.render_view).getVisibility() == View.VISIBLE, 5000));
            View touchView = window.findViewById(R.id.id_touch_view);
            touch(touchView);
            assertTrue("HID connected to the iPad", PanelHost.pumpUntil(() -> !hid[0].getConnectedDevices().isEmpty(), 15000));
            assertEquals("Meeting iPad", hid[0].getConnectedDevices().get(0).getName());
            touch(touchView);
            ShadowPanelHidDevice device = Shadow.extract(hid[0]);
            assertTrue("reports sent", PanelHost.pumpUntil(() -> device.getSentReports().size() >= 4, 5000));
            List<byte[]> reports = device.getSentReports();
            assertEquals("absolute pointer report", 1, reports.get(0)[0]);
            assertEquals("left button held", 1, reports.get(0)[1]);
            assertEquals("x at the centre of the 2360 wide range", 1180, (reports.get(0)[2] & 0xff) | (reports.get(0)[3] & 0xff) << 8);
            assertEquals("y at the centre of the 1640 high range", 820, (reports.get(0)[4] & 0xff) | (reports.get(0)[5] & 0xff) << 8);
            assertEquals("left button released", 0, reports.get(2)[1]);
        }
    }
}
