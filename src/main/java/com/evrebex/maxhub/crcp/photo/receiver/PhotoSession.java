package com.evrebex.maxhub.crcp.photo.receiver;

/**
 * The listener of one session's shown photo.
 */
public class PhotoSession {
    private final String mSessionId;
    private final OnPhotoBrowseListener mOnPhotoBrowseListener;

    public PhotoSession(String sessionId, OnPhotoBrowseListener listener) {
        this.mSessionId = sessionId;
        this.mOnPhotoBrowseListener = listener;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public OnPhotoBrowseListener getOnPhotoBrowseListener() {
        return mOnPhotoBrowseListener;
    }
}
