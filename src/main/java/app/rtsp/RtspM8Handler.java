/*
 * Handles every message once the step reaches 7, so it takes whatever earlier handlers pass on. It
 * answers parameter requests and answers a TEARDOWN with its own TEARDOWN and a disconnect notice.
 * It also tells the listener about video formats after a one-second delay and turns UIBC on when
 * the setting says enable. These checks are independent, so one message can trigger several of
 * them.
 */
package app.rtsp;

import listener.RequestHandler;
import listener.RtspListener;

import log.Logger;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class RtspM8Handler extends RtspMessageHandler {
    private RtspListener listener;

    private RequestHandler uibcListener;

    RtspM8Handler(RtspState state, RtspListener listener, RequestHandler uibcListener) {
        super(state);
        this.listener = listener;
        this.uibcListener = uibcListener;
    }

    @Override
    boolean accepts() {
        return state.getStep() >= 7;
    }

    private void scheduleListenerCallback() {
        if (null != listener) {
            listener.onVideoFormatsReceived();
        }
    }


    private void sendM8Response(Channel channel, int cseq) {
        Logger.debug("RTSPM8Handler", "sendM16Resp:" + cseq);
        channel.writeAndFlush("RTSP/1.0 200 OK\r\n" + String.format(Locale.US, "CSeq: %d\r\n\r\n", cseq));
    }

    private void sendTeardownRequest(Channel channel, int cseq) {
        Logger.debug("RTSPM8Handler", "sendTeardown cseq:" + cseq);
        String request = String.format("TEARDOWN rtsp://%s/wfd1.0/streamid=0 RTSP/1.0\r\n", RtspUtils.getLocalHost(channel))
                + String.format(Locale.US, "CSeq: %d\r\n", cseq)
                + String.format("Session: %s\r\n\r\n", state.getSessionId());
        channel.writeAndFlush(request);
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, String msg) {
        int cseq = RtspUtils.getCSeq(msg);
        Logger.debug("RTSPM8Handler", "decode:" + msg + " cseq:" + cseq);
        // Only SET_PARAMETER or GET_PARAMETER with a readable CSeq get a 200 OK; step 8 still
        // satisfies accepts, so later messages keep coming here.
        if (cseq >= 0 && (msg.contains("SET_PARAMETER") || msg.contains("GET_PARAMETER"))) {
            state.setStep(8);
            Channel channel = ctx.channel();
            sendM8Response(channel, cseq);
        }
        // Unlike the checks below, >= 0 also matches TEARDOWN at the start of the message. The
        // request uses the next CSeq and the session id stored at the SETUP reply.
        if (msg.indexOf("TEARDOWN") >= 0) {
            Channel channel = ctx.channel();
            sendTeardownRequest(channel, state.nextCseq());
            if (null != listener) {
                listener.onDisconnected();
            }
        }

        if (msg.indexOf("wfd_video_formats") > 0) {
            // Notify the listener after a one second delay
            ctx.channel().eventLoop().schedule(this::scheduleListenerCallback,
                    1000,
                    TimeUnit.MILLISECONDS);
        }

        if (msg.indexOf("wfd_uibc_setting: enable") > 0) {
            uibcListener.setUibcEnabled(true);
        }
    }
}
