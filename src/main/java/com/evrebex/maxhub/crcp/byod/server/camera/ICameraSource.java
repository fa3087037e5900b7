/*
 * Camera source contract: start reports success, output goes through the CameraDataSender from
 * setSender, and errors go through the ErrorNotifier.
 */
package com.evrebex.maxhub.crcp.byod.server.camera;

import com.evrebex.maxhub.crcp.byod.server.ErrorNotifier;

public interface ICameraSource {
    boolean start();
    void stop();
    void requestKeyFrame();
    void changeFrameRate(int fps);
    void setSender(CameraDataSender sender);
    void setErrorNotifier(ErrorNotifier notifier);
}
