package com.evrebex.maxhub.crcp.photo.sender;

import android.net.Uri;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class PhotoBrowseSender extends Service {

    public PhotoBrowseSender(Crcp crcp) {
        super(crcp);
    }

    private native long createNativeInstance(Crcp crcp);

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance((Crcp) args[0]);
    }

    @Override
    protected native void releaseNativeInstance();

    public native void setListener(PhotoBrowserSenderListener listener);

    /**
     * @deprecated use {@link #setListener(PhotoBrowserSenderListener)} instead
     */
    @Deprecated
    public void init(PhotoBrowserSenderListener listener) {
        setListener(listener);
    }

    /**
     * @deprecated use {@link #getServiceId()} instead
     */
    @Deprecated
    public static String getServiceName() {
        return getServiceId();
    }

    public static native String getServiceId();

    @Override
    public String getId() {
        return getServiceId();
    }

    public native void sendExitPhotoCommand();

    /**
     * Private, so within this class it is reached only through the overload that encodes the URL.
     */
    private native void sendPhotoShowCommand(int port, String url, double scale);

    public native void sendPhotoScaleCommand(double x, double y, double scale);

    /**
     * Builds http://host:port/path, encodes it and sends it to the receiver.
     *
     * @param host  http server host
     * @param port  http server port
     * @param path  media file path
     * @param scale photo show scale
     */
    public void sendPhotoShowCommand(String host, int port, String path, double scale) {
        String fullUrl = "http://" + host + ":" + port + "/" + path;
        String encodeUrl = Uri.encode(fullUrl).replace("%3A", ":").replace("%2F", "/");
        sendPhotoShowCommand(port, encodeUrl, scale);
    }
}
