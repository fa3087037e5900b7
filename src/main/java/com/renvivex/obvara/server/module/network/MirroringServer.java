/*
 * Fans out each encoded frame to every connected TCP client, one buffer copy per channel. onFrame
 * puts a 4-byte size and a 4-byte timestamp before the payload and posts it to a single sender
 * HandlerThread, whose handler calls broadcast. That thread exists only between start and stop.
 * Channels are tracked per remote IP in mChannelMap, which is updated from the pipeline's
 * channelActive and channelInactive callbacks, and mChannelCount is kept in step under the object
 * lock. When mKeepAlive is set, a heartbeat frame goes out after 4 seconds without frames, and
 * each heartbeat schedules the next.
 */
package com.renvivex.obvara.server.module.network;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.channel.AdaptiveRecvByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOption;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.WriteBufferWaterMark;
import io.netty.channel.nio.AbstractNioChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.util.ReferenceCountUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import log.Logger;
import socket.FlushableServer;

/**
 * Mirroring server that broadcasts frames to the connected clients.
 */
public class MirroringServer extends BaseServer implements FlushableServer {

    private static final String TAG = "MirroringServer";

    private HandlerThread mHandlerThread;
    private Handler mHandler;
    /**
     * Total channels across all IPs; sendToChannel reads it without the lock to decide whether
     * non-writable channels are skipped.
     */
    private volatile int mChannelCount = 0;
    /**
     * When true, onFrame arms a 4-second heartbeat (message 2) after each frame.
     */
    private boolean mKeepAlive = BoardTypeUtils.isRk3588();   //是否发心跳数据
    /**
     * Keyed by the IP part of the remote address; one IP can hold several channels, one per
     * connection.
     */
    private ConcurrentHashMap<String, List<Channel>> mChannelMap = new ConcurrentHashMap<>();
    private ByteBuf mHeartbeatBuf;  //心跳数据

    public MirroringServer() {
        Logger.info(TAG, "MirrorServer:" + mKeepAlive);
        if (mKeepAlive) {
            // Starts with a 4-byte int 0. Each heartbeat writes a 4-byte timestamp after it in this
            // same buffer before sending its backing array.
            mHeartbeatBuf = UnpooledByteBufAllocator.DEFAULT.buffer(8).writeInt(0);
        }
    }

    private synchronized void addChannel(String ip, Channel channel) {
        // Removing first keeps a channel from being listed or counted twice. Example: adding the
        // same channel twice leaves it once in the list with mChannelCount at 1, because the count
        // goes 1, then 0, then 1.
        removeChannel(ip, channel);
        List<Channel> list = mChannelMap.get(ip);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
        }

        Logger.info(TAG, "addChannel " + ip + " " + channel);
        list.add(channel);
        // A new list must be put; for an existing list this stores the same object again.
        mChannelMap.put(ip, list);
        mChannelCount++;
    }

    /**
     * Removes every entry equal to channel from the IP's list and decrements mChannelCount once
     * per entry removed; an unknown IP or channel changes nothing.
     */
    private synchronized Channel removeChannel(String ip, Channel channel) {
        List<Channel> channels = mChannelMap.get(ip);
        if (channels == null) {
            return null;
        }

        // The CopyOnWriteArrayList iterator walks a snapshot, so channels.remove inside the loop
        // does not disturb the iteration.
        for (Iterator<Channel> iterator = channels.iterator(); iterator.hasNext(); ) {
            Channel next = iterator.next();
            if (next.equals(channel)) {
                channels.remove(next);
                Logger.info(TAG, "remove target " + next);
                mChannelCount--;
            }
        }

        return null;
    }

    // Looks up a channel by "ip" or "ip:port"
    private Channel findChannel(String ipAddr) {
        boolean hasPort = false;
        String[] params = new String[2];
        if (ipAddr.contains(":")) {
            hasPort = true;
            params = ipAddr.split(":");
        } else {
            params[0] = ipAddr;
        }

        // If the IP has one channel, it is returned whatever port was given. With several, the
        // first whose remote port matches is returned, or simply the first when no port was given.
        List<Channel> channels = mChannelMap.get(params[0]);
        if (channels == null) {
            return null;
        }
        if (channels.size() == 1) {
            return channels.get(0);
        } else {
            for (Channel channel : channels) {
                // Integer.parseInt throws NumberFormatException when the text after the colon is
                // not a number; this is reached only when the IP has several channels.
                if (!hasPort || SystemUtil.getRemotePort(channel) == Integer.parseInt(params[1])) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * Runs the task at a raised thread priority.
     *
     * @param runnable 需要运行的
     */
    private static void runWithHighPriority(Runnable runnable) {
        // setThreadPriority with no thread id applies to the calling thread, so it runs inside the
        // new thread just before the task.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
        runnable.run();
    }

    private static Thread newPriorityThread(Runnable runnable) {
        ThreadFactory factory = Executors.defaultThreadFactory();
        return factory.newThread(() -> runWithHighPriority(runnable));
    }

    /**
     * forceFlush(String) calls this only from a task scheduled on the channel's own event loop,
     * the thread that runs its I/O.
     */
    private static void flushChannel(Channel channel) {
        ((AbstractNioChannel.NioUnsafe) channel.unsafe()).forceFlush();
    }

    private void initSenderQueue() {
        // One looper thread serializes all broadcasts, so frames go out in the order onFrame
        // posted them.
        mHandlerThread = new HandlerThread("DesktopMirror-Sender-Queue", android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // what 2 is the heartbeat armed by onFrame. Every other message (what 1) carries a
                // serialized frame that broadcast later releases.
                if(msg.what == 2){
                    Logger.info(TAG, "send empty package");
                    // Arguments are evaluated left to right. Bytes 4 to 7 of the shared heartbeat
                    // buffer are first overwritten with the low 32 bits of elapsedRealtime,
                    // leaving writerIndex at 8, so readableBytes is 8. onFrame then wraps that
                    // backing array like any frame, with its own header, and in doing so schedules
                    // the next heartbeat.
                    onFrame(getHeartbeatBuf().writerIndex(4).writeInt((int)SystemClock.elapsedRealtime()).array(), getHeartbeatBuf().readableBytes(), SystemClock.elapsedRealtime());
                } else {
                    broadcast(((ByteBuf) msg.obj));
                }
            }
        };
    }

    private void writeChannel(Channel channel, ByteBuf buf, ChannelFutureListener listener) {
        if (listener == null) {
            channel.writeAndFlush(buf);
        } else {
            channel.writeAndFlush(buf).addListener(listener);
        }
    }

    private void disconnectIp(String ip) {
        List<Channel> channels = mChannelMap.get(ip);
        if (channels == null) {
            return;
        }

        // A snapshot array is walked, since closing leads to channelInactive removing channels
        // from this list.
        Channel[] clients = channels.toArray(new Channel[0]);
        for (Channel client : clients) {
            disconnectChannel(client);
        }
    }

    private void disconnectChannel(Channel channel) {
        if (channel == null) {
            return;
        }
        Logger.event(TAG, "disconnectChannel:" + channel.id());
        // close is asynchronous; the channel leaves mChannelMap later, through channelInactive.
        channel.close();
    }

    @Override
    public void onFrame(byte[] data, int size, long timeStamp) {
        // A real frame cancels any pending heartbeat, which is then rearmed at the end, so
        // heartbeats flow only after 4000 ms without a frame.
        if (mKeepAlive && mHandler.hasMessages(2)) {
            mHandler.removeMessages(2);
        }
        // Layout is a 4-byte size, the low 32 bits of timeStamp, then size bytes of data; for
        // example, size 100 gives a 108-byte buffer.
        ByteBuf serializedFrame =
                UnpooledByteBufAllocator.DEFAULT.buffer(size + 8)
                        .writeInt(size)
                        .writeInt((int) timeStamp)
                        .writeBytes(data, 0, size);
        // mHandler exists only after start(), so onFrame must not be called before it. After
        // stop() its thread has quit and the frame is not queued, so it is released here.
        if (!mHandler.sendMessage(Message.obtain(mHandler, 1, serializedFrame))) {
            serializedFrame.release();
        }
        if (mKeepAlive) {
            mHandler.sendEmptyMessageDelayed(2, 4000);
        }
    }

    @Override
    public void onError(int error, String message) {

    }

    public void sendToChannel(Channel channel, ByteBuf buf, ChannelFutureListener listener) {
        // A channel is skipped when inactive, or when it is not writable and at least 3 channels
        // are connected. With fewer than 3 channels, a non-writable channel still gets the write
        // queued.
        if (channel == null || !channel.isActive() || (!channel.isWritable() && mChannelCount >= 3)) {
            if (channel != null) {
                Logger.error(TAG, "channel: " + channel + " skip send message isActive:" + channel.isActive() + " isWritable:" + channel.isWritable() + " mChannelCount:" + mChannelCount);
            } else {
                Logger.error(TAG, "channel is null, skip send message");
            }
            // Skipped buffers are released here, because they never reach the write path that
            // would otherwise release them.
            ReferenceCountUtil.release(buf);
            return;
        }
        writeChannel(channel, buf, listener);
    }

    public void broadcast(ByteBuf message) {
        try {
            Collection<List<Channel>> values = mChannelMap.values();
            for (List<Channel> channels : values) {
                int size = channels.size();
                if(size == 0){
                    continue ;
                }
                if (size == 1) {
                    Channel channel = channels.get(0);
                    // Each send gets its own copy because a write releases the buffer it is given.
                    // message itself is released once after the loop, even if an exception stopped
                    // the loop part way.
                    sendToChannel(channel, message.copy(), null);
                    continue ;
                }
                Channel[] array = channels.toArray(new Channel[0]);
                for (Channel channel : array) {
                    sendToChannel(channel, message.copy(), null);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "catch exception when send message: " + Log.getStackTraceString(e));
        }
        message.clear();
        message.release();
    }

    private ByteBuf getHeartbeatBuf() {
        return mHeartbeatBuf;
    }

    @Override
    protected NioEventLoopGroup createWorker() {
        // 固定为10个线程
        NioEventLoopGroup nioEventLoopGroup = new NioEventLoopGroup(10, MirroringServer::newPriorityThread);
        // Netty's I/O ratio: about 80% of each loop's time goes to I/O and the rest to queued
        // tasks, such as the scheduled flushes.
        nioEventLoopGroup.setIoRatio(80);
        return nioEventLoopGroup;
    }

    // 强制 flush目标channel
    @Override
    public void forceFlush(String ip) {
        Channel channel = findChannel(ip);
        if (channel != null && channel.isActive()) {
            if (channel.unsafe() instanceof AbstractNioChannel.NioUnsafe) {
                Logger.info(TAG, "unsafe instanceof AbstractNioChannel.NioUnsafe");
                // Scheduling with zero delay moves the flush onto the channel's own event-loop
                // thread.
                channel.eventLoop().schedule(() -> MirroringServer.flushChannel(channel), 0L, TimeUnit.MILLISECONDS);
            } else {
                Logger.error(TAG, "Not AbstractNioChannel.NioUnsafe instance ");
            }
        }
    }

    @Override
    protected void addHandler(SocketChannel ch) {
        ch.pipeline().addLast(new SimpleChannelInboundHandler() {
            @Override
            public void channelActive(ChannelHandlerContext ctx) throws Exception {
                super.channelActive(ctx);
                String ipAddress = SystemUtil.getRemoteAddress(ctx.channel());
                // The remote address is split as "ip:port", and only the IP keys mChannelMap, so
                // several connections from one host share a list.
                String[] params = ipAddress.split(":");
                addClient(params[0], ctx.channel());
                Logger.event(TAG, "client active ip:" + params[0] + ", channelId:" + ctx.channel().id());
                Logger.info("BaseMirroringPath", "mirroring server client active ip:" + params[0] + ", channelId:" + ctx.channel().id());
            }

            @Override
            public void channelInactive(ChannelHandlerContext ctx) throws Exception {
                super.channelInactive(ctx);
                String ipAddress = SystemUtil.getRemoteAddress(ctx.channel());
                String[] params = ipAddress.split(":");
                removeClient(params[0], ctx.channel());
                Logger.event(TAG, "client inactive ip:" + ipAddress + ", channelId:" + ctx.channel().id());
            }

            @Override
            protected void channelRead0(ChannelHandlerContext ctx, Object msg) {

            }
        });
    }

    @Override
    protected void setOption(ServerBootstrap b) {
        // Child channels become non-writable above 4 MB of queued outbound data and writable again
        // below 2 MB, which sendToChannel uses to skip slow clients.
        b.childOption(ChannelOption.WRITE_BUFFER_WATER_MARK,
                        new WriteBufferWaterMark(2 * 1024 * 1024, 4 * 1024 * 1024))
                .childOption( ChannelOption.RCVBUF_ALLOCATOR,
                        new AdaptiveRecvByteBufAllocator(1024, 8192, 65536));
    }

    @Override
    public void start() {
        super.start();
        // The sender queue is created after the base server starts; until then mHandler is null.
        initSenderQueue();
    }

    @Override
    public void stop() {
        // Queued frames and heartbeats are dropped and the sender thread quits before channels
        // close, so queued broadcasts do not run during shutdown.
        mHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quit();
        for (String ip : mChannelMap.keySet()) {
            disconnectIp(ip);
        }
        // The map and count are reset under the same lock that addChannel and removeChannel use,
        // so later channelInactive callbacks find no entries.
        synchronized (this) {
            mChannelMap.clear();
            mChannelCount = 0;
        }
        super.stop();
    }

    private void addClient(String ip, Channel channel) {
        addChannel(ip, channel);
    }

    private Channel removeClient(String ip, Channel channel) {
        return removeChannel(ip, channel);
    }
}
