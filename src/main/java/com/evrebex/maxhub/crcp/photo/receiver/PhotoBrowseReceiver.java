/*
 * Receives remote photo-browsing commands from native code and routes them to Java handlers. init
 * stores a request handler and registers one internal listener with native code. Show requests
 * then go to that handler, wrapped in a new PhotoReceiverHandler for the session. Scale and stop
 * events go to every OnPhotoBrowseListener registered under the matching session id. The
 * package-private native methods send replies, such as success, failure, progress, scale and exit,
 * for a given session.
 */
package com.evrebex.maxhub.crcp.photo.receiver;

import android.util.Log;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoBrowseReceiver extends Service {
    static {
        // Loading the library in a static block makes the native methods resolvable once the class
        // is initialized, before any instance exists.
        System.loadLibrary("crcp_bundle");
    }

    private static final String TAG = "PhotoBrowseReceiver";

    /**
     * The copy-on-write list lets the callback loops iterate while sessions are added or removed
     * without a ConcurrentModificationException.
     */
    private final List<PhotoSession> mPhotoSessions = new CopyOnWriteArrayList<>();
    /**
     * This is set by init; while it is null, show requests are dropped.
     */
    private PhotoBrowseRequestHandler mPhotoShowRequestHandler;

    private final PhotoBrowseReceiverListener mOnPhotoBrowseReceiverListener = new PhotoBrowseReceiverListener() {

        @Override
        public void onRequest(String sessionId) {

        }

        @Override
        public void onReceivePhotoUri(String sessionId, int position, String url, double scale) {
            // A request arriving before init, or after init was given null, is ignored and no
            // reply is sent from here.
            if (mPhotoShowRequestHandler != null) {
                PhotoReceiverHandler handler = new PhotoReceiverHandler(sessionId, PhotoBrowseReceiver.this);
                mPhotoShowRequestHandler.onRequestPhotoShow(handler, url, scale);
            }
        }

        @Override
        public void onScale(String sessionId, double x, double y, double scale) {
            // Every session with a matching id is notified, not just the first; an unknown id does
            // nothing.
            for (PhotoSession session : mPhotoSessions) {
                if (session.getSessionId().equals(sessionId)) {
                    session.getOnPhotoBrowseListener().onScale(x, y, scale);
                }
            }
        }

        @Override
        public void onStop(String sessionId) {
            for (PhotoSession session : mPhotoSessions) {
                if (session.getSessionId().equals(sessionId)) {
                    session.getOnPhotoBrowseListener().onStop();
                }
            }
        }
    };

    public PhotoBrowseReceiver(Crcp crcp) {
        super(crcp);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        Log.i(TAG, "createNativeInstance: create media receiver");
        return nativeCreateNativeInstance((Crcp) args[0]);
    }

    @Override
    protected void releaseNativeInstance() {
        nativeReleaseNativeInstance();
    }

    private native long nativeCreateNativeInstance(Crcp crcp);

    private native void nativeReleaseNativeInstance();

    private native void nativeInit(
            PhotoBrowseReceiverListener listener);

    public static native String getServiceId();

    /**
     * @deprecated use {@link #getServiceId()} instead
     */
    @Deprecated
    public static String getServiceName() {
        return getServiceId();
    }

    @Override
    public String getId() {
        return getServiceId();
    }

    public void init(PhotoBrowseRequestHandler photoShowRequestHandler) {
        mPhotoShowRequestHandler = photoShowRequestHandler;
        // The handler is stored before native registration, so a show request delivered right
        // after registration already finds it.
        nativeInit(mOnPhotoBrowseReceiverListener);
    }

    public void addPhotoBrowseListener(String sessionId, OnPhotoBrowseListener listener) {
        // Session ids are not deduplicated, so adding the same id twice makes both listeners
        // receive its scale and stop events.
        PhotoSession session = new PhotoSession(sessionId, listener);
        mPhotoSessions.add(session);
    }

    public void removePhotoBrowseListener(String sessionId) {
        if (mPhotoSessions != null) {
            // Only the first session with this id is removed; removing inside the loop is allowed
            // by the copy-on-write list.
            for (PhotoSession session : mPhotoSessions) {
                if (session.getSessionId().equals(sessionId)) {
                    mPhotoSessions.remove(session);
                    break;
                }
            }
        }
    }

    /**
     * 退出图片
     */
    native void nativeExit(String session);
    /**
     * 展示图片失败
     */
    native void nativeSendPhotoFail(String session);
    /**
     * 展示图片成功
     */
    native void nativeSendPhotoSuccess(String session);
    /**
     * 控制图片缩放
     */
    native void nativeSendScale(String session, double x, double y, double scale);
    /**
     * 展示图片加载进度
     */
    native void nativeSendLoadProgress(String session, int progress);
    /**
     * 超出范围
     */
    native void nativeSendOutOfRange(String session, int direction);
}
