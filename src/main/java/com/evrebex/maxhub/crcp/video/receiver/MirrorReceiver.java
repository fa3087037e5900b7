/*
 * Java side of the video mirror receiving service. It is tied to a native instance built from a
 * Crcp, an array of peer names and an identifyPeer flag. Senders are then addressed by name for
 * key frame requests, aspect notices, frame rate changes, playback and teardown, and playFrom
 * takes OCCUPY or JOIN as its decoder mode.
 */
package com.evrebex.maxhub.crcp.video.receiver;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

/**
 * 视频镜像接收服务
 */
public class MirrorReceiver extends Service {
    /**
     * 解码器占用模式
     */
    public static final int OCCUPY = 0;

    /**
     * 解码器复用模式
     */
    public static final int JOIN = 1;

    /**
     * CRCP服务名称
     *
     * @deprecated 请使用 {@link MirrorReceiver#getServiceId()}
     */
    @Deprecated
    public static String getServiceName() {
        return getServiceId();
    }

    /**
     * CRCP服务名称
     *
     * @return 用于标识唯一CRCP服务的名称
     */
    public static native String getServiceId();

    public MirrorReceiver(Crcp crcp, String[] peerName) {
        // identifyPeer defaults to false here.
        super(crcp, peerName, false);
    }

    public MirrorReceiver(Crcp crcp, String[] peerName, boolean identifyPeer) {
        super(crcp, peerName, identifyPeer);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        return createNativeInstance(
                (Crcp) args[0],
                (String[]) args[1],
                (boolean) args[2]
        );
    }

    @Override
    protected native void releaseNativeInstance();

    @Override
    public String getId() {
        // Same value as getServiceId, so every instance reports the one service id.
        return getServiceId();
    }

    private native long createNativeInstance(Crcp crcp, String[] peerNames, boolean identifyPeer);

    /**
     * 向发送端请求关键帧
     *
     * @param peerName 发送端名称
     */
    public native void requestKeyFrameFrom(String peerName);

    /**
     * 向发送端通知宽高比信息
     *
     * @param peerName 发送端名称
     */
    public native void notifyAspectFrom(String peerName, int troubleId, int featureId);

    /**
     * 调节指定发送端的帧率
     *
     * @param peerName 发送端名称
     * @param frameRate 目标帧率
     */
    public native void changeFrameRate(String peerName, int frameRate);

    /**
     * 开始播放指定发送端的视频数据
     *
     * @param peerName 发送端名称
     * @param allocatedDecoder 指定接收视频数据所使用的解码器模式，{@link MirrorReceiver#OCCUPY} {@link MirrorReceiver#JOIN}
     */
    public native void playFrom(String peerName, int allocatedDecoder);

    /**
     * 设置视频接收监听器
     */
    public native void setListener(VideoReceiverListener listener);

    /**
     * 停止发送端视频数据发送
     *
     * @param peerName 发送端名称
     */
    public native void teardownFrom(String peerName);

}
