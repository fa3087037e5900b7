/*
 * Runs a Netty server that keeps one channel per client id in a concurrent map. One CtcpHandler,
 * built with this object as its connection manager, serves every connection and holds the
 * per-client package listeners. Registering an id that already has a channel closes the older
 * channel first. Sends look up the id and write only to an active channel. clearClients and stop
 * both release the handler.
 */
package com.renvivex.obvara.server.module.network;

import com.renvivex.obvara.protocol.codec.CtcpDecoder;
import com.renvivex.obvara.protocol.codec.CtcpEncoder;
import com.renvivex.obvara.protocol.ctcp.CtcpPackage;
import com.renvivex.obvara.server.module.network.codec.CtcpHandler;

import io.netty.channel.Channel;
import io.netty.channel.socket.SocketChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import log.Logger;
import socket.ConnectionManager;
import socket.PackageSender;

public class CtcpServer extends BaseServer implements ConnectionManager {
  private final CtcpHandler handler;
  /**
   * Keyed by client id; entries are added in registerClient and dropped by unregisterClient,
   * removeClient or clearClients.
   */
  private ConcurrentHashMap<String, Channel> channels;

  public CtcpServer() {
    super();
    channels = new ConcurrentHashMap<>();
    // The same handler instance is added to every pipeline in addHandler, so all connections share
    // its listener table.
    handler = new CtcpHandler(this);
  }

  private void disconnectChannel(Channel channel) {
    if (channel == null) {
      return;
    }

    Logger.debug("CtcpServer", "disconnectChannel " + channel.id());
    channel.close();
  }

  @Override
  public void registerClient(String clientId, Channel channel) {
    // Re-registering an id closes the old channel, so afterwards the map holds only the new
    // channel for that id.
    if (channels.containsKey(clientId)) {
      disconnectChannel(channels.remove(clientId));
    }

    channels.put(clientId, channel);
  }

  @Override
  protected void addHandler(SocketChannel channel) {
    // Inbound bytes pass the decoder before reaching the handler, and packages written with
    // writeAndFlush pass the encoder on the way out.
    channel.pipeline()
        .addLast("decoder", new CtcpDecoder())
        .addLast("encoder", new CtcpEncoder())
        .addLast(handler);
  }

  @Override
  public void clearClients() {
    for (Channel channel : channels.values()) {
      Logger.debug("CtcpServer", "disconnectAllChannel: " + channel.id());
      channel.close();
    }
    channels.clear();
    handler.release();
  }

  @Override
  public void unregisterClient(String clientId) {
    // remove(key, channel) drops the entry only while it still maps to the channel just closed, so
    // a channel registered meanwhile under the same id stays.
    for (Map.Entry<String, Channel> entry : channels.entrySet()) {
      final String key = entry.getKey();
      if (key.equals(clientId)) {
        final Channel channel = entry.getValue();
        channel.close();
        channels.remove(key, channel);
      }
    }
  }

  @Override
  public void removeClientHandler(String clientId) {
    handler.removePackageListener(clientId);
  }

  @Override
  public void sendToClient(String clientId, CtcpPackage pkg) {
    // An unknown id is logged and skipped, and a known but inactive channel gets nothing written.
    if (!channels.containsKey(clientId)) {
      Logger.debug("CtcpServer", "Not contain client:" + clientId);
      return;
    }

    Channel channel = channels.get(clientId);
    if (channel != null && channel.isActive()) {
      channel.writeAndFlush(pkg);
    }
  }

  @Override
  public void stop() {
    super.stop();
    handler.release();
  }

  @Override
  public void removeClient(String clientId) {
    // Unlike unregisterClient, this drops the mapping without closing the channel.
    channels.remove(clientId);
  }

  @Override
  public void setClientHandler(String clientId, PackageSender listener) {
    handler.addPackageListener(clientId, listener);
  }
}
