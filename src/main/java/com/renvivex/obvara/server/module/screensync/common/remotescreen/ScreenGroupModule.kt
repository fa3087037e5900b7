/*
 * Shows a remote device's screen inside a render module and, once video arrives, sends touch and
 * mouse input back to that device. The init block inflates the layout, subscribes to
 * RemoteDesktopLogic actions on the EventBus and registers with a RemoteDesktopLogic for the same
 * identifier. The first command calls prepare on that logic, frames from FrameListener go to the
 * base renderer, and firstFrameCome hides the loading view and, where remote control is supported,
 * attaches the touch overlay and requests mouse control. Bus actions, errors and server-side
 * finishes all lead to onHandleCloseClick, which posts a stop-copy action. destroy releases mouse
 * control and disposes the subscriptions.
 */
package com.renvivex.obvara.server.module.screensync.common.remotescreen

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.AppContext
import com.ixlatro.libandroidrender.RenderView
import com.renvivex.obvara.protocol.Message
import com.renvivex.obvara.server.module.base.component.action.ToggleAction
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.util.ViewUtil
import com.renvivex.obvara.server.module.res.view.LoadingView
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout
import com.renvivex.obvara.server.module.res.view.TouchView
import com.renvivex.obvara.server.module.res.view.render.RenderModule
import com.renvivex.obvara.server.module.screensync.R
import com.renvivex.obvara.server.module.screensync.main.MouseController
import com.renvivex.obvara.server.module.screensync.secondary.network.FrameListener
import com.renvivex.obvara.server.module.screensync.utils.MessageSender
import com.renvivex.libmediacodec.analyze.IAnalyticsListener
import com.renvivex.libmediacodec.model.VideoFrame
import action.EventBus
import action.ObserverOwner
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import socket.MessageSession

/**
 * The 13 passed to RenderModule matches getDeviceType. onlyToMain decides whether the close button
 * is shown and is attached to the success action in firstFrameCome.
 */
class ScreenGroupModule(context: Context, identifier: String, commandType: Byte, private val deviceName: String, private val onlyToMain: Boolean) : RenderModule(context, identifier, commandType, deviceName, 13), ObserverOwner, FrameListener, TouchView.EventCallback {

    /**
     * These three are assigned in initView, which the init block calls first, so any earlier
     * access would throw.
     */
    private lateinit var rootContainer: SizeChangedRelativeLayout
    private lateinit var renderView: RenderView
    private lateinit var loadingView: LoadingView
    /**
     * Holds the bus subscription and the base class's masterDisposable, which are disposed
     * together in removeObserver.
     */
    private val compositeDisposable = CompositeDisposable()
    private val remoteDesktopLogic = RemoteDesktopLogic(identifier)
    /**
     * Lazy, so it is only built when mouse control is requested, released or sent motion events.
     */
    private val mouseController: MouseController by lazy {
        MouseController()
    }
    /**
     * Lazy, but the floating-window callbacks create it even when remote control is unsupported
     * and it was never attached.
     */
    private val touchView: TouchView by lazy {
        TouchView(context)
    }

    /**
     * Last content size from onContentSizeChanged. While either value is 0, changeSurfaceView
     * returns without resizing.
     */
    private var contentWidth: Int = 0
    private var contentHeight: Int = 0
    /**
     * Makes finish run only once. A second call returns before super.finish.
     */
    private var isFinish = false

    init {
        initView()

        if (!onlyToMain) {
            mCloseImageView.visibility = View.GONE
        }

        registerObserver()

        Logger.log(TAG, "init ScreenGroupModule " + "identifier: " + identifier + " ${this.hashCode()}" + " deviceName: " + deviceName)

        // Registers with the logic object. destroy undoes this with
        // remoteDesktopLogic.removeObserver.
        remoteDesktopLogic.setConnectionListener(this)
    }

    override fun isSupportFloat(): Boolean {
        return true
    }

    override fun canHandleOffline(): Boolean {
        return false
    }

    override fun getDeviceType(): Int {
        return 13
    }

    /**
     * Posts the stop-copy action through onHandleCloseClick, then asks the screen activity on the
     * UI thread to show the session with the given type.
     */
    override fun finishFromServer(isPreempted: Boolean, notifyChangeView: Boolean, type: Int) {
        super.finishFromServer(isPreempted, notifyChangeView, type)
        onHandleCloseClick()
        runOnUiThread {
            screenActivity?.showSession(this, notifyChangeView, type)
        }

    }

    override fun onActivityStart() {
        super.onActivityStart()
        AppContext.getDaemonService().setRemoteDesktopShowing(true)
    }

    override fun onActivityResume() {
        super.onActivityResume()
        // Video restarts on resume only when a surface exists. Without one the method logs and
        // returns.
        if (!isSurfaceAvailable()) {
            Logger.log(TAG, "onActivityResume isSurfaceAvailable: ${isSurfaceAvailable()}")
            return
        }

        Logger.log(TAG, "onActivityResume resume render")
        startVideo()
        onScreenStart()
    }

    /**
     * Mouse control is released under the same isSupportRemoteControl check that guards the
     * request in firstFrameCome.
     */
    override fun destroy() {
        Logger.log(TAG, "destroy")
        AppContext.getDaemonService().setRemoteDesktopShowing(false)
        // Mouse control is released only under the same remote-control check used to request it.
        if (AppContext.getDaemonService().isSupportRemoteControl()) {
            mouseController.releaseOnMainScreen()
        }
        removeObserver()
        remoteDesktopLogic.removeObserver()
        super.destroy()
    }

    override fun finish() {
        if (isFinish) {
            return
        }

        super.finish()
        isFinish = true
    }

    override fun finishFromServer(isPreempted: Boolean, notifyChangeView: Boolean) {
        // Maps preemption to a type code: preempted gives 3, otherwise 1. So
        // "RemoteDesktopLogic.quit", which passes false, ends up with type 1.
        finishFromServer(isPreempted, notifyChangeView, if (isPreempted) 3 else 1)
    }

    override fun firstFrameCome() {
        super.firstFrameCome()

        Logger.log(TAG, "firstFrameCome, post ACTION_REMOTE_DESKTOP_SUCCESS")

        // The success action carries onlyToMain as its object, so listeners can tell how this
        // session was opened.
        EventBus.getInstance().post(ToggleAction("RemoteDesktopLogic.success", "", mIdentifier).apply { setObj(onlyToMain) })

        runOnUiThread {
            loadingView.visibility = View.GONE
            // Touch forwarding and mouse control are set up only when remote control is supported, after
            // the first frame arrives. destroy releases mouse control under the same check.
            if (AppContext.getDaemonService().isSupportRemoteControl()) {
                initTouchView()
                requestMouseControl()
            }
        }
    }

    override fun getAnalyticsListener(): IAnalyticsListener? {
        return null
    }

    override fun modifySurface() {
        super.modifySurface()
        Logger.log(TAG, "modifySurface")
        runOnUiThread {
            changeSurfaceView(contentWidth, contentHeight)
        }
    }

    override fun modifySurface(sendResolution: Boolean) {
        super.modifySurface(sendResolution)
        Logger.log(TAG, "modifySurface sendResolution: $sendResolution")
        runOnUiThread {
            changeSurfaceView(contentWidth, contentHeight)
        }
    }

    /**
     * Fits the render view to the content. The two calcScaledSize calls pass the container and
     * content sizes in swapped order for width and height. With a zero content size nothing
     * changes, so the view keeps its current size until a real size arrives.
     */
    private fun changeSurfaceView(width: Int, height: Int) {
        if (width == 0 || height == 0) {
            return
        }

        // Reads the container's layout-param sizes, not measured sizes.
        var containerWidth = rootContainer.layoutParams.width
        var containerHeight = rootContainer.layoutParams.height
        Logger.log(TAG, "containerWidth: $containerWidth containerHeight: $containerHeight")

        val orientation = context.resources.configuration.orientation
        Logger.log(TAG, "orientation: $orientation")
        val viewWidth: Int
        val viewHeight: Int
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewWidth = SystemUtil.calcScaledSize(containerWidth, containerHeight, width, height)
            viewHeight = SystemUtil.calcScaledSize(containerHeight, containerWidth, height, width)
        } else {
            viewWidth = SystemUtil.calcScaledSize(containerWidth, containerHeight, width, height)
            viewHeight = SystemUtil.calcScaledSize(containerHeight, containerWidth, height, width)
        }

        // In thumbnail mode the render view takes the container's size and ignores the scaled
        // values.
        if (!mIsInThumbnailMode) {
            containerWidth = viewWidth
            containerHeight = viewHeight
        }

        Logger.log(TAG, "viewWidth: $containerWidth viewHeight: $containerHeight")

        // If renderView has no layout params, the safe calls skip the sizing but requestLayout
        // still runs.
        renderView.layoutParams?.width = containerWidth
        renderView.layoutParams?.height = containerHeight
        renderView.requestLayout()
    }

    private fun initTouchView() {
        touchView.setEventCallback(this)
        touchView.setLogicInstanceKey(identifier)
        touchView.setSendTUIOData(true)

        Logger.log(TAG, "initTouchView width: " + renderView.measuredWidth + " height: " + renderView.measuredHeight)

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        // The overlay is detached from any previous parent first, because Android's addView throws
        // when a view already has a parent. That lets this run again without failing.
        ViewUtil.removeFromParent(touchView)
        renderView.addView(touchView, params)
    }

    /**
     * Looks up the device by this module's identifier and sends a control request to its IP. The
     * callback is set before the request, so the UDP endpoint in the reply reaches touchView.
     */
    private fun requestMouseControl() {
        val syncDeviceInfo = AppContext.getDeviceManager().getDeviceInfo(identifier)

        Logger.log(TAG, "requestMouseControl syncDeviceInfo: $syncDeviceInfo")

        mouseController.setCallback(object : MouseController.StateCallback {
            override fun onUdpInfoGet(ip: String, port: Int) {
                Logger.log(TAG, "udp ip: $ip port: $port")
                touchView.setIpAndPort(ip, port)
            }
        })
        mouseController.sendControlRequest(syncDeviceInfo.ip)
    }

    override fun onReceive(payLoadData: VideoFrame) {
        // Frames delivered as a FrameListener are handed to the base class's video path.
        super.onVideoReceived(payLoadData)
    }

    override fun requestKeyFrame() {
        Logger.log(TAG, "requestKeyFrame")
        // Key-frame requests go through the static MessageSender, not through an object held by
        // this module.
        MessageSender.sendCommand(4, 4)
    }

    override fun isCastingToScreen(): Boolean {
        Logger.log(TAG, "isCastingToScreen")
        return true
    }

    override fun getDecoderUser(): Int {
        return 12
    }

    /**
     * Stores the size and resizes on the UI thread, so later modifySurface calls reuse the same
     * values.
     */
    override fun onContentSizeChanged(width: Int, height: Int) {
        Logger.log(TAG, "onContentSizeChanged width: $width height: $height")
        runOnUiThread {
            contentWidth = width
            contentHeight = height

            changeSurfaceView(width, height)
        }
    }

    /**
     * Left empty, so no audio is started for this module.
     */
    override fun startAudio() {

    }

    override fun onFirstCommand(message: Message) {
        Logger.log(TAG, "onFirstCommand $message")
        // The first command from the remote side starts the desktop logic.
        remoteDesktopLogic.prepare()
    }

    override fun onError(exception: Exception) {
        Logger.log(TAG, "onError: ${Log.getStackTraceString(exception)}")
        // Any error is logged with its stack trace and then closes the session through the same
        // stop-copy path.
        onHandleCloseClick()
    }

    override fun getRenderView(): RenderView {
        return renderView
    }

    override fun getDeviceName(): String {
        return deviceName
    }

    override fun getScreenView(): View {
        return rootContainer
    }

    override fun onScreenStart() {
        Logger.log(TAG, "onScreenStart")
    }

    override fun onMotionEvent(packageInfo: MessageSession) {
        mouseController.sendMotionEvent(packageInfo)
    }

    override fun initView() {
        // The views are assigned before super.initView and initBaseView run, so getRenderView and
        // getScreenView already return them from that point on.
        val contentView = LayoutInflater.from(context).inflate(R.layout.module_screen_group, null) as SizeChangedRelativeLayout

        rootContainer = contentView
        renderView = contentView.findViewById(R.id.render_view)
        loadingView = contentView.findViewById(R.id.loading_view)
        super.initView()

        initBaseView()
    }

    fun registerObserver() {
        Logger.log(TAG, "registerObserver")
        // Subscribes to the five end-of-session actions and handles them on the main thread, so
        // the close handlers can touch views.
        val disposable = EventBus.subscribeAction(ToggleAction::class.java, "RemoteDesktopLogic.quit",
                "RemoteDesktopLogic.out_of_limitation", "RemoteDesktopLogic.timeout",
                "RemoteDesktopLogic.fail", "RemoteDesktopLogic.action_server_close")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action: ToggleAction ->
                    Logger.log(TAG, "receive action: ${action.action}")
                    when (action.action) {
                        "RemoteDesktopLogic.quit" -> {
                            // A quit goes through finishFromServer, which posts stop-copy and then
                            // shows the session with type 1.
                            finishFromServer(false, true)
                        }

                        "RemoteDesktopLogic.out_of_limitation", "RemoteDesktopLogic.timeout", "RemoteDesktopLogic.fail" -> {
                            // Hitting a limit, a timeout or a failure only posts stop-copy. It
                            // does not call finishFromServer.
                            onHandleCloseClick()
                        }

                        "RemoteDesktopLogic.action_server_close" -> {
                            onHandleCloseClick()
                        }
                    }
                }
        compositeDisposable.add(disposable)
        // The base class's masterDisposable is added here so that removeObserver disposes it along
        // with the bus subscription.
        compositeDisposable.add(masterDisposable)
    }

    override fun removeObserver() {
        Logger.log(TAG, "removeObserver")
        compositeDisposable.dispose()
    }

    override fun onHandleCloseClick() {
        Logger.log(TAG, "handle close click. onlyToMain: $onlyToMain deviceInfo: ${deviceInfo?.toString() ?: "null"}")
        // The stop-copy action carries the value 1 and this module's deviceInfo, which may be
        // null, as the log line allows.
        EventBus.getInstance().post(ToggleAction("RemoteDesktopLogic.action_stop_copy", 1).apply { setObj(deviceInfo) })
    }

    override fun onEnterFloatingWindowMode() {
        super.onEnterFloatingWindowMode()
        // Touch forwarding is turned off while the module is a floating window and turned back on
        // when it leaves that mode.
        touchView.setEnableTouch(false)
    }

    override fun onExitFloatingWindowMode() {
        super.onExitFloatingWindowMode()
        touchView.setEnableTouch(true)
    }

}
