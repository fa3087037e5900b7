/*
 * Handles the reply to PLAY while the step is below 7: a readable CSeq moves the step to 7 and
 * marks IDR requests as supported in the shared state; nothing is sent back.
 */
package app.rtsp;

import log.Logger;

import io.netty.channel.ChannelHandlerContext;

class RtspM7Handler extends RtspMessageHandler {
    RtspM7Handler(RtspState state) {
        super(state);
    }

    @Override
    boolean accepts() {
        return state.getStep() < 7;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, String msg) {
        int cseq = RtspUtils.getCSeq(msg);
        Logger.debug("RTSPM7Handler", "decode:" + msg + " cseq:" + cseq);
        if (cseq >= 0) {
            state.setStep(7);
            Logger.debug("RTSPM7Handler", "isSupportRequestIDR:");
            state.setIdrSupported(true);
        }
    }
}
