package com.renvivex.obvara.server.module.network;

import android.text.TextUtils;

import com.renvivex.obvara.protocol.LcxServerResponse;
import com.renvivex.obvara.protocol.codec.CommandDecoder;
import com.renvivex.obvara.protocol.codec.CommandEncoder;
import com.renvivex.obvara.protocol.codec.MessageDecoder;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.network.codec.CommandHandler;

import app.AppContext;
import action.EventBus;
import log.Logger;
import socket.ChannelServer;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TCP command server on one of four fixed ports, holding at most one channel per remote address.
 */
public class CommandServer extends BaseServer implements ChannelServer {
    // Fixed ports the command server rotates through when binding.
    private static final int[] COMMAND_PORTS = new int[]{7385, 29736, 2067, 39458};
    private ConcurrentHashMap channels = new ConcurrentHashMap();
    /**
     * -1 means no port has been chosen; the first getLeisurePort moves to index 0, which is 7385.
     */
    private int portIndex = -1;

    /**
     * Wraps after the last entry: 7385, 29736, 2067, 39458, then 7385 again.
     */
    private void nextPortIndex() {
        this.portIndex++;
        if (this.portIndex >= COMMAND_PORTS.length) {
            this.portIndex = 0;
        }
    }

    @Override
    public void sendMessage(Object obj) {
        for (String key : (Set<String>) this.channels.keySet()) {
            Channel channel = (Channel) this.channels.get(key);
            if (channel != null && channel.isActive()) {
                channel.writeAndFlush(obj);
            }
        }
    }

    @Override
    protected void addHandler(SocketChannel socketChannel) {
        // Fires an idle event after 20 s with no reads; write and all-idle checks are off (0).
        socketChannel.pipeline().addLast(new IdleStateHandler(20, 0, 0));
        // Inbound data passes CommandDecoder, then MessageDecoder, then CommandHandler;
        // CommandEncoder handles outbound writes.
        socketChannel.pipeline().addLast("decoder", new CommandDecoder()).addLast(new MessageDecoder()).addLast("encoder", new CommandEncoder()).addLast(new CommandHandler());
    }

    @Override
    public void disconnectAll() {
        for (Channel channel : (Collection<Channel>) this.channels.values()) {
            Logger.record("CommandServer", "disconnectAllChannel: " + channel.id());
            channel.close();
        }
    }

    @Override
    public void removeClient(String key) {
        for (Map.Entry entry : (Set<Map.Entry>) this.channels.entrySet()) {
            if (((String) entry.getKey()).equals(key)) {
                ((Channel) entry.getValue()).close();
            }
        }
    }

    @Override
    public void sendToClient(String key, Object obj) {
        writeToClient(key, obj, null);
    }

    /**
     * Replaces BaseServer's 49200 range, so bind retries walk this list and revisit 7385 after
     * four failures.
     */
    @Override
    public int getLeisurePort() {
        nextPortIndex();
        return COMMAND_PORTS[this.portIndex];
    }

    /**
     * When already open, this only re-notifies listeners with the current port.
     */
    @Override
    public void startServer() {
        start();
    }

    /**
     * Acts only for channels still in the map, so the disconnect event is posted once per removal.
     */
    @Override
    public void onChannelInactive(Channel channel, boolean disconnectImmediately) {
        Logger.info("CommandServer", "remove channel disconnectImmediately: " + disconnectImmediately);
        if (this.channels.containsValue(channel)) {
            this.channels.remove(SystemUtil.getRemoteAddress(channel));
            ConfigAction configAction = new ConfigAction("ConnectLogic.action_client_disconnect", SystemUtil.getRemoteAddress(channel));
            configAction.setMuted(true);
            configAction.setSecure(disconnectImmediately);
            configAction.setObj(AppContext.getDeviceManager().getDeviceInfo(SystemUtil.getRemoteAddress(channel)));
            EventBus.getInstance().post(configAction);
        }
    }

    /**
     * Derived from portIndex, floored at 0 before the first bind.
     */
    @Override
    public int getPortIndex() {
        int i = this.portIndex;
        if (i < 0) {
            return 0;
        }
        return i;
    }

    @Override
    public void addChannel(Channel channel) {
        String remoteAddress = SystemUtil.getRemoteAddress(channel);
        // A reconnect from the same address posts an unmuted disconnect and closes the older
        // channel before the new one is stored.
        if (this.channels.containsKey(remoteAddress)) {
            ConfigAction configAction = new ConfigAction("ConnectLogic.action_client_disconnect", remoteAddress);
            configAction.setMuted(false);
            EventBus.getInstance().post(configAction);
            removeChannel((Channel) this.channels.remove(remoteAddress));
        }
        if (!this.channels.containsValue(channel)) {
            Logger.record("CommandServer", "addChannel: " + channel.id());
            this.channels.put(remoteAddress, channel);
        }
    }

    /**
     * key may be a remote address already in the map or a device key resolved to its IP; if that
     * lookup throws, the error is logged and nothing is written.
     */
    @Override
    public void writeToClient(String key, Object obj, ChannelFutureListener channelFutureListener) {
        String channelKey;
        if (this.channels.containsKey(key)) {
            channelKey = key;
        } else {
            try {
                channelKey = AppContext.getDeviceManager().getDeviceInfo(key).getIp();
            } catch (Exception e) {
                Logger.error("CommandServer", "sendMessage: " + e);
                return;
            }
        }
        if (this.channels.containsKey(channelKey)) {
            Channel channel = (Channel) this.channels.get(channelKey);
            // An LcxServerResponse is stamped with this channel's local address, the interface the
            // client connected to.
            if (obj instanceof LcxServerResponse) {
                String hostAddress = ((InetSocketAddress) channel.localAddress()).getAddress().getHostAddress();
                if (!TextUtils.isEmpty(hostAddress)) {
                    ((LcxServerResponse) obj).setLcxServerIp(hostAddress);
                }
            }
            if (channel == null || !channel.isActive()) {
                return;
            }
            if (channelFutureListener != null) {
                channel.writeAndFlush(obj).addListener(channelFutureListener);
            } else {
                channel.writeAndFlush(obj);
            }
        }
    }

    /**
     * Maps indexes 0..3 to their ports; any other index returns 0.
     */
    @Override
    public int getPortAt(int index) {
        if (index >= 0) {
            int[] ports = COMMAND_PORTS;
            if (index < ports.length) {
                return ports[index];
            }
        }
        Logger.info("CommandServer", "illegal port index");
        return 0;
    }

    @Override
    public void broadcast(Object obj) {
        for (String key : (Set<String>) this.channels.keySet()) {
            Channel channel = (Channel) this.channels.get(key);
            if (channel != null && channel.isActive()) {
                channel.writeAndFlush(obj);
            }
        }
    }

    @Override
    public void removeChannel(Channel channel) {
        if (channel != null) {
            Logger.record("CommandServer", "disconnectChannel " + channel.id());
            channel.close();
        }
    }
}
