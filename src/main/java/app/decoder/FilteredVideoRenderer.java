/*
 * Subclass of ExoPlayer's MediaCodecVideoRenderer that RenderFactory installs in place of the
 * default video renderer. The constructor and both overrides pass every argument straight to the
 * superclass, so the renderer currently behaves like the base renderer. The two overrides are the
 * points where the MediaFormat and the codec configuration given to the chosen decoder pass
 * through this class.
 */
package app.decoder;

import android.content.Context;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class FilteredVideoRenderer extends MediaCodecVideoRenderer {
    /**
     * The selector passed here decides which decoders the renderer may try. RenderFactory passes
     * the selector it received in buildVideoRenderers.
     */
    public FilteredVideoRenderer(Context context,
                                 MediaCodecSelector mediaCodecSelector,
                                 long allowedJoiningTimeMs,
                                 boolean enableDecoderFallback,
                                 Handler eventHandler,
                                 VideoRendererEventListener eventListener,
                                 int maxDroppedFramesToNotify) {
        super(context, mediaCodecSelector, allowedJoiningTimeMs, enableDecoderFallback, eventHandler, eventListener, maxDroppedFramesToNotify);
    }

    /**
     * Builds the MediaFormat that configures the decoder from the stream Format, the size limits
     * in codecMaxValues and the operating rate. It returns super's result unchanged.
     */
    @Override
    protected MediaFormat getMediaFormat(Format format, String codecMimeType, CodecMaxValues codecMaxValues, float codecOperatingRate, boolean deviceNeedsNoPostProcessWorkaround, int tunnelingAudioSessionId) {
        return super.getMediaFormat(format, codecMimeType, codecMaxValues, codecOperatingRate, deviceNeedsNoPostProcessWorkaround, tunnelingAudioSessionId);
    }

    /**
     * Combines the chosen codecInfo, the format and the crypto session into the adapter
     * configuration. It is delegated unchanged.
     */
    @Override
    protected MediaCodecAdapter.Configuration getMediaCodecConfiguration(MediaCodecInfo codecInfo, Format format, MediaCrypto crypto, float codecOperatingRate) {
        return super.getMediaCodecConfiguration(codecInfo, format, crypto, codecOperatingRate);
    }
}
