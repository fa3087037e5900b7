/*
 * Wraps an existing native notifier handle, so that an ICameraSourceManager given it through
 * setDeviceListChangedHandler can push a fresh DeviceInfo array through notify.
 */
package com.evrebex.maxhub.crcp.byod.server;

import com.evrebex.maxhub.common.NativeObject;
import com.evrebex.maxhub.crcp.byod.common.DeviceInfo;

public class DeviceListChangedNotifier extends NativeObject {

    public DeviceListChangedNotifier(long nativeHandle) {
        super(nativeHandle);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return (long) args[0];
    }

    @Override
    protected native void releaseNativeInstance();
    public native void notify(DeviceInfo[] deviceInfos);
}
