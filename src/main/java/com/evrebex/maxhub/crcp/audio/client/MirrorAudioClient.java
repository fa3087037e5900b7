/*
 * Java handle for a native mirror-audio client built on a Crcp and an audio source factory. start
 * takes one of the two mode constants and stop ends it. An IListener set through setListener has
 * methods for the started, error and stopped events.
 */
package com.evrebex.maxhub.crcp.audio.client;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

public class MirrorAudioClient extends Service {
    public static final int MODE_OCCUPY = 0;
    public static final int MODE_JOIN = 1;

    public interface IListener {
        void onStarted();
        void onError(int result, String reason);
        void onStopped();
    }

    public static native String getServiceId();

    public MirrorAudioClient(Crcp crcp, IAudioSourceFactory audioSourceFactory) {
        super(crcp, audioSourceFactory);
    }

    @Override
    public String getId() {
        return getServiceId();
    }

    @Override
    protected long createNativeInstance(Object... args) {
        // args is read in the order the constructor hands it to super, so args[0] must be the Crcp
        // and args[1] the factory, or the casts throw ClassCastException.
        return createNativeInstance((Crcp)args[0], (IAudioSourceFactory)args[1]);
    }

    @Override
    protected native void releaseNativeInstance();

    public native void start(int mode);
    public native void stop();
    public native void setListener(IListener listener);

    private native long createNativeInstance(Crcp crcp, IAudioSourceFactory audioSourceFactory);
}
