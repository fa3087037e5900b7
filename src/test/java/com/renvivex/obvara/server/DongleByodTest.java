package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evrebex.maxhub.crcp.CrcpStandIn;
import com.renvivex.obvara.protocol.byod.ByodFunResponse;
import com.renvivex.obvara.server.module.byod.ByodLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * BYOD over CRCP: a dongle's sender takes the panel's camera through the CRCP BYOD service
 * and receives its H.264 (SPS and PPS, then a key frame); a laptop asking for the camera meanwhile
 * is told that it is in use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class DongleByodTest {

    @Test
    public void dongleTakesTheCameraAndALaptopIsToldItIsInUse() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (LineClient dongle = new LineClient(CrcpStandIn.DEFAULT_PORT); Sender laptop = new Sender("laptop-uuid")) {
            dongle.send("hello dongle-1 WT03");
            assertNotNull(dongle.await("welcome", 10000));
            dongle.send("byod camera 0");
            assertNotNull(dongle.await("byod camera ok h264", 30000));
            assertTrue("a key frame follows SPS and PPS", PanelHost.pumpUntil(() -> nalType(dongle, 1) == 5, 10000));
            assertEquals(7, nalType(dongle, 0));

            laptop.send(ByodInUseTest.prepare("session-1"));
            ByodFunResponse refused = laptop.await(ByodFunResponse.class, 20000);
            assertNotNull(refused);
            assertEquals(ByodLogic.FUNCTION_RESULT_IN_USE, refused.getResult());
        }
    }

    /** The type of the first NAL unit of the dongle's index-th camera frame, -1 before it comes. */
    private static int nalType(LineClient dongle, int index) {
        int seen = 0;
        for (String line : dongle.received) {
            if (line.startsWith("byod video ") && seen++ == index) {
                return Integer.parseInt(line.split(" ")[3].substring(8, 10), 16) & 0x1f;
            }
        }
        return -1;
    }
}
