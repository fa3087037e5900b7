package com.evrebex.maxhub.crcp.photo.receiver;

/**
 * A shown photo's scaling and end, as its sender asks.
 */
public interface OnPhotoBrowseListener {
    void onScale(double x, double y, double scale);

    void onStop();
}
