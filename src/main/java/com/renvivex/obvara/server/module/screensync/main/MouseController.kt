/*
 * Couples pointer input between two screens over UDP. On the main screen, an instance starts the
 * UDP connector and sends a control request carrying its local UDP port over the command server,
 * waiting first if the port is not yet bound. It then records the secondary screen's address when
 * that screen connects and forwards motion events through the connector. On the secondary screen,
 * the companion object stores the main screen's address and port from that request, swaps in a new
 * audio source and posts a status action. Once the controlled module is ready, it sends five count
 * bytes back over UDP. Each side has its own release method to undo its state.
 */
package com.renvivex.obvara.server.module.screensync.main

import app.AppContext
import com.renvivex.obvara.protocol.SinglePort
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlRequest
import com.renvivex.obvara.protocol.remotecontrol.RemoteControlResponse
import com.renvivex.obvara.server.module.base.component.action.StatusAction
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import action.EventBus
import action.ObserverOwner
import log.Logger
import socket.CompletionListener
import socket.ConnectableServer
import socket.MessageSession
import java.util.concurrent.TimeUnit

/**
 * 鼠标事件绑定控制器，主屏幕通过调用 [sendControlRequest] 方法向副屏幕发送控制请求，副屏幕收到控制请求后调用 [onReceiveControlRequest]
 * 方法并记录 [mainScreenIp] 和 [mainScreenUdpPort]，
 * 主屏幕通过 [sendMotionEvent] 方法对副屏幕发送鼠标事件
 * 彻底结束双屏幕阶段需要调用 [releaseOnMainScreen] 和 [releaseOnSecondaryScreen]
 */
class MouseController {
    /**
     * Secondary-screen state is held statically here, so only one main screen is tracked at a
     * time. A new request overwrites the stored address and port.
     */
    companion object {

        private var mainScreenIp: String = ""
        /**
         * -1 means no port has been received yet. Release resets it to -1.
         */
        internal var mainScreenUdpPort: Int = -1

        private var observer: ObserverOwner? = null

        private val compositeDisposable = CompositeDisposable()

        fun onControlledModuleReady(remoteControlResponse: RemoteControlResponse) {
            Logger.info("ScreenGroup", "onControlledModuleReady: $remoteControlResponse")
            val udpServer = AppContext.getServerManager().getTouchActionUdpServer()
            var mainIp = mainScreenIp
            // The stored address may carry a port suffix. Only the text before the first colon is
            // kept, so "host:5000" becomes "host".
            if (mainIp.contains(":")) {
                mainIp = mainIp.split(":")[0]
            }

            // 每 200ms 向主屏幕发送一个计数字节，共 5 次
            compositeDisposable.add(
                Observable.interval(0, 200, TimeUnit.MILLISECONDS).take(5).subscribe {
                    val count = it.toInt()
                    Logger.info(
                        "ScreenGroup", "current num: $count" +
                                ((" " + Thread.currentThread().name))
                    )

                    udpServer.sendBytes(
                        mainIp,
                        mainScreenUdpPort,
                        byteArrayOf(count.toByte())
                    )

                }
            )
        }

        fun onReceiveControlRequest(ip: String, request: SinglePort) {
            Logger.info("ScreenGroup", "ip: $ip, onReceiveControlRequest: $request")
            mainScreenIp = ip
            mainScreenUdpPort = request.port

            val deviceInfo = AppContext.getDeviceManager().getDeviceName(ip)

            // The previous audio source observer is removed before a new one is created, so
            // repeated requests keep at most one alive.
            observer?.removeObserver()
            observer = AppContext.getApp().createAudioSource(deviceInfo, true)

            val bus = EventBus.getInstance()
            bus.rxPost(
                StatusAction(
                    "ControlledLogic.action_command",
                    AppContext.getDeviceManager().getDeviceName(ip),
                    RemoteControlRequest().apply {
                        setCommandType(3)
                        setCommandId(1)
                        setRequestType(0)
                    }
                )
            )
        }

        fun releaseOnSecondaryScreen() {
            Logger.info("ScreenGroup", "releaseOnSecondaryScreen")
            // Acts only after a request was received, because observer is set only in
            // onReceiveControlRequest. A second call is therefore a no-op. clear() cancels pending
            // sends but leaves the composite usable for the next session.
            if (observer != null) {
                compositeDisposable.clear()
                mainScreenIp = ""
                mainScreenUdpPort = -1
                observer?.removeObserver()
                observer = null
            }

        }
    }

    /**
     * udp 连接建立后的回调
     */
    interface StateCallback {
        /**
         * @param ip 副屏幕的ip
         * @param port 副屏幕的udpPort
         */
        fun onUdpInfoGet(ip: String, port: Int)
    }

    /**
     * udp 端口就绪前等待发送控制请求的目标 ip，端口就绪时由 #socketAddressListener 发送
     */
    private var waitSendTo: String? = null

    private val udpConnector: ConnectableServer by lazy {
        AppContext.getServerManager().getUdpConnector()
    }
    /**
     * Receives the bound port. Only a pending ip is sent, then cleared so it is not sent twice.
     * Just one ip can wait: a second call before the port is ready replaces the first.
     */
    private val socketAddressListener: CompletionListener = CompletionListener { udpPort ->
        waitSendTo?.let {
            sendControlRequest(it, udpPort)
            waitSendTo = null
        }
    }
    private var secondaryScreenIp: String = ""
    private var secondaryScreenUdpPort: Int = -1
    private var stateCallback: StateCallback? = null
    /**
     * Runs when the secondary screen connects. Its address is stored and passed to stateCallback,
     * so setCallback must be called before the connection for the caller to be told.
     */
    private val connectListener = ConnectableServer.ItemCallback { ip, port ->
        Logger.info("ScreenGroup", "onConnected: $ip:$port")
        secondaryScreenIp = ip
        secondaryScreenUdpPort = port
        stateCallback?.onUdpInfoGet(ip, port)
    }

    /**
     * 开始建立udp连接，可先通过 [setCallback] 设置 [StateCallback] 获得连接信息
     */
    fun sendControlRequest(ip: String) {
        // Both listeners are registered before start, so a port bound or a connection made during
        // start still reaches them.
        udpConnector.addSocketAddressListener(socketAddressListener)
        udpConnector.setCallback(connectListener)
        if (!udpConnector.isOpened) {
            udpConnector.start()
        }
        val port = udpConnector.port
        // A port of 0 or below means the socket is not yet bound, so the ip is parked in
        // waitSendTo for socketAddressListener.
        if (port > 0) {
            sendControlRequest(ip, port)
        } else {
            waitSendTo = ip
        }
    }

    private fun sendControlRequest(ip: String, udpPort: Int) {
        // The port carried here is what the receiving side stores as mainScreenUdpPort in
        // onReceiveControlRequest.
        val request = SinglePort().apply {
            this.commandType = 19
            this.commandId = 0x67//103
            this.port = udpPort
        }
        Logger.info("ScreenGroup", "final sendControlRequest: $request")
        AppContext.getServerManager().getCommandServer().sendToClient(ip, request)
    }

    fun releaseOnMainScreen() {
        Logger.info("ScreenGroup", "releaseOnMainScreen")
        // Listener and callback are detached before stop, so nothing reports into this instance
        // while the connector shuts down.
        udpConnector.removeSocketAddressListener(socketAddressListener)
        udpConnector.setCallback(null)
        udpConnector.stop()
        stateCallback = null
        secondaryScreenIp = ""
        secondaryScreenUdpPort = -1
    }

    /**
     * 通过 udp 连接发送鼠标事件
     */
    fun sendMotionEvent(packageInfo: MessageSession) {
        // Uses the same connector that sendControlRequest starts and releaseOnMainScreen stops.
        udpConnector.send(packageInfo)
    }

    fun setCallback(stateCallback: StateCallback?) {
        // Replaces any earlier callback, and null stops notifications. releaseOnMainScreen also
        // clears it.
        this.stateCallback = stateCallback
    }

}
