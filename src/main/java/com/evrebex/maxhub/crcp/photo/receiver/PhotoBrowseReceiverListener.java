package com.evrebex.maxhub.crcp.photo.receiver;

/**
 * Photo browsing requests from the senders, as the native receiver reports them.
 */
public interface PhotoBrowseReceiverListener {
    void onRequest(String sessionId);

    void onReceivePhotoUri(String sessionId, int position, String url, double scale);

    void onScale(String sessionId, double x, double y, double scale);

    void onStop(String sessionId);
}
