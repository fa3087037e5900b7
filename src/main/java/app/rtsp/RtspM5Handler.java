/*
 * Handles the step-5 trigger while the step is below 5: a readable CSeq gets a 200 OK and moves
 * the step to 5. When the message holds a SETUP trigger, it also sends a SETUP request for stream
 * 0 with the next CSeq and the client RTP and RTCP ports from the shared state.
 */
package app.rtsp;

import log.Logger;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

import java.util.Locale;

class RtspM5Handler extends RtspMessageHandler {
    RtspM5Handler(RtspState state) {
        super(state);
    }

    @Override
    boolean accepts() {
        return state.getStep() < 5;
    }

    private void sendM5Response(Channel channel, int cseq) {
        channel.writeAndFlush("RTSP/1.0 200 OK\r\n"
                + String.format(Locale.US, "CSeq: %d\r\n\r\n", cseq));
    }

    private void sendSetupRequest(Channel channel, int cseq) {
        StringBuilder setupRequest = new StringBuilder();
        setupRequest.append(String.format("SETUP rtsp://%s/wfd1.0/streamid=0 RTSP/1.0\r\n",
                RtspUtils.getLocalHost(channel)));
        setupRequest.append(String.format(Locale.US, "CSeq: %d\r\n", cseq));
        // With the default state this reads client_port=21200-21201.
        setupRequest.append(String.format(Locale.US, "Transport: RTP/AVP/UDP;unicast;client_port=%d-%d\r\n\r\n",
                state.getRtpPort(), state.getRtcpPort()));
        channel.writeAndFlush(setupRequest.toString());
        Logger.debug("RTSPM5Handler", "sendM6Req:" + cseq + " req:" + setupRequest);
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, String msg) {
        int cseq = RtspUtils.getCSeq(msg);
        Logger.debug("RTSPM5Handler", "decode:" + msg + " cseq:" + cseq);
        Channel channel = ctx.channel();
        if (cseq >= 0) {
            sendM5Response(channel, cseq);
            state.setStep(5);
        }
        // Checked even without a readable CSeq; a trigger at index 0 is not seen because pos must
        // be above 0.
        int pos = msg.indexOf("wfd_trigger_method: SETUP");
        if (pos > 0) {
            Logger.debug("RTSPM5Handler", "Contains trigger setup.");
            sendSetupRequest(channel, state.nextCseq());
        }
    }
}
