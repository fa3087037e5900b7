/*
 * Java handle for the native BYOD server, which receives a camera source manager and a mic source
 * manager at creation. Either manager may be null. An IByodServerListener set through setListener
 * takes camera requests, mic requests and close requests.
 */
package com.evrebex.maxhub.crcp.byod.server;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;
import com.evrebex.maxhub.crcp.byod.server.camera.ICameraSourceManager;
import com.evrebex.maxhub.crcp.byod.server.mic.IMicSourceManager;

public class ByodServer extends Service {
    public static native String getServiceId();

    public ByodServer(Crcp crcp, ICameraSourceManager cameraSourceManager, IMicSourceManager micSourceManager) {
        super(crcp, cameraSourceManager, micSourceManager);
    }

    @Override
    public String getId() {
        return getServiceId();
    }

    @Override
    protected long createNativeInstance(Object... args) {
        // args[1] and args[2] follow the constructor's order: the camera manager first, then the
        // mic manager.
        Object cameraSourceManager = args[1];
        Object micSourceManager = args[2];
        // A null manager passes through unchanged, so either source kind can be left out. A
        // non-null object of the wrong type fails here with a named IllegalArgumentException
        // rather than a bare ClassCastException at the casts below.
        if (cameraSourceManager != null && !(cameraSourceManager instanceof ICameraSourceManager)) {
            throw new IllegalArgumentException("camera_source_manager must be instanceof ICameraSourceManager");
        }
        if (micSourceManager != null && !(micSourceManager instanceof IMicSourceManager)) {
            throw new IllegalArgumentException("mic_source_manager must be instanceof IMicSourceManager");
        }
        return createNativeInstance((Crcp) args[0], (ICameraSourceManager)cameraSourceManager, (IMicSourceManager)micSourceManager);
    }

    @Override
    protected native void releaseNativeInstance();

    public native void setListener(IByodServerListener listener);

    private native long createNativeInstance(Crcp crcp, ICameraSourceManager cameraSourceManager, IMicSourceManager micSourceManager);
}
