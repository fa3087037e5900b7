package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.ixlatro.talretec.share.sdk.ConnectCallback;
import com.ixlatro.talretec.share.sdk.ShareApiHolder;
import com.ixlatro.talretec.share.sdk.model.ActivateInfo;
import com.ixlatro.talretec.share.sdk.model.PinCodeInfo;
import com.ixlatro.talretec.share.sdk.proxy.ActivateProxy;
import com.ixlatro.talretec.share.sdk.proxy.PinCodeInfoProxy;
import com.renvivex.obvara.server.module.openapi.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Another app on the panel uses the share SDK: it binds the open API service of the started
 * program and reads the PIN shown on the panel and the activation state, which stays
 * unactivated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class)
public class OpenApiTest {

    @Test
    public void otherAppReadsThePinAndTheActivationState() {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.pin() != null, 90000));
        // The system hands the service's binder to whoever binds its action.
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.renvivex.obvara.server.action.API_SERVICE").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, ApiService.class),
                Robolectric.buildService(ApiService.class, bind).create().get().onBind(bind));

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
