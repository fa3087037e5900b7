/*
 * Publishes one SSDP service on every bound interface: it announces itself, answers matching
 * searches and says goodbye on stop. register stores the search target, name and id and installs
 * both listeners, so it must run before start; each channel bind then multicasts an alive notice
 * from that interface's address and tells the publisher listener the service is registered. Each
 * matching M-SEARCH gets a unicast 200 OK back to its sender. stop multicasts a bye and shuts the
 * sockets once those writes complete, with a one-second timer as a second path; each closed
 * channel reports unregistered.
 */
package ssdp;

import android.content.Context;
import android.text.TextUtils;

import com.renvivex.libdiscovery.IServicePublisherListener;
import com.renvivex.libdiscovery.PublisherType;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.socket.DatagramPacket;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import log.Logger;

public class SsdpServer extends SsdpConnector {

  private String serviceName;
  private String serviceId;
  private IServicePublisherListener listener;
  private String searchTarget;

  public SsdpServer(Context context, String multicastIp) {
    super(context, multicastIp);
  }

  public SsdpServer(Context context, String multicastIp, List multicastAddresses) {
    super(context, multicastIp, multicastAddresses);
  }

  private void handleSearch(int port, Map attributes, Channel channel, String localIp, String msg,
      String remoteIp, int remotePort) {
    String type = SsdpParser.parseSearchTarget(msg);
    // Only an M-SEARCH with exactly the registered ST is answered; the reply's LOCATION uses the
    // IP of the interface it arrived on, so each network is given that interface's own address.
    if (!TextUtils.isEmpty(type) && type.equals(searchTarget) &&
        msg.contains("M-SEARCH * HTTP/1.1")) {
      InetSocketAddress address = new InetSocketAddress(remoteIp, remotePort);
      String response = SsdpMessages.buildResponse(searchTarget, localIp, port, serviceId,
          serviceName, attributes);
      ByteBuf buf = Unpooled.copiedBuffer(response.getBytes());
      DatagramPacket packet = new DatagramPacket(buf, address);
      if (channel.isActive()) {
        channel.writeAndFlush(packet);
      }
    }
  }

  /**
   * Runs on RxJava's default timer scheduler; if the bye callback already stopped the sockets the
   * list is empty and nothing happens, otherwise this stops them, as when no channel was active to
   * report completion.
   */
  private void checkStop(Long l) {
    boolean isStop = isStopped();
    Logger.info("SSDPServer", "scheduleCheckStop isStop:" + isStop);
    if (!isStop) {
      super.stop();
    }
  }

  /**
   * Called once the bye writes on every active channel have completed.
   */
  private void onByeSent(ChannelFuture future) {
    Logger.info("SSDPServer", "operationComplete send bye:" + future.isSuccess());
    Logger.info("SSDPServer", "cause send bye:" + future.cause());
    super.stop();
  }

  private void scheduleStopCheck() {
    Logger.info("SSDPServer", "scheduleCheckStop start");
    Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribe(this::checkStop);
  }

  public void register(String searchTarget, String name, String id, int port, Map attributes) {
    this.searchTarget = searchTarget;
    this.serviceName = name;
    this.serviceId = id;
    this.setMessageListener((channel, localIp, msg, ip, remotePort) -> {
      SsdpServer.this.handleSearch(port, attributes, channel, localIp, msg, ip, remotePort);
    });

    this.setConnectionListener(new ConnectionListener() {
      public void onClose() {
        if (SsdpServer.this.listener != null) {
          SsdpServer.this.listener.onServiceUnRegistered(PublisherType.SSDP);
        }

      }

      // Announces on just the newly bound channel, to every group address.
      public void onBind(Channel channel, String ip) {
        String msg = SsdpMessages.buildNotifyAlive(SsdpServer.this.searchTarget, ip, port,
            SsdpServer.this.serviceId, SsdpServer.this.serviceName, attributes);
        SsdpServer.this.sendToAll(channel, msg, null);
        if (SsdpServer.this.listener != null) {
          SsdpServer.this.listener.onServiceRegister(PublisherType.SSDP);
        }

      }
    });
  }

  public void setListener(IServicePublisherListener listener) {
    this.listener = listener;
  }

  /**
   * Only messages built after this call use the new name; nothing is re-announced here.
   */
  public void updateServiceName(String name) {
    Logger.info("SSDPServer", "updateName:" + name);
    this.serviceName = name;
  }

  @Override
  public void stop() {
    String msg = SsdpMessages.buildNotifyBye(searchTarget, serviceId, serviceName);
    // Overrides stop without calling super.stop at once, so the bye can go out on channels that
    // are still open.
    sendMulticast(msg, future -> SsdpServer.this.onByeSent(future));
    scheduleStopCheck();
  }
}
