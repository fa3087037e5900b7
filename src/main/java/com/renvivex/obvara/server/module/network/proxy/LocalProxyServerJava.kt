/*
 * Pairs one socket from the proxy side with one from the remote side and relays bytes between them
 * in both directions. Proxy-side sockets arrive through the base server's onClientConnected.
 * Remote-side sockets arrive through onRemoteClientConnected, which the owned
 * LocalSocketServerJava calls. Both callbacks share latestClientSocket and latestRemoteSocket
 * under the instance lock. An unpaired socket waits in its slot, and a newer socket on the same
 * side closes and replaces it. Once both slots are filled, a PairTask is queued on
 * executorService, and it starts two TransmitTasks. pairTasks tracks the pairs so that stop can
 * close them.
 */
package com.renvivex.obvara.server.module.network.proxy

import com.renvivex.obvara.server.module.network.JavaBaseServer
import log.Logger
import java.net.Socket
import okhttp3.internal.closeQuietly
import okio.Buffer
import okio.buffer
import okio.sink
import okio.source

/**
 * 代理服务，包含两个服务器
 * 一个代理服务器，一个Remote服务器
 * 两端各有一个新连接时，将两者配对并双向转发数据
 */
class LocalProxyServerJava : JavaBaseServer(), IProxyServer, ILocalSocketCallbackJava {

    companion object {
        private const val TAG = "LocalProxyServerJava"
    }

    override fun getLocalSocketPort(): Int {
        Logger.debugTag(TAG, "getLocalSocketPort: ${localSocketServer.getPort()}")
        return localSocketServer.getPort()
    }

    override fun getProxyPort(): Int {
        Logger.debugTag(TAG, "getProxyPort: ${getPort()}")
        return getPort()
    }

    /**
     * This second listener reports its sockets back through this object's onRemoteClientConnected.
     */
    private val localSocketServer = LocalSocketServerJava(this)
    private var latestClientSocket: Socket? = null
    private var latestRemoteSocket: Socket? = null


    override fun onClientConnected(clientSocket: Socket) {
        Logger.infoTag(TAG, "onClientConnected: ${clientSocket.remoteSocketAddress}")
        synchronized(this) {
            // Only the newest waiting socket per side is kept, so an older unpaired one is closed
            // here.
            latestClientSocket?.closeQuietly()
            latestClientSocket = clientSocket
            latestRemoteSocket?.let {
                val task = PairTask(clientSocket, it)
                pairTasks.add(task)
                executorService.execute(task)
                // Clearing both slots makes the next two arrivals start a fresh pair instead of
                // reusing these sockets.
                latestClientSocket = null
                latestRemoteSocket = null
            }
        }
    }

    override fun onRemoteClientConnected(remoteSocket: Socket) {
        Logger.infoTag(TAG, "onRemoteClientConnected: ${remoteSocket.remoteSocketAddress}")
        synchronized(this) {
            latestRemoteSocket?.closeQuietly()
            latestRemoteSocket = remoteSocket
            latestClientSocket?.let {
                val task = PairTask(it, remoteSocket)
                pairTasks.add(task)
                executorService.execute(task)
                latestClientSocket = null
                latestRemoteSocket = null
            }
        }
    }

    override fun start() {
        localSocketServer.start()
        super.start()
    }

    override fun stop() {
        localSocketServer.stop()
        // Closing both sockets of each pair makes their TransmitTasks' blocked reads fail, which
        // ends the copying loops.
        synchronized(this) {
            pairTasks.forEach {
                it.proxyClient.closeQuietly()
                it.remoteClient.closeQuietly()
            }
        }
        super.stop()
    }

    /**
     * This list is guarded by the outer instance lock and is trimmed by TransmitTask once both
     * sockets of a pair are closed.
     */
    private val pairTasks =  mutableListOf<PairTask>()

    /**
     * 启动两个方向的转发任务
     */
    inner class PairTask(val proxyClient:Socket, val remoteClient:Socket) : Runnable {

        // There is one task per direction; PairTask only schedules these two on executorService
        // and returns.
        private val proxy2RemoteTask = TransmitTask(proxyClient, remoteClient)
        private val remote2ProxyTask = TransmitTask(remoteClient, proxyClient)
        override fun run() {
            executorService.execute(proxy2RemoteTask)
            executorService.execute(remote2ProxyTask)
        }

    }

    /**
     * 从source读取数据写入sink，直到source结束；出错时关闭source
     */
    inner class TransmitTask(private val source: Socket, private val sink: Socket) : Runnable {
        private val buffer = Buffer()
        private var byteCount = 0L
        override fun run() {
            // Each read takes up to 8192 bytes and is flushed at once, so data is forwarded
            // without waiting to fill a buffer.
            val sink = this.sink.sink().buffer()
            Logger.debugTag(TAG, "transmit task run source: ${source.remoteSocketAddress} sink: ${this.sink.remoteSocketAddress}")
            try {
                while (true) {
                    byteCount = source.source().read(buffer, 8192L)
                    // -1 means end of stream, because the source peer closed its output.
                    if (byteCount == -1L) break
                    sink.write(buffer, byteCount)
                    sink.flush()
                    buffer.clear()
                }
                // On a normal end, both sockets are closed, which also ends the opposite-direction
                // task's read on its source.
                source.closeQuietly()
                this.sink.closeQuietly()
            } catch (ex: Exception) {
                // On error, only the source is closed; the opposite task then fails on that socket
                // and closes its own source.
                source.closeQuietly()
            } finally {
                synchronized(this@LocalProxyServerJava) {
                    // This drops every pair whose sockets are now both closed, not only this
                    // task's pair.
                    pairTasks.removeAll { it.proxyClient.isClosed && it.remoteClient.isClosed }
                }
            }
        }
    }
}
