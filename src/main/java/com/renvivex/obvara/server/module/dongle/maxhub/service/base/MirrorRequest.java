package com.renvivex.obvara.server.module.dongle.maxhub.service.base;

import com.evrebex.maxhub.crcp.video.receiver.ResponseMirror;

import java.io.Serializable;

import app.service2.AppServiceManager;
import app.model.SessionCallback;

/**
 * Carries one mirror request and serves as the SessionCallback for it, so a failed session stops
 * mirroring for the same device id.
 */
public class MirrorRequest implements Serializable, SessionCallback {

    private String deviceId;
    private String encoderName;
    private boolean isKeepAspRatio;
    private boolean isPassAudit;
    private int mode;
    private ResponseMirror responsMirror;

    public MirrorRequest(String deviceId, String encoderName, boolean isKeepAspRatio, int mode,
            ResponseMirror responseMirror) {
        this.deviceId = deviceId;
        this.encoderName = encoderName;
        this.isKeepAspRatio = isKeepAspRatio;
        this.mode = mode;
        this.responsMirror = responseMirror;
    }

    /**
     * Leaves every field at its default; isPassAudit is never set by either constructor, only by
     * setPassAudit.
     */
    public MirrorRequest() {
    }

    public String getEncoderName() {
        return this.encoderName;
    }

    public int getMode() {
        return this.mode;
    }

    public ResponseMirror getResponseMirror() {
        return this.responsMirror;
    }

    /**
     * The session id is the device id; getSessionId and setSessionId both use deviceId.
     */
    @Override // app.model.SessionCallback
    public String getSessionId() {
        return this.deviceId;
    }

    public boolean isKeepAspRatio() {
        return this.isKeepAspRatio;
    }

    public boolean isPassAudit() {
        return this.isPassAudit;
    }

    /**
     * Stops the mirror for deviceId; with the no-arg constructor and no setSessionId call, that id
     * is null.
     */
    @Override // app.model.SessionCallback
    public void onFailed() {
        AppServiceManager.getInstance().getMirrorService().stop(this.deviceId);
    }

    public void setEncoderName(String encoderName) {
        this.encoderName = encoderName;
    }

    public void setKeepAspRatio(boolean isKeepAspRatio) {
        this.isKeepAspRatio = isKeepAspRatio;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPassAudit(boolean isPassAudit) {
        this.isPassAudit = isPassAudit;
    }

    public void setResponseMirror(ResponseMirror responseMirror) {
        this.responsMirror = responseMirror;
    }

    public void setSessionId(String deviceId) {
        this.deviceId = deviceId;
    }
}
