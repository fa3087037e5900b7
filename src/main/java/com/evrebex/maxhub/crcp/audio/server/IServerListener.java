package com.evrebex.maxhub.crcp.audio.server;

/**
 * Events of {@link MirrorAudioServer}. requestStart must be answered through the given
 * {@link Response}.
 */
public interface IServerListener {
    void onStarted(String sessionId);

    void onStopped(String sessionId);

    void onError(String sessionId, int errorCode, String errorMessage);

    void requestStart(String sessionId, int mode, Response response);
}
