/*
 * Handles the reply to SETUP while the step is below 6. A readable CSeq moves the step to 6,
 * stores the session id and reports the server ports to the auth handler. It then sends PLAY with
 * the next CSeq and that session id. Nothing happens when no CSeq can be read.
 */
package app.rtsp;

import listener.AuthHandler;

import log.Logger;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

import java.util.Arrays;
import java.util.Locale;

class RtspM6Handler extends RtspMessageHandler {
    private AuthHandler listener;

    RtspM6Handler(RtspState state, AuthHandler listener) {
        super(state);
        this.listener = listener;
    }

    @Override
    boolean accepts() {
        return state.getStep() < 6;
    }

    /**
     * Takes the text from after server_port= (12 chars) to the line end and hands it to the
     * RangeParser that find returns. Returns {0, 0} when the field, its line end or a parser is
     * missing.
     */
    private int[] parseServerPorts(String msg) {
        int startPos = msg.indexOf("server_port=");
        if (startPos > 0) {
            int endPos = msg.indexOf("\r\n", startPos);
            if (endPos > startPos) {
                String portStr = msg.substring(startPos + 12, endPos);
                RangeParser parser = RangeParser.RangeParsers.find(portStr);
                if (null != parser) {
                    return parser.parse(portStr);
                }
            }
        }
        return new int[] { 0, 0 };
    }

    /**
     * For example, Session: 8404506409543652018;timeout=30 first yields everything after the
     * 9-char prefix, which is then cut at the semicolon to 8404506409543652018. Without the
     * header, or with it at index 0, the result is empty.
     */
    private String parseSession(String msg) {
        String sessionStr = "";
        int startPos = msg.indexOf("Session: ");
        if (startPos > 0) {
            int endPos = msg.indexOf("\r\n", startPos);
            if (endPos > 0) {
                sessionStr = msg.substring(startPos + 9, endPos);
                Logger.debug("RTSPM6Handler", "parseSession first:" + sessionStr);
                // 8404506409543652018;timeout=30
                int pos = sessionStr.indexOf(";");
                if (pos > 0) {
                    sessionStr = sessionStr.substring(0, pos);
                }
            }
        }
        return sessionStr;
    }

    private void sendPlayRequest(Channel channel, int cseq) {
        String playReq = String.format("PLAY rtsp://%s/wfd1.0/streamid=0 RTSP/1.0\r\n", RtspUtils.getLocalHost(channel))
                + String.format(Locale.US, "CSeq: %d\r\n", cseq)
                + String.format("Session: %s\r\n\r\n", state.getSessionId());
        channel.writeAndFlush(playReq);
        Logger.debug("RTSPM6Handler", "sendM7Req:" + cseq + " resp:" + playReq);
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, String msg) {
        int cseq = RtspUtils.getCSeq(msg);
        Logger.debug("RTSPM6Handler", "decode:" + msg + " cseq:" + cseq);
        if (cseq >= 0) {
            state.setStep(6);
            String sessionStr = parseSession(msg);
            state.setSessionId(sessionStr);
            Logger.debug("RTSPM6Handler", "sessionStr=[" + sessionStr + "]");
            int[] serverPorts = parseServerPorts(msg);
            Logger.debug("RTSPM6Handler", "Server ports:" + Arrays.toString(serverPorts));
            if (null != listener) {
                // Reports entries 0 and 1 of the parsed array, which are 0 and 0 when parsing
                // found nothing.
                listener.onServerPorts(serverPorts[0], serverPorts[1]);
            }
            Logger.debug("RTSPM6Handler", "serverPort:" + Arrays.toString(serverPorts));
            Channel channel = ctx.channel();
            // The stored session id goes into the PLAY request's Session header; it is empty if
            // none was parsed.
            sendPlayRequest(channel, state.nextCseq());
        }
    }
}
