package com.evrebex.maxhub.crcp.byod.server.mic;

import com.evrebex.maxhub.crcp.byod.common.DeviceInfo;
import com.evrebex.maxhub.crcp.byod.server.DeviceListChangedNotifier;

/**
 * The panel's microphones, the counterpart of ICameraSourceManager.
 */
public interface IMicSourceManager {
    DeviceInfo[] getDeviceList();

    IMicSource createSource(long deviceId, int codec);

    int[] getSupportedCodecs();

    void startMonitorDeviceList();

    void stopMonitorDeviceList();

    void setDeviceListChangedHandler(DeviceListChangedNotifier notifier);
}
