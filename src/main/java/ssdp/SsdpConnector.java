/*
 * Manages one UDP socket per network interface, all bound to port 1990, that join the SSDP
 * multicast groups and pass received text to a DatagramListener. start binds each interface
 * captured at construction, recording a ConnectInfo for it at once, and takes a Wi-Fi multicast
 * lock; when a bind completes the channel joins every group and the ConnectionListener's onBind is
 * called. stop leaves the groups, closes each channel, which reports onClose, shuts its event loop
 * down and releases the lock. Subclasses set both listeners before start, then send through
 * sendMulticast to every active channel or sendToAll on one channel, with completion counted
 * across asynchronous writes.
 */
package ssdp;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.oio.OioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.oio.OioDatagramChannel;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import log.Logger;

abstract class SsdpConnector {

  private final WifiManager wifiManager;
  private WifiManager.MulticastLock multicastLock;
  /**
   * Group addresses, each on port 1990; every join, leave and send loops over this list.
   */
  private final List multicastAddresses = new ArrayList();
  private DatagramListener messageListener;
  private ConnectionListener connectionListener;
  /**
   * Found once at construction; start binds only this fixed list.
   */
  private final List networkInterfaces;
  /**
   * One ConnectInfo per interface whose local address was found; empty means stopped, so start,
   * isStopped and sendMulticast all key off it.
   */
  private final List connections = new ArrayList();

  SsdpConnector(Context context, String multicastAddress) {
    this(context, multicastAddress, null);
  }

  SsdpConnector(Context context, String multicastAddress, List multicastAddresses) {
    //Get the wifi manager
    wifiManager = (WifiManager) context.getApplicationContext()
        .getSystemService(Context.WIFI_SERVICE);
    if (multicastAddresses != null && !multicastAddresses.isEmpty()) {
      Iterator iterator = multicastAddresses.iterator();

      while (iterator.hasNext()) {
        String address = (String) iterator.next();
        this.multicastAddresses.add(new InetSocketAddress(address, 1990));
      }
    } else {
      //Get the multicast address.
      this.multicastAddresses.add(new InetSocketAddress("239.255.255.250", 1990));
    }

    //Get all the network interfaces.
    networkInterfaces = NetworkUtils.getNetworkInterfaces();
    Iterator it = networkInterfaces.iterator();
    while (it.hasNext()) {
      NetworkInterface nif = (NetworkInterface) it.next();

      List addressOfNif = Collections.list(nif.getInetAddresses());
      Logger.info("SSDPConnector", "init nif: " + nif.getName() + " address:" + Arrays
          .toString(addressOfNif.toArray()));
    }

  }

  private void bindInterface(final NetworkInterface nif) {
    // An interface without a local address is skipped entirely, so it gets no ConnectInfo and
    // never counts toward sends.
    final InetAddress address = NetworkUtils.getLocalAddress(nif);
    Logger.info("SSDPConnector", "handleStart: local address:" + address);
    if (address == null) {
      Logger.error("SSDPConnector", "initChannel: local address is null from nif:" + nif + " just " +
          "return!");
      return;
    }
    // Each interface gets its own blocking-IO event loop group, so closeInterface can shut it down
    // on its own.
    OioEventLoopGroup eventLoopGroup = new OioEventLoopGroup();
    Bootstrap bootstrap = new Bootstrap();
    // IP_MULTICAST_IF sends outgoing multicast through this interface, and SO_REUSEADDR lets every
    // interface's socket bind the same port 1990.
    bootstrap.group(eventLoopGroup)
        .channel(OioDatagramChannel.class)
        .option(ChannelOption.IP_MULTICAST_IF, nif)
        .option(ChannelOption.SO_REUSEADDR, Boolean.valueOf(true))
        .handler(new ChannelInitializer<OioDatagramChannel>() {

          @Override
          protected void initChannel(OioDatagramChannel channel) {
            channel.pipeline().addLast().addLast("decoder", new SsdpHandler(address));
          }
        });
    // bind is asynchronous; the channel object exists already, while the group joins and onBind
    // wait for onBound.
    final ChannelFuture channelFuture = bootstrap.bind(1990);
    final Channel channel = channelFuture.channel();

    channelFuture.addListener(new ChannelFutureListener() {
      public void operationComplete(ChannelFuture future) {
        SsdpConnector.this.onBound(nif, channel, address, future);
      }
    });

    // Recorded before the bind completes, so isStopped turns false at once and a failed bind still
    // leaves an entry that stop will close.
    SsdpConnector.ConnectInfo connectInfo = new SsdpConnector.ConnectInfo();
    SsdpConnector.ConnectInfo.setEventLoopGroup(connectInfo, eventLoopGroup);
    SsdpConnector.ConnectInfo.setChannel(connectInfo, channel);
    SsdpConnector.ConnectInfo.setNetworkInterface(connectInfo, nif);
    connections.add(connectInfo);
  }

  private void closeInterface(SsdpConnector.ConnectInfo connectInfo) {
    if (connectInfo == null) {
      Logger.info("SSDPConnector", "handleStop: connectInfo is null");
    } else {
      // Groups are left before closing, each result only logged; the channel reference is then
      // cleared so a second close skips it.
      if (SsdpConnector.ConnectInfo.getChannel(connectInfo) != null) {
        Iterator iterator = multicastAddresses.iterator();
        while (iterator.hasNext()) {
          final InetSocketAddress address = (InetSocketAddress) iterator.next();
          Logger.info("SSDPConnector", "leaveGroup:" + address + " if:" + SsdpConnector.ConnectInfo
              .getNetworkInterface(connectInfo));
          ((OioDatagramChannel) SsdpConnector.ConnectInfo.getChannel(connectInfo))
              .leaveGroup(address, SsdpConnector.ConnectInfo.getNetworkInterface(connectInfo))
              .addListener(new ChannelFutureListener() {
                public void operationComplete(ChannelFuture future) {
                  SsdpConnector.logLeaveResult(address, future);
                }
              });
        }

        // onClosed, and with it ConnectionListener.onClose, runs once for each channel that
        // finishes closing.
        SsdpConnector.ConnectInfo.getChannel(connectInfo).close()
            .addListener(new ChannelFutureListener() {
              public void operationComplete(ChannelFuture future) {
                SsdpConnector.this.onClosed(future);
              }
            });
        SsdpConnector.ConnectInfo.setChannel(connectInfo, null);
      }

      // Shut down after the close is requested, and cleared so the group is never shut down twice.
      if (SsdpConnector.ConnectInfo.getEventLoopGroup(connectInfo) != null) {
        SsdpConnector.ConnectInfo.getEventLoopGroup(connectInfo).shutdownGracefully();
        SsdpConnector.ConnectInfo.setEventLoopGroup(connectInfo, null);
      }
    }
  }

  private static void logJoinResult(InetSocketAddress address, ChannelFuture future) {
    Logger.info("SSDPConnector", "operationComplete join group:" + future.isSuccess() + " address:" +
        address);
    Logger.info("SSDPConnector", "cause join group:" + future.cause());
  }

  private static void logLeaveResult(InetSocketAddress address, ChannelFuture future) {
    Logger.info("SSDPConnector", "operationComplete leave group:" + future.isSuccess() + " address:" +
        address);
    Logger.info("SSDPConnector", "cause leave group:" + future.cause());
  }

  /**
   * Fires the listener once the count reaches connSize, the number of channels written to. It
   * receives the last future to finish, whether that succeeded or failed.
   */
  private static void onMulticastComplete(AtomicInteger checkCount, int connSize,
      ChannelFutureListener listener, ChannelFuture future) throws Exception {
    if (checkCount.incrementAndGet() >= connSize && listener != null) {
      listener.operationComplete(future);
    }
  }

  /**
   * Counts per-address writes on one channel; with two group addresses the listener runs on the
   * second completion, with the future of whichever write finished last.
   */
  private static void onUnicastComplete(AtomicInteger checkCount, int addrSize,
      ChannelFutureListener listener, ChannelFuture future) throws Exception {
    if (checkCount.incrementAndGet() >= addrSize && listener != null) {
      listener.operationComplete(future);
    }
  }

  /**
   * Joins every group on this interface, then reports the channel. The joins are asynchronous, so
   * onBind may run before membership is in place. A failed bind is only logged.
   */
  private void onBound(NetworkInterface nif, Channel channel, InetAddress address,
      ChannelFuture future) {
    Logger.info("SSDPConnector", "operationComplete bind:" + future.isSuccess());
    Logger.info("SSDPConnector", "cause bind:" + future.cause());
    if (!future.isSuccess()) {
      return;
    }

    //Join the multicast group
    for (final InetSocketAddress inetSocketAddress : (List<InetSocketAddress>) multicastAddresses) {
      Logger.info("SSDPConnector", "joinGroup:" + inetSocketAddress + " if:" + nif);
      ((OioDatagramChannel) channel).joinGroup(inetSocketAddress, nif)
          .addListener(new ChannelFutureListener() {
            public void operationComplete(ChannelFuture future) {
              logJoinResult(inetSocketAddress, future);
            }
          });
    }

    //Notify that the channel is bound
    if (connectionListener != null) {
      // The interface's local address is passed on, and SsdpServer puts it into its LOCATION
      // header.
      connectionListener.onBind(channel, address.getHostAddress());
    }
  }

  private void onClosed(ChannelFuture future) {
    Logger.info("SSDPConnector", "operationComplete close:" + future.isSuccess());
    Logger.info("SSDPConnector", "cause close:" + future.cause());

    if (connectionListener != null) {
      connectionListener.onClose();
    }
  }

  /**
   * Not reference counted and created once, so repeated acquires are no-ops and a single release
   * frees it; synchronized keeps start and stop from racing on the field.
   */
  private synchronized void acquireMulticastLock() {
    if (multicastLock == null) {
      Logger.info("SSDPConnector", "acquireMultiLock:" + this);
      multicastLock = wifiManager.createMulticastLock("ssdp-multicast-lock");
      multicastLock.setReferenceCounted(false);
      multicastLock.acquire();
    }
  }

  private synchronized void releaseMulticastLock() {
    if (multicastLock != null) {
      Logger.info("SSDPConnector", "releaseMultiLock:" + this);
      multicastLock.release();
      multicastLock = null;
    }
  }

  public boolean isStopped() {
    return connections.isEmpty();
  }

  /**
   * Sends one datagram per group address through the given channel; the listener runs once after
   * every write has completed, successful or not.
   */
  public void sendToAll(Channel channel, String msg, final ChannelFutureListener listener) {
    int addrSize = multicastAddresses.size();
    AtomicInteger checkCount = new AtomicInteger();

    for (int i = 0; i < addrSize; i++) {
      final InetSocketAddress address = (InetSocketAddress) multicastAddresses.get(i);
      // Each packet needs its own buffer because Netty releases a buffer once it is written; the
      // text is encoded with the platform default charset.
      ByteBuf buf = Unpooled.copiedBuffer(msg.getBytes());
      final DatagramPacket packet = new DatagramPacket(buf, address);

      //Send the message to all multicast address.
      channel.writeAndFlush(packet)
          .addListener(new ChannelFutureListener() {
            public void operationComplete(ChannelFuture future) throws Exception {
              SsdpConnector.onUnicastComplete(checkCount, addrSize, listener, future);
            }
          });
    }
  }

  public void sendMulticast(String msg, final ChannelFutureListener listener) {

    if (isStopped()) {
      return;
    }
    // Iterates a snapshot of the connection list rather than the live field.
    final List connections = new ArrayList(this.connections);

    final int connSize = connections.size();
    final AtomicInteger checkCount = new AtomicInteger();
    // Active channels are counted first so that the completion target matches the number of
    // sendToAll calls that will report; for example, three connections with two active give
    // activeSize 2, and the listener runs when the second channel's writes finish. With no active
    // channel the listener is never called.
    final boolean[] active = new boolean[connSize];
    int activeCount = 0;
    for (int i = 0; i < connSize; i++) {
      Channel ch = SsdpConnector.ConnectInfo.getChannel((SsdpConnector.ConnectInfo) connections.get(i));
      active[i] = ch != null && ch.isActive();
      if (active[i]) {
        activeCount++;
      }
    }
    final int activeSize = activeCount;
    for (int i = 0; i < connSize; i++) {
      SsdpConnector.ConnectInfo connectInfo = (SsdpConnector.ConnectInfo) connections.get(i);
      if (active[i]) {

        sendToAll(SsdpConnector.ConnectInfo.getChannel(connectInfo), msg,
            new ChannelFutureListener() {
              @Override
              public void operationComplete(ChannelFuture future) throws Exception {
                SsdpConnector.onMulticastComplete(checkCount, activeSize, listener, future);
              }
            });

      } else {
        // An inactive or unbound channel is skipped and only logged.
        Logger.warn("SSDPConnector",
            "sendMulticastMessage connectInfo not active:" + SsdpConnector.ConnectInfo
                .getChannel(connectInfo) + " index:"
                + i);
      }
    }

  }

  protected void setMessageListener(DatagramListener listener) {
    messageListener = listener;
  }

  protected void setConnectionListener(ConnectionListener connectionListener) {
    this.connectionListener = connectionListener;
  }

  public void start() {
    Logger.info("SSDPConnector", "start:");

    // A second start while connections exist does nothing; stop must clear the list first.
    if (!connections.isEmpty()) {
      Logger.info("SSDPConnector", "Already start");
      return;
    }

    Iterator iterator = networkInterfaces.iterator();
    while (iterator.hasNext()) {
      NetworkInterface nif = (NetworkInterface) iterator.next();
      bindInterface(nif);
    }

    // The lock is taken after the binds are started; a failure here is logged and the sockets stay
    // open.
    try {
      //On Android devices, get the multicast lock so as to be able
      //to send/receive multicast messages.
      acquireMulticastLock();
    } catch (Exception e) {
      Logger.error("SSDPConnector", "start: acquireMultiLock exception:" + e);
    }
  }

  public void stop() {
    Logger.info("SSDPConnector", "stop:");

    // A failure in closeInterface ends the loop early, but the finally block still clears every
    // entry and releases the lock.
    try {
      Iterator iterator = connections.iterator();
      while (iterator.hasNext()) {
        SsdpConnector.ConnectInfo connectInfo = (SsdpConnector.ConnectInfo) iterator.next();
        closeInterface(connectInfo);
      }
    } catch (Exception e) {
      Logger.error("SSDPConnector", "stop: exception:" + e);
    } finally {
      connections.clear();
      //On Android devices, for battery's concern.
      releaseMulticastLock();
    }

  }

  /**
   * Per-interface record of channel, interface and event loop group; closeInterface nulls the
   * channel and the group as it releases them.
   */
  private static class ConnectInfo {

    private Channel channel;
    private NetworkInterface networkInterface;
    private EventLoopGroup eventLoopGroup;

    static Channel getChannel(SsdpConnector.ConnectInfo connectInfo) {
      return connectInfo.channel;
    }

    static NetworkInterface getNetworkInterface(SsdpConnector.ConnectInfo connectInfo) {
      return connectInfo.networkInterface;
    }

    static EventLoopGroup getEventLoopGroup(SsdpConnector.ConnectInfo connectInfo) {
      return connectInfo.eventLoopGroup;
    }

    static void setChannel(SsdpConnector.ConnectInfo connectInfo, Channel channel) {
      connectInfo.channel = channel;
    }

    static void setNetworkInterface(SsdpConnector.ConnectInfo connectInfo, NetworkInterface nif) {
      connectInfo.networkInterface = nif;
    }

    static void setEventLoopGroup(SsdpConnector.ConnectInfo connectInfo, EventLoopGroup group) {
      connectInfo.eventLoopGroup = group;
    }
  }

  private class SsdpHandler extends SimpleChannelInboundHandler {

    /**
     * Local address of the receiving interface, reported to listeners and used to drop this host's
     * own packets.
     */
    private final InetAddress localAddress;

    public SsdpHandler(InetAddress local) {
      localAddress = local;
    }

    protected void handlePacket(ChannelHandlerContext context, DatagramPacket packet) {
      ByteBuf buf = packet.content();
      // Bytes are copied out because SimpleChannelInboundHandler releases the packet after
      // channelRead0 returns; decoding uses the platform default charset.
      byte[] data = new byte[buf.readableBytes()];
      buf.readBytes(data);
      String message = new String(data);
      String address = packet.sender().getAddress().getHostAddress();
      int port = packet.sender().getPort();
      // Packets whose sender matches this interface's address, such as this host's own multicasts
      // looped back, never reach the listener.
      if (messageListener != null) {
        //Here, the localAddress is the address which interface the packet was received on,
        //not necessarily the address to which this host is bound.
        if (!address.equals(localAddress.getHostAddress())) {
          messageListener.onDatagram(context.channel(), localAddress.getHostAddress(), message,
              address, port);
        }
      }
    }

    public void channelActive(ChannelHandlerContext ctx) throws Exception {
      super.channelActive(ctx);
      Logger.info("SSDPConnector", "channelActive" + localAddress);
    }

    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
      super.channelInactive(ctx);
      Logger.info("SSDPConnector", "channelInactive" + localAddress);
      // Logs the current call stack to show which path made the channel inactive.
      Logger.info("SSDPConnector", "channelInactive cause:" + Log.getStackTraceString(new Throwable()));
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, Object msg) {
      handlePacket(channelHandlerContext, (DatagramPacket) msg);
    }
  }
}
