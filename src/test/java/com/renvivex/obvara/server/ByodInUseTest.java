package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.renvivex.obvara.protocol.byod.ByodFunResponse;
import com.renvivex.obvara.protocol.byod.ByodPrepareRequest;
import com.renvivex.obvara.protocol.byod.ControlRequest;
import com.renvivex.obvara.protocol.byod.DeviceListRequest;
import com.renvivex.obvara.protocol.byod.DeviceListResponse;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.byod.ByodLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * BYOD: a laptop takes the panel's camera and is given the port its video comes from; a
 * second laptop asking for the camera meanwhile is told that it is in use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ByodInUseTest {

    @Test
    public void secondLaptopIsToldTheCameraIsInUse() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender first = new Sender("laptop-1"); Sender second = new Sender("laptop-2")) {
            // A laptop lists the cameras first and then asks for one of them.
            DeviceListRequest list = new DeviceListRequest(2);
            list.setVersion((byte) 71);
            list.buildBaseMessage((byte) 18, (byte) 1, 3);
            first.send(list);
            assertNotNull(first.await(DeviceListResponse.class, 10000));
            // A close before any session has nothing to end.
            first.send(control("", 9));
            first.send(prepare("session-1"));
            ByodFunResponse taken = first.await(ByodFunResponse.class, 10000);
            assertNotNull(taken);
            assertEquals(ByodLogic.FUNCTION_RESULT_SUCCEED, taken.getResult());
            assertTrue("video port " + taken.getVideo().getServerPort(), taken.getVideo().getServerPort() > 0);

            second.send(prepare("session-2"));
            ByodFunResponse refused = second.await(ByodFunResponse.class, 10000);
            assertNotNull(refused);
            assertEquals(ByodLogic.FUNCTION_RESULT_IN_USE, refused.getResult());

            // A stop naming no device gives up the camera and the mic: the second laptop gets it.
            first.send(control("session-1", 2));
            second.received.clear();
            second.send(prepare("session-2"));
            ByodFunResponse freed = second.await(ByodFunResponse.class, 20000);
            assertNotNull(freed);
            assertEquals(ByodLogic.FUNCTION_RESULT_SUCCEED, freed.getResult());
        }
    }

    /** A laptop's control command (18,4) of this type, naming no device. */
    static ControlRequest control(String sessionId, int type) {
        ControlRequest request = SystemUtil.buildMessageWithType(ControlRequest.class, 5, (byte) 18, (byte) 4);
        request.setSessionId(sessionId);
        request.setType(type);
        return request;
    }

    /** A laptop's request for camera 0 (18,2). */
    static ByodPrepareRequest prepare(String sessionId) {
        ByodPrepareRequest request = SystemUtil.buildMessageWithType(ByodPrepareRequest.class, 2, (byte) 18, (byte) 2);
        request.setSessionId(sessionId);
        request.setVideoDeviceId("0");
        return request;
    }
}
