/*
 * Sends named events with content to remote peers through native code tied to a Crcp instance. The
 * two-argument sendEvent fills the middle native argument with the remote control channel, so it
 * only targets that channel. The boolean is returned from native code unchanged.
 */
package com.evrebex.maxhub.crcp.notify.sender;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class EventNotifySender extends Service {

    public EventNotifySender(Crcp crcp) {
        super(crcp);
    }

    private native long createNativeInstance(Crcp crcp);

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance((Crcp) args[0]);
    }

    @Override
    protected native void releaseNativeInstance();

    public static native String getServiceId();

    public native boolean sendEvent(String event, String param, String content);

    public static native String getRemoteControlChannel();

    public boolean sendEvent(String event, String content) {
        return sendEvent(event, getRemoteControlChannel(), content);
    }

    @Override
    public String getId() {
        return getServiceId();
    }
}
