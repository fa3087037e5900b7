package com.evrebex.maxhub.crcp.input.client;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

/**
 * Sends the panel's touches, keys and mouse events back to a sender whose screen it shows.
 */
public class RemoteTouchClient extends Service {

    public static native String getServiceId();

    public RemoteTouchClient(Crcp crcp) {
        super(crcp);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance((Crcp) args[0]);
    }

    @Override
    protected native void releaseNativeInstance();

    @Override
    public String getId() {
        return getServiceId();
    }

    private native long createNativeInstance(Crcp crcp);

    public native void setListener(ITouchClientListener listener);

    public native void stop(String sessionId);

    /**
     * @return the encoder that writes input events to the session's sender
     */
    public native TouchEncoder getEncoder(String sessionId);
}
