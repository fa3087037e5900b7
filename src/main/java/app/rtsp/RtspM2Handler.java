package app.rtsp;

import log.Logger;

import io.netty.channel.ChannelHandlerContext;

class RtspM2Handler extends RtspMessageHandler {

    RtspM2Handler(RtspState state) {
        super(state);
    }

    @Override
    boolean accepts() {
        // Accepts only while step is below 2.
        return state.getStep() < 2;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, String msg) {
        int cseq = RtspUtils.getCSeq(msg);
        Logger.debug("RTSPM2Handler", "decode:" + msg + " cseq:" + cseq);
        if (cseq >= 0) {
            state.setStep(2);
            // If this message also carries the M3 GET_PARAMETER request, that part is split off and
            // passed to the next handler. pos must be above 0, so the request cannot start the
            // message.
            int pos = msg.indexOf("GET_PARAMETER rtsp://localhost/wfd1.0 RTSP/1.0");
            if (pos > 0) {
                Logger.warn("RTSPM2Handler", "Forward M3 request:");
                ctx.fireChannelRead(msg.substring(pos));
            }
        }
    }
}
