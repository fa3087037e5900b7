package com.renvivex.obvara.server;

/**
 * WirelessApplication as the panel runs it: the host's stand-ins (PanelHost.prepare) are in place
 * before the app's own onCreate runs, as the panel's system services are on the device.
 */
public class PanelHostApplication extends WirelessApplication {
    @Override
    public void onCreate() {
        PanelHost.prepare(this);
        super.onCreate();
    }
}
