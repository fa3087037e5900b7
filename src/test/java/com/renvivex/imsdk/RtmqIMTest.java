package com.renvivex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renvivex.imsdk.callback.NotifyCallback;
import com.renvivex.imsdk.common.Platform;
import com.renvivex.imsdk.common.bean.LoginState;
import com.renvivex.imsdk.common.notify.NotifyData;
import com.renvivex.imsdk.service.IMObserver;
import com.renvivex.rtmq.base.jni.RtmqContext;
import com.renvivex.rtmq.im.jni.IMNotify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM SDK as the web cast uses it: login and logout reach the login state callbacks, and the
 * server's notifications reach the notify callbacks parsed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtmqIMTest {

    @Test
    public void loginAndLogoutReachLoginStateCallbacks() {
        List<Object> states = new ArrayList<>();
        Object owner = new Object();
        RtmqIM.i().addLoginStateCallback(owner, states::add);
        try {
            RtmqIM.i().login("panel", "token");
            assertTrue(RtmqIM.i().isLogin());
            RtmqIM.i().logout();
        } finally {
            RtmqIM.i().removeLoginStateCallback(owner);
        }

        assertEquals(2, states.size());
        assertEquals(LoginState.State.LOGIN, ((LoginState) states.get(0)).getState());
        assertEquals(LoginState.State.LOGOUT, ((LoginState) states.get(1)).getState());
        assertFalse(RtmqIM.i().isLogin());
    }

    @Test
    public void notificationsReachNotifyCallbacks() {
        RecordingNotifyCallback callback = new RecordingNotifyCallback();
        Object owner = new Object();
        RtmqIM.i().addNotifyCallback(owner, callback);
        try {
            IMObserver.INSTANCE.onIMNotifyCallback(new IMNotify(6,
                    "{\"appid\":\"a\",\"platform\":1,\"uid\":\"browser\"}"), new RtmqContext());
            // A login anomaly without data is dropped before the callbacks.
            IMObserver.INSTANCE.onIMNotifyCallback(new IMNotify(2, ""), new RtmqContext());
            IMObserver.INSTANCE.onIMNotifyCallback(new IMNotify(9, "x"), new RtmqContext());
        } finally {
            RtmqIM.i().removeNotifyCallback(owner);
        }

        assertEquals("browser", callback.login.getUid());
        assertEquals(Platform.ANDROID, callback.login.getPlatformType());
        assertFalse(callback.anomaly);
        assertEquals(1, callback.others.size());
        assertEquals(9, callback.others.get(0).notifyId);
        assertEquals("x", callback.others.get(0).notifyData);
        assertNull(callback.logout);
    }

    private static class RecordingNotifyCallback implements NotifyCallback {
        NotifyData.PlatformLogin login;
        NotifyData.PlatformLogout logout;
        boolean anomaly;
        final List<IMNotify> others = new ArrayList<>();

        @Override
        public void onPlatformLogin(NotifyData.PlatformLogin login) {
            this.login = login;
        }

        @Override
        public void onPlatformLogout(NotifyData.PlatformLogout logout) {
            this.logout = logout;
        }

        @Override
        public void onPlatformLoginAnomaly(NotifyData.LoginAnomaly anomaly) {
            this.anomaly = true;
        }

        @Override
        public void onOtherNotify(IMNotify notify) {
            others.add(notify);
        }
    }
}
