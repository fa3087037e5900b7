/*
 * Shows live decoding statistics by inflating a fixed layout into this ConstraintLayout and
 * keeping one TextView per value. Each IPresentationPanel setter writes its value straight into
 * the matching TextView. Apart from the resolution, values arrive already formatted as strings, so
 * the panel does no number or unit formatting of its own.
 */
package com.renvivex.obvara.server.module.res.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renvivex.obvara.server.module.res.R
import com.renvivex.libmediacodec.analyze.IPresentationPanel

/**
 * 实时解码信息面板
 */
class RealTimeDecoderInfoPanel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), IPresentationPanel {

    // 分辨率数值文本框
    private lateinit var resolutionTv: TextView

    // 解码帧率数值文本框
    private lateinit var decoderFrameRateTv: TextView

    // 接收帧率数值文本框
    private lateinit var dateReceiveRateTv: TextView

    // 解码累积延迟数值文本框
    private lateinit var cumulativeDelayTv: TextView

    // 接收码率数值文本框
    private lateinit var bitrateTv: TextView

    // 上一次发送期望帧率数值文本框
    private lateinit var lastSendDesireFpsTv: TextView

    // 编解码名称数值文本框
    private lateinit var codecNameTv: TextView


    init {
        initView()
    }

    private fun initView() {
        // inflate attaches the layout to this panel, so the findViewById calls below search its
        // children. All seven lateinit fields are set here, before any setter can run.
        inflate(context, R.layout.res_layout_realtime_decoder_info_panel, this)
        resolutionTv = findViewById(R.id.id_resolution_value)
        decoderFrameRateTv = findViewById(R.id.id_decoder_fps_value)
        dateReceiveRateTv = findViewById(R.id.id_receive_fps_value)
        cumulativeDelayTv = findViewById(R.id.id_decoder_delay_value)
        bitrateTv = findViewById(R.id.id_receive_bitrate_value)
        lastSendDesireFpsTv = findViewById(R.id.id_last_desire_fps_send_value)
        codecNameTv = findViewById(R.id.id_codec_name_value)

    }

    /**
     * Width and height are joined with a lowercase x, so 1920 and 1080 show as 1920x1080.
     */
    override fun setResolution(width: Int, height: Int) {
        resolutionTv.text = "${width}x${height}"
    }

    /**
     * The setters change views directly, so as with any Android view they must be called on the
     * main thread.
     */
    override fun setDecoderFrameRate(frameRate: String) {
        decoderFrameRateTv.text = frameRate
    }

    override fun setDateReceiveRate(receiveRate: String) {
        dateReceiveRateTv.text = receiveRate
    }

    override fun setCumulativeDelay(delay: String) {
        cumulativeDelayTv.text = delay
    }

    override fun setBitrate(bitrate: String) {
        bitrateTv.text = bitrate
    }

    override fun setLastSendDesireFps(fps: String) {
        lastSendDesireFpsTv.text = fps
    }

    override fun setCodecName(codecName: String) {
        codecNameTv.text = codecName
    }
}
