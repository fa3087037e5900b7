/*
 * Plays a pushed URL in an ExoPlayer that PlayerManager hands out under playerKey, shown in an
 * inflated layout with a PlayerView, a loading view and a MediaController bar. openVideo resolves
 * the URL on an IO thread, where a page holding a video tag is replaced by that tag's source.
 * openUrl then runs on the main thread: it builds a media source from the scheme and path suffix,
 * prepares the player, and applies the start position and volume. playerListener callbacks drive
 * the status code returned by getPlayerState, the loading view and the VideoViewListener calls.
 * pausedByAudio links pauseAudio to resumeAudio, so that only a pause made by pauseAudio is undone
 * there.
 */
package app.player.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.renvivex.obvara.server.module.airplay.R;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.player.PlayerManager;
import com.renvivex.obvara.server.module.res.view.LoadingView;

import log.Logger;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 基于{@link PlayerView}的视频播放器
 *
 */
public class AirPlayVideoView implements PlaybackControl {
    private PlayerView playerView;
    private VideoViewListener listener;
    private RelativeLayout rootView;
    private ExoPlayer player;
    private MediaController controls;
    private String playerKey;
    /**
     * Set only by pauseAudio. While it is set, resumeAudio may restart playback and
     * onPlayStatusChange(2) is ignored. resumeAudio clears it after restarting.
     */
    private boolean pausedByAudio;
    /**
     * The last text shown by updateTime. Util.getStringForTime formats whole seconds, so the
     * progress bar moves only when the displayed second changes.
     */
    private String lastTimeText;
    /**
     * A single builder and formatter pair, reused by Util.getStringForTime for both the total time
     * and the current time.
     */
    private StringBuilder timeBuilder;
    private Formatter timeFormatter;
    private TextView debugText;
    private LoadingView loadingView;
    // 播放器状态: 0 结束或出错, 1 暂停, 2 播放, 3 缓冲, 4 空闲
    private AtomicInteger status = new AtomicInteger(4);
    /**
     * The last surface size reported to onSurfaceSizeChanged. It starts at -1 so that the first
     * callback never matches the 0x0 check there.
     */
    private int videoWidth = -1;
    private int videoHeight = -1;
    /**
     * The pending URL resolution. It is disposed before each new openVideo and in onDestroy, so a
     * stale result never reaches openUrl.
     */
    private Disposable loadSubscription;
    /**
     * The start position as a fraction of the duration, kept when openUrl cannot seek yet.
     * onPlaybackReady uses it and resets it to 0. For example, 0.25 of 120000 ms seeks to 30000.
     */
    private float startPercent;
    /**
     * The player's buffered percentage at the last time update: the player may be read only on its
     * own (main) thread, and the engine asks for it on its own.
     */
    private volatile int bufferedPercent;

    /**
     * initViews must run first, because addControls adds the bar into rootView, which initViews
     * inflates.
     */
    public AirPlayVideoView(Context context, String playerKey) {
        this.playerKey = playerKey;
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        initViews(context);
        addControls(context);
    }

    private void initViews(Context context) {
        // The layout is inflated without a parent, so the caller of getView has to attach
        // rootView.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_airplay_video, null);
        // Touches on the root go to onTouch. onTouch returns false, so the event is not consumed.
        rootView.setOnTouchListener((View v, MotionEvent event) -> onTouch(v, event));
        playerView = rootView.findViewById(R.id.player_view);
        debugText = rootView.findViewById(R.id.debug_text_view);
        loadingView = rootView.findViewById(R.id.airplay_video_loadingView);
        playerView.setClickable(false);
        playerView.setFocusable(false);
        initPlayer(context);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
        // Every call also marks the status as 2, which is playing. Callers that mean something
        // else overwrite it afterwards: completion and error set 0, and onPlaybackReady sets 1
        // when paused.
        status.set(2);
    }

    private void initPlayer(Context context) {
        // The instance belongs to PlayerManager under playerKey, and release returns it through
        // releasePlayer.
        player = PlayerManager.INSTANCE.createPlayerInstanceFor(context, playerKey);
        playerView.setPlayer(player);
        // ExoPlayer pauses by itself when audio becomes noisy, for example when headphones are
        // unplugged.
        player.setHandleAudioBecomingNoisy(true);
        // With playWhenReady true, playback starts as soon as the prepared source becomes ready.
        player.setPlayWhenReady(true);
    }

    /**
     * 当前是否在播放
     */
    private boolean isActuallyPlaying() {
        // A buffering stall also counts as playing while playWhenReady is true. This lets
        // pauseAudio and togglePlayback pause during buffering.
        if (player == null) {
            return false;
        }
        // 3: 就绪, 2: 缓冲
        return (player.getPlaybackState() == 3
                || player.getPlaybackState() == 2) && player.getPlayWhenReady();
    }


    /**
     * VideoView 被点击
     * 控制面板展开/收起
     */
    private boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN toggles, so one tap toggles the bar once rather than for every move or
        // up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            controls.toggle();
            if (listener != null) {
                listener.onTouched();
            }
        }
        return false;
    }

    /**
     * 如果地址指向网页,从网页的video标签中解析出播放地址
     *
     * @param url    原始地址
     * @param client 请求用的client
     * @return 解析出的地址,失败时返回原始地址
     */
    private static String resolveVideoUrl(String url, OkHttpClient client) {
        try {
            // A HEAD request reads only the headers. Only a successful response with text/html
            // leads to a page fetch.
            Request head = new Request.Builder().url(url).head().build();
            try (Response response = client.newCall(head).execute()) { // 新的请求
                // The default "" means a missing Content-Type counts as not html.
                if (response.isSuccessful() && response.header("Content-Type", "").contains("text/html")) {
                    // Jsoup fetches the page again with a GET, with a 10 s timeout.
                    Element doc = Jsoup.connect(url)
                            .timeout(10000)
                            .userAgent("Mozilla/5.0 (X11; Linux armv7l) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/63.0.3239.58 " +
                                    "Safari/537.36 CrKey/1.29.104827")
                            .get();

                    Element video = doc.select("video").first();
                    // The first video tag is used: its src attribute, otherwise the src of its
                    // first source child. A page without either keeps the original URL.
                    if (video == null) return url;
                    String src = video.attr("src");
                    if (TextUtils.isEmpty(src)) {
                        Elements ele = video.select("source");
                        if (ele.size() > 0) {
                            src = ele.get(0).attr("src");
                        }
                    }
                    if (TextUtils.isEmpty(src)) return url;
                    if (src.startsWith("http") || src.startsWith("https")) return src;
                    Uri uri = Uri.parse(url);
                    return uri.getScheme() + "://" + uri.getHost() + (src.startsWith("/") ? src : "/" + src);
                }
            }
        } catch (Exception e) {
            // Any network or parse failure is only logged. The method then returns the original
            // URL.
            Logger.error("AirPlayVideoView", "openVideo: " + e);
        }


        return url;
    }

    private void openUrl(float percent, int progress, String finalUrl) {
        Logger.info("AirPlayVideoView", "final url: " + finalUrl + " thread: " + Thread.currentThread().getName());
        // The listener is removed before it is added, so opening a second video does not register
        // it twice.
        player.removeListener(playerListener);
        player.addListener(playerListener);
        player.setMediaSource(buildMediaSource(finalUrl));
        player.prepare();
        Logger.info("AirPlayVideoView", "windowIndex: " + player.getCurrentMediaItemIndex());
        // Status 2 is set right after prepare, before the source is ready. Buffering and ready
        // callbacks then overwrite it.
        status.set(2);
        playerView.requestFocus();
        // The duration is usually not known yet right after prepare, in which case it is not
        // positive.
        long duration = player.getDuration();

        Logger.info("AirPlayVideoView", "open video duration: " + duration);
        startPercent = percent;
        // With a known duration the seek happens now and startPercent is cleared. Otherwise
        // onPlaybackReady seeks once the duration is known.
        if (duration > 0) {
            controls.setProgressMax((int)duration);
            player.seekTo((long) (duration * percent));
            startPercent = 0;
        }
        // progress is a 0–100 volume, so 40 gives player volume 0.4. The listener then hears 40
        // from setVolume and 40 again from updateVolume.
        setVolume((float) progress / 100);
        updateVolume(progress);
    }

    /**
     * 为了抽出一个单独的lambda
     */
    private static void logOpenError(Throwable value) {
        Logger.error("AirPlayVideoView", "openVideo: " + value);
    }

    /**
     * 控制播放器的状态
     */
    private void pausePlayback() {
        // Pauses by clearing playWhenReady, so the position and the source stay loaded.
        if (player != null) {
            player.setPlayWhenReady(false);
            controls.setPlaying(false);
            status.set(1);
        }
    }

    private void resumePlayback() {
        if (player != null) {
            player.setPlayWhenReady(true);
            controls.setPlaying(true);
            status.set(2);
            // hideLoading also sets status 2, the same value as the line above.
            hideLoading();
        }
    }

    private void onPlaybackCompleted() {
        Logger.info("AirPlayVideoView", "onCompletion----");
        hideLoading();
        if (listener != null) {
            listener.onCompletion();
        }
        // Status 0 is set after onCompletion returns. During that callback the status still reads
        // 2, the value set by hideLoading.
        status.set(0);
    }

    /**
     * Runs on every change to the ready state, including after each seek and each rebuffer, not
     * only the first time.
     */
    private void onPlaybackReady() {
        status.set(2);
        long duration = player.getDuration();
        controls.setProgressMax((int) duration);
        // A start fraction that openUrl could not apply is applied here. For example, 0.5 with a
        // duration of 90000 seeks to 45000.
        if (startPercent > 0 && duration > 0) {
            player.seekTo((long) (duration * startPercent));
            startPercent = 0;
        }
        controls.setTotalTime(Util.getStringForTime(timeBuilder, timeFormatter, duration));
        controls.toggle();

        if (player.isPlaying()) {
            controls.setPlaying(true);
        }
        // The owner can keep the video paused once it is ready. Because pauseAudio sets
        // pausedByAudio, a later resumeAudio can start it.
        if (listener != null && listener.shouldPause()) {
            pauseAudio();
        }
        hideLoading();
        // Status 1 replaces the 2 that hideLoading set whenever playback is not meant to run.
        if (!player.getPlayWhenReady()) {
            status.set(1);
        }
    }

    private Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int i) {
            Logger.info("AirPlayVideoView", "onPlaybackStateChanged: " + i);
            // These are the Player state codes. State 1, idle, falls to default and changes
            // nothing.
            switch (i) {
                case 2: // 缓冲
                    showLoading();
                    break;
                case 4: // 结束
                    onPlaybackCompleted();
                    break;
                case 3: // 就绪
                    onPlaybackReady();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            boolean shouldRestartWhenSurfaceDestroy = false;
            // The restart applies only on the two board types checked, and only when PlayerManager
            // reports that the player under playerKey is not using the software decoder.
            if ((BoardTypeUtils.isV982() || BoardTypeUtils.isA1516()) && !PlayerManager.INSTANCE.isGoogleSoftwareDecoder(playerKey)) {
                shouldRestartWhenSurfaceDestroy = true;
            }
            Logger.info("AirPlayVideoView", "onSurfaceSizeChanged"
                    + " width:" + width + " height:" + height
                    + " shouldRestartWhenSurfaceDestroy:" + shouldRestartWhenSurfaceDestroy);
            // Reached when the previous report was 0x0 and the restart flag is set. The player
            // then seeks 50 ms past its current position, for example from 61000 to 61050.
            if (videoWidth == 0 && videoHeight == 0 && shouldRestartWhenSurfaceDestroy) {
                // 视频显示大小为0时 表示surface已经销毁
                long currentDuration = player.getCurrentPosition();
                // This check only decides whether to log; the seek below runs either way.
                if (currentDuration < player.getDuration()) {
                    Logger.info("AirPlayVideoView", "seek duration:" + currentDuration);
                }
                player.seekTo(currentDuration + 50);
            }
            videoWidth = width;
            videoHeight = height;
            // Sizes of 0 are stored for the check above but never forwarded to the listener.
            if (listener != null && width != 0 && height != 0) {
                listener.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Logger.error("AirPlayVideoView", "========onError=======: "
                    + error + " extra: " + error.getErrorCodeName()
                    + "\n" + Log.getStackTraceString(error));
            hideLoading();
            status.set(0);
            if (listener != null) {
                // The ExoPlayer error code is passed as both what and extra.
                listener.onError(error.errorCode, error.errorCode);
            }
        }
    };

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        status.set(3);
    }

    /**
     * 初始化进度条
     */
    private void addControls(Context context) {
        // The controller is given this view as its listener, so its buttons call togglePlayback,
        // seek and setVolume. The bar is placed at the bottom centre, lifted by the
        // bar_margin_bottom dimension.
        controls = new MediaController(context);
        controls.setListener(this);
        View view = controls.getView();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.bar_margin_bottom));
        rootView.addView(view, lp);
    }

    /**
     * 根据播放地址创建媒体源
     *
     * @param format 播放地址
     * @return 媒体源
     */
    private MediaSource buildMediaSource(String format) {
        Uri uri = Uri.parse(format);
        // A new OkHttp client is built on each call and used by every non-RTSP source.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        OkHttpDataSource.Factory okhttpFactory = new OkHttpDataSource.Factory(okHttpClient);
        BaseMediaSource mediaSource;
        Logger.info("AirPlayVideoView", "last path segment: " + uri.getLastPathSegment()
                + "\npltype " + uri.getQueryParameter("pltype")
                + "\npath: " + uri.getPath() + "\nquery:" + uri.getQuery()
                + "\nschema:" + uri.getScheme() + "\nhost:" + uri.getHost());
        if ("rtsp".equals(uri.getScheme())) {
            mediaSource = new RtspMediaSource.Factory().createMediaSource(MediaItem.fromUri(format));
        } else {
            // A URL with no path segment becomes "", so it can only match the ism/Manifest check
            // or fall through to progressive.
            String lastPathSegment = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
            if (lastPathSegment.endsWith("mpd")) {
                Logger.info("AirPlayVideoView", "create DashMediaSource");
                mediaSource = new DashMediaSource.Factory(okhttpFactory)
                        .createMediaSource(MediaItem.fromUri(format));
            } else if (lastPathSegment.endsWith("m3u8")) {
                Logger.info("AirPlayVideoView", "create HlsMediaSource");
                mediaSource = new HlsMediaSource.Factory(okhttpFactory)
                        .createMediaSource(MediaItem.fromUri(format));
            } else if (uri.getPath() != null && uri.getPath().endsWith("ism/Manifest")) {
                Logger.info("AirPlayVideoView", "create SsMediaSource");
                mediaSource = new SsMediaSource.Factory(okhttpFactory)
                        .createMediaSource(MediaItem.fromUri(format));
            } else {
                Logger.info("AirPlayVideoView", "create ProgressiveMediaSource");
                mediaSource = new ProgressiveMediaSource.Factory(okhttpFactory,
                        new DefaultExtractorsFactory().setTsExtractorFlags(1))
                        .createMediaSource(MediaItem.fromUri(format));
            }
        }

        return mediaSource;
    }

    /**
     * The host check reports error 6001 to the listener and sets status 0. A URL with no host
     * throws inside the try, and the method returns false without telling the listener.
     */
    private boolean isSupportedUri(String url) {
        boolean flag = false;
        try {
            Uri uri = Uri.parse(url);
            if (uri.getHost().contains("itunes.apple")) {
                status.set(0);
                listener.onError(6001, 6001);
            } else {
                flag = true;
            }

        } catch (Exception e) {
            // Ignore this exception;
        }
        return flag;
    }

    public View getVideoSurface() {
        if (playerView != null) {
            return playerView.getVideoSurfaceView();
        }
        return null;
    }

    public View getView() {
        return rootView;
    }

    /**
     * Only a loss of focus has an effect. It calls resumeAudio, which restarts playback only after
     * a pause made by pauseAudio.
     */
    public void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
        } else {
            resumeAudio();
        }
    }

    public void onPause() {
        pauseAudio();
    }

    /**
     * Hands the player back to PlayerManager. Afterwards getVideoSurface returns null and no
     * listener callbacks are made.
     */
    public void release() {
        PlayerManager.INSTANCE.releasePlayer(playerKey);
        playerView = null;
        listener = null;
    }

    public void pauseAudio() {
        Logger.info("AirPlayVideoView", "onPauseAudio isPlaying: " + player.isPlaying()
                + " isActualPlaying: " + isActuallyPlaying());
        // Pauses only when isActuallyPlaying is true, and then marks the pause as its own for
        // resumeAudio.
        if (isActuallyPlaying()) {
            pausePlayback();
            pausedByAudio = true;
        }
    }

    public void resumeAudio() {
        // Restarts only a pause that pauseAudio made. A pause made by the user or by
        // onPlayStatusChange stays in place.
        if (!isActuallyPlaying() && pausedByAudio) {
            resumePlayback();
            pausedByAudio = false;
        }
    }

    public void onAudioFocus(boolean loseFocus, boolean requestTransient) {
        // Losing focus, or regaining it after a transient request, changes nothing. Only a
        // non-transient regain calls resumeAudio.
        if (loseFocus) {
            return;
        }
        if (requestTransient) {
            return;
        }
        resumeAudio();
    }

    /**
     * @param url 播放url
     */
    public void openVideo(String url, float percent, int progress) {
        // percent is the start fraction from 0 to 1 and progress is the volume from 0 to 100;
        // openUrl applies both.
        Logger.info("AirPlayVideoView", "openVideo: " + url);
        if (!isSupportedUri(url)) {
            Logger.info("AirPlayVideoView", "uri not support");
            return;
        }
        // Cancels a resolution still in flight, so only the latest URL reaches openUrl.
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
        // The HEAD request and the page fetch run on the IO scheduler. openUrl runs on the main
        // thread, where the player is used.
        loadSubscription = Observable.just(new OkHttpClient())
                .subscribeOn(Schedulers.io())
                .map(client -> resolveVideoUrl(url, client))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finalUrl -> openUrl(percent, progress, finalUrl),
                        AirPlayVideoView::logOpenError);
    }

    public void setListener(VideoViewListener listener) {
        this.listener = listener;
    }

    /**
     * 播放状态变更
     *
     * @param status 状态,1 暂停,2 播放
     */
    public void onPlayStatusChange(int status) {
        // Codes other than 1 and 2 change nothing, but the controls are still shown.
        switch (status) {
            case 1:
                pausePlayback();
                break;
            case 2:
                // A play request while a pause from pauseAudio is pending returns early, so the
                // controls are not shown either.
                if (pausedByAudio) {
                    return;
                }
                resumePlayback();
                break;
        }
        controls.show();
    }

    /**
     * 更新时间
     *
     */
    public void updateTime(int currentPosition) {
        // Caches the buffered percentage for getBufferedPercent, which may be called from another
        // thread. For example, currentPosition 65000 displays 1:05.
        bufferedPercent = player.getBufferedPercentage();
        String newTimeText = Util.getStringForTime(timeBuilder, timeFormatter, currentPosition);
        controls.setCurrentTime(newTimeText);
        if (!newTimeText.equals(lastTimeText)) {
            controls.updateProgress(currentPosition);
        }
        lastTimeText = newTimeText;
    }

    @Override
    public void seek(boolean isAuto, int position) {
        if (isAuto) {
            player.seekTo(position);
        }
    }

    /**
     * 更新音量
     */
    public void updateVolume(int volume) {
        // Updates only the bar and the listener. The player volume is set separately through
        // setVolume.
        Logger.info("AirPlayVideoView", "updateVolume==== " + volume);
        controls.setVolume(volume);
        if (listener != null) {
            listener.onVolumeChanged(volume);
        }
    }

    @Override
    public void togglePlayback() {
        if (isActuallyPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    public void seekToPosition(int position) {
        player.seekTo(position);
        controls.show();
    }

    @Override
    public void setVolume(float volume) {
        // volume is a fraction from 0 to 1, and the listener gets it as an int percent. The cast
        // truncates, so 0.555 gives 55.
        Logger.info("AirPlayVideoView", "setVolume:" + volume);
        if (player != null) {
            player.setVolume(volume);
            if (listener != null) {
                listener.onVolumeChanged((int) (volume * 100));
            }
        }
    }

    /**
     * Status returns to 4, idle. The listener is detached and the pending load disposed, but the
     * player is only handed back by release.
     */
    public void onDestroy() {
        status.set(4);
        if (player != null) {
            player.removeListener(playerListener);
        }
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
    }

    /**
     * Returns the controller's current progress value, and 0 when there are no controls.
     */
    public int getVideoWidth() {
        return controls != null ? controls.getProgress() : 0;
    }

    public int getBufferedPercent() {
        return bufferedPercent;
    }

    /**
     * Returns the controller's progress maximum, which openUrl and onPlaybackReady set from the
     * duration in ms.
     */
    public int getVideoHeight() {
        return controls != null ? controls.getProgressMax() : 0;
    }

    /**
     * 获取当前播放位置
     *
     */
    public int getCurrentPosition() {
        // The position in ms, cast to int.
        return player != null ? (int) player.getCurrentPosition() : 0;
    }

    /**
     * 获取播放器状态
     */
    public int getPlayerState() {
        Logger.info("AirPlayVideoView", "getVideoPlayerStatus: " + status.get());
        return status.get();
    }

    /**
     * onError receives 6001 twice for a rejected host, or the ExoPlayer error code twice.
     * shouldPause is asked each time the player becomes ready.
     */
    public interface VideoViewListener {
        void onError(int what, int extra);

        void onVolumeChanged(int volume);

        void onVideoSizeChanged(int width, int height);

        void onCompletion();

        void onTouched();

        boolean shouldPause();
    }
}
