/*
 * Contract for per-device screen mirroring. A capture permission is requested, and its result
 * comes back through handleActivityResult. Mirroring paths are added, sessions looked up and
 * mirroring stopped, each by deviceId. getScreenSource exposes the shared encoder.
 */
package com.renvivex.obvara.server.module.base.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface;

import device.DeviceConnection;

import java.util.Map;

/**
 * Mirroring service keyed by deviceId. Sessions, mirroring paths and stopping are all per device.
 */
public interface IMirroringHelper extends IServiceInterface {
    void handleMirroringRequest(Intent intent, Activity activity);
    boolean isRequestingPermission();

    void addMirroringPath(String deviceId);

    void startMirroring(Activity activity, String deviceId);
    void updateControlMode();

    void joinCapture(Context context, Message messageEntity, String deviceId);
    VideoEncoder2 getScreenSource();

    void reset();

    void requestCapturePermission(Context context, Message message, String deviceId);

    boolean isModulesEmpty();
    boolean isScreenCaptureAllowed();
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    DeviceConnection getMirrorSession(String deviceId);
    /**
     * Raw Map, so the compiler checks no key or value types; callers must cast entries.
     */
    Map getSessionMap();
    void stopMirror(String deviceId);
    /**
     * Overload of addMirroringPath with a flag for screen-group use.
     */
    void addMirroringPath(String deviceId, boolean forScreenGroup);
}
