/*
 * Camera back end supplied to ByodServer. It lists devices, gives each device's capabilities, and
 * creates a source for a device and a chosen capability. While monitoring runs, it reports list
 * changes through the notifier.
 */
package com.evrebex.maxhub.crcp.byod.server.camera;

import com.evrebex.maxhub.crcp.byod.common.DeviceInfo;
import com.evrebex.maxhub.crcp.byod.server.DeviceListChangedNotifier;

public interface ICameraSourceManager {
    DeviceInfo[] getDeviceList();

    ICameraSource createSource(long deviceId, CameraCapability capability);

    CameraCapability[] getCapabilities(long deviceId);

    void startMonitorDeviceList();

    void stopMonitorDeviceList();

    void setDeviceListChangedHandler(DeviceListChangedNotifier notifier);
}
