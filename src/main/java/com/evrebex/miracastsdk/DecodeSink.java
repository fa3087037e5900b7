package com.evrebex.miracastsdk;

import android.view.Surface;
import android.view.View;

/**
 * 解码器接收端
 */
public interface DecodeSink {
    /**
     * 准备
     */
    void prepare();

    /**
     * 释放资源
     */
    void release();

    /**
     * 重置
     */
    void reset();

    /**
     * 视图
     */
    View getView();

    /**
     * 推帧
     *
     * @param data 数据
     */
    void pushFrame(byte[] data, long presentationTimeUs);

    /**
     * 解码表面
     */
    Surface getDecodeSurface();

    /**
     * 视频比例
     */
    float getRatio();

    /**
     * 视频高度
     */
    int getVideoHeight();

    /**
     * 视频宽度
     */
    int getVideoWidth();

    /**
     * 推包
     *
     * @param data 数据
     */
    void pushPacket(byte[] data, long presentationTimeUs);

    /**
     * Paired with onStop(); neither hook takes arguments, so any state they need comes through the
     * setters.
     */
    void onStart();

    void onStop();

    /**
     * 设备索引
     */
    void setDeviceIndex(int deviceIndex);

    /**
     * 帧回调
     */
    void setFrameCallback(FrameCallback callback);

    /**
     * 设置Miracast管理器
     */
    void setSelvirelManager(SelvirelManager selvirelManager);

    /**
     * 静音
     */
    void setMute(boolean mute);

    /**
     * 设置OnTouch监听
     *
     * @param listener 监听
     */
    void setOnTouchListener(View.OnTouchListener listener);

    /**
     * 设置可见性
     */
    void setVisibility(int visibility);

    /**
     * Registered through setFrameCallback; it reports the video size as width and height rather
     * than as the ratio from getRatio().
     */
    interface FrameCallback {
        /**
         * 内容大小改变
         */
        void onContentSizeChanged(int videoWidth, int videoHeight);

        /**
         * 第一帧来了
         */
        void onFirstFrameCome();
    }
}
