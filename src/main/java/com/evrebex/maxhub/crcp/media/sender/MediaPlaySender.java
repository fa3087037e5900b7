/*
 * Sends media playback commands to a remote receiver through native code tied to a Crcp instance.
 * The Java sendMediaShowCommand overload builds and percent-encodes an http URL, then hands it to
 * the native overload.
 */
package com.evrebex.maxhub.crcp.media.sender;

import android.net.Uri;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class MediaPlaySender extends Service {
    public MediaPlaySender(Crcp crcp) {
        super(crcp);
    }

    private native long createNativeInstance(Crcp crcps);

    @Override
    protected long createNativeInstance(Object... args) {
        // Only the first vararg is read, and it is cast to Crcp, so a missing or wrong-typed first
        // argument throws here.
        return createNativeInstance((Crcp) args[0]);
    }

    @Override
    protected native void releaseNativeInstance();

    public native void setListener(MediaPlaySenderListener listener);

    @Deprecated
    public native void init(MediaPlaySenderListener listener);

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

    public native void sendExitMediaCommand();

    public native void sendMediaStartCommand();

    public native void sendMediaPauseCommand();

    public native void sendMediaShowCommand(int port, String url, String path, int position);

    public native void sendMediaProgressCommand(double progress);

    public native void sendChangeVolumeCommand(int volume);

    /**
     * Builds http://host:port/path, encodes it and sends it to the receiver.
     *
     * @param host http server host
     * @param port http server port
     * @param path media file path
     */
    public void sendMediaShowCommand(String host, int port, String path, String url, int position) {
        String fullUrl = "http://" + host + ":" + port + "/" + path;
        String encodeUrl = Uri.encode(fullUrl).replace("%3A", ":").replace("%2F", "/");
        sendMediaShowCommand(port, encodeUrl, url, position);
    }
}
