/*
 * Hosts a web receiver session in a WebView. onMessage loads the first URL carried by the message,
 * and requests for the receiver script are answered with the script held by WebSocketServer
 * whenever it has one. Page pause and resume are paired with audio focus: focus is abandoned on
 * pause and requested on resume. At construction the view picks the first launched web app, which
 * hide asks AppBootstrap to stop, and refresh destroys the WebView.
 */
package com.evrebex.libcast;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.cast.transport.WebSocketServer;
import com.evrebex.libcast.protocol.apps.AppBootstrap;
import com.evrebex.libcast.protocol.apps.BaseApp;
import com.evrebex.libcast.protocol.apps.BaseWebApp;

import java.io.ByteArrayInputStream;

import log.Logger;

class WebCastView extends WebView implements CastView2 {
   private AudioManager audioManager;
   /**
    * Set by a URL load in onMessage and cleared by refresh; isSurfaceReady reports it.
    */
   private boolean castStarted = false;
   /**
    * Picked once in the constructor. It stays null if no web app had launched by then, and hide
    * then only logs.
    */
   private BaseWebApp launchedWebApp;
   /**
    * True after pauseAudio and false after resumeAudio.
    */
   private boolean audioPaused = false;

   WebCastView(Context context) {
      super(context);
      initCastView(context);
   }

   private void initCastView(Context context) {
      audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      initWebView();
      findLaunchedWebApp();
   }

   /**
    * Takes the first BaseWebApp in launch-list order; any later ones are ignored.
    */
   private void findLaunchedWebApp() {
      //匹配已启动的应用
      for (BaseApp app : AppBootstrap.getInstance().getLaunchedApps()) {
         if (app instanceof BaseWebApp) {
            launchedWebApp = (BaseWebApp) app;
            Logger.debug("CastWebView", "Found web app:" + launchedWebApp);
            break;
         }
      }
   }

   /**
    * Kept in a field so that the same listener object is passed both when focus is requested and
    * when it is abandoned.
    */
   AudioManager.OnAudioFocusChangeListener audioFocusListener =
      focusChange -> onAudioFocusChange(focusChange);

   private void onAudioFocusChange(int focusChange) {
      if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
         if (audioPaused) {
            pauseAudio();
         }
      }
   }

   private void initWebView() {
      Logger.debug("CastWebView", "initWebView:");
      // Focus is disabled both for key navigation and for touch mode.
      setFocusable(false);
      setFocusableInTouchMode(false);
      // Remote debugging of page contents is on only when the app is built debuggable.
      WebView.setWebContentsDebuggingEnabled(
         (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
      WebSettings castViewSetting = getSettings();
      //开启数据库缓存
      castViewSetting.setDatabaseEnabled(true);
      //设置可以运行js脚本
      castViewSetting.setJavaScriptEnabled(true);
      castViewSetting.setDomStorageEnabled(true);
      // File access and cross-origin access from file URLs are off. Scripts, DOM storage, popups,
      // autoplay without a gesture and mixed content are allowed for the receiver page.
      castViewSetting.setAllowFileAccess(false);
      castViewSetting.setAllowFileAccessFromFileURLs(false);
      castViewSetting.setAllowUniversalAccessFromFileURLs(false);
      castViewSetting.setUseWideViewPort(true);
      castViewSetting.setLoadWithOverviewMode(true);
      castViewSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
      castViewSetting.setJavaScriptCanOpenWindowsAutomatically(true);
      //禁用媒体动作限制(允许自动播放)
      castViewSetting.setMediaPlaybackRequiresUserGesture(false);
      castViewSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
      //设置UserAgent
      String agentString = "Mozilla/5.0 (X11; Linux armv7l) AppleWebKit/537.36 (KHTML, "
                           + "like Gecko) Chrome/63.0.3239.58 Safari/537.36 CrKey/1.29.104827";
      // Every page request sends this fixed user agent string instead of the WebView default.
      castViewSetting.setUserAgentString(agentString);
      setWebViewClient(new WebViewClient() {
         @Override public void onReceivedError(WebView webView, WebResourceRequest request,
            WebResourceError error) {
            super.onReceivedError(webView, request, error);
            Logger.error("CastWebView", "onReceivedError: " + "errorCode: "+ error.getErrorCode()+" description"+error.getDescription());
         }

         @Override public WebResourceResponse shouldInterceptRequest(final WebView view,
            final WebResourceRequest request) {
            String reqUrl = request.getUrl().toString();
            Logger.debug("CastWebView", "shouldInterceptRequest: url: "+reqUrl);
            //使用本地的cast script
            if (reqUrl.equals("https://www.gstatic.com/cast/sdk/libs/receiver/2.0.0/cast_receiver.js")) {
               String script = WebSocketServer.getInstance().getScript();
               if (!TextUtils.isEmpty(script)) {
                  return new WebResourceResponse("text/javascript", "UTF-8",
                     new ByteArrayInputStream(script.getBytes()));
               }
            }
            return super.shouldInterceptRequest(view, request);
         }
      });
   }

   private void destroyWebView() {
      stopLoading();
      destroy();
      // After destroy, resumeAudio requests audio focus again and clears audioPaused.
      resumeAudio();
   }

   @Override
   public void resumeAudio() {
      Logger.debug("CastWebView", "resumeAudio:");
      if (audioManager != null) {
         // Each call builds a new request for full audio focus gain that carries the shared
         // listener.
         AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(audioFocusListener)
            .build();
         audioManager.requestAudioFocus(focusRequest);
      }
      onResume();
      audioPaused = false;
   }

   @Override
   public void pauseAudio() {
      Logger.debug("CastWebView", "pauseAudio:");
      // Abandoning focus is matched by the same listener object that the request carried.
      audioManager.abandonAudioFocus(audioFocusListener);
      onPause();
      audioPaused = true;
   }

   @Override
   public boolean isAvailable() {
      // This view never reports itself as available.
      return false;
   }

   @Override
   public void refresh() {
      destroyWebView();
      castStarted = false;
   }

   @Override
   public View getView() {
      return this;
   }

   @Override
   public void onMessage(Message msg) {
      Logger.debug("CastWebView", "startCast:");
      //重新加载对应的URL
      String uri = "";
      // msg.obj must be a String[]. Any other type, an empty array or an empty first entry logs an
      // error and leaves castStarted unchanged.
      if (msg.obj instanceof String[]) {
         String[] uris = (String[]) msg.obj;
         if (uris.length > 0) {
            uri = uris[0];
         }
      }
      if (TextUtils.isEmpty(uri)) {
         Logger.error("CastWebView", "URL was empty, can't load.");
         return;
      }
      loadUrl(uri);
      castStarted = true;
   }

   @Override
   public Surface getDecoderSurface() {
      // Returns null because this view does no decoding of its own.
      return null;
   }

   @Override
   public int getVideoHeight() {
      // The video size is the view's laid-out size, which is 0 before layout.
      return getHeight();
   }

   @Override
   public int getVideoWidth() {
      return getWidth();
   }

   @Override
   public void hide() {
      Logger.debug("CastWebView", "exitCast:");
      if (launchedWebApp == null) {
         Logger.error("CastWebView", "Web app == null");
         return;
      }
      String transportId = launchedWebApp.getTransportId();
      String sourceId = launchedWebApp.getSourceId();
      AppBootstrap.getInstance().stopApp(transportId, sourceId);
   }

   @Override
   public boolean isSurfaceReady() {
      return castStarted;
   }

   @Override
   public void setVideoSize(int viewWidth, int viewHeight) {
      // The layout params are cast to FrameLayout.LayoutParams, so this view must sit inside a
      // FrameLayout.
      FrameLayout.LayoutParams surfaceParams =
         (FrameLayout.LayoutParams) getLayoutParams();
      surfaceParams.width = viewWidth;
      surfaceParams.height = viewHeight;
      Logger.debug("CastWebView",
         "setSurfaceSize viewWidth: " + viewWidth + ", viewHeight:" + viewHeight);
      requestLayout();
   }

   @Override
   public void onStart() {
      Logger.debug("CastWebView", "onStart:");
      // resumeAudio already resumes the WebView as well, so starting also regains audio focus
      // along with the page.
      resumeAudio();
      onResume();
   }

   @Override
   public void onStop() {
      Logger.debug("CastWebView", "onStop:");
      pauseAudio();
      onPause();
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      // The WebView still processes the touch, but returning false reports the event as unconsumed
      // to the caller.
      super.onTouchEvent(ev);
      return false;
   }
}
