package com.renvivex.obvara.server.module.network;

import com.renvivex.obvara.server.module.network.codec.AudioHandler;
import com.renvivex.obvara.server.module.network.codec.MediaFrameDecoder;

import io.netty.channel.socket.SocketChannel;


import socket.PayloadListener;

public class AudioServer extends BaseServer implements socket.AudioServer {
    private AudioHandler audioHandler = new AudioHandler();

    @Override
    protected void addHandler(SocketChannel socketChannel) {
        // 2097152 is 2 MiB.
        socketChannel.pipeline().addLast(new MediaFrameDecoder(101, 2097152, LENGTH_FIELD_OFFSET, LENGTH_FIELD_LENGTH, LENGTH_ADJUSTMENT, 0, false));
        // The same AudioHandler is added to every accepted channel, so setPayloadListener reaches
        // all connections.
        socketChannel.pipeline().addLast(this.audioHandler);
    }

    @Override
    public void setPayloadListener(PayloadListener payloadListener) {
        this.audioHandler.setFrameReceiveListener(payloadListener);
    }
}
