package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixlatro.talretec.share.sdk.ConnectCallback;
import com.ixlatro.talretec.share.sdk.ShareApiHolder;
import com.ixlatro.talretec.share.sdk.model.ActivateInfo;
import com.ixlatro.talretec.share.sdk.model.PinCodeInfo;
import com.ixlatro.talretec.share.sdk.proxy.ActivateProxy;
import com.ixlatro.talretec.share.sdk.proxy.PinCodeInfoProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Another app on the panel uses the share SDK: it binds the open API service of the started
 * program by its action, through the system, and reads the PIN shown on the panel and the
 * activation state, which stays unactivated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class)
public class OpenApiTest {

    @Test
    public void otherAppReadsThePinAndTheActivationState() {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.pin() != null, 90000));
        AtomicBoolean connected = new AtomicBoolean();
        ShareApiHolder.connect(new ConnectCallback() {
            public void onConnected() {
                connected.set(true);
            }

            public void onError(String message) {
            }
        });
        assertTrue(PanelHost.pumpUntil(connected::get, 5000));

        PinCodeInfo pinCodeInfo = new PinCodeInfoProxy().getPinCodeInfo();
        assertNotNull(pinCodeInfo);
        assertEquals(PanelHost.pin(), pinCodeInfo.getPinCode());
        ActivateInfo activateInfo = new ActivateProxy().getActivateInfo(null);
        assertNotNull(activateInfo);
        assertNotEquals("01", activateInfo.getAuth());
        ShareApiHolder.INSTANCE.disconnect();
    }
}
