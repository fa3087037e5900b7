package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Another app binds the program's network-info service and, speaking its AIDL, reads the
 * network and PIN the home view shows, then is told of each new PIN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class NetworkInfoServiceTest {
    private static final String SERVICE = "com.renvivex.obvara.server.module.openapi.NetworkInfoInterface";
    private static final String CALLBACK = "com.renvivex.obvara.server.module.openapi.NetworkInfoResponse";

    /** The other app's callback: its own binder, reached by transactions. */
    private static class Callback extends Binder {
        final List<String> infos = new CopyOnWriteArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(CALLBACK);
            infos.add(data.readString());
            reply.writeNoException();
            return true;
        }
    }

    private static Parcel call(IBinder service, int code, IBinder argument) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(SERVICE);
        if (argument != null) {
            data.writeStrongBinder(argument);
        }
        assertTrue(service.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    /** getInfo, transaction 1 of the service's AIDL. */
    private static JSONObject info(IBinder service) {
        try {
            return new JSONObject(call(service, IBinder.FIRST_CALL_TRANSACTION, null).readString());
        } catch (RemoteException | JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anotherAppReadsNetworkAndPinAndHearsOfNewPins() throws Exception {
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.pin() != null, 90000));
        Application app = RuntimeEnvironment.getApplication();
        IBinder[] bound = new IBinder[1];
        Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(),
                "com.renvivex.obvara.server.module.openapi.NetworkInfoService"));
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        PanelHost.pumpUntil(() -> bound[0] != null, 5000);
        assertNotNull(bound[0]);

        String pin = PanelHost.pin();
        assertTrue(PanelHost.pumpUntil(() -> pin.equals(info(bound[0]).optString("pinCode")), 10000));
        assertEquals(PanelHost.localAddress(), info(bound[0]).getString("ip"));

        Callback callback = new Callback();
        call(bound[0], IBinder.FIRST_CALL_TRANSACTION + 1, callback);
        app.sendBroadcast(new Intent("com.renvivex.talretec.share.debug.REFRESH_CODE"));
        assertTrue("new PIN", PanelHost.pumpUntil(() -> !pin.equals(PanelHost.pin()), 10000));
        assertTrue("callback told " + callback.infos, PanelHost.pumpUntil(() -> callback.infos.stream()
                .anyMatch(json -> json.contains("\"" + PanelHost.pin() + "\"")), 10000));
    }
}
