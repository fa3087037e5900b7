/*
 * Routes incoming CTCP packages to a PackageSender registered per remote ip, and queues packages
 * that arrive before a sender for their ip exists. channelRead0 and addPackageListener both hold
 * mLock, so a package cannot slip in between a registration and the draining of the queue.
 * channelInactive removes the client registration, the sender and that ip's queued packages. One
 * instance is shared across channels, so all state is keyed by ip.
 */
package com.renvivex.obvara.server.module.network.codec;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvivex.obvara.protocol.ctcp.CtcpPackage;
import log.Logger;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import socket.ConnectionManager;
import socket.PackageSender;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

@ChannelHandler.Sharable
public class CtcpHandler extends SimpleChannelInboundHandler<CtcpPackage> {
    private static final String TAG = "CtcpHandler";

    /**
     * Only channelRead0 and addPackageListener take this lock; removePackageListener,
     * channelInactive and release do not.
     */
    private final Object mLock = new Object();
    private final ConcurrentHashMap<String, PackageSender> mListenerMap;
    private final ConcurrentLinkedQueue<CtcpPackage> mPendingPackages;
    private final ConnectionManager mCtcpServer;

    public CtcpHandler(ConnectionManager ctcpServer) {
        mListenerMap = new ConcurrentHashMap<>();
        mPendingPackages = new ConcurrentLinkedQueue<>();
        mCtcpServer = ctcpServer;
    }

    /**
     * Registers the listener for the given ip and hands it any packages that were queued for that ip.
     */
    public void addPackageListener(String ip, PackageSender listener) {
        Logger.debug(TAG, "addPackageListener:" + ip + " listener:" + listener);
        synchronized (mLock) {
            mListenerMap.put(ip, listener);
            // Matching packages are handed over in queue order and removed while others stay
            // queued; for example, a queue of A1, B1, A2 becomes B1 after ip A registers. The
            // concurrent queue's iterator tolerates removal during the loop.
            ConcurrentLinkedQueue<CtcpPackage> tempList = mPendingPackages;
            if (!tempList.isEmpty()) {
                for (CtcpPackage pendingPackage : tempList) {
                    if (ip.equals(pendingPackage.getFromIp())) {
                        listener.onPackage(pendingPackage);
                        mPendingPackages.remove(pendingPackage);
                    }
                }
            }
        }
    }

    /**
     * Returns the sender that was removed, or null if none was registered for the ip.
     */
    public PackageSender removePackageListener(String ip) {
        Logger.debug(TAG, "removePackageListener:" + ip);
        return mListenerMap.remove(ip);
    }

    @Override
    public void channelActive(@NonNull ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        String ip = SystemUtil.getRemoteAddress(ctx.channel());
        Logger.info(TAG, "client active ip:" + ip);
        // An empty or null ip is never registered; channelInactive applies the same check before
        // tearing down.
        if (!TextUtils.isEmpty(ip)) {
            mCtcpServer.registerClient(ip, ctx.channel());
        }
    }

    @Override
    public void channelInactive(@NonNull ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        String ip = SystemUtil.getRemoteAddress(ctx.channel());
        Logger.info(TAG, "client inactive ip:" + ip);

        if (!TextUtils.isEmpty(ip)) {
            // Order here: removeClient, then drop and disconnect the listener, then discard this ip's
            // queued packages. A later registration for the same ip starts with nothing pending.
            mCtcpServer.removeClient(ip);

            PackageSender sender = removePackageListener(ip);
            if (sender != null) {
                // onRemoved is called only when a sender was actually registered.
                sender.onRemoved();
            }

            ConcurrentLinkedQueue<CtcpPackage> tempList = mPendingPackages;
            for (CtcpPackage pendingPackage : tempList) {
                if (ip.equals(pendingPackage.getFromIp())) {
                    mPendingPackages.remove(pendingPackage);
                }
            }
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, CtcpPackage msg) throws Exception {
        if (msg == null) {
            Logger.info(TAG, "msg was null");
            return;
        }
        synchronized (mLock) {
            String ip = SystemUtil.getRemoteAddress(ctx.channel());
            PackageSender listener = mListenerMap.get(ip);
            if (null != listener) {
                listener.onPackage(msg);
            } else {
                Logger.info(TAG, "Can't find listener, wait a period, packages size:" + mPendingPackages.size() + " ip:" + ip);
                // Only queued packages are stamped with the sender ip, so that addPackageListener
                // and channelInactive can match them later.
                msg.setFromIp(ip);
                mPendingPackages.add(msg);
            }
        }
    }

    /**
     * Clears the listeners and queued packages but leaves the clients registered with mCtcpServer
     * as they are.
     */
    public void release() {
        mListenerMap.clear();
        mPendingPackages.clear();
    }
}
