/*
 * Pairs CTCP packages with video frames by index and sends each package to the current target once
 * its matching frame has been seen. Video frames arrive through onVideoFrame while running; each
 * frame adds to the frame and byte totals and records its delay since start. A frame matching the
 * current package sends at once. A frame with a higher index is queued so a later setPackage for
 * that index can send straight away. Otherwise setPackage waits up to 2000 ms on the main looper
 * and then sends anyway. start must be called before frames are counted; stop resets the totals
 * and the clock.
 */
package com.renvivex.obvara.server.module.display;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.renvivex.obvara.protocol.ctcp.CtcpPackage;
import com.renvivex.obvara.server.module.base.util.CtcpPackets;
import com.renvivex.libmediacodec.model.VideoFrame;

import java.util.concurrent.ConcurrentLinkedQueue;

import log.Logger;
import socket.ConnectionManager;

/**
 * CTCP 消息和视频帧组合打包发送
 */
class CtcpSender {

    private final ConnectionManager transport;

    private String target;

    /**
     * 收到的CTCP消息，等待与视频帧组合发送
     */
    private CtcpPackage currentPackage;

    /**
     * 收到比CTCP包中指定的index要大的帧，又还没有收到对应CTCP消息时，暂存在这里
     */
    private final ConcurrentLinkedQueue frameQueue = new ConcurrentLinkedQueue();

    /**
     * 统计信息
     */
    private int frameCount = 0;
    private int byteCount = 0;
    private long startTime = System.currentTimeMillis();


    private volatile boolean running = false;

    CtcpSender(ConnectionManager sender) {
        transport = sender;
    }

    /**
     * Cancels any earlier timeout before replacing the package, so one forced send at most is
     * armed at a time. A frame already queued with this index sends immediately, using the delay
     * recorded when that frame arrived rather than the current time. The package must not be null,
     * since its index is read here.
     */
    synchronized void setPackage(CtcpPackage ctcpPackage) {
        timeoutHandler.removeMessages(11);
        currentPackage = ctcpPackage;
        PendingFrame frame = findPendingFrame(ctcpPackage.getIndex());
        if (frame != null) {
            sendPackage(ctcpPackage, frame.delay);
        } else {
            timeoutHandler.sendEmptyMessageDelayed(11, 2000L);
        }
    }

    /**
     * Linear scan; returns the first queued frame with this index, or null if none matches.
     */
    private PendingFrame findPendingFrame(int index) {
        for (Object aFrameQueue : frameQueue) {
            PendingFrame frame = (PendingFrame) aFrameQueue;
            if (frame.index == index) {
                return frame;
            }
        }
        return null;
    }

    /**
     * The sent copy carries the given delay plus the running frame and byte totals. With no target
     * set, nothing is sent and the queue is kept.
     */
    private void sendPackage(CtcpPackage data, int delay) {
        CtcpPackage ctcpPackage = CtcpPackets.copyPackage(data, delay, frameCount, byteCount);
        if (!TextUtils.isEmpty(target)) {
            transport.sendToClient(target, ctcpPackage);
            frameQueue.clear();
        }
    }

    synchronized void onVideoFrame(VideoFrame frame) {
        if (!running) {
            return;
        }
        frameCount += 1;
        byteCount += frame.getLength();
        // Milliseconds since the last start or stop reset, narrowed to int.
        int delay = (int) (System.currentTimeMillis() - startTime);
        // With no package, -1 makes every frame with index 0 or above go to the queue. With
        // package index 5: frame 5 sends, frame 7 is queued, and frame 3 is only counted.
        int currentIndex = currentPackage != null ? currentPackage.getIndex() : -1;
        int frameIndex = frame.getIndex();
        if (currentIndex == frameIndex) {
            sendPackage(currentPackage, delay);
            // A matched frame has already sent the package, so the pending forced send is dropped.
            timeoutHandler.removeMessages(11);
        } else if (frameIndex > currentIndex) {
            frameQueue.add(new PendingFrame(frame.getIndex(), delay));
        }
    }

    void setTarget(String target) {
        this.target = target;
    }

    void start() {
        Logger.i("CtcpSender", "start");
        running = true;
    }

    void stop() {
        Logger.i("CtcpSender", "stop:");
        running = false;
        timeoutHandler.removeMessages(11);
        frameQueue.clear();
        frameCount = 0;
        byteCount = 0;
        // Restarting the clock makes delays after the next start count from this stop.
        startTime = System.currentTimeMillis();
    }


    /**
     * Runs on the main looper and takes the same lock as the synchronized methods. currentPackage
     * is set before message 11 is ever posted, because only setPackage posts it.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 11) {
                synchronized (CtcpSender.this) {
                    int delay = (int) (System.currentTimeMillis() - startTime);
                    Log.w("CtcpSender", "Hit timeout:2000 force send:"
                            + currentPackage.getIndex());
                    sendPackage(currentPackage, delay);
                }
            }
        }
    };


    private static class PendingFrame {

        PendingFrame(int index, int delay) {
            this.index = index;
            this.delay = delay;
        }

        int index;
        int delay;
    }


}
