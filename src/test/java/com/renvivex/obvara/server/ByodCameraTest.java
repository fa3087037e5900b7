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

import java.io.DataInputStream;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BYOD: a laptop takes the panel's camera, connects to the video port it is given and,
 * once it asks to record, receives the camera's H.264 stream there: SPS, PPS, then a key frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class ByodCameraTest {

    @Test
    public void laptopReceivesTheCamerasH264Frames() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender laptop = new Sender("laptop-uuid")) {
            DeviceListRequest list = new DeviceListRequest(2);
            list.setVersion((byte) 71);
            list.buildBaseMessage((byte) 18, (byte) 1, 3);
            laptop.send(list);
            assertNotNull(laptop.await(DeviceListResponse.class, 10000));
            ByodPrepareRequest prepare = SystemUtil.buildMessageWithType(ByodPrepareRequest.class, 4, (byte) 18, (byte) 2);
            prepare.setSessionId("session-1");
            prepare.setVideoDeviceId("0");
            laptop.send(prepare);
            ByodFunResponse taken = laptop.await(ByodFunResponse.class, 10000);
            assertNotNull(taken);
            assertEquals(ByodLogic.FUNCTION_RESULT_SUCCEED, taken.getResult());

            try (Socket video = new Socket("127.0.0.1", taken.getVideo().getServerPort())) {
                ControlRequest record = SystemUtil.buildMessageWithType(ControlRequest.class, 5, (byte) 18, (byte) 4);
                record.setSessionId("session-1");
                record.setType(1);
                ControlRequest.ExtraInfo camera = new ControlRequest.ExtraInfo();
                camera.setTarget(1);
                record.setExtraInfo(camera);
                laptop.send(record);

                // Each frame: [length][timestamp][H.264 NAL units].
                List<Integer> nalTypes = new CopyOnWriteArrayList<>();
                Thread reader = new Thread(() -> {
                    try {
                        DataInputStream in = new DataInputStream(video.getInputStream());
                        while (nalTypes.size() < 3) {
                            byte[] frame = new byte[in.readInt()];
                            in.readInt();
                            in.readFully(frame);
                            assertEquals(1, frame[3]);
                            nalTypes.add(frame[4] & 0x1f);
                        }
                    } catch (Exception e) {
                        nalTypes.add(-1);
                    }
                });
                reader.start();
                PanelHost.pumpUntil(() -> !reader.isAlive(), 20000);
                assertEquals("SPS, PPS, then a key frame", List.of(7, 8, 5), nalTypes);
            }
        }
    }
}
