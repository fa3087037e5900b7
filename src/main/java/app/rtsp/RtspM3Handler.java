/*
 * Answers the capability query of step 3 while the shared step is below 3. decode checks whether
 * the request names wfd2_video_formats, which counts only when the config supports 4K. It passes
 * that mode to the listener and replies with a text/parameters body. The body's audio and video
 * lines switch between the wfd and wfd2 keys on that same flag. The video value is chosen from
 * fixed strings by the config's 1080p and refresh-rate flags, and a successful reply moves the
 * step to 3.
 */
package app.rtsp;

import listener.RtspListener;

import log.Logger;

import com.evrebex.miracastsdk.SelvirelConfig;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

import java.util.Locale;

class RtspM3Handler extends RtspMessageHandler {
    private final RtspListener listener;

    RtspM3Handler(RtspState serverSession, RtspListener listener) {
        super(serverSession);
        this.listener = listener;
    }

    @Override
    boolean accepts() {
        return state.getStep() < 3;
    }

    /**
     * Only the key changes with the mode; the AAC value is the same for both.
     */
    private String audioCodecLine(boolean isWfd2) {
        String wfdAudioCodec = "wfd_audio_codecs";

        if (isWfd2) {
            wfdAudioCodec = "wfd2_audio_codecs";
        }

        return String.format("%s: AAC 00000001 00\r\n", wfdAudioCodec);
    }

    private String videoFormatLine(boolean isWfd2) {
        String videoCodecType = "wfd_video_formats";

        if (isWfd2) {
            videoCodecType = "wfd2_video_formats";
        }

        // The wfd2 key always carries a 4K string and the wfd key a default string, so a key and a
        // value from different modes never mix.
        String codec = isWfd2 ? video4kFormats() : defaultVideoFormats();

        return String.format("%s: %s\r\n", videoCodecType, codec);
    }


    /**
     * Without 1080p support the refresh-rate flag is not consulted and the last string is used.
     */
    private String defaultVideoFormats() {
        String codec;
        // The 1080p strings are used when 1080p is supported. The refresh-rate flag chooses between the
        // two of them.
        if (SelvirelConfig.isSupport1080p()) {
            if (SelvirelConfig.isRefreshRateLimited()) {
                Logger.debug("RTSPM3Handler", "is limit low refresh rate");
                codec = "40 00 01 10 000194A0 051557ff 00003fff 10 0000 001f 11 0780 0438";
            } else {
                codec = "40 00 01 10 0001bdeb 051557ff 00003fff 10 0000 001f 11 0780 0438";
            }
        } else {
            codec = "30 00 02 02 00008C60 00000000 00000000 00 0000 0000 00 none none";
        }
        return codec;
    }

    /**
     * The refresh-rate flag alone picks between the two 4K strings.
     */
    private String video4kFormats() {
        if (SelvirelConfig.isRefreshRateLimited()) {
            Logger.debug("RTSPM3Handler", "is limit low refresh rate with 4k 30fps");
            return "40 01 10 0040 0000000f94A0 000155555555 000000000555 00 0000 0000 10 00";
        }
        return "40 01 20 0080 0000000fbdeb 0003ffffffff 000000000fff 00 0000 0000 10 00";
    }

    private void sendM3Response(Channel channel, int cseq, boolean isWfd2, boolean isMicrosoft) {

        String resultVideoFormat = videoFormatLine(isWfd2);
        String resultAudioCodecs = audioCodecLine(isWfd2);
        // With the default state the port is 21200, giving the line RTP/AVP/UDP;unicast 21200 0
        // mode=play.
        String body = String.format(Locale.US, "wfd_client_rtp_ports: RTP/AVP/UDP;unicast %d 0 mode=play\r\n",
                                state.getRtpPort())
                        + "wfd_display_edid: 0002 00ffffffffffff004c2d580f333755302b1c0104a53c22783a4935ad5146a9270f5054bfef80714f810081c081809500a9c0b300010122e50050a0a067500820f80c55502100001a000000fd0032901ee13b000a202020202020000000fc004332374a4735780a2020202020000000ff0048544f4b4130313632370a2020011f020313f146901f041303122309070783010000565e00a0a0a029503020350055502100001a023a801871382d40582c450055502100001e5aa000a0a0a046503020350055502100001a6fc200a0a0a055503020350055502100001a0000000000000000000000000000000000000000000000000000000000000000000000001f\r\n"
                        + resultAudioCodecs
                        + resultVideoFormat
                        + "wfd_connector_type: 07\r\n"
                        + "wfd_uibc_capability: input_category_list=GENERIC, "
                        + "HIDC;generic_cap_list=Keyboard, MultiTouch;hidc_cap_list=Keyboard/USB, Mouse/USB, "
                        + "SingleTouch/USB;port=none\r\n"
                        + "wfd_content_protection: none\r\n"
                        + "wfd_idr_request_capability: 1\r\n";
        // Content-Length is the body's char count; the body is built only from ASCII text, so this
        // equals its byte length.
        String m3Resp = "RTSP/1.0 200 OK\r\n" + String.format(Locale.US, "CSeq: %d\r\n", cseq)
                        + "Content-Type: text/parameters\r\n"
                        + String.format(Locale.US, "Content-Length: %d\r\n\r\n", body.length())
                        + body;
        channel.writeAndFlush(m3Resp);
        Logger.debug("RTSPM3Handler", "sendM3Resp:" + cseq + " resp:" + m3Resp);
    }


    @Override
    protected void decode(ChannelHandlerContext ctx, String msg) {
        int cseq = RtspUtils.getCSeq(msg);
        // Both flags need the config's 4K support, so a request naming wfd2_video_formats on a
        // device without it is answered with the wfd keys, and the listener is told that wfd2 mode
        // is off.
        boolean isWfd2 = msg.contains("wfd2_video_formats") && SelvirelConfig.isSupport4k();
        boolean isMicrosoft = msg.contains("microsoft_video_formats") && SelvirelConfig.isSupport4k();
        if (null != listener) {
            listener.setWfd2Mode(isWfd2);
        }
        Logger.debug("RTSPM3Handler", "decode:" + msg + " cseq:" + cseq + " isWfd2:" + isWfd2 + " supportMsFormat:" + isMicrosoft);
        Channel channel = ctx.channel();
        // Without a readable CSeq nothing is sent and the step stays below 3, so the next message
        // is tried here again.
        if (cseq >= 0) {
            sendM3Response(channel, cseq, isWfd2, isMicrosoft);
            state.setStep(3);
        }
    }
}
