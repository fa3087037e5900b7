package app.model;

/**
 * 会话
 */
public interface SessionCallback {

    /**
     * 会话失败
     */
    void onFailed();

    /** 获得所属的会话id */
    String getSessionId();

}
