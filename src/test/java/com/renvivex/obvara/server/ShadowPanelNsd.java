package com.renvivex.obvara.server;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNsdManager;

import java.util.concurrent.Executor;

/**
 * The panel's network service discovery daemon, as the host plays it (the host's shadow of
 * NsdManager, named in robolectric.properties): Robolectric's, with registrations taken one at a
 * time, as the system service takes them, since the app registers from several threads at once
 * (AirPlay, Chromecast, screen group ...). PanelHost.published reads under the same lock.
 */
@Implements(NsdManager.class)
public class ShadowPanelNsd extends ShadowNsdManager {
    static final Object LOCK = new Object();

    @Implementation
    @Override
    protected void registerService(NsdServiceInfo info, int protocol, Executor executor, NsdManager.RegistrationListener listener) {
        synchronized (LOCK) {
            super.registerService(info, protocol, executor, listener);
        }
    }

    @Implementation
    @Override
    protected void unregisterService(NsdManager.RegistrationListener listener) {
        synchronized (LOCK) {
            super.unregisterService(listener);
        }
    }
}
