/*
 * Chooses the resolution and frame rate to request from a client's encoder, and adjusts that frame
 * rate to how well the local decoder keeps up. DecoderAnalyticsListener posts receive and decode
 * frame rates as messages to a handler on its own thread. That handler averages eight-sample
 * windows and either lowers nextNotifyDesireFps or, after repeated good windows, raises it, then
 * asks adjustProxy to send new parameters. getDesireEncodeParameters pairs a resolution snapped to
 * standard sizes and scaled to the platform limit with the fps from getDesireFps. getDesireFps
 * takes a pending value first, then a max-fps reset flag, then an average over all instances.
 * Pause, resume, reset, full-screen and module-count changes reach the statistics only as messages
 * on that thread, which is started only when adaptive fps is enabled.
 */
package com.renvivex.obvara.server.module.display.video

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Size
import app.AppContext
import app.screen.state.ScreenState
import com.renvivex.obvara.protocol.screen.DesireEncodeParams
import com.renvivex.obvara.server.module.base.api.screen.IScreenHelper
import com.renvivex.obvara.server.module.base.collection.BoundedQueue
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.res.view.RealTimeDecoderInfoPanel
import com.renvivex.libmediacodec.analyze.IAnalyticsListener
import com.renvivex.libmediacodec.analyze.IPresentationPanel
import com.renvivex.libmediacodec.analyze.SimpleAnalyticsListener
import log.Logger
import kotlin.math.abs
import kotlin.math.min

/**
 * 编码策略管理类，负责根据客户端解码能力、屏幕状态等条件计算最优编码参数，包括分辨率和帧率。
 *
 * @param adjustProxy 用于与视频编码调整代理交互的接口。
 * @param viewPanel 实时解码信息视图面板，用于显示解码相关统计信息（可选）。
 */
class EncodeStrategy(
    private val adjustProxy: IEncoderAdjustProxy,
    private var viewPanel: RealTimeDecoderInfoPanel? = null,
) : IScreenHelper.ModuleCountListener {

    companion object {
        private const val TAG = "EncodeStrategy"

        /**
         * 标准分辨率宽度值
         */
        private val STANDARD_WIDTH = listOf(
            3840,
            2560,
            1920,
            1600,
            1280,
            960,
            640,
            480,
        )

        /**
         * 标准分辨率高度值
         */
        private val STANDARD_HEIGHT = listOf(
            2160,
            1440,
            1080,
            900,
            720,
            540,
            360,
            270,
        )

        /**
         * 计算平均帧频所需的样本数
         */
        private const val DEFAULT_SAVE_SAMPLES = 8

        /**
         * 允许增加帧率之前的最大计数值
         */
        private const val MAX_COUNT_BEFORE_INCREASE = 6

        /**
         * 最小期望帧率值
         */
        private const val MIN_DESIRE_FPS = 10

        /**
         * 接收帧频变化消息标识
         */
        private const val MSG_RECEIVE_FREQUENCY = 2

        /**
         * 解码帧频变化消息标识
         */
        private const val MSG_DECODER_FREQUENCY = 1

        /**
         * 暂停帧率数据统计消息标识
         */
        private const val MSG_PAUSE_STATISTIC = 3

        /**
         * 继续帧率数据统计消息标识
         */
        private const val MSG_RESUME_STATISTIC = 4

        /**
         * 重置帧率数据统计消息标识
         */
        private const val MSG_RESET_STATISTIC = 5

        /**
         * 允许增大帧率后尝试请求提升的消息标识；
         */
        private const val MSG_ALLOW_INCREASE_FPS = 6

        /**
         * 禁止增大帧率请求的消息标识；
         */
        private const val MSG_DISALLOW_INCREASE_FPS = 7

        /**
         * 允许增加帧率的最大设备数量
         */
        private const val MAX_DEVICE_NUM_ALLOW_INCREMENT = 3

        /**
         * Lives in the companion, so every EncodeStrategy instance shares it; it maps each
         * device's password to the fps last requested for it, is written in
         * getDesireEncodeParameters, and an entry is removed only by that instance's release.
         */
        private val allDeviceInfo = linkedMapOf<String, Byte>()
    }

    /**
     * 尝试提升帧率前已满足条件的次数。
     */
    private var countBeforeReset = 0

    /**
     * 全屏状态切换前的帧率记录，用于恢复目标。
     */
    private var lastFpsBeforeFullScreen = 0

    /**
     * 用于解码帧频监控的单独线程。
     */
    private val decoderFrequencyMonitorThread by lazy { HandlerThread("decoderFrequencyMonitorThread") }

    /**
     * 解码器状态监听器，用于上报解码帧率等信息。
     */
    private val decoderAnalyticsListener = DecoderAnalyticsListener(viewPanel)

    /**
     * 最小编码尺寸阈值，根据设备类型调整以适配不同平台。
     */
    private val MIN_ENCODE_SIZE: Int = if (BoardTypeUtils.isRk3588()) 864 else 512

    /**
     * 屏幕管理工具，用于监听模块数量变化及获取容量。
     */
    private val screenHelper = AppContext.getScreenHelper()

    /**
     * 当前连接设备的屏幕信息。
     */
    var deviceInfo: ScreenState? = null

    /**
     * 标志位，用于决定下一次通知前是否忽略平均帧率值。
     */
    private var ignoreAverageFps: Boolean = false

    /**
     * 最近一次向客户端下发的期望帧率（FPS）。
     */
    private var lastNotifyDesireFps: Byte = 0

    /**
     * 下一次通知客户端的期望帧率（FPS）。
     */
    @Volatile
    private var nextNotifyDesireFps: Byte = 0

    /**
     * 解码帧频监控异步消息处理器。
     */
    private val decoderFrequencyMonitorHandler by lazy {
        // All receive/decode statistics and the flags below are touched only inside handleMessage
        // on the monitor thread, so the public methods change them by posting messages rather than
        // writing them directly.
        object : Handler(decoderFrequencyMonitorThread.looper) {

            /**
             * 存储接收帧频历史数据，用于平均计算。
             */
            private val receiveQueue = BoundedQueue<Int>(DEFAULT_SAVE_SAMPLES)

            /**
             * 存储解码帧率历史数据，用于平均计算。
             */
            private val decodeQueue = BoundedQueue<Int>(DEFAULT_SAVE_SAMPLES)

            /**
             * 最近一次的平均解码帧率。
             */
            private var latestAverageDecode = 0

            /**
             * 最近一次的平均接收帧率。
             */
            private var latestAverageReceive = 0

            /**
             * 是否允许尝试提升帧率。
             */
            private var allowTryIncreaseFps = false

            /**
             * 判断是否需要检测以增加帧率。
             *
             * @return true 表示需要进行帧率增加检测，否则 false。
             */
            private fun needDetectToIncreaseFps(): Boolean {
                // Increase is attempted only when the module count allowed it and the average
                // decode rate is at least 5 below the configured maximum; for example, a maximum
                // of 30 with an average of 24 qualifies, and 26 does not.
                return allowTryIncreaseFps &&
                        AppConfig.DEFAULT_MAX_FPS - latestAverageDecode >= 5
            }

            /**
             * Runs once per decode sample and decides whether to lower or raise the requested fps;
             * it acts only when decodeQueue holds DEFAULT_SAVE_SAMPLES values, and it compares
             * against the receive average computed by the MSG_RECEIVE_FREQUENCY branch.
             */
            private fun onDecoderFrequencyGet(msg: Message) {
                if (!keepStatistics) {
                    // 如果当前不需要监控帧率（如暂停时），则直接退出
                    return
                }
                decodeQueue.offer(msg.arg1)
                // Until eight samples are collected, or after a clear, nothing is decided, so
                // every adjustment is followed by at least eight fresh samples.
                if (decodeQueue.size() == DEFAULT_SAVE_SAMPLES) {
                    // 收集到足够样本后，计算平均解码帧率
                    latestAverageDecode = decodeQueue.average().toInt()
                    // A receive average exactly 1 above the decode average matches neither branch,
                    // so no change and no counting happens for that window.
                    when {
                        // 如果平均接收帧率比解码帧率高出 2 及以上，说明解码跟不上，需降帧
                        latestAverageReceive - latestAverageDecode >= 2 -> {
                            // For example, receive 30 and decode 25 gives a request of 23; decode
                            // 11 gives 9, which the next check raises to the floor of 10.
                            nextNotifyDesireFps = (latestAverageDecode - 2).toByte()
                            if (nextNotifyDesireFps < MIN_DESIRE_FPS) {
                                // 不能低于最小帧率下限
                                nextNotifyDesireFps = MIN_DESIRE_FPS.toByte()
                            }
                            Logger.info(
                                TAG,
                                "${deviceInfo?.deviceName} decoder frequency is lower than receive frequency," +
                                        " latestAverageDecode = $latestAverageDecode latestAverageReceive = $latestAverageReceive " +
                                        "adjust desire fps to ${nextNotifyDesireFps.toInt()}"
                            )
                            // nextNotifyDesireFps is already updated before this check, so a later
                            // getDesireFps still returns it; only the resend and the queue
                            // clearing are skipped, and the full queues keep deciding on each new
                            // sample.
                            if (nextNotifyDesireFps == lastNotifyDesireFps) {
                                // 帧率未变，无需重复通知
                                return
                            }
                            // The proxy is expected to call back into getDesireEncodeParameters,
                            // which reads nextNotifyDesireFps; the queues are then cleared so the
                            // next window measures only the new rate.
                            adjustProxy.sendDesireEncodeParameter()
                            // 清理缓存队列，准备下一轮统计
                            receiveQueue.clear()
                            decodeQueue.clear()
                        }
                        // 如果解码帧率 >= 接收帧率，考虑是否可以适当提升帧率
                        latestAverageDecode >= latestAverageReceive -> {
                            if (!needDetectToIncreaseFps()) {
                                return
                            }
                            // countBeforeReset is an outer-class field counted across full
                            // windows, so six qualifying windows are needed before raising; with a
                            // decode average of 24, the request becomes 26.
                            countBeforeReset++
                            // 多次满足条件后才尝试提升帧率
                            if (countBeforeReset == MAX_COUNT_BEFORE_INCREASE) {
                                Logger.info(
                                    TAG,
                                    "${deviceInfo?.deviceName} decoder frequency is equals" +
                                            " receive frequency, increase desire fps"
                                )
                                receiveQueue.clear()
                                decodeQueue.clear()
                                // 标记忽略平均帧率
                                ignoreAverageFps = true
                                // 在当前解码能力基础上加帧，但不超过默认最大帧率
                                nextNotifyDesireFps = (latestAverageDecode + 2).toByte()
                                // Caps the raised request at the configured maximum; for example,
                                // a decode average of 29 gives 31, which is clamped down when the
                                // maximum is 30.
                                if (nextNotifyDesireFps > AppConfig.DEFAULT_MAX_FPS) {
                                    nextNotifyDesireFps = AppConfig.DEFAULT_MAX_FPS
                                }
                                // Resetting here and clearing the queues means the next raise
                                // needs another six full windows at the new rate.
                                countBeforeReset = 0
                                adjustProxy.sendDesireEncodeParameter()
                            }
                        }
                    }
                }
            }

            /**
             * Only the two frequency messages feed the averages; the other messages reset, pause
             * or gate them, and they are handled in posting order on the monitor thread.
             */
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_DECODER_FREQUENCY -> onDecoderFrequencyGet(msg)
                    MSG_RECEIVE_FREQUENCY -> {
                        // 接收端帧频消息处理逻辑
                        if (keepStatistics) {
                            receiveQueue.offer(msg.arg1)
                            // The receive average is only recomputed when eight samples are
                            // present, so after a clear the decode branch keeps comparing against
                            // the previous receive average until the queue refills.
                            if (receiveQueue.size() == DEFAULT_SAVE_SAMPLES) {
                                latestAverageReceive = receiveQueue.average().toInt()
                            }
                        }
                    }

                    // Besides stopping sampling, zeroing nextNotifyDesireFps and setting
                    // ignoreAverageFps makes the next getDesireFps return the maximum supported
                    // fps once.
                    MSG_PAUSE_STATISTIC -> {
                        keepStatistics = false
                        // 暂停统计：清空队列并重置状态
                        receiveQueue.clear()
                        decodeQueue.clear()
                        nextNotifyDesireFps = 0
                        ignoreAverageFps = true
                    }

                    MSG_RESUME_STATISTIC -> {
                        keepStatistics = true
                    }

                    // arg1 carries the fps to force: 0 on entering full screen, which lets
                    // getDesireFps fall back to its other rules, and the recorded pre-full-screen
                    // fps on exit. The new parameters are sent at once.
                    MSG_RESET_STATISTIC -> {
                        receiveQueue.clear()
                        decodeQueue.clear()
                        nextNotifyDesireFps = msg.arg1.toByte()

                        adjustProxy.sendDesireEncodeParameter()
                    }

                    MSG_ALLOW_INCREASE_FPS -> allowTryIncreaseFps = true
                    MSG_DISALLOW_INCREASE_FPS -> allowTryIncreaseFps = false
                }
            }

            /**
             * Starts true, so samples are collected from the first message until
             * MSG_PAUSE_STATISTIC arrives.
             */
            private var keepStatistics = true
        }
    }

    /**
     * The thread and the module-count listener exist only with adaptive fps enabled; the public
     * entry points check the same flag before posting, so the lazy handler is not built on an
     * unstarted thread.
     */
    init {
        if (AppConfig.isAdaptiveFpsEnabled()) {
            decoderFrequencyMonitorThread.start()
            screenHelper.addOnModuleCountChangedListener(this)
        }
    }

    /**
     * 根据当前连接设备信息和策略计算出期望的帧率。
     *
     * @return 计算得出的期望帧率（Byte类型），单位为帧每秒。
     */
    private fun getDesireFps(): Byte {
        // 计算除最大值外所有设备期望帧率的平均值
        var averageFps: Int = if (allDeviceInfo.isEmpty()) {
            // No sessions recorded gives 0, which the check below replaces with the maximum
            // supported fps.
            0
        } else {
            val maxFps: Byte = allDeviceInfo.values.max()
            // The highest value is excluded, including every copy of it; for example, {25, 30, 30}
            // averages to 25. If all values are equal, the filtered list is empty, its average is
            // NaN, toInt gives 0, and the fallback below applies.
            allDeviceInfo.values.filter { it != maxFps }.average().toInt()
        }
        if (averageFps == 0) {
            // 若平均帧率为零，则使用最大支持帧率作为默认值
            averageFps = getMaxSupportFps().toInt()
        }
        Logger.debug(
            TAG,
            "getDesireFps current averageFps = " +
                    "$averageFps ignoreAverageFps: $ignoreAverageFps nextNotifyDesireFps: $nextNotifyDesireFps " +
                    "current device num: ${allDeviceInfo.size}"
        )
        // Priority: a pending value from the monitor thread, then a one-shot maximum after pause
        // or an increase, then the cross-session average.
        val desireFps = when {
            nextNotifyDesireFps != 0.toByte() -> {
                // 如果有明确的下一轮期望帧率，则优先使用
                nextNotifyDesireFps
            }

            ignoreAverageFps -> {
                // 设置使用最大帧率，并重置标志位
                ignoreAverageFps = false
                getMaxSupportFps()
            }

            else -> {
                // 否则基于多设备统计选取合适的帧率
                averageFps.toByte()
            }
        }
        // Recorded so the decrease branch can skip resending an unchanged rate and
        // onWindowStateChanged can restore it after full screen.
        lastNotifyDesireFps = desireFps
        return desireFps
    }

    /**
     * 获取当前设备所支持的最大编码高度。
     *
     * @return 最大支持的编码高度（像素单位）。
     */
    private fun getMaxEncodeHeight(): Int {
        // Example: on V982 with capacity 4, the limit is 1440 regardless of the panel; elsewhere,
        // a 3840x2160 panel gives 2160.
        val maxEncodeHeight = when {
            // 特定硬件平台固定支持1080P分辨率
            BoardTypeUtils.isMsd8386() || BoardTypeUtils.isMtk9679() -> 1080
            // V982平台在容量大于3时特殊处理为1440P分辨率
            BoardTypeUtils.isV982() && screenHelper.getCapacity() > 3 -> 1440
            // 其他情况下取屏幕宽高中的较小值作为上限
            else -> min(SystemUtil.getScreenWidth(), SystemUtil.getScreenHeight())
        }
        return maxEncodeHeight
    }

    /**
     * 获取当前设备最大支持的帧率。
     *
     * @return 最大支持的帧率（Byte类型）。
     */
    private fun getMaxSupportFps(): Byte {
        // 若使用软件解码器，则限制为 25fps；否则采用配置值
        return if (decoderAnalyticsListener.isSoftDecoder) 25 else AppConfig.DEFAULT_MAX_FPS
    }

    /**
     * 计算通知给客户端的分辨率尺寸。
     */
    private fun getResolutionNotifyToClient(
        context: Context,
        containerWidth: Int,
        containerHeight: Int
    ): Size {
        // A zero dimension means no usable container, and the client is told 0x0 with no scaling
        // or minimum-size padding.
        if (containerWidth == 0 || containerHeight == 0) {
            return Size(0, 0)
        }
        // Picks the standard width nearest the container width; on a tie the earlier, larger value
        // wins because the comparison is strict, so 1760 yields 1920 rather than 1600.
        val width = STANDARD_WIDTH
            .fold<Int, Int?>(null) { previousVal, i ->
                if (previousVal == null) {
                    i
                } else {
                    val distance = abs(i - containerWidth)
                    if (abs(previousVal - containerWidth) > distance) {
                        i
                    } else {
                        previousVal
                    }
                }
            }
            ?: containerWidth // 列表为空时使用原始宽度

        val height = STANDARD_HEIGHT
            .fold<Int, Int?>(null) { previousVal, i ->
                if (previousVal == null) {
                    i
                } else {
                    val distance = abs(i - containerHeight)
                    if (abs(previousVal - containerHeight) > distance) {
                        i
                    } else {
                        previousVal
                    }
                }
            }
            ?: containerHeight

        // Width and height are snapped independently, so the aspect ratio can change; a 1920x1200
        // container becomes 1920x1080.
        var windowWidth = width
        var windowHeight = height
        Logger.debug(TAG, "getResolutionNotifyToClient windowWidth = $windowWidth windowHeight = $windowHeight")


        var maxEncodeHeight = getMaxEncodeHeight()
        Logger.debug(
            TAG,
            "${deviceInfo?.deviceName} getOptimalResolution maxEncodeHeight = " +
                    "$maxEncodeHeight windowWidth = $windowWidth windowHeight = $windowHeight"
        )
        // MTK 9679平台特殊限制最大输出为1080P
        if (BoardTypeUtils.isMtk9679() && windowWidth >= 1920 && windowHeight >= 1080) {
            windowWidth = 1920
            windowHeight = 1080
        } else {
            val optimalWidth: Int
            val optimalHeight: Int
            // The scale divides by the screen dimension that exceeds maxEncodeHeight, the width in
            // portrait and the height otherwise; when that dimension fits, the snapped size is
            // kept.
            if (AppConfig.isPortrait(context)) {
                // 竖屏模式下调整尺寸比例
                if (SystemUtil.getScreenWidth() > maxEncodeHeight) {
                    // For example, a portrait panel 2160 wide with a limit of 1440 gives a ratio
                    // of 1.5, so 1080x1920 becomes 720x1280.
                    val ratio = SystemUtil.getScreenWidth().toFloat() / maxEncodeHeight
                    optimalWidth = (windowWidth / ratio).toInt()
                    optimalHeight = (windowHeight / ratio).toInt()
                    windowWidth = optimalWidth
                    windowHeight = optimalHeight
                }
            } else {
                if (SystemUtil.getScreenHeight() > maxEncodeHeight) {
                    // For example, a 2160-high panel with a 1080 limit gives a ratio of 2, so
                    // 1920x1080 is halved to 960x540.
                    var ratio = (SystemUtil.getScreenHeight().toFloat()) / maxEncodeHeight
                    Logger.debug(
                        TAG,
                        "${deviceInfo?.deviceName} getOptimalResolution ratio = $ratio"
                    )
                    optimalWidth = (windowWidth / ratio).toInt()
                    optimalHeight = (windowHeight / ratio).toInt()
                    windowWidth = optimalWidth
                    windowHeight = optimalHeight
                    Logger.debug(
                        TAG,
                        "${deviceInfo?.deviceName} getOptimalResolution optimalWidth = " +
                                "$optimalWidth optimalHeight = $optimalHeight"
                    )
                }
            }
        }
        var desiredWidth = windowWidth
        var desiredHeight = windowHeight
        // 若宽度小于最小支持尺寸则根据比例重新调大
        while (desiredWidth < MIN_ENCODE_SIZE) {
            // Only the width is checked; the height grows by the same ratio, so 480x270 with a 512
            // minimum becomes 512x288. The body runs at most once because the width is set to the
            // minimum.
            val ratio = MIN_ENCODE_SIZE.toFloat() / desiredWidth
            desiredWidth = MIN_ENCODE_SIZE
            desiredHeight = (desiredHeight * ratio).toInt()
        }
        return Size(desiredWidth, desiredHeight)
    }

    /**
     * 获取设备解码器分析监听对象。
     *
     * @return 设备解码器分析监听对象（如果功能未启用则返回null）
     */
    fun getDecoderAnalyticsListener(): IAnalyticsListener? {
        // When adaptive fps is off, the monitor thread is never started, so the listener whose
        // callbacks post to its handler is not handed out.
        return if (!AppConfig.isAdaptiveFpsEnabled()) {
            null
        } else {
            decoderAnalyticsListener
        }
    }

    /**
     * 根据各种因素（屏幕尺寸、分辨率、帧率等）计算出期望的编码参数。
     * @param context 应用上下文，用于获取配置信息。
     * @param screenWidth 当前窗口的宽度。
     * @param screenHeight 当前窗口的高度。
     * @param inThumbnailMode 是否处于缩略图模式。
     * @return 构造好的期望编码参数对象。
     */
    fun getDesireEncodeParameters(
        context: Context,
        screenWidth: Int,
        screenHeight: Int,
        inThumbnailMode: Boolean
    ): DesireEncodeParams {
        // Size is computed before fps; getDesireFps also updates lastNotifyDesireFps and may clear
        // ignoreAverageFps, so each call consumes that one-shot flag.
        val desiredSize = getResolutionNotifyToClient(context, screenWidth, screenHeight)
        val desiredFps = getDesireFps()
        Logger.info(
            TAG,
            "${deviceInfo?.deviceName} final params: keepSending = ${!inThumbnailMode} desire encode size = $desiredSize desireFps = $desiredFps"
        )
        // Publishing this session's fps into the shared map changes the averages that other
        // instances compute in getDesireFps.
        allDeviceInfo[deviceInfo?.password ?: ""] = desiredFps
        viewPanel?.apply {
            // The panel text is updated through post, so the view is changed on its own thread
            // rather than on the caller's.
            post {
                setLastSendDesireFps("${desiredFps.toInt()} fps")
            }
        }
        return DesireEncodeParams(
            !inThumbnailMode,
            desiredSize.width,
            desiredSize.height,
            desiredFps
        )
    }

    /**
     * 当屏幕模块数量发生变化时，根据模块数量决定是否允许提升帧率。
     *
     * @param oldModuleCount 变化之前的模块总数。
     */
    override fun onModuleCountChanged(moduleCount: Int, oldModuleCount: Int) {
        Logger.debug(TAG, "onModuleCountChanged: $moduleCount oldModuleCount: $oldModuleCount")
        // Up to three modules allow fps increases; the flag is changed by posting, so it takes
        // effect in order with pending samples on the monitor thread.
        if (moduleCount <= MAX_DEVICE_NUM_ALLOW_INCREMENT) {
            // 模块数较少时允许自动提升帧率。
            decoderFrequencyMonitorHandler.sendEmptyMessage(MSG_ALLOW_INCREASE_FPS)
        } else {
            decoderFrequencyMonitorHandler.sendEmptyMessage(MSG_DISALLOW_INCREASE_FPS)
        }
    }

    /**
     * 窗口模态改变时进行的全屏模式下的特定处理。
     *
     * @param fullScreen 是否进入全屏模式。
     */
    fun onWindowStateChanged(fullScreen: Boolean) {
        if (!AppConfig.isAdaptiveFpsEnabled()) {
            return
        }
        if (fullScreen) {
            // The fps in use before full screen is kept so exiting can force it back; entering
            // sends 0, which clears the pending value.
            lastFpsBeforeFullScreen = lastNotifyDesireFps.toInt()
            Logger.debug(
                TAG,
                "${deviceInfo?.deviceName} enter full screen, " +
                        "record current fps: $lastFpsBeforeFullScreen"
            )
            // 进入全屏时暂存当前帧率信息用于后续还原。
            decoderFrequencyMonitorHandler.obtainMessage(
                MSG_RESET_STATISTIC, 0, 0,
            ).sendToTarget()
        } else {
            Logger.debug(
                TAG,
                "${deviceInfo?.deviceName} exit full screen, reset fps to: $lastFpsBeforeFullScreen"
            )
            // If full screen is exited without having been entered, lastFpsBeforeFullScreen is
            // still 0, and the reset behaves like entering.
            decoderFrequencyMonitorHandler.obtainMessage(
                MSG_RESET_STATISTIC,
                lastFpsBeforeFullScreen,
                0,
            ).sendToTarget()
        }
    }

    /**
     * 暂停编码数据相关的数据统计处理。
     *
     * 如果未启用帧率自适应，则直接返回。
     */
    fun pauseStatistic() {
        if (!AppConfig.isAdaptiveFpsEnabled()) {
            return
        }
        // Pausing also forces the next request to the maximum supported fps through the flags set
        // in MSG_PAUSE_STATISTIC.
        decoderFrequencyMonitorHandler.sendEmptyMessage(MSG_PAUSE_STATISTIC)
    }

    /**
     * 释放所有资源，包括移除消息回调、从集合中删除当前设备信息、关闭线程以及解除屏幕状态监听器等。
     */
    fun release() {
        Logger.debug(TAG, "${deviceInfo?.deviceName} release encoder strategy")
        // Removes this device's fps from the shared map so other instances stop averaging it; this
        // happens only when a password is known.
        deviceInfo?.password?.let { allDeviceInfo.remove(it) }
        // The handler is touched only while the thread is alive, because HandlerThread.getLooper
        // returns null for a thread that was never started.
        if (decoderFrequencyMonitorThread.isAlive) {
            decoderFrequencyMonitorHandler.removeCallbacksAndMessages(null)
        }
        // After quit, messages posted by listener callbacks are no longer handled, and the
        // HandlerThread cannot be started again for this instance.
        decoderFrequencyMonitorThread.quit()
        screenHelper.removeModuleCountChangeListener(this)
    }

    /**
     * 恢复编码数据相关的数据统计处理。
     *
     * 如果未启用帧率自适应，则直接返回。
     */
    fun resumeStatistic() {
        if (!AppConfig.isAdaptiveFpsEnabled()) {
            return
        }
        decoderFrequencyMonitorHandler.sendEmptyMessage(MSG_RESUME_STATISTIC)
    }

    /**
     * 设置视频编码和解码策略的信息展示视图面板。
     *
     * @param panel 实时解码信息视图面板。传入null则表示不设置任何面板。
     */
    fun setViewPanel(panel: RealTimeDecoderInfoPanel?) {
        // Both the field used for the last-sent fps text and the listener's presentation panel are
        // switched together; null detaches both.
        viewPanel = panel
        decoderAnalyticsListener.setPresentationPanel(panel)
    }

    /**
     * 内部类，用于监听解码器相关的事件并进行处理。
     *
     * @param presentationPanel 可选的 IPresentationPanel 实例，用于展示解码信息的面板。
     */
    inner class DecoderAnalyticsListener(presentationPanel: IPresentationPanel?) :
        SimpleAnalyticsListener(
            presentationPanel
        ) {

        /**
         * 标志位，表示当前是否使用软件解码器进行视频解码。
         */
        var isSoftDecoder = false

        override fun getLogPrefix(): String {
            return deviceInfo?.deviceName ?: ""
        }

        /**
         * 当接收到解码频率数据时触发此方法。
         * @param frequency 解码帧频。
         */
        override fun onDecodeFrequency(frequency: Int) {
            super.onDecodeFrequency(frequency)
            // 忽略低于最小期望帧率的解码帧频。
            if (frequency < MIN_DESIRE_FPS) {
                return
            }
            // Samples below MIN_DESIRE_FPS were dropped above, so very low decode rates never
            // enter the average or trigger a decrease.
            decoderFrequencyMonitorHandler.obtainMessage(
                MSG_DECODER_FREQUENCY, frequency, 0
            ).sendToTarget()
        }

        /**
         * 当解码器初始化完成时调用。
         * @param codecName 解码器名称。
         * @param isSoftDecoder 是否为软解码器。
         */
        override fun onDecoderInit(codecName: String, isSoftDecoder: Boolean) {
            super.onDecoderInit(codecName, isSoftDecoder)
            // Read by getMaxSupportFps, which caps at 25 fps for a software decoder, so the
            // max-fps fallbacks reflect the most recently initialised decoder.
            this.isSoftDecoder = isSoftDecoder
        }

        /**
         * 当接收到帧频数据时触发此方法。
         * @param frequency 接收帧频。
         */
        override fun onReceiveFrequency(frequency: Int) {
            super.onReceiveFrequency(frequency)
            // Unlike decode samples, receive samples are not filtered by MIN_DESIRE_FPS before
            // being posted.
            decoderFrequencyMonitorHandler.obtainMessage(
                MSG_RECEIVE_FREQUENCY, frequency, 0
            ).sendToTarget()
        }

        override fun shouldPrintLog(): Boolean {
            return AppConfig.isDebugMode()
        }
    }
}
