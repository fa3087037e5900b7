/*
 * Answers the first message of the handshake while the shared step is below 1, then starts the
 * reverse exchange with its own OPTIONS request. The reply echoes the request's CSeq and lists the
 * supported methods.
 */
package app.rtsp;

import log.Logger;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

import java.util.Locale;

class RtspM1Handler extends RtspMessageHandler {
    RtspM1Handler(RtspState state) {
        super(state);
    }

    @Override
    boolean accepts() {
        return state.getStep() < 1;
    }

    private void sendM1Response(Channel channel, int cseq) {
        Logger.debug("RTSPM1Handler", "sendM1Resp:" + cseq);
        channel.writeAndFlush("RTSP/1.0 200 OK\r\n"
                + String.format(Locale.US, "CSeq: %d\r\n", cseq)
                + "Public: org.wfa.wfd1.0, GET_PARAMETER, SET_PARAMETER\r\n\r\n");
    }

    private void sendOptionsRequest(Channel channel) {
        // Uses the counter's current value without advancing it, so with the default state this
        // request carries CSeq 100 and the first nextCseq call returns 101.
        channel.writeAndFlush("OPTIONS * RTSP/1.0\r\n"
                + String.format(Locale.US, "CSeq: %d\r\n", state.getCseqCounter())
                + "User-Agent: wfdsinkemu\r\n"
                + "Require: org.wfa.wfd1.0\r\n\r\n");
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, String msg) {
        int cseq = RtspUtils.getCSeq(msg);
        Logger.debug("RTSPM1Handler", "decode:" + msg + " cseq:" + cseq);
        Channel channel = ctx.channel();
        // A negative CSeq means none could be read: no reply is sent and the step stays at 0, yet
        // the OPTIONS request below still goes out.
        if (cseq >= 0) {
            sendM1Response(channel, cseq);
            state.setStep(1);
        }
        sendOptionsRequest(channel);
    }
}
