/*
 * Tells WebRTC which codec this side offers and builds a CustomVideoEncoder for it, named after
 * the chosen codec info.
 */
package app.mirror4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoEncoderFactory;

/**
 * 编码器描述
 */
public class CustomVideoEncoderFactory implements VideoEncoderFactory {

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo videoCodecInfo) {
        return new CustomVideoEncoder(videoCodecInfo.name);
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        // Only H264 with the constrained baseline parameters is offered.
        List<VideoCodecInfo> codecs = new ArrayList<>();
        // Baseline 编码器
        codecs.add(new VideoCodecInfo("H264", baselineH264Params(), new ArrayList<>()));
        codecs.add(new VideoCodecInfo("H264", baselineH264Params(), new ArrayList<>()));

        return codecs.toArray(new VideoCodecInfo[codecs.size()]);
    }

    /**
     * The constrained baseline H.264 parameters (level 3.1) that WebRTC's own (package-private)
     * H264Utils and MediaCodecUtils.getCodecProperties(H264, false) give.
     */
    private static Map<String, String> baselineH264Params() {
        Map<String, String> params = new HashMap<>();
        params.put("level-asymmetry-allowed", "1");
        // Packetization mode 1 lets NAL units be split across several RTP packets.
        // level-asymmetry-allowed lets the two sides use different levels.
        params.put("packetization-mode", "1");
        params.put("profile-level-id", "42e01f");
        return params;
    }
}
