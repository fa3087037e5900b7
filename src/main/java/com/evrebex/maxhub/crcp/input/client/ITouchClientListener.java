package com.evrebex.maxhub.crcp.input.client;

/**
 * Touch-back state per session of {@link RemoteTouchClient}.
 */
public interface ITouchClientListener {
    void onStart(String sessionId, boolean supportWithPencil);

    void onStop(String sessionId);

    void onError(String sessionId, int error, String message);
}
