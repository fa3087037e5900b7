package com.evrebex.libcast;

/**
 * Asks the app whether a sender that connects may cast; the app answers through the callback
 * once the user has decided (or at once when no confirmation is needed).
 */
public interface PlaybackListener {
    void onConnectRequest(PlaybackCallback callback, String ip, int port);

    /**
     * The app's answer to one connect request.
     */
    interface PlaybackCallback {
        /** The sender may cast. */
        void onConnected();

        /** The sender is refused. */
        void onDisconnected();
    }
}
