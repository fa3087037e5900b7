/*
 * Forwards connection events from each file-sharing socket to FileServer, which keeps the channel
 * map and sends parked files. addHandler creates one handler per accepted connection. Incoming
 * messages are only logged, and exceptions are passed down the pipeline and then logged.
 */
package com.renvivex.obvara.server.module.network;

import android.util.Log;

import com.renvivex.obvara.server.module.base.util.SystemUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import log.Logger;

public class FileServerHandler extends SimpleChannelInboundHandler {
  private FileServer fileServer;

  FileServerHandler(FileServer fileServer) {
    this.fileServer = fileServer;
  }

  @Override
  public void channelActive(ChannelHandlerContext ctx) throws Exception {
    // The event is passed on first, then FileServer registers the channel and may start a parked
    // upload.
    super.channelActive(ctx);
    Logger.info("FILE_SHARE", "File channel active for device: " + SystemUtil.getRemoteAddress(ctx.channel()));
    fileServer.onChannelActive(ctx.channel());
  }

  @Override
  public void channelInactive(ChannelHandlerContext ctx) throws Exception {
    super.channelInactive(ctx);
    Logger.info("FILE_SHARE", "channel inactive: " + SystemUtil.getRemoteAddress(ctx.channel()));
    // FileServer drops the address only if this exact channel is still the one stored.
    fileServer.removeChannel(ctx.channel());
  }

  @Override
  protected void channelRead0(ChannelHandlerContext channelHandlerContext, Object msg) {
    // Received data is only logged; SimpleChannelInboundHandler releases the message after this
    // returns.
    Logger.info("FILE_SHARE", "receive message from: " + SystemUtil.getRemoteAddress(channelHandlerContext.channel()) + " msg: " + msg.toString());
  }

  @Override
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
    // The exception is forwarded to the next handler before its stack trace is logged.
    super.exceptionCaught(ctx, cause);
    Logger.error("FileServerHandler", "catch exception:\n" + Log.getStackTraceString(cause));
  }
}
