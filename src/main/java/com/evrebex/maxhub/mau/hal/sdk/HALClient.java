/*
 * Turns a binder to the HAL service into a session client. The constructor converts the binder to
 * an IHALSessionHandler, fetches the remote API manager wrapped in the logging proxy, and then
 * attaches, storing the cookie the session returns. destroy hands that cookie back to detach, and
 * getSupportApi queries the same session. Remote failures are printed and swallowed, which leaves
 * null or default values behind.
 */
package com.evrebex.maxhub.mau.hal.sdk;

import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.evrebex.maxhub.mau.hal.api.IHALApiManager;
import com.evrebex.maxhub.mau.hal.api.IHALSessionHandler;

import java.util.Collections;
import java.util.List;

public class HALClient {

    private IHALSessionHandler mRemote;
    private IHALApiManager mApiManager;
    private String mCookie;
    private ServiceConnection mServiceConnection;

    public HALClient(IBinder binder, ServiceConnection connection) {
        mRemote = IHALSessionHandler.Stub.asInterface(binder);
        mApiManager = getApiManagerProxy(mRemote);
        mServiceConnection = connection;
        // If attach fails, mCookie stays null and destroy skips the detach call.
        attach();
    }

    private void attach() {
        try {
            // A fresh local Binder is sent as the attach argument, and the returned string is the
            // only handle destroy needs.
            mCookie = mRemote.attach(new Binder());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private IHALApiManager getApiManagerProxy(IHALSessionHandler halSessionHandler) {
        IHALApiManager apiManager = null;
        try {
            // On RemoteException this returns null, so getApiManager can return null.
            apiManager = new HALApiManagerProxy(halSessionHandler.getApiManager()).getApiManager();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return apiManager;
    }

    public void destroy() {
        try {
            if (mCookie != null) {
                mRemote.detach(mCookie);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public IHALApiManager getApiManager() {
        return mApiManager;
    }

    /**
     * This is null for clients built by HALSDKManager.getService, and HALSDKManager.unBindService
     * checks for that before unbinding.
     */
    ServiceConnection getServiceConnection() {
        return mServiceConnection;
    }

    public List<String> getSupportApi() {
        // If the remote call throws, the immutable empty list is returned instead.
        List<String> supportApi = Collections.emptyList();
        try {
            supportApi = mRemote.getSupportApi();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return supportApi;
    }
}
