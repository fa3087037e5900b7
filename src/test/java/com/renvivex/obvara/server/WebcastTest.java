package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.connect.ConnectRequest;
import com.renvivex.obvara.protocol.screen.ScreenShareResponse;
import com.renvivex.obvara.protocol.webrtc.Sdp;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.json.JSONObject;
import java.util.concurrent.TimeUnit;

import app.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * With web cast switched on, a browser logs in to the IM server, offers a WebRTC session
 * and gets the panel's answer and candidates; over the data channel it connects and asks to cast
 * its screen, and its renegotiation offer is answered and opens the cast window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class WebcastTest {

    static final String OFFER = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0 1\r\n"
            + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=sendonly\r\n"
            + "a=rtpmap:96 H264/90000\r\na=fmtp:96 profile-level-id=42e01f;packetization-mode=1\r\n"
            + "m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\na=sctp-port:5000\r\n";

    @Test
    public void browserCastsItsScreen() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null, 90000));
        PanelHost.tap("icon_text_webcast", "home_webcast_switch");
        assertTrue(PanelHost.pumpUntil(PreferenceStore::isWebcastEnabled, 10000));

        try (Browser browser = new Browser("browser-1")) {
            browser.signal(new JSONObject().put("type", "offer").put("sdp", OFFER));
            JSONObject answer = browser.awaitSignal("answer");
            assertTrue(answer.getString("sdp").contains("a=mid:1"));
            JSONObject candidate = browser.awaitSignal("candidate");
            browser.openDataChannel(candidate.getString("candidate"));

            ConnectRequest connect = SystemUtil.buildMessageWithType(ConnectRequest.class, 1, (byte) 1, (byte) 1);
            connect.setDeviceName("browser");
            browser.send(connect);
            browser.send(SystemUtil.buildMessageWithType(Message.class, 2, (byte) 6, (byte) 2));
            ScreenShareResponse response = browser.await(ScreenShareResponse.class, 6, 102);
            assertNotNull(response);
            assertEquals(1, response.getResultType());

            Sdp offer = SystemUtil.buildMessageWithType(Sdp.class, 3, (byte) 16, (byte) 1);
            offer.setSdp(OFFER);
            browser.send(offer);
            Sdp renegotiated = browser.await(Sdp.class, 16, 101);
            assertNotNull(renegotiated);
            assertTrue(renegotiated.getSdp().contains("a=recvonly"));
            assertTrue("cast window opens", PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) != null, 10000));
            assertTrue(PanelHost.pumpUntil(() -> AppContext.getScreenHelper().getModuleByName("browser-1") != null, 10000));

            // Eight hours on, the time limit ends the cast.
            PanelHost.runWorkDueWithin(TimeUnit.HOURS.toMillis(8) + 60000);
            assertTrue(PanelHost.pumpUntil(() -> AppContext.getScreenHelper().getModuleByName("browser-1") == null, 10000));
        }
    }

    static final Gson gson = new Gson();
}
