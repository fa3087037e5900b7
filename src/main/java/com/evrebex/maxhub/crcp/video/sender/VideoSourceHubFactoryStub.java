/*
 * Native-backed wrapper around an IVideoSourceFactory that MirrorSender accepts in place of a bare
 * factory. The factory given to the superclass reaches the native creator as args[0].
 */
package com.evrebex.maxhub.crcp.video.sender;

import com.evrebex.maxhub.common.NativeObject;

public class VideoSourceHubFactoryStub extends NativeObject {

    public VideoSourceHubFactoryStub(IVideoSourceFactory videoSourceFactory) {
        super(videoSourceFactory);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance(args[0]);
    }

    private native long createNativeInstance(Object videoSourceFactory);

    @Override
    protected native void releaseNativeInstance();
}
