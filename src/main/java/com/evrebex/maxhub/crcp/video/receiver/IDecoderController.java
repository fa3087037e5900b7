/*
 * Adapts the IVideoSink calls onto abstract hooks that a concrete decoder implements.
 * setKeepAspectRatioEnabled, close and setNetworkQuality forward straight through, while
 * feedVideoData hands a frame to receiveData only when the buffer-full flag is clear.
 */
package com.evrebex.maxhub.crcp.video.receiver;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IDecoderController implements IVideoSink {
    /**
     * Held in an AtomicBoolean so that a value set on one thread is seen by the thread feeding
     * frames.
     */
    private AtomicBoolean mIsBufferFull = new AtomicBoolean(false);

    public abstract void receiveData(ByteBuffer buffer, long timeStamp);

    public abstract void keepAspectRatio(boolean enabled);

    public abstract void teardown();

    public abstract void onNotifyTcpInfo(int quality);

    public void setBufferIsFull(boolean isFull) {
        this.mIsBufferFull.set(isFull);
    }

    @Override
    public void setKeepAspectRatioEnabled(boolean enabled) {
        this.keepAspectRatio(enabled);
    }

    @Override
    public boolean feedVideoData(ByteBuffer buffer, long timeStamp) {
        // While the flag is set, the frame is not passed on, and false tells the caller it was not
        // accepted.
        if (this.mIsBufferFull.get()) {
            return false;
        } else {
            this.receiveData(buffer, timeStamp);
            return true;
        }
    }

    @Override
    public void close() {
        this.teardown();
    }

    @Override
    public void setNetworkQuality(int quality) {
        this.onNotifyTcpInfo(quality);
    }
}
