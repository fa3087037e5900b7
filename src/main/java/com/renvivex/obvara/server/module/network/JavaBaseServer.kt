/*
 * Runs a minimal blocking TCP server. start binds a ServerSocket on the next port from a shared
 * descending counter and runs an accept loop on a pooled thread, handing each client socket to
 * onClientConnected for subclasses. If binding fails, start is retried on the next lower port
 * until a per-instance fault budget runs out. stop ends the loop by closing the socket and shuts
 * the pool down, and start rebuilds the pool, so the server can be restarted.
 */
package com.renvivex.obvara.server.module.network

import com.google.common.util.concurrent.ThreadFactoryBuilder
import log.Logger
import okhttp3.internal.closeQuietly
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@Suppress("unused")
open class JavaBaseServer {

    private lateinit var serverSocket: ServerSocket

    private lateinit var bossServerThread: BossServerThread

    /**
     * Zero means not started; both start and stop branch on this value.
     */
    private var currentPort = 0

    /**
     * The retry budget is fixed at construction from the shared offset. The first instance gets
     * 80, and an instance created after 10 ports were handed out gets 70.
     */
    private var allowFaultCount = 100 - sOffsetPort - 20

    protected var executorService = newExecutorService()

    /**
     * Allows up to 20 threads with a SynchronousQueue, so a task submitted while all 20 are busy
     * is rejected rather than queued. The accept loop itself occupies one of those threads.
     */
    private fun newExecutorService() =
        ThreadPoolExecutor(
            5,
            20,
            60,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            ThreadFactoryBuilder().setNameFormat(this::class.simpleName + "-%d")
                .setPriority(Thread.NORM_PRIORITY).build()
        )

    /**
     * Each call hands out the next lower port and advances the counter shared by all instances:
     * 49299, then 49298, and so on. Ports taken by failed attempts are consumed too.
     */
    open fun getLeisurePort(): Int {
        return 49300 - 1 - sOffsetPort++
    }

    open fun getPort(): Int {
        return currentPort
    }

    open fun start() {
        try {
            if (currentPort != 0) {
                Logger.log(TAG, "JavaBaseServer already start")
                return
            }

            if (executorService.isShutdown) {
                executorService = newExecutorService()
            }
            // Throws if the port is taken, and the catch block then retries through
            // onOpenSocketFailed.
            serverSocket = ServerSocket(getLeisurePort())
            currentPort = serverSocket.localPort
            Logger.log(TAG, "server started at port: $currentPort")
            bossServerThread = BossServerThread()
            executorService.execute(bossServerThread)
        } catch (e: Exception) {
            Logger.e(TAG, "open server socket failed: ${e.message}")
            onOpenSocketFailed()
        }
    }

    open fun stop() {
        Logger.log(TAG, "JavaBaseServer stop currentPort: $currentPort")
        if (currentPort == 0) {
            return
        }
        // Clearing keepAlive alone would not stop a thread blocked in accept. Closing the socket
        // makes accept throw, which ends the loop.
        bossServerThread.keepAlive = false
        serverSocket.closeQuietly()
        executorService.shutdownNow()
        currentPort = 0
    }

    protected open fun onClientConnected(clientSocket: Socket) {}

    /**
     * Retries by recursion: each failure calls start again, which takes a new port, until
     * allowFaultCount reaches zero. A successful start does not restore the budget.
     */
    open fun onOpenSocketFailed() {
        if (allowFaultCount > 0) {
            allowFaultCount--
            start()
        }
    }

    inner class BossServerThread : Runnable {

        @Volatile
        var keepAlive: Boolean = true

        override fun run() {
            Logger.log(TAG, "bossServerThread start run")
            try {
                // keepAlive is checked only between connections.
                while (keepAlive) {
                    val clientSocket = serverSocket.accept()
                    onClientConnected(clientSocket)
                }
            } catch (e: Exception) {
                Logger.e(TAG, "catch exception when accept socket")
            }
        }
    }

    companion object {
        private const val TAG = "JavaBaseServer"

        // 让每个业务占用的端口不一样
        private var sOffsetPort = 0
    }
}
