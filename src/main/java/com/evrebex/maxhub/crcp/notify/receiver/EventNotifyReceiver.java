/*
 * Receives event notifications through native code, where each listener is subscribed to a named
 * channel.
 */
package com.evrebex.maxhub.crcp.notify.receiver;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class EventNotifyReceiver extends Service {

    public EventNotifyReceiver(Crcp crcp) {
        super(crcp);
    }

    private native long createNativeInstance(Crcp crcp);

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance((Crcp) args[0]);
    }

    @Override
    protected native void releaseNativeInstance();

    /**
     * This only acts on the remote control channel: a non-null listener subscribes to it.
     */
    public void setListener(EventNotifyListener listener) {
        if (listener != null) {
            subscribe(getRemoteControlChannel(), listener);
        } else {
            // Passing null is how the listener is removed from that channel; other channels are
            // untouched.
            unsubscribe(getRemoteControlChannel());
        }
    }

    public static native String getServiceId();

    public static native String getRemoteControlChannel();

    public native void subscribe(String channel, EventNotifyListener listener);

    public native void unsubscribe(String channel);

    @Override
    public String getId() {
        return getServiceId();
    }
}
