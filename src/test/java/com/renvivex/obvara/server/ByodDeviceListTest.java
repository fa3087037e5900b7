package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CameraCharacteristics;

import com.renvivex.obvara.protocol.byod.DeviceListRequest;
import com.renvivex.obvara.protocol.byod.DeviceListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * BYOD: a connected laptop asks which of the panel's cameras it may use; the program
 * answers with the camera the panel has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ByodDeviceListTest {

    @Test
    public void laptopIsToldThePanelsCamera() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender sender = new Sender("laptop-uuid")) {
            DeviceListRequest cameras = new DeviceListRequest(2);
            cameras.setVersion((byte) 71);
            cameras.buildBaseMessage((byte) 18, (byte) 1, 3);
            sender.send(cameras);
            DeviceListResponse response = sender.await(DeviceListResponse.class, 10000);
            assertNotNull(response);
            assertEquals(100, response.getResultType());
            assertEquals(1, response.getDeviceCount());
            assertEquals("0", response.getDevices()[0].getDeviceId());
            assertEquals(CameraCharacteristics.LENS_FACING_EXTERNAL, response.getDevices()[0].getDirection());
        }
    }
}
