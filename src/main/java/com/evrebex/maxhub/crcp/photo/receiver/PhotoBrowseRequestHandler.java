package com.evrebex.maxhub.crcp.photo.receiver;

/**
 * Shows a photo that a sender asks for; answers through the given handler.
 */
public interface PhotoBrowseRequestHandler {
    void onRequestPhotoShow(PhotoReceiverHandler handler, String url, double scale);
}
