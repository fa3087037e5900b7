/*
 * Runs one sink session for one source address. startSession builds an RTSP client that reports
 * back to this object through its listener, request and auth interfaces. It then builds a
 * keep-alive and a feedback sender on that client's RTP port, a WFDSink for decoding and, only
 * when retransmission is enabled, a TunnelRenderer. Each packet reaching onRtpPacket loses its
 * 12-byte RTP header and either goes to the renderer with an extended sequence number or straight
 * into the sink under the shared lock. RTSP events become onServerStart or onServerStop calls on
 * the listener, and stopSession clears the session fields and stops every helper it built.
 */
package com.evrebex.miracastsdk;

import android.text.TextUtils;
import android.util.Log;

import app.rtsp.RtspClient;
import app.rtsp.RtspState;

import app.input.UibcClient;
import app.input.UibcMessage;

import log.Logger;
import app.wifi.ByteBlobs;

import listener.AuthHandler;
import listener.RequestHandler;
import listener.RtspListener;

import keepalive.KeepAlive;
import keepalive.KeepAliveListener;

import feedback.FeedbackSender;


class SinkServerManager implements IndexCallback, RtspListener, RequestHandler, AuthHandler, KeepAliveListener
{
    private String TAG = "SinkServerManager";
    private WFDSink sink;
    /**
     * Fixed per instance and passed in every listener call and log line, so it identifies this
     * session.
     */
    private final int sinkId;
    private UibcClient uibcClient;
    /**
     * Time of the last loss-driven IDR request in milliseconds since the epoch; starting at 0 lets
     * the first loss request one at once.
     */
    private long lastIdrRequestTime = 0L;
    private RtspClient rtspClient;
    /**
     * Last sequence number computed in onRtpPacket, which can be negative; -1 before the first
     * packet and again after stopSession.
     */
    private int lastSeq = -1;
    /**
     * Counts wraps seen in onRtpPacket; times 65536 it is added to each sequence number to form
     * the extended number the renderer sorts by.
     */
    private int seqWrapCount = 0;
    /**
     * Read once in the constructor, so one instance keeps either the reordering renderer path or
     * direct feeding for its whole life.
     */
    private final boolean retransmissionSupported;
    private TunnelRenderer tunnelRenderer;
    private KeepAlive keepAlive;
    /**
     * SSRC bytes of the first packet of a session, used only for the log line; stopSession resets
     * it to null.
     */
    private byte[] ssrc = null;
    private final byte[] reservedBytes = new byte[16];
    private final P2pEventListener listener;
    /**
     * Guards sink: the direct-feed path in onRtpPacket and the release in stopSession both take
     * it.
     */
    private final Object lock = new Object();
    private String rtspHostIP;
    private int rtspHostPort;
    /**
     * Set from the UIBC port in onUibcCapability; it reads true before any capability has arrived.
     */
    private boolean isClientConnected = true;
    private boolean isPaused = false;
    private String deviceName;
    private FeedbackSender feedbackSender;

    private void enqueuePacket(Buffer2 packet)
    {
        // Read into a local once, so the null check and the call use the same reference even if
        // the field is cleared between them.
        TunnelRenderer renderer = this.tunnelRenderer;
        if (renderer != null)
            renderer.postPacket(packet);
    }

    SinkServerManager(int sinkId, P2pEventListener listener)
    {
        this.sinkId = sinkId;
        this.listener = listener;
        this.retransmissionSupported = SelvirelConfig.isRetransmissionEnabled();
    }

    String getRtspHostIp()
    {
        return this.rtspHostIP;
    }

    /**
     * The source has sent its video formats: the session is up, and the manager is told to start
     * the server for this sink (after its auth check).
     */
    @Override
    public void onVideoFormatsReceived()
    {
        // Host, port and device name are the values stored by the last startSession.
        if (listener != null)
            listener.onServerStart(sinkId, rtspHostIP, rtspHostPort, deviceName);
    }

    @Override
    public void onFeedback(int index, int value)
    {
        // Feedback goes out only to a known host, so nothing is sent before startSession or after
        // stopSession, which sets rtspHostIP to the empty string.
        if (feedbackSender != null) {
            if (TextUtils.isEmpty(rtspHostIP) == false) {
                feedbackSender.sendFeedback(rtspHostIP, value);
            }
        }
    }

    @Override
    public void onIdrRequested()
    {
        requestIdr();
    }

    @Override
    public void onRetransmitRequested(int seq)
    {
        // empty method
    }

    @Override
    public void onPacketLost(int seq)
    {
        // Throttles loss-driven IDR requests to one per 5000 ms. For example, a loss 3000 ms after
        // the last request only logs, while one at 6000 ms requests again and restarts the clock.
        long now = System.currentTimeMillis();
        long period = now - this.lastIdrRequestTime;
        if (period > 5000L)
        {
            Logger.info(this.TAG, "onPacketLost start requestIDR, period: " + period + "ms");
            this.lastIdrRequestTime = now;
            requestIdr();
            return;
        }

        Logger.info(this.TAG, "onPacketLost seq:" + seq + ", period too short:" + period);
    }

    @Override
    public void onUibcCapability(int port, boolean genericInput, boolean hidInput)
    {
        // A positive port marks the client connected; 0 or a negative port marks it disconnected
        // but leaves any existing UIBC client in place.
        this.isClientConnected = (port > 0);
        // Only the first capability with a positive port creates and connects a UIBC client; later
        // calls keep that client even if the port differs.
        if (this.uibcClient == null)
        {
            if (port > 0)
            {
                this.uibcClient = new UibcClient(rtspHostIP, port, genericInput, hidInput);
                this.uibcClient.connect();
            }
        }
    }

    @Override
    public void onPausedChanged(boolean paused)
    {
        this.isPaused = paused;
    }

    @Override
    public void onRtpPacket(byte[] packet)
    {
        // RTP sequence number; the high byte is sign-extended, so values >= 0x8000 are negative
        int seq = packet[2] << 8 | packet[3] & 0xFF;
        //check ssrc
        if (this.ssrc == null) {
            // Taken from bytes 8 to 11 of the first packet after start or stopSession only.
            this.ssrc = new byte[4];
            this.ssrc[0] = packet[8];
            this.ssrc[1] = packet[9];
            this.ssrc[2] = packet[10];
            this.ssrc[3] = packet[11];
            // Folds the four bytes big-endian into an int; masking with 0xFF stops each byte's
            // sign from filling the upper bits, though values of 0x80000000 and up still print
            // negative.
            int ssrcValue = 0;
            for (int i = 0; i < 4; i++) {
                ssrcValue <<= 8;
                ssrcValue |= this.ssrc[i] & 0xFF;
            }
            Logger.info(TAG, "Media ssrc:" + ssrcValue);
        }

        //remove RTP header - 12 bytes
        byte[] payload = new byte[packet.length - 12];
        System.arraycopy(packet, 12, payload, 0, payload.length);
        // A wrap counts when a positive value is followed by a negative one. For example, 32767
        // then 0x8000 (computed as -32768) adds one, so the extended number runs 32767, then
        // -32768 + 65536 = 32768. Later, 0xFFFF (-1) then 0x0000 (0) counts nothing but still
        // gives 65535 then 65536.
        if (this.lastSeq > 0 && seq < 0) {
            this.seqWrapCount++;
        }
        // Any step other than +1 is only logged and the packet is kept. This includes the first
        // packet of a session (previous value -1) and each 0x7FFF to 0x8000 step (a difference of
        // -65535).
        if (seq - this.lastSeq != 1) {
            Log.e(TAG, "Invalid seq:" + seq
                    + " count:" + (seq - this.lastSeq) + " ip:" + rtspHostIP);
        }

        this.lastSeq = seq;
        // On the renderer path the payload is queued for reordering on the renderer's thread. On
        // the direct path it is fed here, under the lock that stopSession uses when it releases
        // the sink.
        if (retransmissionSupported) {
            Buffer2 packetNode = new Buffer2();
            packetNode.setData(payload);
            packetNode.setSequence(seq + (seqWrapCount * 65536));
            enqueuePacket(packetNode);
        } else {
            synchronized (lock) {
                if (sink != null) {
                    sink.feedData(payload);
                }
            }
        }
    }

    @Override
    public void onStatusChanged()
    {
        // Shared end-of-session path for connect failure and disconnect; it only informs the
        // listener and does not call stopSession itself.
        if (listener != null)
        {
            listener.onServerStop(this.sinkId);
        }
    }

    @Override
    public void setUibcEnabled(boolean uibcEnabled) {
        if (this.uibcClient != null) {
            // Enabling sends one prebuilt message now and schedules two more with delays of 100
            // and 200, in that order. Disabling sends nothing, and nothing is sent while no UIBC
            // client exists.
            if (uibcEnabled) {
                this.uibcClient.sendMessage(new UibcMessage(ByteBlobs.buildCombined()));
                this.uibcClient.scheduleMessage(new UibcMessage(ByteBlobs.getSecondBlob()), 100);
                this.uibcClient.scheduleMessage(new UibcMessage(ByteBlobs.getFirstBlob()), 200);
            }
        }
    }

    @Override
    public void onConnected()
    {
        Logger.info(TAG, "rtsp connected:" + rtspHostIP + ":" + rtspHostPort + " id:" + sinkId);
    }

    /** The RTSP connection could not be made: the session ends as on a disconnect. */
    @Override
    public void onConnectFailed()
    {
        Logger.warn(TAG, "rtsp connect failed:" + rtspHostIP + ":" + rtspHostPort);
        onStatusChanged();
    }

    /** Teardown by the source or its RTSP heartbeat lost: the manager stops this sink. */
    @Override
    public void onDisconnected()
    {
        onStatusChanged();
    }

    @Override
    public void setWfd2Mode(boolean wfd2)
    {
        Logger.info(TAG, "wfd2 mode:" + wfd2 + " id:" + sinkId);
    }

    @Override
    public void onServerPorts(int rtpPort, int rtcpPort)
    {
        Logger.info(TAG, "source server ports rtp:" + rtpPort + " rtcp:" + rtcpPort);
    }

    void requestIdr()
    {
        // Does nothing before startSession and after stopSession, while rtspClient is null.
        if (this.rtspClient != null)
            this.rtspClient.requestIdr();
    }

    public void sendPacket(UibcMessage packet)
    {
        if (this.uibcClient != null)
            this.uibcClient.sendMessage(packet);
    }

    public void sendReceiverReport(int width, int height)
    {
        // Only hands the size to the UIBC client; it is dropped when no client exists.
        if (this.uibcClient != null)
            this.uibcClient.setResolution(width, height);
    }

    /**
     * Each helper is built only while its field is null, so a second call without stopSession
     * updates the host fields but keeps the first RTSP client and the target it was built with.
     */
    void startSession(String targetIp, int rtspHostPort, RtspState rtspState, NativeCallback callback, String deviceName)
    {
        Logger.info(TAG, "start rtspHostIP:" + targetIp + " rtspHostPort:" + rtspHostPort
                + " supportRetransmission:" + retransmissionSupported + " id:" + this.sinkId + " this:" + this);

        rtspHostIP = targetIp;
        this.rtspHostPort = rtspHostPort;
        this.deviceName = deviceName;
        if(this.rtspClient == null) {
            this.rtspClient = new RtspClient(targetIp, rtspHostPort, rtspState, this, this, this);
            this.rtspClient.start();
        }

        if(this.keepAlive == null) {
            // keepAlive and feedbackSender both take the RTP port from rtspClient, so they must be
            // built after it.
            this.keepAlive = new KeepAlive(this.rtspClient.getRtpPort(), this);
            this.keepAlive.start();
        }

        if(this.feedbackSender == null) {
            this.feedbackSender = new FeedbackSender(this.rtspClient.getRtpPort());
            this.feedbackSender.start();
        }

        if (this.sink == null) {
            // The callback is registered only when the sink is created; a callback passed to a
            // later call is ignored until stopSession clears the sink.
            this.sink = new WFDSink();
            this.sink.registerCallback(callback);
        }

        // Built after the sink because it is handed that sink and feeds it directly.
        if (this.tunnelRenderer == null && retransmissionSupported) {
            this.tunnelRenderer = new TunnelRenderer(this, this.sink);
            this.tunnelRenderer.start();
        }
    }

    void stopSession()
    {
        Logger.info(TAG, "stop:" + sinkId + " this:" + this);
        // Resets the host fields and sequence tracking, so the next session starts from lastSeq
        // -1, no wraps and a fresh SSRC.
        rtspHostIP = "";
        rtspHostPort = 0;
        deviceName = "";
        lastSeq = -1;
        seqWrapCount = 0;
        ssrc = null;
        // Each helper is stopped and nulled so a later startSession builds new ones. The sink goes
        // last, under the lock, so feedData on the direct path and release never overlap, and the
        // null check there skips a released sink.
        if (rtspClient != null)
        {
            rtspClient.stop();
            rtspClient = null;
        }
        if (keepAlive != null)
        {
            keepAlive.stop();
            keepAlive = null;
        }
        if (feedbackSender != null)
        {
            feedbackSender.stop();
            feedbackSender = null;
        }
        if (tunnelRenderer != null)
        {
            tunnelRenderer.quit();
            tunnelRenderer = null;
        }
        if (uibcClient != null)
        {
            uibcClient.disconnect();
            uibcClient = null;
        }
        synchronized (this.lock)
        {
            if (this.sink != null)
            {
                this.sink.release();
                this.sink = null;
            }
        }
    }

    public boolean isClientConnected()
    {
        return this.isClientConnected;
    }
    /**
     * Ready only once a UIBC client exists and reports itself enabled.
     */
    public boolean isMediaReady(){
        if (null == uibcClient)
            return false;

        return uibcClient.isEnabled();
    }
    public boolean isPaused()
    {
        return this.isPaused;
    }

}
