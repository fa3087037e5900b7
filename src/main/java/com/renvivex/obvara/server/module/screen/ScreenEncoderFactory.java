/*
 * Picks the screen recorder: the SDK-backed recorder whenever MediaDataManager reports its data
 * configured, even if mediaProjection is null; otherwise one built on mediaProjection, or null
 * when neither is available, so callers must check for null.
 */
package com.renvivex.obvara.server.module.screen;

import android.media.projection.MediaProjection;

import com.renvivex.obvara.server.module.base.api.VideoEncoder2;
import com.renvivex.sdk.MediaDataManager;

/**
 * 录屏组件生成器
 */
abstract class ScreenEncoderFactory {

    /**
     * 创建录屏组件
     * @param mediaProjection 录屏控制权对象(并非所有平台都支持的
     * @return 返回录屏组件
     */
    static VideoEncoder2 createEncoder(MediaProjection mediaProjection){
        // 如果SDK接口可用优先使用SDK接口
        if (MediaDataManager.getInstance().isDataConfigured()) {
            return new SdkScreenRecorder(mediaProjection);
        }else if(mediaProjection!=null){
            // 如果录屏控制权对象可用，使用录屏控制权对象录屏
            return new DefaultScreenRecorder(mediaProjection);
        }
        // 无可用录屏方式，返回空
        return null;
    }
}
