/*
 * Decodes video frames from a Netty byte stream. The LengthFieldBasedFrameDecoder superclass uses
 * the constructor's length-field settings to cut the stream into whole messages. decode then reads
 * each message as an int width, an int height, and then width bytes of data. It wraps them in a
 * pooled VideoFrame and passes the frame to the listener, if one is set. The same frame is also
 * returned, so Netty sends it down the pipeline.
 */
package com.renvivex.obvara.server.module.screensync.secondary.network;

import com.renvivex.libmediacodec.model.VideoFrame;
import com.renvivex.libmediacodec.model.VideoFrameDataPool;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

public class VideoFrameDecoder extends LengthFieldBasedFrameDecoder {
    
    private FrameListener listener;
    
    public VideoFrameDecoder(int maxFrameLength, int lengthFieldOffset, int lengthFieldLength,
            int lengthAdjustment, int initialBytesToStrip) {
        super(maxFrameLength, lengthFieldOffset, lengthFieldLength, lengthAdjustment, initialBytesToStrip);
    }
    
    public void setListener(FrameListener listener) {
        this.listener = listener;
    }
    
    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        if (in == null) {
            return null;
        }
        // The superclass returns null until a whole message has been buffered. Otherwise it
        // returns a retained buffer that this method must release, which is done on both the error
        // path and the success path below.
        Object re = super.decode(ctx, in);
        VideoFrame videoFrame = null;
        if (re != null) {
            ByteBuf buf = (ByteBuf) re;
            int width = buf.readInt();
            int height = buf.readInt();
            // The width value doubles as the data length. For example, if 100 bytes remain after
            // the two ints, a width of 200 or -1 is rejected. The buffer is released before
            // throwing so it is not leaked.
            if (width < 0 || width > buf.readableBytes()) {
                int readable = buf.readableBytes();
                buf.release();
                throw new CorruptedFrameException("invalid frame data length: " + width
                        + " (readable: " + readable + ")");
            }
            videoFrame = VideoFrameDataPool.INSTANCE.obtainVideoFrame(width, height, new byte[width]);
            buf.readBytes(videoFrame.getData(), 0, width);
            buf.release();
            // The listener is copied to a local so that a concurrent setListener(null) between the
            // check and the call cannot cause a null dereference.
            FrameListener l = listener;
            if (l != null) {
                l.onReceive(videoFrame);
            }
        }
        // This is null when no complete message is buffered yet; in that case nothing is emitted
        // and the listener is not called.
        return videoFrame;
    }
}
