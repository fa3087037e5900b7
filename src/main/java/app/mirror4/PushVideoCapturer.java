package app.mirror4;

import org.webrtc.VideoCapturer;

/**
 * A VideoCapturer that can also be fed frames from outside.
 */
public interface PushVideoCapturer extends VideoCapturer {
    /**
     * 推送视频帧
     * @param data 视频帧
     * @param length 视频帧长度
     * @param timestamp 时间戳
     */
    void pushFrame(byte[] data, int length, long timestamp);
}
