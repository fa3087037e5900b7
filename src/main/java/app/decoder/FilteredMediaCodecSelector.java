/*
 * Wraps MediaCodecUtil's decoder lookup and, on the two board types that BoardTypeUtils detects,
 * removes specific named codecs from the returned list. Lists with fewer than two entries, and
 * lookups on any other board, pass through unchanged. For AVC, VP9 and VP8 mime types, the
 * filtered list is also written into MediaCodecUtil's private decoderInfosCache through jOOR
 * reflection. That way, later lookups that read the cache get the filtered list as well.
 */
package app.decoder;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;

import log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FilteredMediaCodecSelector implements MediaCodecSelector {
    @Override
    public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder,
                                                boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> codecInfos = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        // A single-entry list returns here, so a device's only decoder is kept even when its name
        // is on one of the drop lists below.
        if (codecInfos.size() < 2 || (!BoardTypeUtils.isMsd8386() && !BoardTypeUtils.isMtk9950())) {
            return codecInfos;
        }

        List<MediaCodecInfo> result = new ArrayList<>();

        for (int i = 0; i < codecInfos.size(); i++) {
            // Leave out these MTK codecs on MTK 9950 boards
            if (BoardTypeUtils.isMtk9950() && ("OMX.MTK.VIDEO.DECODER.AVC".equals(codecInfos.get(i).name) ||
                    "OMX.MTK.VIDEO.DECODER.VP9".equals(codecInfos.get(i).name) ||
                    "OMX.MTK.VIDEO.ENCODER.VP8".equals(codecInfos.get(i).name))) {
                continue;
            }
            // Leave out the MS AVC decoder on MSD 8386 boards
            if (BoardTypeUtils.isMsd8386() && "OMX.MS.AVC.Decoder".equals(codecInfos.get(i).name)) {
                continue;
            }

            result.add(codecInfos.get(i));
        }

        // Store the filtered list in MediaCodecUtil's decoder cache
        if ("video/avc".equals(mimeType) || "video/x-vnd.on2.vp9".equals(mimeType) || "video/x-vnd.on2.vp8".equals(mimeType)) {
            // The CodecKey is built from the same mime type and flags as this query, so the cache
            // entry matches this exact lookup. The list is stored unmodifiable so cache readers
            // cannot change it.
            org.joor.Reflect cacheKey = org.joor.Reflect.onClass("com.google.android.exoplayer2.mediacodec.MediaCodecUtil$CodecKey").create(
                    mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            HashMap decoderInfos =
                    (HashMap) org.joor.Reflect.on(MediaCodecUtil.class)
                            .field("decoderInfosCache").get();
            decoderInfos.put(cacheKey.get(), Collections.unmodifiableList(result));
        }

        // Logs the result, which is what the player will choose from on the filtered boards.
        Logger.log("TalretecMediaCodecSelector", "getDecoderInfos: " + result);
        return result;
    }
}
