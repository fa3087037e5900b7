package app.message;

import app.model.SessionCallback;

/**
 * A dongle session request queued by SessionManager: its request code (what) and either the
 * request object (a SessionCallback) or, for the stop codes, only the session id.
 */
public class SessionMessage {

    private int what;
    private Object request;
    private String sessionId;
    private long delay;

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public Object getRequest() {
        return request;
    }

    public void setRequest(Object request) {
        this.request = request;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /** The request code, as the interceptors read it. */
    public int code() {
        return what;
    }

    public Object body() {
        return request;
    }

    /** The device the request is for: the request's own session id, else the one carried alone. */
    public String sessionId() {
        return request instanceof SessionCallback ? ((SessionCallback) request).getSessionId() : sessionId;
    }
}
