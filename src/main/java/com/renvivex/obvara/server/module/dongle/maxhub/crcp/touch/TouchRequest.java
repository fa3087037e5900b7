/*
 * Carries a remote touch client and a touch state flag for one session, exposing the session id
 * through SessionCallback. On failure it resubmits itself to the SessionManager singleton with
 * request code 21, so the client and state set beforehand go along with the request.
 */
package com.renvivex.obvara.server.module.dongle.maxhub.crcp.touch;

import app.mirror.SessionManager;

import com.evrebex.maxhub.crcp.input.client.RemoteTouchClient;

import java.io.Serializable;

import app.model.SessionCallback;

public class TouchRequest implements SessionCallback, Serializable {
    private String sessionId;
    private RemoteTouchClient client;
    private boolean touchState;

    @Override
    public String getSessionId() {
        return this.sessionId;
    }

    public RemoteTouchClient getTouchClient() {
        return this.client;
    }

    public boolean isTouchState() {
        return this.touchState;
    }

    @Override
    public void onFailed() {
        SessionManager.getInstance().sendRequest(21, this);
    }

    public void setClient(RemoteTouchClient client) {
        this.client = client;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTouchState(boolean touchState) {
        this.touchState = touchState;
    }
}
