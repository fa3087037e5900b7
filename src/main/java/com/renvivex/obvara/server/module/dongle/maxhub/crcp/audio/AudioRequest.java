/*
 * Carries an audio response and mode for one session, with the session id kept in deviceId and
 * returned through SessionCallback. When the session layer reports failure through onFailed, the
 * request resubmits itself to the SessionManager singleton with request code 4, so its mode and
 * response travel with it.
 */
package com.renvivex.obvara.server.module.dongle.maxhub.crcp.audio;

import app.mirror.SessionManager;

import com.evrebex.maxhub.crcp.audio.server.Response;

import java.io.Serializable;

import app.model.SessionCallback;

public class AudioRequest implements Serializable, SessionCallback {
    private String deviceId;
    private Response response;
    private int mode;

    public int getMode() {
        return mode;
    }

    public Response getResponse() {
        return response;
    }

    @Override
    public String getSessionId() {
        return this.deviceId;
    }

    @Override
    public void onFailed() {
        SessionManager.getInstance().sendRequest(4, this);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setSessionId(String sessionId) {
        this.deviceId = sessionId;
    }
}
