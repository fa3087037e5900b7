package app.mirror4;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.H264Utils;
import org.webrtc.MediaCodecUtils;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoCodecMimeType;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoEncoderFactory;

/**
 * 编码器描述
 */
public class CustomVideoEncoderFactory implements VideoEncoderFactory {

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo videoCodecInfo) {
        // Every codec, whatever its parameters, gets a CustomVideoEncoder named after it.
        return new CustomVideoEncoder(videoCodecInfo.name);
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        List<VideoCodecInfo> codecs = new ArrayList<>();
        // Baseline 编码器
        codecs.add(new VideoCodecInfo(VideoCodecMimeType.H264.name(), H264Utils.getBaselineH264Params()));
        // H.264 is offered twice, with baseline parameters and with MediaCodec properties, so
        // negotiation can pick either; both map to the same encoder.
        codecs.add(new VideoCodecInfo(VideoCodecMimeType.H264.name(), MediaCodecUtils.getCodecProperties(VideoCodecMimeType.H264, false)));

        return codecs.toArray(new VideoCodecInfo[codecs.size()]);
    }
}
