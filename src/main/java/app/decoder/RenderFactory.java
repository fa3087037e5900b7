/*
 * Extends DefaultRenderersFactory so that the video renderer it builds reports its events to this
 * object rather than directly to the player's listener. buildVideoRenderers passes itself as the
 * listener, keeps the real listener in delegate, and swaps the first MediaCodecVideoRenderer for a
 * FilteredVideoRenderer. Every listener callback forwards to delegate. The decoder init and
 * release callbacks also track the active decoder's name so that usesSoftwareDecoder can answer.
 * The callbacks rely on buildVideoRenderers having run first, because delegate is only set there.
 */
package app.decoder;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

import log.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

public class RenderFactory extends DefaultRenderersFactory implements VideoRendererEventListener {
    /**
     * Name of the most recently initialized decoder; it is cleared on release and is null while no
     * decoder is active.
     */
    private String decoderName;
    /**
     * The listener the player supplied to buildVideoRenderers; each callback here forwards to it.
     */
    private VideoRendererEventListener delegate;

    public RenderFactory(Context context) {
        super(context);
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        delegate.onVideoInputFormatChanged(format);
    }

    @Override
    public void onVideoDecoderReleased(String decoderName) {
        delegate.onVideoDecoderReleased(decoderName);
        // Clearing the name after forwarding makes usesSoftwareDecoder return false until the next
        // decoder is initialized.
        this.decoderName = null;
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        delegate.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        // Stored after forwarding so usesSoftwareDecoder reflects the decoder now in use.
        this.decoderName = decoderName;
        Logger.log("TalretecRenderFactory", "onVideoDecoderInitialized decoderName: " + decoderName);
    }

    @Override
    public void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        delegate.onVideoInputFormatChanged(format, decoderReuseEvaluation);
    }

    @Override
    protected void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener, long allowedVideoJoiningTimeMs, ArrayList<Renderer> out) {
        // Passing this instead of eventListener routes renderer callbacks through this class,
        // which is how the decoder name gets tracked.
        super.buildVideoRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, eventHandler, this, allowedVideoJoiningTimeMs, out);
        this.delegate = eventListener;
        // Only the first MediaCodecVideoRenderer is replaced. Its replacement is appended at the end of the
        // list, so renderer order changes.
        for(Iterator<Renderer> it = out.iterator(); it.hasNext();) {
            Renderer renderer = it.next();
            if (renderer instanceof MediaCodecVideoRenderer) {
                it.remove();
                // The replacement uses the same selector, fallback setting and joining time, takes
                // this as its listener, and is given 50 as maxDroppedFramesToNotify.
                FilteredVideoRenderer filteredVideoRenderer = new FilteredVideoRenderer(context, mediaCodecSelector, allowedVideoJoiningTimeMs, enableDecoderFallback, eventHandler, this, 50);
                out.add(filteredVideoRenderer);
                // The list was changed, so the iterator must not be used again
                break;
            }
        }
    }

    @Override
    public void onVideoCodecError(Exception videoCodecError) {
        delegate.onVideoCodecError(videoCodecError);
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
        delegate.onVideoDisabled(counters);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        delegate.onVideoSizeChanged(videoSize);
    }


    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        delegate.onVideoEnabled(counters);
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        delegate.onDroppedFrames(count, elapsedMs);
    }

    @Override
    public void onRenderedFirstFrame(Object output, long renderTimeMs) {
        delegate.onRenderedFirstFrame(output, renderTimeMs);
    }

    public boolean usesSoftwareDecoder() {
        // The check matches by substring. For example, "c2.android.avc.decoder" gives true, while
        // a vendor name or no active decoder gives false.
        return decoderName != null && (decoderName.contains("OMX.google") || decoderName.contains("c2.android"));
    }

    @Override
    public void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount) {
        delegate.onVideoFrameProcessingOffset(totalProcessingOffsetUs, frameCount);
    }
}
