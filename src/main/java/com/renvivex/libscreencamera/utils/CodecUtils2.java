/*
 * Static helpers for video encoding. One checks whether any encoder on the device handles a MIME
 * type; the others derive encoder sizes from a source size, either by capping the shorter side or
 * by fitting a box with 8-pixel alignment.
 */
package com.renvivex.libscreencamera.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import render.Size2;

public abstract class CodecUtils2 {
    /**
     * 检测是否支持当前设备的 Codec 编码器
     */
    public static boolean isEncoderSupported(String mime) {
        // ALL_CODECS includes every codec, not just those usable for regular playback.
        MediaCodecList lists = new MediaCodecList(MediaCodecList.ALL_CODECS);

        for (MediaCodecInfo codec : lists.getCodecInfos()) {
            if (codec.isEncoder() && containsString(codec.getSupportedTypes(), mime)) {
                return true;
            }
        }

        return false;
    }

    private static final boolean containsString(String[] array, String value) {
        for (String str : array) {
            if (value.equals(str)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shrinks so the shorter side equals target while keeping the aspect ratio. For example,
     * 1920×1080 with target 720 gives 1280×720. Square sizes, or sizes whose shorter side is at
     * most target, are returned unchanged.
     */
    public static Size2 scaleToFit(int width, int height, int target) {
        Size2 size = new Size2(width, height);
        if (width > height && height > target) {
            // Adjust horizontal
            size.width = (int) ((float) target / height * width);
            size.height = target;
        } else if (height > width && width > target) {
            // Adjust vertical
            size.height = (int) ((float) target / width * height);
            size.width = target;
        }

        return size;
    }

    /**
     * Divides by the larger ratio so both sides fit inside dst without cropping, then rounds each
     * side down to a multiple of 8. For example, 1920×1080 into 1000×1000 gives a ratio of 1.92,
     * so 1000×562.5 becomes 1000×560.
     */
    public static Size2 computeAlignedSize(int src_w, int src_h, int dst_w, int dst_h) {
        // alignment to: 8 && no crop
        float ratio = Math.max((float) src_w / dst_w, (float) src_h / dst_h);
        float w = (float) src_w / ratio;
        float h = (float) src_h / ratio;
        return new Size2((((int) (w / 8f)) * 8), (((int) h) / 8) * 8);
    }
}
