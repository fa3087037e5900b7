package com.evrebex.maxhub.crcp.photo.receiver;

/**
 * Answers one session's photo request: the shown photo's state goes back to its sender through
 * the receiver.
 */
public class PhotoReceiverHandler {
    private final String mSessionId;
    private final PhotoBrowseReceiver mReceiver;

    public PhotoReceiverHandler(String sessionId, PhotoBrowseReceiver receiver) {
        this.mSessionId = sessionId;
        this.mReceiver = receiver;
    }

    public void sendPhotoSuccess() {
        mReceiver.nativeSendPhotoSuccess(mSessionId);
    }

    public void sendPhotoFail() {
        mReceiver.nativeSendPhotoFail(mSessionId);
    }

    public void sendLoadProgress(int progress) {
        mReceiver.nativeSendLoadProgress(mSessionId, progress);
    }

    public void sendScale(double x, double y, double scale) {
        mReceiver.nativeSendScale(mSessionId, x, y, scale);
    }

    public void sendOutOfRange(int direction) {
        mReceiver.nativeSendOutOfRange(mSessionId, direction);
    }

    public void exit() {
        mReceiver.nativeExit(mSessionId);
    }
}
