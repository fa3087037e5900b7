package com.evrebex.maxhub.crcp.byod.server.mic;

/**
 * State of one {@link MicSession}.
 */
public interface IMicSessionListener {
    void onStarted();

    void onStopped();

    void onError(int errorCode);
}
