package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvivex.obvara.protocol.CloseBaseResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.connect.ConnectRequest;
import com.renvivex.obvara.protocol.connect.ConnectResponse;
import com.renvivex.obvara.protocol.screen.ScreenShareResponse;
import com.renvivex.obvara.protocol.webrtc.Sdp;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.AppContext;

/**
 * A browser's commands on the data channel reach their handler by command type (connect,
 * screen, web cast SDP; unknown and broken ones are dropped), and its screen request ends as its
 * state says: a renegotiation without a request opens no window, a stop before the window cancels
 * the request, a stop after it closes the window, and so does the browser falling silent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class WebcastSignallingTest {

    private static final String UID = "browser-2";

    @Test
    public void commandsGoByTypeAndRequestsByState() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.homeView() != null, 90000));
        PanelHost.tap("icon_text_webcast", "home_webcast_switch");
        assertTrue(PanelHost.pumpUntil(PreferenceStore::isWebcastEnabled, 10000));
        try (Browser browser = new Browser(UID)) {
            browser.signal(new JSONObject().put("type", "offer").put("sdp", WebcastTest.OFFER));
            browser.openDataChannel(browser.awaitSignal("candidate").getString("candidate"));
            unknownAndBrokenCommandsGetNoReply(browser);
            renegotiationWithoutRequestOpensNoWindow(browser);
            stopBeforeTheWindowCancelsTheRequest(browser);
            stopAfterTheWindowClosesIt(browser);
        }
        requestOverTheWindowLimitIsRefusedAndASilentBrowserIsDropped();
    }

    /** A browser that has connected over its data channel. */
    private static Browser connected(String uid) throws Exception {
        Browser browser = new Browser(uid);
        browser.signal(new JSONObject().put("type", "offer").put("sdp", WebcastTest.OFFER));
        browser.openDataChannel(browser.awaitSignal("candidate").getString("candidate"));
        ConnectRequest connect = SystemUtil.buildMessageWithType(ConnectRequest.class, 1, (byte) 1, (byte) 1);
        connect.setDeviceName(uid);
        browser.send(connect);
        assertNotNull(browser.await(ConnectResponse.class, 1, 101));
        return browser;
    }

    /**
     * With the four web cast windows open, a fifth browser's request is refused (-101); a browser
     * that falls silent loses its window, the others keep theirs.
     */
    private static void requestOverTheWindowLimitIsRefusedAndASilentBrowserIsDropped() throws Exception {
        List<Browser> browsers = new ArrayList<>();
        try {
            for (int i = 0; i < AppConfig.maxWebcastLimit; i++) {
                Browser browser = connected("browser-full-" + i);
                browsers.add(browser);
                browser.send(SystemUtil.buildMessageWithType(Message.class, 2, (byte) 6, (byte) 2));
                assertEquals(1, browser.await(ScreenShareResponse.class, 6, 102).getResultType());
                assertNotNull(renegotiate(browser));
                int windows = i + 1;
                assertTrue(PanelHost.pumpUntil(() -> AppContext.getScreenHelper().getWebcastModuleCount() == windows, 10000));
            }
            Browser fifth = connected("browser-over");
            browsers.add(fifth);
            fifth.send(SystemUtil.buildMessageWithType(Message.class, 2, (byte) 6, (byte) 2));
            assertEquals(-101, fifth.await(ScreenShareResponse.class, 6, 102).getResultType());
            assertNull(AppContext.getScreenHelper().getModuleByName("browser-over"));
            // A browser gone without its stop (its tab closed) falls silent: its window closes with
            // the timeout notice, and the others stay.
            browsers.get(0).close();
            assertTrue(PanelHost.pumpUntil(() -> AppContext.getScreenHelper().getModuleByName("browser-full-0") == null, 20000));
            assertTrue(PanelHost.pumpUntil(() -> ShadowToast.showedToast(
                    RuntimeEnvironment.getApplication().getString(R.string.webcast_timeout_notice)), 5000));
            assertEquals(AppConfig.maxWebcastLimit - 1, AppContext.getScreenHelper().getWebcastModuleCount());
        } finally {
            for (Browser browser : browsers) {
                browser.close();
            }
        }
    }

    private static void unknownAndBrokenCommandsGetNoReply(Browser browser) throws Exception {
        browser.send("{not json");
        browser.send(SystemUtil.buildMessageWithType(Message.class, 1, (byte) 9, (byte) 1));
        ConnectRequest connect = SystemUtil.buildMessageWithType(ConnectRequest.class, 5, (byte) 1, (byte) 1);
        connect.setDeviceName("browser");
        browser.send(connect);
        ConnectResponse response = browser.await(ConnectResponse.class, 1, 101);
        assertNotNull(response);
        assertEquals(5, response.getSequence());
        assertTrue(browser.messages.get(0).contains("\"commandId\":101"));
        // A web cast device (type 15) under the browser's uid.
        assertTrue(PanelHost.pumpUntil(() -> AppContext.getDeviceManager().getDeviceInfo(UID) != null, 5000));
        assertEquals(15, AppContext.getDeviceManager().getDeviceInfo(UID).getRetryCount());
    }

    private static Sdp renegotiate(Browser browser) throws Exception {
        browser.messages.clear();
        Sdp offer = SystemUtil.buildMessageWithType(Sdp.class, 3, (byte) 16, (byte) 1);
        offer.setSdp(WebcastTest.OFFER);
        browser.send(offer);
        return browser.await(Sdp.class, 16, 101);
    }

    private static void renegotiationWithoutRequestOpensNoWindow(Browser browser) throws Exception {
        assertNotNull(renegotiate(browser));
        PanelHost.pump(1000);
        assertNull(AppContext.getScreenHelper().getModuleByName(UID));
    }

    private static void stopBeforeTheWindowCancelsTheRequest(Browser browser) throws Exception {
        browser.messages.clear();
        browser.send(SystemUtil.buildMessageWithType(Message.class, 2, (byte) 6, (byte) 2));
        assertEquals(1, browser.await(ScreenShareResponse.class, 6, 102).getResultType());
        assertNotNull(AppContext.getDeviceManager().getDeviceInfo(UID).getInfo((byte) 16));
        browser.send(SystemUtil.buildMessageWithType(Message.class, 3, (byte) 6, (byte) 3));
        PanelHost.pump(1000);
        assertNull(AppContext.getDeviceManager().getDeviceInfo(UID).getInfo((byte) 16));
        for (String message : browser.messages) {
            assertFalse("no close response: " + message, message.contains("\"commandId\":103"));
        }
    }

    private static void stopAfterTheWindowClosesIt(Browser browser) throws Exception {
        browser.messages.clear();
        browser.send(SystemUtil.buildMessageWithType(Message.class, 4, (byte) 6, (byte) 2));
        assertEquals(1, browser.await(ScreenShareResponse.class, 6, 102).getResultType());
        assertNotNull(renegotiate(browser));
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.activity(ScreenActivity.class) != null, 10000));
        assertTrue(PanelHost.pumpUntil(() -> AppContext.getScreenHelper().getModuleByName(UID) != null, 10000));
        browser.send(SystemUtil.buildMessageWithType(Message.class, 5, (byte) 6, (byte) 3));
        assertEquals(1, browser.await(CloseBaseResponse.class, 6, 103).getType());
        assertTrue(PanelHost.pumpUntil(() -> AppContext.getScreenHelper().getModuleByName(UID) == null, 10000));
    }
}
