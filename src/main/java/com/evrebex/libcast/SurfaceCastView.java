/*
 * Renders a streamed mirroring session. A launched render app, found by transport id, feeds
 * encoded video and audio frames through the CastCallback methods; video goes into a
 * RenderComponent drawing on a RenderView, and audio goes into a separately built decoder.
 * onMessage attaches to the app, builds the decoders from its advertised streams, starts playback
 * and then registers this view as the callback. The decoder reports readiness through
 * onDecoderStateChanged, which answers the app's offer once. Layout is fitted to the parent while
 * keeping the video's aspect ratio and applied on the main thread, and refresh tears everything
 * down.
 */
package com.evrebex.libcast;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import log.Logger;
import board.BoardInfo;
import app.net.NetUtils;
import com.evrebex.libcast.protocol.apps.AppBootstrap;
import com.evrebex.libcast.protocol.apps.BaseApp;
import com.evrebex.libcast.protocol.apps.BaseRenderApp;
import com.evrebex.libcast.protocol.model.OfferInfo.Offer.SupportedStreams;
import com.evrebex.libcast.protocol.model.OfferInfo.Offer.SupportedStreams.Resolution;
import com.ixlatro.libandroidrender.RenderComponent;
import com.ixlatro.libandroidrender.RenderView;
import com.ixlatro.libandroidrender.SimpleRenderCallback;
import com.renvivex.libmediacodec.AbsAudioDecoder;
import com.renvivex.libmediacodec.AsyncVideoDecoder;
import com.renvivex.libmediacodec.audio.AudioDecoderFactory;
import com.renvivex.libmediacodec.model.VideoFrameDataPool;

import java.util.List;


class SurfaceCastView extends SimpleRenderCallback implements CastView2, CastCallback {
   /**
    * Main-thread handler; onContentSizeChanged posts layout changes through it, because view
    * layout must be changed on the UI thread.
    */
   private Handler handler = new Handler(Looper.getMainLooper());
   private BaseRenderApp renderApp; //Chromecast Channel Input
   private AbsAudioDecoder audioDecoder;

   //渲染
   private RenderComponent renderComponent = null;
   private RenderView renderView;
   private SurfaceTexture surfaceTexture = null;
   //渲染状态
   private int videoWidth, videoHeight;
   /**
    * Once set, nothing in this class clears it, so responseOffer is called at most once for this
    * object.
    */
   private boolean offerResponded = false; //Chromecast Root offer
   /**
    * True only while the last reported decoder state was 2. It gates the playback starts in
    * onSurfaceChanged and onMessage.
    */
   private boolean decoderReady = false;
   private boolean audioStarted = false;
   /**
    * Set whenever a video stream was configured, letting onSurfaceChanged start playback for a
    * configured session whose decoder is not ready.
    */
   private boolean videoDecoderStarted = false;

   //按视频宽高比计算在给定区域内的适配尺寸
   public static int computeFitSize(int width, int height, int vidoeWidth, int videoHeight) {
      int resultWidth = vidoeWidth;
      int resultHeight = videoHeight;

      if (width == 0 && height == 0) {
         resultWidth = resultWidth;
      } else if (width == 0) {

         double newHeight = height;
         resultWidth = (int) ((newHeight / resultHeight) * resultWidth);

      } else if (height == 0) {
         resultWidth = width;
      } else {
         double ratio = (double) videoHeight / vidoeWidth;
         if (width * ratio > height) {
            resultWidth = (int) ((double) height / ratio);
         } else {
            resultWidth = width;
         }
      }

      return resultWidth;
   }

   SurfaceCastView(Context context) {
      initRender(context);
   }

   /**
    * Falls back to 1280x720 when the stream lists no resolutions; otherwise it takes the first
    * listed entry, whatever its size.
    */
   private Resolution getFirstResolution(SupportedStreams supportedStreams) {
      Resolution defaultRes = new Resolution(1280, 720);
      List<Resolution> resolutionList = supportedStreams.getResolutions();
      if (resolutionList == null || resolutionList.isEmpty()) {
         return defaultRes;
      } else {
         return resolutionList.get(0);
      }
   }

   /**
    * Runs from the constructor, so renderComponent is non-null from then on; several methods use
    * it without a null check and rely on this.
    */
   private void initRender(Context context) {
      renderView = new RenderView(context);
      RenderComponent.Builder renderBuilder = new RenderComponent.Builder(context,
         this,
         "renderApp",
         CastApp.isDumpMirrorVideo(),
         CastApp.getFileDir(),
         true,
         0);
      renderComponent = new RenderComponent(renderBuilder);
      renderComponent.setupRenderView();
   }

   @Override
   public Surface getDecoderSurface() {
      return renderComponent.getDecodeSurface();
   }

   @Override
   public int getDecoderUser() {
      return 2;
   }

   @Override
   public RenderView getRenderView() {
      return renderView;
   }

   @Override
   public int getVideoHeight() {
      return videoHeight;
   }

   @Override
   public int getVideoWidth() {
      return videoWidth;
   }

   @Override
   public void hide() {
      Logger.debug("CastSurfaceView", "exitCast:");
      if (renderApp == null) {
         Logger.warn("CastSurfaceView", "Render app == null");
         return;
      }
      String transportId = renderApp.getTransportId();
      String sourceId = renderApp.getSourceId();
      AppBootstrap.getInstance().stopApp(transportId, sourceId);
   }

   @Override
   public boolean isSurfaceReady() {
      // Readiness here means only that onMessage attached an app and refresh has not cleared it
      // yet.
      return renderApp != null;
   }

   @Override
   public void setVideoSize(int viewWidth, int viewHeight) {
      Logger.debug("CastSurfaceView",
         "setSurfaceSize viewWidth: " + viewWidth + ", viewHeight:" + viewHeight);
      // Non-positive sizes are ignored, and the current layout is kept.
      if (viewWidth > 0 && viewHeight > 0) {
         FrameLayout.LayoutParams surfaceParams =
            (FrameLayout.LayoutParams) renderView.getRenderView()
                                                 .getLayoutParams();
         surfaceParams.width = viewWidth;
         surfaceParams.height = viewHeight;
         renderView.getRenderView().requestLayout();
      } else {
         Logger.debug("CastSurfaceView", "setSurfaceSize invalid size return");
      }
   }

   @Override
   public void onAudioFrameAvailable(byte[] samples, long sampleSize, long presentationTimeUs) {
      // Frames that arrive before the audio decoder exists, or after stopAudio, are dropped.
      if (audioDecoder != null) {
         audioDecoder.addAudioFrame(samples, presentationTimeUs);
      }
   }

   private void applyContentSize(int videoWidth, int videoHeight, ViewGroup viewParent) {
      int viewWidth = viewParent.getWidth();
      int viewHeight = viewParent.getHeight();
      fitRenderView(videoWidth, videoHeight, viewWidth, viewHeight);
   }

   @Override
   public void onContentSizeChanged(final int videoWidth, final int videoHeight) {
      //处理显示大小
      Logger.debug("CastSurfaceView", "onContentSizeChanged: " + videoWidth + " " + videoHeight);
      ViewGroup parent = (ViewGroup) renderView.getParent();
      Logger.debug("CastSurfaceView", "container size: " + parent.getWidth() + " " + parent.getHeight());
      // A parent measured with a side of 1 is skipped, and the current layout is left unchanged.
      if (parent.getWidth() == 1 || parent.getHeight() == 1) {
         return;
      }
      // The video size is captured now, but applyContentSize reads the parent's width and height
      // when the posted task runs.
      handler.post(() -> applyContentSize(videoWidth, videoHeight, parent));
   }

   @Override
   public void onDecoderStateChanged(int state) {
      Logger.info("Chromecast decoder state changed: " + state);
      // Only state 2 marks the decoder ready. On the first such report with an app attached, the
      // offer is answered; if no app is attached yet, the answer waits for a later ready report.
      if (state == 2) {
         if (!offerResponded) {
            //解码器准备后Offer响应
            if (renderApp != null) {
               renderApp.responseOffer();
               offerResponded = true;
            }
         }
         //解码器已准备
         decoderReady = true;
      } else {
         decoderReady = false;
      }
   }

   private void sendErrorMessage() {
      Message message = Message.obtain();
      // Sends a bare message with what 4098 through LocalMessenger, with no other data attached.
      message.what = 4098;
      LocalMessenger.getInstance().send(message);
   }

   @Override
   public void onError(Exception e) {
      Logger.debug("CastSurfaceView", "onError: " + e);
      sendErrorMessage();
   }

   @Override
   public void onFirstFrameCome() {
      Logger.debug("CastSurfaceView", "onFirstFrameCome:");
      // post moves the invalidate onto the UI thread.
      renderView.post(this::invalidateRenderView);
   }

   private void invalidateRenderView() {
      renderView.getRenderView().invalidate();
   }

   @Override
   public void onRequestKeyFrame() {

   }

   @Override
   public void onStart() {
      resumeAudio();
   }

   @Override
   public void onStop() {
      pauseAudio();
   }

   /**
    * Gets a fitted width and height by calling computeFitSize twice with the axes swapped. Each
    * result replaces the frame size only when it differs by more than 2 pixels, so near-matches
    * keep the exact video size. Example: view 1920x1080 with video 1280x720 gives 1920 and 1080,
    * both far from 1280 and 720, so the view becomes 1920x1080.
    */
   private void fitRenderView(int frameWidth, int frameHeight, int viewWidth, int viewHeight) {
      FrameLayout.LayoutParams surfaceParams =
         (FrameLayout.LayoutParams) renderView.getRenderView()
                                              .getLayoutParams();
      int newViewWidth = computeFitSize(viewWidth, viewHeight, frameWidth, frameHeight);
      int newViewHeight = computeFitSize(viewHeight, viewWidth, frameHeight, frameWidth);
      Logger.debug("CastSurfaceView", "viewWidth: " +newViewWidth + " viewHeight: "+ newViewHeight);
      if (Math.abs(newViewWidth - frameWidth) > 2) {
         frameWidth = newViewWidth;
      }
      if (Math.abs(newViewHeight - frameHeight) > 2) {
         frameHeight = newViewHeight;
      }
      surfaceParams.width = frameWidth;
      surfaceParams.height = frameHeight;

      Logger.debug("CastSurfaceView", "setSurfaceSize viewWidth: " + frameWidth + ", viewHeight:" + frameHeight);
      renderView.getRenderView().requestLayout();
   }

   @Override
   public void onSurfaceChanged(final Surface newSurface, final int width, final int height, int format) {
      Logger.debug("CastSurfaceView", "onSurfaceChanged: " + newSurface + " " + format + " width: " + width + " height: " + height);
      // getVideoWidth and getVideoHeight report this surface size, not the stream's resolution.
      this.videoWidth = width;
      this.videoHeight = height;
      // If decoders were configured but the decoder is not ready, the new surface triggers another
      // start of audio (unless it has already started) and of video.
      if (!decoderReady && videoDecoderStarted) {
         startPlayback();
      }
   }

   @Override
   public void onVideoFrameAvailable(byte[] samples, long sampleSize, long presentationTimeUs) {
      if (renderComponent != null) {
         // The frame is obtained from VideoFrameDataPool using the full array length as its size.
         renderComponent.onVideoReceived(VideoFrameDataPool.INSTANCE.obtainVideoFrame(
            samples.length, presentationTimeUs, samples));
      }
   }

   private void initDecoders() {
      // Needs an attached app. onMessage calls this after its lookup, so an unknown transport id
      // with no earlier app leaves both decoders unbuilt.
      if (renderApp == null) {
         Logger.warn("CastSurfaceView", "Can not init decoder, baseRenderApp == null");
         return;
      }
      if (renderApp.getVideoStream() != null) {
         SupportedStreams videoStream = renderApp.getVideoStream();
         String videoCodec = videoStream.getCodecName();
         AsyncVideoDecoder.Builder videoDecoderBuilder = new AsyncVideoDecoder.Builder(
            "googlecast-decoder");
         videoDecoderBuilder = videoDecoderBuilder.setIsDebug(CastApp.getInstance()
                                                                     .isDumpMirrorVideo())
                            .setDebugFilePath(CastApp.getFileDir())
                            .setCodecName(videoCodec)
                            .setConfigSize(getFirstResolution(videoStream).getWidth(),
                               getFirstResolution(videoStream).getHeight())
                            .setUseCustomSize(true)
                            .setFrameRate((int) BoardInfo.parseFrameRate(videoStream.getMaxFrameRate()))
                            .setMaxBitrate(videoStream.getMaxBitRate())
                            .setDecoderUser(getDecoderUser());
         videoDecoderStarted = true;
         renderComponent.initVideoDecoder(videoDecoderBuilder, renderView.getSurfaceType() == 1);
      }
      if (renderApp.getAudioStream() != null) {
         SupportedStreams audioStream = renderApp.getAudioStream();
         String audioCodec = audioStream.getCodecName();
         String mimeType = NetUtils.codecMimeType(audioCodec);
         Logger.debug("CastSurfaceView", "Init audio decoder:" + mimeType + " codecName:" + audioCodec + " bitrate:"
                                       + audioStream.getBitRate() + " sampleRate:" + audioStream.getSampleRate()
                                       + " channels:" + audioStream.getChannels());
         // Each audio decoder gets a distinct name from elapsedRealtime. ADTS is enabled, and
         // debug output and PCM dumping follow CastApp.isDebug.
         audioDecoder = AudioDecoderFactory.createDecoderBuilder(
                                              "googlecast-decoder-" + SystemClock.elapsedRealtime(), mimeType)
                                           .bitrate(audioStream.getBitRate())
                                           .adtsEnable(true)
                                           .sampleRate(audioStream.getSampleRate())
                                           .fileDir(CastApp.getFileDir())
                                           .channelCount(audioStream.getChannels())
                                           .printDebugInfo(CastApp.isDebug())
                                           .dumpPcmFile(CastApp.isDebug())
                                           .build();
      } else {
         Logger.warn("CastSurfaceView", "Audio stream null");
      }
   }

   private void startAudio() {
      // audioStarted stays false when there is no decoder, so a later startPlayback tries again.
      if (audioDecoder != null) {
         audioDecoder.start();
         audioStarted = true;
      }
   }

   private void startPlayback() {
      // Audio is started at most once per decoder, while the render component is asked to start
      // video on every call.
      if (!audioStarted) {
         startAudio();
      }
      renderComponent.startVideo();
   }

   /**
    * Dropping the decoder turns resume, pause and incoming audio frames into no-ops until
    * initDecoders builds a new one.
    */
   private void stopAudio() {
      if (audioDecoder != null) {
         audioDecoder.stop();
         audioDecoder = null;
         audioStarted = false;
      }
   }

   @Override
   public void resumeAudio() {
      if (audioDecoder != null) {
         audioDecoder.resume();
      }
   }

   @Override
   public void pauseAudio() {
      if (audioDecoder != null) {
         audioDecoder.pause();
      }
   }

   @Override
   public boolean isAvailable() {
      // Availability requires an attached app that advertises an audio stream.
      return renderApp != null && renderApp.getAudioStream() != null;
   }

   @Override
   public void refresh() {
      Logger.debug("CastSurfaceView", "stopCast:");
      stopAudio();
      renderComponent.destroy();
      if (renderApp != null) {
         renderApp.setCastCallback(null);
         renderApp = null;
      }
      if (surfaceTexture != null) {
         Logger.debug("CastSurfaceView", "SurfaceTexture release:");
         surfaceTexture.release();
         surfaceTexture = null;
      }
   }

   @Override
   public View getView() {
      return renderView;
   }

   @Override
   public void onMessage(Message msg) {
      // msg.obj must be the transport id string, and the launched app for it is expected to be a
      // render app.
      String transportId = (String) msg.obj;
      BaseApp baseApp =
         AppBootstrap.getInstance().getLaunchedApp(transportId);
      // If no app matches, any previously attached app stays in place.
      if (baseApp != null) {
         renderApp = (BaseRenderApp) baseApp;
      }
      initDecoders();
      startAudio();
      // Playback starts here only while the decoder has not reported ready. Because startAudio has
      // just run, startPlayback then skips audio when a decoder exists.
      if (!decoderReady) {
         startPlayback();
      }
      // The callback is registered last, after the decoders exist, so the first incoming audio
      // frames find the decoder already built.
      if (renderApp != null) {
         renderApp.setCastCallback(this);
      }
   }

   @Override
   public void setVisibility(int visibility) {
      renderView.setVisibility(visibility);
   }
}
