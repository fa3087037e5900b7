/*
 * Mirrors the screen to one peer connection, looked up by mIdentify. onCreate adds a push capturer
 * as a video track and, once the track is added, sends a new SDP offer to renegotiate. It then
 * starts the track at 30 fps, sized to the screen's aspect ratio within 1920x1080, and starts
 * periodic statistics for relayed connections. Encoded frames from onEncodeData go into that
 * capturer. onDestroy stops and reports the statistics, then tears the track down and renegotiates
 * again.
 */
package com.renvivex.obvara.server.module.webcast

import android.util.Size
import app.mirror4.PushVideoCapturer
import app.mirror4.VideoCapturerFactory
import com.renvivex.obvara.server.module.base.api.IWebcastMirroringModule
import com.renvivex.obvara.server.module.base.util.SystemUtil
import im.RtmqImSignalServer
import log.Logger
import app.messaging.MessageSender
import app.messaging.RtcPeer
import app.messaging.WebcastConnManager
import org.webrtc.SessionDescription
import app.config.PeerConnectionClient
import statistics.TimeStatisticsManager

class WebcastMirroringModule(private val mIdentify: String) : IWebcastMirroringModule {

    companion object {
        private const val TAG = "WebcastMirroringModule"
    }

    /**
     * Looked up once at construction; when null, every connection step in this class is skipped
     * and only frame pushing still runs.
     */
    private val mWebcastConn: RtcPeer? = WebcastConnManager.getInstance().getConnection(mIdentify)
    private var mTimeStatisticsManager: TimeStatisticsManager? = null
    private val mMessageSender: MessageSender = RtmqImSignalServer.getInstance().messageHandler
    private val mScreenShareCapturer: PushVideoCapturer = VideoCapturerFactory.createCapturer()


    /**
     * Shrinks one side of the parent box so the result keeps childRatio and still fits inside it.
     */
    private fun getEncodeSize(parentWidth: Int, parentHeight: Int, childRatio: Float): Size {
        Logger.i(TAG, "getEncodeSize parentWidth:$parentWidth parentHeight:$parentHeight childRatio:$childRatio")
        var width = parentWidth
        var height = parentHeight

        // A wider parent is cut in width: 1920x1080 with ratio 0.45 gives 486x1080. Otherwise the
        // height is cut: ratio 2.0 gives 1920x960.
        if (parentWidth / parentHeight.toFloat() - childRatio > 0.0001f) {
            width = (parentHeight * childRatio).toInt()
        } else {
            height = (parentWidth / childRatio).toInt()
        }
        return Size(width, height)
    }

    /**
     * Offers go to mIdentify over the signaling sender. WebcastMessageHandler applies an incoming
     * ANSWER through setRemoteSdp. A failure or a null description is only logged or dropped.
     */
    private fun sendRenegotiationOffer() {
        mWebcastConn?.createOffer(object : PeerConnectionClient.CreateSdpCallback {
            override fun onCreateFailure(error: String?) {
                Logger.i(TAG, "Renegotiation createOffer failure: $error")
            }

            override fun onCreateSuccess(sdp: SessionDescription?) {
                Logger.i(TAG, "Renegotiation createOffer success")
                val description = sdp?.description
                if (description != null) {
                    mMessageSender.sendSdpOffer(mIdentify, description)
                }
            }
        })
    }


    //打点
    private fun tryScheduleTimeStatisticsWork() {
        // Statistics start only when a connection exists and is not peer-to-peer (it goes through
        // a relay). Otherwise nothing is scheduled and onDestroy has nothing to stop or report.
        if (mWebcastConn != null && !mWebcastConn!!.isP2P()) {
            // Kept in a field so that onDestroy can stop and report the same instance.
            mTimeStatisticsManager = TimeStatisticsManager(mIdentify).apply {
                startPeriodStatistics()
            }
        }
    }

    override fun onCreate() {
        Logger.i(TAG, "onCreate")

        // A new offer is needed only when the track was actually added, so a failed add sends
        // nothing.
        mWebcastConn?.addVideoTrack(mScreenShareCapturer, { success ->
            Logger.i(TAG, "onCreate add video track result: $success")
            if (success) {
                sendRenegotiationOffer()
            }
        })

        val w = 1920
        val h = 1080

        // The width/height ratio of the device screen decides the encode shape inside the fixed
        // 1920x1080 box.
        val encodeSize: Size = getEncodeSize(w, h, SystemUtil.getScreenWidth().toFloat() / SystemUtil.getScreenHeight())
        Logger.i(TAG, "onCreate encode size: ${encodeSize.width}x${encodeSize.height}")
        mWebcastConn?.startVideoTrack(encodeSize.width, encodeSize.height, 30)

        tryScheduleTimeStatisticsWork()

    }

    override fun onDestroy() {
        Logger.i(TAG, "onDestroy")

        // stop time statistics
        mTimeStatisticsManager?.apply {
            stopPeriodStatistics()
            reportStatistics()
        }

        // The track is stopped and disposed before removal. An offer is sent only if
        // removeVideoTrack reports success.
        mWebcastConn?.apply {
            stopVideoTrack()
            disposeVideoTrack()
            removeVideoTrack {
                Logger.i(TAG, "onDestroy removeTrackResult: $it")
                if (it) {
                    sendRenegotiationOffer()
                }
            }
        }
    }

    /**
     * Frames reach the peer only through the capturer handed to addVideoTrack in onCreate.
     */
    override fun onEncodeData(encodeData: ByteArray, length: Int, timestamp: Long) {
        mScreenShareCapturer.pushFrame(encodeData, length, timestamp)
    }

}
