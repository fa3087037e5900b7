/*
 * Registers with ARouter as the network service and hands out the server objects behind
 * INetService. The command, mirroring, file and Ctcp servers are built once and shared by every
 * caller of this instance. The BYOD audio and video servers and the touch-action sender are
 * created on first request and then reused. The factory and the UDP connector give fresh objects
 * on each call.
 */
package com.renvivex.obvara.server.module.network

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.renvivex.obvara.server.module.base.api.network.IByodAudioServer
import com.renvivex.obvara.server.module.base.api.network.IByodVideoServer
import com.renvivex.obvara.server.module.base.api.network.INetService

import app.connector.TcpConnector
import app.connector.UdpConnector

import socket.AudioServer
import socket.ByteSender
import socket.ChannelServer
import socket.ConnectableServer
import socket.ConnectionManager
import socket.FileTransferService
import socket.FlushableServer
import socket.MirrorChannel
import socket.ServerFactory
import socket.VideoServer
import com.renvivex.obvara.server.module.network.AudioServer as AudioServerImpl
import com.renvivex.obvara.server.module.network.VideoServer as VideoServerImpl

@Route(path = "/network/netService")
class NetService : INetService {

    /**
     * Kotlin's default lazy is synchronized, so the first getter call builds the single instance
     * even under concurrent access, and later calls return that same object.
     */
    private val mCommandServer by lazy {
        CommandServer()
    }

    private val mMirroringServer by lazy {
        MirroringServer()
    }

    private val mFileServer by lazy {
        FileServer()
    }

    private val mCtcpServer by lazy {
        CtcpServer()
    }

    /**
     * Stays null until getByodAudioServer is first called; the two fields below follow the same
     * create-once pattern.
     */
    private var mByodAudioServer: ByodAudioServer? = null

    private var mByodVideoServer: ByodVideoServer? = null

    private var mTouchActionUdpServer: UdpSender2? = null


    override fun init(context: Context) {
    }

    override fun getByodAudioServer(): IByodAudioServer? {
        if (mByodAudioServer == null) {
            mByodAudioServer = ByodAudioServer()
        }
        return mByodAudioServer
    }

    override fun getByodVideoServer(): IByodVideoServer? {
        if (mByodVideoServer == null) {
            mByodVideoServer = ByodVideoServer()
        }
        return mByodVideoServer
    }

    override fun getCommandServer(): ChannelServer {
        return mCommandServer
    }

    override fun getCtcpServer(): ConnectionManager {
        return mCtcpServer
    }

    override fun getFileServer(): FileTransferService {
        return mFileServer
    }

    override fun getMirroringServer(): FlushableServer {
        return mMirroringServer
    }

    override fun getServerFactory(): ServerFactory {
        // A new stateless factory is returned on each call, and every create method builds a new
        // object, so each caller owns what it receives.
        return object : ServerFactory {
            override fun createAudioServer(): AudioServer {
                return AudioServerImpl()
            }

            override fun createVideoServer(supportCtcp: Boolean): VideoServer {
                // supportCtcp is passed unchanged to the video server's constructor.
                return VideoServerImpl(supportCtcp)
            }

            override fun createTouchBackUdpServer(): MirrorChannel {
                return TcpConnector()
            }
        }
    }

    override fun getTouchActionUdpServer(): ByteSender? {
        if (mTouchActionUdpServer == null) {
            mTouchActionUdpServer = UdpSender2()
        }
        return mTouchActionUdpServer
    }

    override fun getUdpConnector(): ConnectableServer {
        // Unlike the other getters this one is not cached: each call yields a separate
        // UdpConnector.
        return UdpConnector()
    }

}
