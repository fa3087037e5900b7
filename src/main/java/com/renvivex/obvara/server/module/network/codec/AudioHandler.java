/*
 * Delivers decoded audio units to a single payload listener, or returns them to the shared pool
 * when no listener is set. The handler is sharable, so every pipeline it is added to feeds the
 * same listener.
 */
package com.renvivex.obvara.server.module.network.codec;

import socket.PayloadListener;
import com.renvivex.libmediacodec.model.AudioUnit;
import com.renvivex.libmediacodec.model.AudioUnitDataPool;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

@ChannelHandler.Sharable
public class AudioHandler extends SimpleChannelInboundHandler<Object> {

    private PayloadListener mFrameReceiveListener;

    private AudioUnitDataPool mAudioUnitDataPool;

    public AudioHandler() {
        mAudioUnitDataPool = AudioUnitDataPool.INSTANCE;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof AudioUnit) {
            // The field is read once into a local, so the null check and the call use the same
            // reference even if setFrameReceiveListener runs in between.
            PayloadListener listener = mFrameReceiveListener;
            if (listener != null) {
                listener.onPayload((AudioUnit) msg);
            } else {
                // Without a listener nothing else takes the unit, so it is recycled here; messages
                // that are not AudioUnit are ignored.
                mAudioUnitDataPool.recycle((AudioUnit) msg);
            }
        }
    }

    public void setFrameReceiveListener(PayloadListener l) {
        mFrameReceiveListener = l;
    }
}
