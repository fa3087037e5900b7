/*
 * Stand-in for the RTMQ base SDK's native connection (library not served, and its server can't be
 * had): it connects to nothing remote. init and reconnect report a failed connection to the base
 * observer, the connection never comes up, and bind/unbind answer with an error code.
 */
package com.renvivex.rtmq.base.jni;

public class RtmqBase {

    /** Error code of every call that needs the server. */
    public static final int ERROR_NOT_CONNECTED = -1;

    private IBaseObserver baseObserver;
    private int heartbeat = 30;
    private LoginErrMsgResponse lastLoginError;

    public void setBaseObserver(IBaseObserver observer) {
        this.baseObserver = observer;
    }

    /** No data can arrive without a server. */
    public void setDataObserver(IDataObserver observer) {
    }

    public void init(String domain, String appId, String deviceId, String userId, String token,
                     int platformId, String data) {
        connectFailed("no RTMQ server at " + domain);
    }

    public String getVersion() {
        return "stand-in";
    }

    public int Bind(String userId, String password, String auth) {
        lastLoginError = new LoginErrMsgResponse();
        lastLoginError.code = ERROR_NOT_CONNECTED;
        lastLoginError.message = "not connected";
        return ERROR_NOT_CONNECTED;
    }

    public int Unbind(String userId) {
        return ERROR_NOT_CONNECTED;
    }

    /** Nothing to switch without a server. */
    public void enableHttpProtocol(boolean enable) {
    }

    public void exit() {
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
        return false;
    }

    public void reconnect() {
        connectFailed("no RTMQ server");
    }

    /** The stand-in writes no log of its own. */
    public void setLogLevel(int logLevel) {
    }

    private void connectFailed(String message) {
        IBaseObserver observer = baseObserver;
        if (observer != null) {
            observer.onDisconnectCallback(ERROR_NOT_CONNECTED, message);
        }
    }
}
