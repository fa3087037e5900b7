package com.renvivex.libmediacodec.helper;

/**
 * A decoder as FFmpegDecoderProxy drives it: its name labels the proxy's feeding thread.
 */
public interface IDecoderOp {
    String getName();
}
