package com.evrebex.maxhub.crcp.video.receiver;

import java.nio.ByteBuffer;

/**
 * Takes the video of one mirrored session, as handed to {@link ResponseMirror#notify}.
 */
public interface IVideoSink {
    /**
     * @return false when the frame was not taken
     */
    boolean feedVideoData(ByteBuffer buffer, long timeStamp);

    void feedCursorData(ByteBuffer data, long timeStamp, int x, int y, int width, int height, int w, int h, int compact);

    void setKeepAspectRatioEnabled(boolean enabled);

    void setNetworkQuality(int quality);

    void close();
}
