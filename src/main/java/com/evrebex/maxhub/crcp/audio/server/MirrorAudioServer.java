/*
 * Java handle for the native mirror-audio server, built with or without an audio sink factory. It
 * drives audio per session id through start, stop, pause and resume, and pause and resume return a
 * boolean result.
 */
package com.evrebex.maxhub.crcp.audio.server;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class MirrorAudioServer extends Service {
    /**
     * These hold the same values, 0 and 1, as the client's MODE_OCCUPY and MODE_JOIN.
     */
    public static final int OccpuyMode = 0;
    public static final int JoinMode = 1;

    public static native String getServiceId();

    public MirrorAudioServer(Crcp crcp, IAudioSinkFactory factory) {
        super(crcp, factory);
    }

    public MirrorAudioServer(Crcp crcp) {
        super(crcp);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        // Only a two-element args carries a factory. When args holds just the Crcp, as the
        // one-argument constructor supplies, the native instance is created with a null factory.
        IAudioSinkFactory factory = null;
        if (args.length == 2) {
            factory = (IAudioSinkFactory)args[1];
        }
        return createNativeInstance((Crcp)args[0], factory);
    }

    @Override
    public String getId() {
        return getServiceId();
    }

    @Override
    protected native void releaseNativeInstance();

    public native void setListener(IServerListener listener);
    public native void start(String sessionId, int mode);
    public native void stop(String sessionId);
    public native boolean pause(String sessionId);
    public native boolean resume(String sessionId);

    private native long createNativeInstance(Crcp crcp, IAudioSinkFactory factory);
}
