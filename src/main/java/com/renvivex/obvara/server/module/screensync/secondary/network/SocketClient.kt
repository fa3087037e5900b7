/*
 * Singleton owning the client connection to the screen-sync server. Every connectToServer call
 * builds a fresh event loop group, bootstrap, pipeline and CommandHandler, then starts an
 * asynchronous connect; the future listener later records the channel and posts a succeeded or
 * failed action. The flags mIsOpeningSocket and isConnected gate new attempts: one in progress
 * makes the call return, and an existing connection is torn down through disConnect first.
 * sendMessage writes only once the listener has stored the channel, and disConnect clears the
 * connection state.
 */
package com.renvivex.obvara.server.module.screensync.secondary.network

import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.protocol.codec.CommandDecoder
import com.renvivex.obvara.protocol.codec.CommandEncoder
import com.renvivex.obvara.protocol.codec.MessageDecoder
import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import action.EventBus
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.timeout.IdleStateHandler
import java.util.concurrent.TimeUnit

object SocketClient {
    private const val TAG = "SocketClient"

    private var mGroup : EventLoopGroup? = null
    private var mBootstrap: Bootstrap? = null
    private var mChannelFuture : ChannelFuture? = null
    private var mChannel : Channel? = null
    private var mServiceIp = ""
    /**
     * True from the start of a connect until the listener or disConnect runs; while it is set,
     * connectToServer ignores new calls.
     */
    private var mIsOpeningSocket = false
    /**
     * Set only on a successful connect; this object clears it only in disConnect.
     */
    private var isConnected = false
    private var mConnectDeviceId: String? = null
    internal var mCommandHandler: CommandHandler? = null

    /**
     * incSequence pre-increments, so its first value is 101.
     */
    private var commandSequence = 100

    private val mChannelFutureListener = ChannelFutureListener {
        if (it != null) {
            if (it.isSuccess) {
                log.Logger.info(TAG, "channelFuture success")
                mChannel = it.channel()
                EventBus.getInstance().post(
                    CollectionAction("ScreenSyncLogic.action_connect_succeed")
                )
                isConnected = true
            } else {
                // The group is shut down, but mGroup and mBootstrap keep their references; the
                // next connectToServer replaces them through setupNetty.
                log.Logger.info(TAG, "channelFuture failed")
                EventBus.getInstance().post(
                    CollectionAction("ScreenSyncLogic.action_connect_failed", mConnectDeviceId)
                )
                mConnectDeviceId = null
                mGroup?.shutdownGracefully()
            }
            mIsOpeningSocket = false
        }
    }
    private fun setupNetty() {
        mGroup = NioEventLoopGroup()
        mBootstrap = Bootstrap()
        mCommandHandler = CommandHandler()
        mBootstrap!!.group(mGroup)
            .channel(NioSocketChannel::class.java)
            .option(ChannelOption.TCP_NODELAY, true)
            .handler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(socketChannel: SocketChannel?) {
                    // Inbound data runs through idle detection, the heartbeat handler,
                    // CommandDecoder, MessageDecoder, then CommandHandler. Writes made on the
                    // channel, heartbeats included, start at the tail and pass through
                    // CommandEncoder before the idle handler sees them.
                    socketChannel?.pipeline()
                        ?.addLast(
                            "idle",
                            IdleStateHandler(
                                HeartbeatHandler.READER_IDLE_TIMEOUT,
                                HeartbeatHandler.WRITER_IDLE_TIMEOUT,
                                0,
                                TimeUnit.MILLISECONDS
                            )
                        )
                        ?.addLast("heartbeat", HeartbeatHandler())
                        ?.addLast("decoder", CommandDecoder())
                        ?.addLast(MessageDecoder()) // inbound message -> message
                        ?.addLast("encoder", CommandEncoder())
                        ?.addLast(mCommandHandler)

                }

            })
    }

    fun connectToServer(host: String, port: Int, deviceId: String?) {
        log.Logger.info(TAG, "connectToServer=====mIsOpeningSocket: $mIsOpeningSocket isConnected:$isConnected")
        if (mIsOpeningSocket) {
            log.Logger.warn(TAG, "connectToServer=====is opening socket=====return and wait")
            return
        }
        if (isConnected) {
            log.Logger.warn(TAG, "connectToServer=====already connected=====disconnect first")
            disConnect()
        }
        mConnectDeviceId = deviceId
        setupNetty()
        // With port -1 the pipeline is still built and the device id stored, but no connect starts
        // and no action is posted.
        if (port != -1) {
            log.Logger.info(TAG, "connectToServer: $host, port:$port")
            mIsOpeningSocket = true
            mChannelFuture = mBootstrap?.connect(
                host,
                port
            )
            mChannelFuture?.addListener(mChannelFutureListener)
            // The host is recorded when the attempt starts, so getServerIp returns it while
            // connecting and after a failure, until disConnect clears it.
            mServiceIp = host
        }
    }

    @Synchronized
    fun disConnect() {
        log.Logger.info(TAG, "disConnect")
            try {
                if (mChannel != null) {
                    log.Logger.info(TAG, "disConnect close")
                    mChannel!!.close()
                }
                if (mChannelFuture != null) {
                    // The listener is removed before cancelling, so the cancelled future does not
                    // run the failure branch and post a connect-failed action.
                    mChannelFuture!!.removeListener(mChannelFutureListener)
                    mChannelFuture!!.cancel(true)
                }
                if (mGroup != null) {
                    mGroup!!.shutdownGracefully() //Stop all thread
                }
            } catch (exception: java.lang.Exception) {
                log.Logger.error(TAG, "catch exception when disconnect")
            } finally {
                // Runs even if closing throws; mConnectDeviceId and mCommandHandler are left as
                // they are.
                mServiceIp = ""
                mChannel = null
                mChannelFuture = null
                mIsOpeningSocket = false
                isConnected = false
                mGroup = null
                mBootstrap = null
            }

    }

    val incSequence: Int
        get() = ++commandSequence

    val sequence: Int
        get() = commandSequence

    fun getServerIp(): String {
        return mServiceIp
    }

    fun isConnect(): Boolean {
        return isConnected
    }

    fun sendMessage(message : Message?) {
        // Messages are dropped without notice when no channel is stored, either before a
        // successful connect or after disConnect.
        if (mChannel != null) {
            mChannel!!.writeAndFlush(message)
        }
    }
}
