/*
 * Receives stream callbacks through its inner DecoderListener and forwards them. Video byte
 * buffers become pooled VideoFrame objects passed to the renderer, and aspect-ratio and
 * network-quality notices go to the MirrorScreenView listener. Because needsLooper() returns
 * false, no background thread is started and callbacks run on whichever thread invokes the
 * controller. Until setRenderer and setListener are called, frames are copied but not rendered and
 * notices are ignored.
 */
package app.mirror2;

import android.os.Message;
import android.os.SystemClock;

import app.mirror3.MirrorScreenView;

import com.evrebex.maxhub.crcp.video.receiver.IDecoderController;
import com.ixlatro.libandroidrender.RenderComponent;
import com.renvivex.libmediacodec.model.VideoFrame;
import com.renvivex.libmediacodec.model.VideoFrameDataPool;

import java.nio.ByteBuffer;

import log.Logger;

public class MirrorDecoder extends BackgroundHandler {
    private RenderComponent renderer;

    private int width = 1920;
    private int height = 1080;
    private DecoderListener decoderController = new DecoderListener();

    private MirrorScreenView listener;

    public MirrorDecoder(String threadName) {
        super(threadName);
    }

    @Override
    protected boolean needsLooper() {
        return false;
    }

    @Override
    protected void onMessage(Message message) {

    }

    @Override
    public void stop() {
        // No executor exists here, so the parent stop() does nothing; teardown consists of
        // dropping the listener and controller references and destroying the renderer.
        super.stop();
        if (listener != null) {
            listener = null;
        }

        if (decoderController != null) {
            decoderController = null;
        }

        if (renderer != null) {
            renderer.destroy();
        }
    }

    public class DecoderListener extends IDecoderController {
        @Override
        public void teardown() {
        }

        @Override
        public void receiveData(ByteBuffer byteBuffer, long timeStamp) {
            // Allocates an array of the buffer's limit and fills it from the buffer; the frame
            // timestamp is then replaced with the local elapsedRealtime clock.
            VideoFrame videoFrame = VideoFrameDataPool.INSTANCE.obtainVideoFrame(byteBuffer.limit(), timeStamp, new byte[byteBuffer.limit()]);
            byteBuffer.get(videoFrame.getData());
            videoFrame.setTimeStamp(SystemClock.elapsedRealtime());
            if (renderer != null) {
                renderer.onVideoReceived(videoFrame);
            }
        }

        @Override
        public void keepAspectRatio(boolean keepAspectRatio) {
            // Forwards only a change, so a repeated notice with the same value leaves the view
            // untouched.
            if (listener != null && listener.isKeepAspectRatio() != keepAspectRatio) {
                Logger.debug("MirrorSource", "keepAspectRatio " + keepAspectRatio);
                listener.updateKeepAspectRatio(keepAspectRatio);
            }
        }

        @Override
        public void feedCursorData(ByteBuffer data,
                                   long timeStamp,
                                   int x,
                                   int y,
                                   int width, int height,
                                   int w, int h, int compact) {

        }

        @Override
        public void onNotifyTcpInfo(int overallScore) {
            Logger.i("MirrorSource", "onNotifyTcpInfo(): overallScore=" + overallScore);
            if (listener == null) {
                return;
            }

            // Only scores 1 and 2 trigger a prompt; other scores are just logged.
            if (overallScore == 1
                    || overallScore == 2) {
                listener.checkNetworkPrompt(overallScore);
            }
        }
    }

    public void setListener(MirrorScreenView listener) {
        this.listener = listener;
    }

    public void setRenderer(RenderComponent renderer) {
        this.renderer = renderer;
    }

    public DecoderListener getDecoderController() {
        return decoderController;
    }
}
