/*
 * Stand-in for the RTMQ base SDK's native connection (library not served; its server is a vendor
 * cloud, never reached). The IM stand-in (ShadowRtmqIM) plays the server on this machine, so init
 * connects at once, whatever the domain, and binds succeed while connected. No data is pushed on
 * this connection: the single commands travel through the IM stand-in.
 */
package com.renvivex.rtmq.base.jni;

public class RtmqBase {

    /** Error code of every call that needs the connection. */
    public static final int ERROR_NOT_CONNECTED = -1;

    private IBaseObserver baseObserver;
    private int heartbeat = 30;
    private LoginErrMsgResponse lastLoginError;
    private String deviceId;
    private volatile boolean connected;

    public void setBaseObserver(IBaseObserver observer) {
        this.baseObserver = observer;
    }

    /** Nothing is pushed on this connection. */
    public void setDataObserver(IDataObserver observer) {
    }

    public void init(String domain, String appId, String deviceId, String userId, String token,
                     int platformId, String data) {
        this.deviceId = deviceId;
        connect();
    }

    public String getVersion() {
        return "stand-in";
    }

    public int Bind(String userId, String password, String auth) {
        if (connected) {
            lastLoginError = null;
            return 0;
        }
        lastLoginError = new LoginErrMsgResponse();
        lastLoginError.code = ERROR_NOT_CONNECTED;
        lastLoginError.message = "not connected";
        return ERROR_NOT_CONNECTED;
    }

    public int Unbind(String userId) {
        return connected ? 0 : ERROR_NOT_CONNECTED;
    }

    /** The stand-in has one way to connect. */
    public void enableHttpProtocol(boolean enable) {
    }

    public void exit() {
        connected = false;
        baseObserver = null;
    }

    public int getHeartbeat() {
        return heartbeat;
    }

    public int setHeartbeat(int heartbeat) {
        if (heartbeat <= 0) {
            return ERROR_NOT_CONNECTED;
        }
        this.heartbeat = heartbeat;
        return 0;
    }

    public LoginErrMsgResponse getRecentlyLoginErrMsg() {
        return lastLoginError;
    }

    public boolean isConnected() {
        return connected;
    }

    public void reconnect() {
        if (deviceId != null) {
            connect();
        }
    }

    /** The stand-in writes no log of its own. */
    public void setLogLevel(int logLevel) {
    }

    private void connect() {
        connected = true;
        IBaseObserver observer = baseObserver;
        if (observer != null) {
            observer.onConnectCallback("local-" + deviceId, "");
        }
    }
}
