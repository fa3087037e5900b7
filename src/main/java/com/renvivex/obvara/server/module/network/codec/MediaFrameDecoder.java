/*
 * Splits the stream into length-prefixed frames with Netty's length-field decoder, then parses
 * each frame into a pooled video frame or audio unit, chosen by the payload type fixed at
 * construction. Inside a frame come a 4-byte content length, for video an optional 4-byte index, a
 * 4-byte timestamp and then the content bytes.
 */
package com.renvivex.obvara.server.module.network.codec;

import log.Logger;
import com.renvivex.libmediacodec.model.AbsPayload;
import com.renvivex.libmediacodec.model.AudioUnitDataPool;
import com.renvivex.libmediacodec.model.VideoFrame;
import com.renvivex.libmediacodec.model.VideoFrameDataPool;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

public class MediaFrameDecoder extends LengthFieldBasedFrameDecoder {

    private final static String TAG = "c";

    /**
     * 100 selects video parsing; any other value selects audio.
     */
    private int mPayloadType;

    private VideoFrameDataPool mVideoFrameDataPool;

    private AudioUnitDataPool mAudioUnitDataPool;

    /**
     * When true, each video frame carries an index int after the length; when false, the index is
     * set to 0.
     */
    private final boolean mSupportCtcp;

    public MediaFrameDecoder(int payloadType, int maxFrameLength, int lengthFieldOffset, int lengthFieldLength,
                             int lengthAdjustment, int initialBytesToStrip, boolean supportCtcp) {
        super(maxFrameLength, lengthFieldOffset, lengthFieldLength, lengthAdjustment, initialBytesToStrip);
        Logger.debug(TAG, "mPayloadType:" + payloadType + " mSupportCtcp:" + supportCtcp);
        mPayloadType = payloadType;
        mSupportCtcp = supportCtcp;
        mAudioUnitDataPool = AudioUnitDataPool.INSTANCE;
        mVideoFrameDataPool = VideoFrameDataPool.INSTANCE;
    }

    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {

        if (in == null) {
            Logger.error(TAG, "decode ByteBuf is null");
            return null;
        }

        // The superclass returns null until a whole frame is buffered, and returning null here
        // makes Netty wait for more bytes.
        ByteBuf frame = (ByteBuf) super.decode(ctx, in);
        if (frame == null) {
            return null;
        }

        int contentLength = frame.readInt();
        AbsPayload payload;
        // payload type 100 carries video frames, anything else audio units
        if (mPayloadType == 100) {
            // The read order must match the sender: length, index and timestamp with CTCP support,
            // or length and timestamp without it.
            int frameIndex = mSupportCtcp ? frame.readInt() : 0;
            int videoTimestamp = frame.readInt();
            checkContentLength(frame, contentLength);
            // A fresh array sized to contentLength is passed to the pool for every frame.
            payload = mVideoFrameDataPool.obtainVideoFrame(contentLength, videoTimestamp, new byte[contentLength]);
            ((VideoFrame) payload).setIndex(frameIndex);
        } else {
            int audioTimeStamp = frame.readInt();
            checkContentLength(frame, contentLength);
            payload = mAudioUnitDataPool.obtainAudioUnit(contentLength, audioTimeStamp, new byte[contentLength]);
        }
        // Exactly contentLength bytes are copied; any bytes after them in the frame are ignored.
        frame.readBytes(payload.getData(), 0, contentLength);
        // The frame buffer is released once its bytes are copied, and the returned payload holds
        // its own array.
        frame.release();

        return payload;

    }

    private static void checkContentLength(ByteBuf frame, int contentLength) {
        // For example, a content length of 500 with 400 readable bytes, or any negative length,
        // releases the frame and throws, because the release at the end of decode is never reached
        // on that path.
        if (contentLength < 0 || contentLength > frame.readableBytes()) {
            frame.release();
            throw new CorruptedFrameException("invalid content length: " + contentLength);
        }
    }
}
