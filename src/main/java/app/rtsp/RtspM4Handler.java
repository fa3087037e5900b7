/*
 * Handles the step-4 parameter message while the step is below 4. Any message with a readable CSeq
 * is answered with a bare 200 OK, but only a SET_PARAMETER advances the step. decode then pulls
 * out the UIBC port, the input category list, HIDC touch support and the uibc setting flag, and
 * reports them to the request handler.
 */
package app.rtsp;

import listener.RequestHandler;

import log.Logger;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RtspM4Handler extends RtspMessageHandler {
    private String uibcHeader = "wfd_uibc_capability: ";

    private String portKey = "port=";

    private String genericCategory = "GENERIC";

    private RequestHandler uibcListener;

    RtspM4Handler(RtspState state, RequestHandler uibcListener) {
        super(state);
        this.uibcListener = uibcListener;
    }

    @Override
    boolean accepts() {
        return state.getStep() < 4;
    }

    /**
     * Looks at the first input_category_list value up to the next semicolon; for example GENERIC,
     * HIDC gives true.
     */
    private boolean hasGenericInput(String msg) {
        // input_category_list=GENERIC, HIDC;
        String regex = "(?<=input_category_list=).*?(?=;)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(msg);
        if (matcher.find()) {
            String cap = matcher.group();
            Logger.debug("RTSPM4Handler", "Find category list: " + cap);
            return cap.contains(genericCategory);
        }

        return false;
    }

    /**
     * The same lookup for hidc_cap_list; true when SingleTouch or MultiTouch appears in it.
     */
    private boolean hasHidcTouch(String msg) {
        // hidc_cap_list=Keyboard/USB, Mouse/USB, MultiTouch/USB;
        String regex = "(?<=hidc_cap_list=).*?(?=;)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(msg);
        if (matcher.find()) {
            String cap = matcher.group();
            Logger.debug("RTSPM4Handler", "Find hidc cap list: " + cap);
            return cap.contains("SingleTouch") || cap.contains("MultiTouch");
        }

        return false;
    }

    /**
     * Reads the text after port= on the wfd_uibc_capability line, so ...;port=50000\r\n gives
     * 50000. Returns 0 when the header is missing or at index 0, or when the first port= after it
     * lies past the line end. It also returns 0 when the text is not a number, such as port=none;
     * that parse failure is only printed.
     */
    private int parseUibcPort(String msg) {
        int port = 0;
        int headerStartPos = msg.indexOf(uibcHeader);
        if (headerStartPos > 0) {
            int portStartPos = msg.indexOf(portKey, headerStartPos);
            int lineEndPos = msg.indexOf("\r\n", headerStartPos);
            if (portStartPos > 0 && lineEndPos > portStartPos) {
                String portStr = msg.substring(portStartPos + portKey.length(), lineEndPos);
                try {
                    port = Integer.parseInt(portStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return port;
    }

    private void sendM4Response(Channel channel, int cseq) {
        String m4Resp = "RTSP/1.0 200 OK\r\n"
                + String.format(Locale.US, "CSeq: %d\r\n\r\n", cseq);
        channel.writeAndFlush(m4Resp);
        Logger.debug("RTSPM4Handler", "sendM4Resp:" + cseq + " resp:" + m4Resp);
    }


    @Override
    protected void decode(ChannelHandlerContext ctx, String msg) {
        int cseq = RtspUtils.getCSeq(msg);
        Logger.debug("RTSPM4Handler", "decode:" + msg + " cseq:" + cseq);
        if (cseq >= 0) {
            sendM4Response(ctx.channel(), cseq);
            // Other requests with a CSeq are answered but leave the step below 4, so this handler
            // also takes the next message.
            if (msg.contains("SET_PARAMETER")) {
                state.setStep(4);
            }
            int port = parseUibcPort(msg);
            boolean isGeneric = hasGenericInput(msg);
            boolean isSupportHidc = hasHidcTouch(msg);
            boolean isEnable = msg.indexOf("wfd_uibc_setting: enable") > 0;
            Logger.debug("RTSPM4Handler", "parsePort:" + port + " isGeneric:" + isGeneric + " isSupportHidc:" + isSupportHidc + " wfd_uibc_setting enable:" + isEnable);
            if (null != uibcListener) {
                // A positive port with neither GENERIC input nor touch in HIDC is reported as -1;
                // otherwise the parsed port, which may be 0, is passed on.
                if (port > 0 && !isGeneric && !isSupportHidc) {
                    Logger.warn("RTSPM4Handler", "Unsupport hidc cap list.");
                    uibcListener.onUibcCapability(-1, isGeneric, isEnable);
                } else {
                    uibcListener.onUibcCapability(port, isGeneric, isEnable);
                }
            }
        }
    }
}
