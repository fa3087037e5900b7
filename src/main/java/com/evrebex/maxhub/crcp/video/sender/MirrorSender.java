/*
 * Java side of the video mirror sending service. It is bound to a native instance built from a
 * Crcp and a video source factory, given either directly as an IVideoSourceFactory or wrapped in a
 * VideoSourceHubFactoryStub. Once built, play starts sending to one named host or to an array of
 * target ids in a decoder mode such as OCCUPY or JOIN, and teardown stops the sending.
 */
package com.evrebex.maxhub.crcp.video.sender;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.Service;

/**
 * 视频镜像发送服务
 */

public class MirrorSender extends Service {
    private static final String TAG = "MirrorSender";

    /**
     * There is one native overload per factory kind, and the dispatcher below picks between them.
     */
    private native long createNativeInstance(Crcp crcp, IVideoSourceFactory factory);
    private native long createNativeInstance(Crcp crcp, VideoSourceHubFactoryStub factory);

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
     * @deprecated 请使用 {@link MirrorSender#getServiceId()}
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

    public MirrorSender(Crcp crcp, IVideoSourceFactory videoSourceFactory) {
        super(crcp, videoSourceFactory);
    }

    public MirrorSender(Crcp crcp, VideoSourceHubFactoryStub videoSourceFactoryStub) {
        super(crcp, videoSourceFactoryStub);
    }

    @Override
    protected long createNativeInstance(Object... args) {
        Crcp crcp = (Crcp) args[0];
        Object videoSourceFactory = args[1];
        if (videoSourceFactory instanceof IVideoSourceFactory) {
            return createNativeInstance(crcp, (IVideoSourceFactory) videoSourceFactory);
        } else if (videoSourceFactory instanceof VideoSourceHubFactoryStub) {
            return createNativeInstance(crcp, (VideoSourceHubFactoryStub) videoSourceFactory);
        }
        throw new IllegalArgumentException("factory must be instanceof IVideoSourceFactory of VIdeoSourceHubFactoryStub");
    }

    @Override
    protected native void releaseNativeInstance();

    @Override
    public String getId() {
        // Same value as getServiceId for every instance.
        return getServiceId();
    }

    /**
     * 向指定主机开始发送
     *
     * @param peer_name 主机名称
     * @param mode 解码器模式
     */
    public native void play(String peer_name, int mode);
    public native void play(String[] target_ids, int mode);

    /**
     * 设置是否保持宽高比
     */
    public native void keepAspectRatio(boolean aspectKept);

    /**
     * 停止发送端视频数据发送
     */
    public native void teardown();

    public native void showWindow();

    public native void hideWindow();

    public native void setListener(VideoSenderListener listener);

    public native void enableMultiCast();
}
