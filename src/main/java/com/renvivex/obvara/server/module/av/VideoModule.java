/*
 * Plays one video or audio stream sent by a connected device through ExoPlayer, draws its own
 * controls, and reports position and state back over the EventBus. A stream starts in
 * onFirstCommand, either directly (startMediaLegacy) or after a venom port request whose reply
 * arrives through registerObserver; both paths go buildMediaUrl, then startMedia, then
 * prepareExoPlayer. Remote commands arrive as RequestAction events, are routed by dispatchCommand
 * and are applied on the UI thread; each sends a command response back. A self-rescheduling
 * handler message refreshes the seek bar and posts the position every 500 ms while playing. On
 * MTK9950 boards, pausing can release and rebuild the player, keeping url, position and volume in
 * playingInfo so a later resume restarts the stream from there.
 */
package com.renvivex.obvara.server.module.av;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.Util;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.media.MediaProgress;
import com.renvivex.obvara.protocol.media.MediaTransformRequest;
import com.renvivex.obvara.protocol.media.MediaVolumn;
import com.renvivex.obvara.server.module.av.model.PlayingInfo;
import com.renvivex.obvara.server.module.av.utils.RotationVideoHelper;
import com.renvivex.obvara.server.module.av.view.GestureLayout;
import com.renvivex.obvara.server.module.base.component.action.RequestAction;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.ScreenShotUtil;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.player.PlayerManager;
import com.renvivex.obvara.server.module.base.util.ViewUtil;
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import obvara.screen.control.ScreenHost;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

import app.AppContext;

import animation.ArtAnimator;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

import kotlin.Unit;

import log.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.OkHttpClient;

import org.joor.Reflect;




/**
 * The module is its own listener: it handles clicks for the play button and replay view, touches
 * on the root layout, and check changes on the volume icon.
 */
public class VideoModule extends BaseModule implements View.OnClickListener, ObserverOwner, View.OnTouchListener, CompoundButton.OnCheckedChangeListener {

    private SizeChangedRelativeLayout rootLayout;
    private View mediaControllerLayout;
    private View volumeLayout;
    private ViewGroup footBar;
    private SeekBar progressSeekBar;
    private SeekBar volumeSeekBar;
    private ImageView playButton;
    private TextView currentTimeView;
    private TextView fileNameView;
    private PlayerView playerView;
    private GestureLayout gestureLayout;
    private TextView loadingNoticeView;
    private CheckBox volumeIconCheckBox;
    /**
     * Holds the two EventBus subscriptions plus the base class's master disposable; removeObserver
     * clears them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private TextView errorTipsView;
    private View replayView;
    private TextView debugTextView;
    private View loadingView;
    private ExoPlayer player;
    private MediaType mediaType;
    /**
     * Set true by prepareMediaUi on STATE_READY and false on STATE_ENDED; rotateSurfaceIfNeeded
     * does nothing while it is false.
     */
    private boolean surfaceReady = false;
    /**
     * Loaded in initSeekBars. A container this wide or narrower hides the foot bar unless the
     * module is in floating window mode.
     */
    private int minWidth;
    /**
     * The surface size from the previous onSurfaceSizeChanged call. It starts at -1, so the 0x0
     * check there can never match on the first callback.
     */
    private int surfaceWidth = -1;
    private int surfaceHeight = -1;
    private ArtAnimator artworkController;
    private CircleImageView artworkView;
    /**
     * Set only when onDeviceOffline pauses playback, so onDeviceOnline resumes only pauses it
     * caused itself.
     */
    private boolean pausedByOffline = false;
    /**
     * Snapshot used by the stop-and-rebuild pause. resumePlay consumes it and sets it back to
     * null.
     */
    private PlayingInfo playingInfo;
    /**
     * Set by prepareExoPlayer so recordPlayingInfo can restart the same stream after the player is
     * rebuilt.
     */
    private String playingUrl;
    /**
     * The first MediaTransformRequest received; getSourceWidth and getSourceHeight prefer its
     * width and height.
     */
    private MediaTransformRequest mediaRequest;
    /**
     * The request's raw uri, before it is built into a URL. It is attached as the endpoint of
     * every outgoing position and state message.
     */
    private String mediaUri;
    private String mediaName;
    /**
     * True from STATE_ENDED until the next STATE_BUFFERING. While it is set, play requests become
     * a replay and updateProgress pins the bar at the duration.
     */
    private boolean playbackEnded;
    /**
     * True while the user drags the progress bar; remote seek commands skip moving the player
     * until the drag ends.
     */
    private boolean seeking;
    /**
     * Marks a pause made by a lifecycle callback, so resumeIfPaused undoes only those pauses and
     * not a pause the user made.
     */
    private boolean pausedByLifecycle;

    /**
     * The order matters: initViews creates every view that the later steps use, and createPlayer
     * needs playerView and gestureLayout. registerObserver runs last, so a dispatched command
     * already finds a player.
     */
    public VideoModule(Context context, String identifier) {
        // The byte 8 matches the type that handleExitResponse and finishModule pass to
        // removeDeviceMessage.
        super(context, identifier, (byte) 8);
        initViews(context);
        bindListeners();
        initSeekBars();
        createPlayer();
        registerObserver();
    }

    /**
     * Only queues the change on the main handler. A caller that checks isPlaying right after this
     * still sees the old state.
     */
    private void postPlayState(boolean play) {
        mMainHandler.post(() -> applyPlayState(play));
    }

    /**
     * Captures the position in ms, the current url and the volume slider value (0–100) just before
     * the player is released.
     */
    private void recordPlayingInfo() {
        long currentPosition = player.getCurrentPosition();
        int volumeProgress = volumeSeekBar.getProgress();
        playingInfo = new PlayingInfo(currentPosition, playingUrl, volumeProgress);
        Logger.info(TAG, "record play info: " + playingInfo);
    }

    /**
     * Acts on the player only when its getPlayWhenReady() flag differs from the requested state, so repeated
     * requests are ignored. Artwork rotation for audio is updated either way.
     */
    private void exoPauseResume(boolean play, boolean isDestroy) {
        Logger.info(TAG, "exoPauseResume:" + play + " isDestroy:" + isDestroy + " playWenReady: " + player.getPlayWhenReady());
        if (player != null && (player.getPlayWhenReady() != play)) {
            if (play) {
                // After a stop-and-rebuild pause, the new player has no media. Resuming therefore
                // rebuilds the stream from playingInfo instead of calling play().
                if (BoardTypeUtils.isMtk9950() && playingInfo != null) {
                    resumePlay();
                } else {
                    // State 1 is ExoPlayer's STATE_IDLE, for example after stop(). The player has
                    // to be prepared again before play() can load anything.
                    if (player.getPlaybackState() == 1) {
                        //准备播放
                        player.prepare();
                    }
                    player.play();
                }
                // Starts the 500 ms progress loop run by WeakVideoHandler.
                sendProgressTick();
            } else {
                // With the Google software decoder on MTK9950, pausing snapshots the playback,
                // then releases the player and creates a new one instead of calling pause().
                if (BoardTypeUtils.isMtk9950() && PlayerManager.INSTANCE.isGoogleSoftwareDecoder(mIdentifier)) {
                    //记录播放数据
                    recordPlayingInfo();
                    stopExoPlayer(true);
                } else {
                    //暂停播放
                    player.pause();
                }
                // Stopping the loop freezes the seek bar and stops the position reports while
                // paused.
                cancelPendingTick();
            }
        }
        // For audio, the artwork animation follows the requested state even when the player itself
        // was already in that state.
        if (!isVideoMedia()) {
            //暂停/继续操作
            if (play) {
                artworkController.resume();
            } else {
                artworkController.pause();
            }
            if (isDestroy) {
                artworkController.release();
            }
        }
    }

    /**
     * Restarts the base class's timer that hides the controls, so each interaction keeps them on
     * screen a while longer.
     */
    private void dismissWidgetLater() {
        reScheduleDismissWidget();
    }

    private String buildMediaUrl(String ip, int port, MediaTransformRequest request) {
        String uri = request.getUri();
        mediaUri = uri;
        if (TextUtils.isEmpty(ip)) {
            Logger.warn(TAG, "ip is empty, use localhost");
            ip = "127.0.0.1";
        }
        Logger.info(TAG, "getUrlFromPackageInfo: " + uri + " ip: " + ip + " port: " + port);
        if (ip.contains(":")) {
            String[] split = ip.split(":");
            ip = split[0];
        }
        String encode = Uri.encode("http://" + ip + ":" + port + "/" + uri);
        encode = encode.replace("%3A", ":").replace("%2F", "/");
        Logger.info(TAG, "url: " + encode);
        // A type equal to VIDEO's ordinal (1) selects VIDEO; any other value selects AUDIO.
        mediaType = request.getType() == MediaType.VIDEO.ordinal() ? MediaType.VIDEO : MediaType.AUDIO;
        mediaName = request.getName();
        setDefaultArtwork();
        return encode;
    }

    /**
     * Left empty; touches reach the module through onTouch, which initViews registers on
     * rootLayout.
     */
    @Override
    protected void listenTouchEvent() {
    }

    /**
     * Does nothing without a snapshot. The snapshot is cleared after use, so a second call cannot
     * restart the stream twice.
     */
    private void resumePlay() {
        Logger.info(TAG, "resumePlay===" + playingInfo);
        if (playingInfo == null) return;
        startMediaWithPosition(playingInfo.getPlayingUrl(), playingInfo.getCurrentPosition(), playingInfo.getVolume());
        playingInfo = null;
    }

    /**
     * The first two listener values are passed on as the width and height that layoutBottomBar
     * uses. Posting defers the layout until the size callback has returned.
     */
    private void scheduleBottomBarLayout(int l, int t, int r, int b) {
        //尺寸变化后重新布局底栏
        progressHandler.post(() -> layoutBottomBar(l, t));
    }

    /**
     * Holds the module through a weak reference, so pending ticks do not keep a destroyed module
     * alive. Each message 1 refreshes progress with source -1 and schedules the next one 500 ms
     * later, until the messages are removed.
     */
    private static class WeakVideoHandler extends Handler {
        final WeakReference moduleRef;

        WeakVideoHandler(VideoModule videoModule) {
            moduleRef = new WeakReference<>(videoModule);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // Ends the loop for good once the module has been collected.
            if (moduleRef.get() == null) {
                return;
            }
            ((VideoModule) moduleRef.get()).updateProgress(-1);
            sendMessageDelayed(obtainMessage(1), 500);
        }
    }

    /**
     * Adds one tick without removing pending ones. STATE_READY and onStopTrackingTouch remove
     * pending messages first so that only one loop runs.
     */
    private void sendProgressTick() {
        progressHandler.sendEmptyMessage(1);
    }

    /**
     * Switches the text size, controller height, volume area width and volume bar between the
     * window and full-size dimensions.
     */
    private void applyWindowSizes(boolean isWindow) {
        int fontSize = mContext.getResources().getDimensionPixelSize(isWindow ?
                R.dimen.base_tools_media_controller_text_size_window :
                R.dimen.base_tools_media_controller_text_size);
        currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        fileNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        mediaControllerLayout.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(isWindow
                ? R.dimen.base_tools_item_size_window
                : R.dimen.base_tools_item_size);
        volumeLayout.getLayoutParams().width = mContext.getResources().getDimensionPixelSize(isWindow
                ? R.dimen.base_tools_item_size_window
                : R.dimen.base_tools_item_size);
        applyVolumeBarSize(isWindow);
    }

    /**
     * Rotation is applied only off MTK9950, with the Google software decoder, on a TextureView,
     * once the surface is ready, and only while playing with a nonzero rotationDegrees. It is
     * called from both the first rendered frame and STATE_READY.
     */
    private void rotateSurfaceIfNeeded() {
        if (BoardTypeUtils.isMtk9950()) {
            return;
        }
        Logger.info(TAG, "rotateSurfaceViewIfNeed: " + PlayerManager.INSTANCE.isGoogleSoftwareDecoder(mIdentifier));
        if (PlayerManager.INSTANCE.isGoogleSoftwareDecoder(mIdentifier)
                && playerView.getVideoSurfaceView() instanceof TextureView
                && surfaceReady) {
            int rotation = (player.getVideoFormat() != null) ? player.getVideoFormat().rotationDegrees : 0;
            if (rotation != 0 && player != null && isPlaying()) {
                boolean result = RotationVideoHelper.applyTextureViewRotation(((TextureView) playerView.getVideoSurfaceView()), rotation);
                Logger.info(TAG, "rotate result: " + result);
            }
        }
    }

    /**
     * Audio has no picture, so PlayerView shows bg_mp3 as the artwork.
     */
    private void setDefaultArtwork() {
        if (isVideoMedia()) return;
        playerView.setDefaultArtwork(AppCompatResources.getDrawable(mContext, R.drawable.bg_mp3));
    }

    /**
     * Created while the fields are set up, so it is bound to the looper of the thread that
     * constructs the module.
     */
    private final Handler progressHandler = new WeakVideoHandler(this);

    /**
     * Source -1 marks a timer tick and 1 a user seek; it travels in the timeout field. The
     * position in ms travels in the port field. The secondary progress shows how far the player
     * has buffered. After the media has ended, only the bar is pinned at the duration and nothing
     * is posted.
     */
    private void updateProgress(int source) {
        if (playbackEnded) {
            progressSeekBar.setProgress((int) player.getDuration());
            return;
        }
        int currentPosition = (int) player.getCurrentPosition();
        progressSeekBar.setProgress(currentPosition);
        updateTimeText(currentPosition);
        int bufferedPosition = ((int) player.getBufferedPosition());
        progressSeekBar.setSecondaryProgress(bufferedPosition);
        RequestAction requestAction = new RequestAction("DalleTia.action_video_current_position", mIdentifier);
        requestAction.setPort(currentPosition);
        requestAction.setTimeout(source);
        requestAction.setEndpoint(mediaUri);
        EventBus.getInstance().rxPost(requestAction);
    }

    /**
     * The first line is sized 16 dp (AbsoluteSizeSpan with dip true); the second line keeps the
     * view's own size. onLocaleChange rebuilds it.
     */
    private void setErrorTips() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String mediaPlayError = mContext.getString(R.string.media_play_error);
        SpannableString contentString = new SpannableString(mediaPlayError);
        contentString.setSpan(new AbsoluteSizeSpan(16, true), 0, mediaPlayError.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(contentString);
        stringBuilder.append("\n");
        stringBuilder.append(mContext.getString(R.string.network_or_load_data_error));
        errorTipsView.setText(stringBuilder);
    }

    /**
     * Posted to artworkView, so the scale is applied on its thread once pending layout work has
     * run.
     */
    private void scaleArtworkAsync(float scale) {
        artworkView.post(() -> applyArtworkScale(scale));
    }

    /**
     * Sets the scale absolutely, so repeated layouts do not compound it; 0.7 and 1/0.7 (about
     * 1.43) are the only values passed.
     */
    private void applyArtworkScale(float scale) {
        Logger.info(TAG, "artwork scale=====scale: " + scale);
        artworkView.setScaleX(scale);
        artworkView.setScaleY(scale);
    }

    /**
     * The volume runs 0–100 and starts at full. The player does not exist yet, so updateTimeText
     * shows a total of zero.
     */
    private void initSeekBars() {
        volumeSeekBar.setMax(100);
        volumeSeekBar.setProgress(100);
        updateTimeText(0);
        minWidth = mContext.getResources().getDimensionPixelSize(R.dimen.video_module_min_width);
    }

    /**
     * Util.getStringForTime clears and refills this builder on each call, so one builder and
     * formatter pair serves both time strings.
     */
    private StringBuilder formatBuilder = new StringBuilder();
    private Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    /**
     * For example, position 65000 ms with a duration of 200000 ms shows "01:05 / 03:20".
     */
    private void updateTimeText(int position) {
        String useTime = Util.getStringForTime(formatBuilder, formatter, position);
        Player player = this.player;
        String totalTime = Util.getStringForTime(formatBuilder, formatter, player != null ? player.getDuration() : 0);
        currentTimeView.setText(useTime + " / " + totalTime);
    }

    private boolean isPlaying() {
        // Buffering (2) counts as playing as well as ready (3), so a pause during buffering is
        // honored. The player's getPlayWhenReady() flag must also hold.
        return (player.getPlaybackState() == 3
                || player.getPlaybackState() == 2)
                && player.getPlayWhenReady();
    }

    /**
     * buildMediaUrl compares the request's type with these ordinals (AUDIO 0, VIDEO 1), so
     * reordering the constants would swap the media types.
     */
    public enum MediaType {
        AUDIO, VIDEO
    }

    /**
     * Returns early under X0 support or when the container is too narrow. After a hide animation
     * ends, the volume slider is collapsed and the icon unchecked, so the slider does not reappear
     * open with the bar.
     */
    private void setFootBarVisibility(int visibility) {
        Logger.info(TAG, "setFootBarVisibility:" + visibility);
        if (AppConfig.isX0Supported()) {
            return;
        }
        if (rootLayout != null) {
            if (shouldHideFootBar(rootLayout.getWidth())) {
                return;
            }
        }
        // Animates the change over 300 ms.
        ViewUtil.animateVisibility(footBar, visibility, 300L, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (visibility == View.GONE || visibility == View.INVISIBLE) {
                    volumeSeekBar.setVisibility(View.GONE);
                    volumeIconCheckBox.setChecked(false);
                }
            }
        });
    }

    /**
     * True only on MTK9950 boards, where a pause uses the snapshot, release and rebuild path
     * instead of player.pause().
     */
    private boolean isStopWhenPause() {
        boolean isMtk9950 = BoardTypeUtils.isMtk9950();
        Logger.info(TAG, "isStopWhenPause: " + isMtk9950);
        return isMtk9950;
    }

    private void bindListeners() {
        ProgressSeekListener progressSeekListener = new ProgressSeekListener();
        progressSeekBar.setOnSeekBarChangeListener(progressSeekListener);
        VolumeSeekListener volumeSeekListener = new VolumeSeekListener();
        volumeSeekBar.setOnSeekBarChangeListener(volumeSeekListener);
        playButton.setOnClickListener(this);
        ArtworkTouchListener artworkTouchListener = new ArtworkTouchListener();
        // The listener returns true, so touches on the bar are consumed there and only restart the
        // hide timer.
        footBar.setOnTouchListener(artworkTouchListener);
        // A no-op click listener makes the root clickable, so it keeps getting the rest of each
        // gesture after ACTION_DOWN even though onTouch returns false.
        rootLayout.setOnClickListener(VideoModule::onEmptyClick);
    }

    private boolean isVideoMedia() {
        return mediaType == MediaType.VIDEO;
    }

    private class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Ignores changes made by code, such as the progress tick's setProgress.
            if (!fromUser) return;
            if (player != null) {
                // The bar's max is the duration in ms (set on STATE_READY), so the progress value
                // is a position in ms.
                player.seekTo(progress);
                updateProgress(1);
                // Seeking after the media has ended tells the sender that playback is running
                // again.
                sendResumeCommand();
            }
            dismissWidgetLater();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
            // Stops ticks during the drag so they do not move the thumb under the user's finger.
            progressHandler.removeMessages(1);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            // Removes pending ticks before starting one, so only one 500 ms loop runs.
            progressHandler.removeMessages(1);
            progressHandler.sendEmptyMessage(1);
            if (isVideoMedia()) {
                FridayUtil.trackEvent("server_media_video_progress");
            } else {
                FridayUtil.trackEvent("server_media_audio_progress");
            }
        }
    }

    private class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Passes false as fromGestureLayout so the slider that reported the change is not set
            // again; the gesture layout's volume is synced by hand.
            if (!fromUser) return;
            notifyVolumeChange(progress, false);
            gestureLayout.setVolume(progress);
            dismissWidgetLater();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (isVideoMedia()) {
                FridayUtil.trackEvent("server_media_video_volume");
            } else {
                FridayUtil.trackEvent("server_media_audio_volume");
            }
        }
    }

    private class ArtworkTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            dismissWidgetLater();
            return true;
        }
    }

    /**
     * In thumbnail mode the spinner is never shown, but it can still be hidden.
     */
    private void setLoadingVisibility(boolean visible) {
        if (isInThumbnailMode() && visible) return;
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Passing isDestroy also releases the artwork animator for audio.
     */
    private void pauseOnDestroy() {
        //销毁时做暂停处理
        exoPauseResume(false, true);
    }

    private boolean shouldAddFootBarMargin() {
        Logger.info(TAG, "shouldAddFootBarMargin:" + AppContext.getScreenHelper().getOnlineCount()
                + " winMode:" + isFloatingWindowMode()
                + " fullScreen:" + isFullScreen());
        // The margin is needed with five or more online screens, outside floating window and
        // full-screen modes.
        return AppContext.getScreenHelper().getOnlineCount() >= 5 && !isFloatingWindowMode() && !isFullScreen();
    }

    /**
     * Runs on the main handler; the icon is refreshed only after the player state has changed.
     */
    private void applyPlayState(boolean play) {
        exoPauseResume(play, false);
        updatePlayButton();
    }

    /**
     * With minWidth 400, a 400 px container hides the bar in normal mode but shows it in floating
     * window mode. Under X0 support it is always hidden.
     */
    private boolean shouldHideFootBar(int containerWidth) {
        if (AppConfig.isX0Supported()) return true;
        return containerWidth <= minWidth && !isFloatingWindowMode();
    }

    private void layoutBottomBar(int width, int height) {
        // Falls back to the application context, and gives up if there is still none.
        if (mContext == null) {
            mContext = AppContext.getApp().getContext();
        }
        if (mContext == null) return;
        if (ViewUtil.isRtl(mContext)) {
            // In RTL layouts, (width + bar width) / 2 is the centred bar's right edge. It is
            // compared with the controller's left edge, and the bar is shifted left to clear it
            // plus the margin.
            int left = (width + footBar.getWidth()) / 2;
            Logger.info(TAG, "Bottom end:" + left + ", Controller left:" + mControllerContainer.getLeft());
            if (left <= mControllerContainer.getLeft() && !shouldAddFootBarMargin()) {
                footBar.setTranslationX(0);
            } else {
                footBar.setTranslationX(mControllerContainer.getLeft() - left - mContext.getResources().getDimensionPixelSize(R.dimen.bottom_bar_margin_left) );
            }
        } else {
            // For example, width 1000 and bar width 400 give a centred start of 300. With the
            // controller's right edge at 350, the bar is moved by 350 − 300 + the margin so that
            // it starts past the controller.
            int left = (width - footBar.getWidth()) / 2;
            Logger.info(TAG, "Bottom start:" + left + ", Controller right:" + mControllerContainer.getRight());
            if (left >= mControllerContainer.getRight() && !shouldAddFootBarMargin()) {
                footBar.setTranslationX(0);
            } else {
                footBar.setTranslationX(mControllerContainer.getRight() - left + mContext.getResources().getDimensionPixelSize(R.dimen.bottom_bar_margin_left));
            }
        }
        // A module shorter than 40% of the screen height shrinks the artwork to 0.7; otherwise it
        // gets 1/0.7.
        float rate = (float) height / SystemUtil.getScreenHeight();
        if (rate < 0.4f) {
            scaleArtworkAsync(0.7f);
        } else {
            scaleArtworkAsync(1 / 0.7f);
        }
        footBar.setVisibility(shouldHideFootBar(width) ? View.INVISIBLE : View.VISIBLE);
        setWinModeIconVisibility(shouldHideControllerBtn(width) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The cases are ExoPlayer's states: 1 idle, 2 buffering, 3 ready, 4 ended.
     */
    private class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case 4:
                    Logger.info(TAG, "Player current state-->STATE_ENDED:" + mIdentifier);
                    setLoadingVisibility(false);
                    // Sends version 109 and then shows the replay state; playbackEnded makes the
                    // next play request a replay.
                    RequestAction requestActionSendMessage = new RequestAction("DalleTia.action_video_send_message", mIdentifier);
                    requestActionSendMessage.setVersion((byte) 109);
                    requestActionSendMessage.setEndpoint(mediaUri);
                    EventBus.getInstance().rxPost(requestActionSendMessage);
                    playbackEnded = true;
                    surfaceReady = false;
                    showReplayState();
                    break;
                case 2:
                    Logger.info(TAG, "Player current state-->STATE_BUFFERING:" + mIdentifier);
                    setLoadingVisibility(true);
                    replayView.setVisibility(View.GONE);
                    errorTipsView.setVisibility(View.GONE);
                    // Buffering after a replay seek clears the ended flag and any replay or error
                    // overlay.
                    playbackEnded = false;
                    break;
                case 1:
                    Logger.info(TAG, "There is no media to play:" + mIdentifier);
                    break;
                case 3:
                    Logger.info(TAG, "Player current state-->STATE_READY:" + mIdentifier);
                    setLoadingVisibility(false);
                    int mediaDuration = ((int) player.getDuration());
                    Logger.info(TAG, "mediaDurationMs: " + mediaDuration);
                    // Sets the bar's range to milliseconds, which ProgressSeekListener and
                    // notifyVideoSeekTo rely on.
                    progressSeekBar.setMax(mediaDuration);
                    progressHandler.removeMessages(1);
                    progressHandler.sendEmptyMessage(1);
                    // prepareExoPlayer queues play, so if audio was paused meanwhile the pause is
                    // applied again here.
                    if (mIsAudioPaused) {
                        onPauseAudio();
                    }
                    prepareMediaUi();
                    break;
                default:
                    Logger.info(TAG, "onPlaybackStateChanged default:" + state);
                    break;
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            if (!PlayerManager.INSTANCE.isGoogleSoftwareDecoder(mIdentifier)) {
                return;
            }
            // With no video format there is no rotation to read.
            if (player.getVideoFormat() == null) return;
            rotateSurfaceIfNeeded();
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            //上次尺寸为0x0时，在这些芯片上seek到当前位置附近
            boolean shouldRestartWhenSurfaceDestroy =
                    (BoardTypeUtils.isV982() || BoardTypeUtils.isA1516() || BoardTypeUtils.isRk3588())
                            && !PlayerManager.INSTANCE.isGoogleSoftwareDecoder(mIdentifier);
            Logger.info(TAG, "onSurfaceSizeChanged width:" + width + " height:" + height
                    + " shouldRestartWhenSurfaceDestroy:" + shouldRestartWhenSurfaceDestroy);
            // On these boards without the software decoder, coming back from a 0x0 surface seeks
            // 50 ms past the current position. No seek happens once the position has reached the
            // duration.
            if (surfaceWidth == 0 && surfaceHeight == 0 && shouldRestartWhenSurfaceDestroy) {
                long duration = player.getCurrentPosition();
                if (duration < player.getDuration()) {
                    Logger.info(TAG, "seek duration:" + duration);
                    player.seekTo(duration + 50);
                }
            }
            surfaceWidth = width;
            surfaceHeight = height;
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Logger.errorWithThrowable(TAG, "Error ouccured in player inner: " + error.errorCode, error);
            // Version 110 marks the player error in the outgoing message.
            showErrorAndSendCommand((byte) 110);
        }
    }

    private void updatePlayButton() {
        updatePlayIcon();
    }

    private void showErrorAndSendCommand(byte commandType) {
        // Stops the ticks, so the bar stays where the failure happened.
        progressHandler.removeMessages(1);
        errorTipsView.setVisibility(View.VISIBLE);
        setLoadingVisibility(false);
        RequestAction requestActionSendMessage = new RequestAction("DalleTia.action_video_send_message", mIdentifier);
        requestActionSendMessage.setVersion(commandType);
        requestActionSendMessage.setEndpoint(mediaUri);
        EventBus.getInstance().rxPost(requestActionSendMessage);
    }

    private void prepareMediaUi() {
        // Must be set before rotateSurfaceIfNeeded, which returns early while it is false.
        surfaceReady = true;
        updateFileName();
        updatePlayIcon();
        rotateSurfaceIfNeeded();
    }

    private void updateFileName() {
        // A null or empty name shows the localized unknown-file text.
        String name = TextUtils.isEmpty(mediaName) ? mContext.getString(R.string.file_name_unknown) : mediaName;
        fileNameView.setText(name);
        fileNameView.setVisibility(View.VISIBLE);
        gestureLayout.hideNotices();
    }

    private void replayMedia() {
        replayView.setVisibility(View.GONE);
        // There is no play() call; playback restarts after the seek only if the player's
        // playWhenReady flag is still set. playbackEnded is cleared later by the buffering
        // callback.
        player.seekTo(0);
        updatePlayButton();
        RequestAction requestActionSendMessage = new RequestAction("DalleTia.action_video_send_message", mIdentifier);
        requestActionSendMessage.setVersion((byte) 112);
        requestActionSendMessage.setEndpoint(mediaUri);
        EventBus.getInstance().rxPost(requestActionSendMessage);
        if (isVideoMedia()) {
            FridayUtil.trackEvent("server_media_video_replay");
        } else {
            // For audio the artwork spin resumes here, because showReplayState paused it.
            artworkController.resume();
            FridayUtil.trackEvent("server_media_audio_replay");
        }
    }

    /**
     * 请求 venom 端口
     *
     * @param transformRequest message
     */
    private void requestVenomPort(Message transformRequest) {
        Logger.info(TAG, "onReuqestLCXIp: " + Thread.currentThread().getName());
        // Uses the synchronous post, unlike most messages here. The port arrives later as
        // action_response_venom_port and is handled by onVenomPortCommand.
        RequestAction eventRequest = new RequestAction("DalleTia.action_request_venom_port", mIdentifier, transformRequest);
        EventBus.getInstance().post(eventRequest);
    }

    /**
     * 收到 venom 端口后，在主线程用本地端口开始播放
     *
     * @param transformRequest venom 端口响应的命令
     */
    private void onVenomPortResponse(Message transformRequest, int port) {
        Logger.info(TAG, "onResponseVenomPort===port: " + port + " thread: " + Thread.currentThread().getName());
        // Moves the start onto progressHandler's thread, which also runs the view work inside
        // startMedia.
        progressHandler.post(() -> sendTransformRequest(transformRequest, port));
    }

    private void onVideoChangeCommand() {
        Logger.info(TAG, "onVideoChange");
        // Leaves floating window mode first, then releases the player and resets the bar on the UI
        // thread.
        exitFloatingWindowMode();
        runOnUiThread(this::onVideoChangeUi);
    }

    private void onVideoPauseCommand(Message request) {
        Logger.info(TAG, "onVideoPause");
        runOnUiThread(() -> onPauseMessage(request));
    }

    private void onVideoPlayCommand(Message request) {
        Logger.info(TAG, "onVideoPlay");
        runOnUiThread(() -> onPlayMessage(request));
    }

    private void initViews(Context context) {
        // Inflated without a parent; the base class places rootLayout through getScreenView.
        rootLayout = (SizeChangedRelativeLayout) LayoutInflater.from(context).inflate(R.layout.module_video, null);
        rootLayout.setOnTouchListener(this);
        rootLayout.setOnSizeChangedListener((l, t, r, b) -> scheduleBottomBarLayout(l, t, r, b));
        initBaseView();

        mediaControllerLayout = rootLayout.findViewById(R.id.media_controller_layout);
        volumeLayout = rootLayout.findViewById(R.id.volume_layout);
        footBar = rootLayout.findViewById(R.id.foot_bar);
        // Under X0 support the bar is removed completely, and setFootBarVisibility never brings it
        // back.
        footBar.setVisibility(AppConfig.isX0Supported() ? View.GONE : View.VISIBLE);

        playerView = rootLayout.findViewById(R.id.player_view);
        playerView.setUseController(false);
        // TextureView只修改scaleX
        View surfaceView = playerView.getVideoSurfaceView();
        if (surfaceView instanceof TextureView) {
            surfaceView.setScaleX(1.00001f);
        }
        progressSeekBar = rootLayout.findViewById(R.id.media_controller);
        volumeSeekBar = rootLayout.findViewById(R.id.media_volume_controller);
        volumeIconCheckBox = rootLayout.findViewById(R.id.media_volume_icon);
        volumeIconCheckBox.setOnCheckedChangeListener(this);
        playButton = rootLayout.findViewById(R.id.play_imageView);
        currentTimeView = rootLayout.findViewById(R.id.current_time_textView);
        fileNameView = rootLayout.findViewById(R.id.file_name);
        replayView = rootLayout.findViewById(R.id.replay_view);
        ((ImageView) replayView.findViewById(R.id.video_notice_img)).setImageResource(R.drawable.icon_gesture_replay);
        ((TextView) replayView.findViewById(R.id.video_notice_msg)).setText(R.string.video_notice_replay);
        replayView.setOnClickListener(this);
        loadingView = rootLayout.findViewById(R.id.video_loadingView);
        loadingNoticeView = rootLayout.findViewById(R.id.video_loading_notice);
        errorTipsView = rootLayout.findViewById(R.id.video_error_tips);
        gestureLayout = rootLayout.findViewById(R.id.video_gesture_layout);
        setErrorTips();
        // The layout's exo_artwork view must be a CircleImageView for this assignment to work.
        artworkView = playerView.findViewById(R.id.exo_artwork);
        artworkController = new ArtAnimator(artworkView);
        debugTextView = rootLayout.findViewById(R.id.debug_text_view);
    }

    private void onVideoSeekCommand(Message message) {
        Logger.info(TAG, "onVideoSeekTo");
        runOnUiThread(() -> onSeekMessage(message));
    }

    private void onVideoVolumeCommand(Message message) {
        Logger.info(TAG, "onVideoVolume");
        runOnUiThread(() -> onVolumeMessage(message));
    }

    private void createPlayer() {
        // Runs from the constructor and again after each release in stopExoPlayer. Every call
        // binds playerView and gestureLayout to the new instance and adds a new listener.
        player = PlayerManager.INSTANCE.createPlayerInstanceFor(mContext, mIdentifier);
        playerView.setPlayer(player);
        player.setHandleAudioBecomingNoisy(true);
        player.addListener(new PlayerEventListener());
        gestureLayout.setExoPlayer(player);
        gestureLayout.setGestureListener(new GestureLayout.GestureCallback() {
            @Override
            public void onDoubleTap() {
                // A double tap toggles playback the same way as the play button, without the
                // stop-and-rebuild path.
                doPauseResume(false);
            }

            @Override
            public void onSeekEnd() {
                FridayUtil.trackEvent("server_media_video_gesture_progress");
            }

            @Override
            public void onVolumeChanged(int progress) {
                // Passes true so the volume slider follows the gesture.
                notifyVolumeChange(progress, true);
            }

            @Override
            public void onVolumeGestureEnd() {
                if (isVideoMedia()) {
                    FridayUtil.trackEvent("server_media_video_gesture_voice");
                } else {
                    FridayUtil.trackEvent("server_media_audio_gesture_voice");
                }
            }
        });
    }

    /**
     * Stops the progress loop; the next sendProgressTick restarts it.
     */
    private void cancelPendingTick() {
        if (progressHandler.hasMessages(1)) {
            progressHandler.removeMessages(1);
        }
    }

    /**
     * The central play/pause toggle. Only lifecycle callbacks pass true, which on MTK9950 chooses
     * the snapshot and rebuild path. The 111 (pause) or 112 (play) message is posted right away,
     * before the queued state change has been applied. For example, on MTK9950, onActivityPause
     * snapshots and releases the player; onActivityResume then reaches here with true while not
     * playing, and startExoPlayer restarts the stream at the saved position.
     */
    private void doPauseResume(boolean sendExoMessage) {
        Logger.info(TAG, "doPauseResume:" + sendExoMessage + " isPlaying: " + isPlaying());
        // After the media has ended, any toggle becomes a replay.
        if (playbackEnded) {
            replayMedia();
            return;
        }
        //根据播放数据判断当前状态
        boolean isPlayingNow = isPlaying();
        if (isPlayingNow) {//正在播放
            if (sendExoMessage && isStopWhenPause()) {//判断是否符合走妥协暂停的方案
                recordPlayingInfo();
                stopExoPlayer(true);
            } else {//播放数据变成暂停
                postPlayState(false);
            }
            //不等结果返回直接发请求
            RequestAction requestActionSendMessage = new RequestAction("DalleTia.action_video_send_message", mIdentifier);
            requestActionSendMessage.setVersion((byte) 111);
            requestActionSendMessage.setEndpoint(mediaUri);
            EventBus.getInstance().rxPost(requestActionSendMessage);
            if (isVideoMedia()) {
                FridayUtil.trackEvent("server_media_video_pause");
            } else {
                FridayUtil.trackEvent("server_media_audio_pause");
            }
        } else {
            if (sendExoMessage && isStopWhenPause()) {//判断是否符合走妥协播放的方案
                startExoPlayer();
            } else {//播放数据变成播放
                postPlayState(true);
            }
            //不等结果返回直接发请求
            RequestAction requestActionSendMessage = new RequestAction("DalleTia.action_video_send_message", mIdentifier);
            requestActionSendMessage.setVersion((byte) 112);
            requestActionSendMessage.setEndpoint(mediaUri);
            EventBus.getInstance().rxPost(requestActionSendMessage);
            if (isVideoMedia()) {
                FridayUtil.trackEvent("server_media_video_play");
            } else {
                FridayUtil.trackEvent("server_media_audio_play");
            }
        }
        replayView.setVisibility(View.GONE);
    }

    /**
     * Returns early once the player is gone. A new OkHttp client backs the HTTP reads through
     * DefaultDataSource, and the progressive source uses the default extractors with TS flags set.
     * The order is: set the source, prepare, queue play, then seek.
     */
    private void prepareExoPlayer(String url, long position, int volume) {
        if (player == null) {
            Logger.error(TAG, "Module already destroy, just return");
            return;
        }
        if (mContext == null) {
            mContext = AppContext.getApp().getContext();
        }
        playingUrl = url;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Logger.info(TAG, "prepareExoPlayer====uri: " + playingUrl + " ip:" + mIdentifier);
        OkHttpDataSource.Factory factoryBuilder = new OkHttpDataSource.Factory(okHttpClient);
        DefaultDataSource.Factory extractorsFactory =
                new DefaultDataSource.Factory(mContext, factoryBuilder);
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(extractorsFactory,
                        new DefaultExtractorsFactory().setTsExtractorFlags(1))
                        .createMediaSource(MediaItem.fromUri(url));
        player.setMediaSource(mediaSource);
        //准备播放
        player.prepare();
        postPlayState(true);
        updateFileName();

        Logger.info(TAG, "prepareExoPlayer====position: " + position + " volume: " + volume);
        player.seekTo(position);
        // -1, as passed by startMedia, skips restoring the volume; a snapshot passes the saved
        // slider value.
        if (volume != -1) {
            notifyVolumeChange(volume, true);
            gestureLayout.setVolume(volume);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play_imageView) {
            // The notice is shown before the toggle is applied.
            gestureLayout.showStateNotice();
            doPauseResume(false);
        } else if (id == R.id.replay_view) {
            replayMedia();
        }
    }

    /**
     * Also called when the player reaches STATE_ENDED; it forces the play icon because isPlaying
     * would read the ended state.
     */
    public void showReplayState() {
        replayView.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.icon_play);
        if (!isVideoMedia()) {
            artworkController.pause();
        }
    }

    private void sendTransformRequest(Message message, int localPort) {
        // The sequence is kept so startMediaWithPosition can echo it back. On this path the host
        // comes from getPinNetInfo and the port is the local venom port.
        mRequestSequence = message.getSequence();
        MediaTransformRequest transformRequest = (MediaTransformRequest) message;
        String url = buildMediaUrl(AppContext.getApp().getPinNetInfo().getIp(), localPort, transformRequest);
        startMedia(url);
    }

    private void startMedia(String url) {
        startMediaWithPosition(url, 0, -1);
    }

    private void startMediaWithPosition(String url, long position, int volume) {
        // resumePlay also reaches here, so a resume after a rebuild sends another 101 response
        // carrying the stored sequence.
        Logger.info(TAG, mDeviceInfo.getDeviceName() + " startMedia url: " + url + " position: " + position + " this: " + this.hashCode() + " volume: " + volume);
        prepareExoPlayer(url, position, volume);
        modifyDeviceMessageToAuthorized(mIdentifier, mCommandType);
        RequestAction requestAction = new RequestAction("DalleTia.action_video_command_response", mIdentifier);
        // The request's sequence travels in the errorCode field, and 1 in the sequence field.
        requestAction.setErrorCode(mRequestSequence);
        requestAction.setVersion((byte) 101);
        requestAction.setSequence(1);
        EventBus.getInstance().rxPost(requestAction);
    }

    private void onPauseMessage(Message message) {
        notifyVideoPause(message);
    }

    private void stopExoPlayer(boolean isRelease) {
        Logger.info(TAG, "stopExoPlayer: isRelease: " + isRelease);
        // release discards the instance, so createPlayer makes a new, empty one; stop keeps the
        // instance, which then needs prepare again.
        if (isRelease) {
            player.release();
            PlayerManager.INSTANCE.releasePlayer(mIdentifier);
            createPlayer();
        } else {
            player.stop();
        }
    }

    private void startExoPlayer() {
        Logger.info(TAG, "startExoPlayer:");
        resumePlay();
    }

    private void onPlayMessage(Message message) {
        notifyVideoPlay(message);
    }

    /**
     * Reads the live player state, so calling it right after postPlayState shows the old state;
     * applyPlayState calls it after the change.
     */
    private void updatePlayIcon() {
        if (isPlaying()) {
            playButton.setImageResource(R.drawable.icon_pause);
        } else {
            playButton.setImageResource(R.drawable.icon_play);
        }
    }

    private void onSeekMessage(Message message) {
        notifyVideoSeekTo((MediaProgress) message);
    }

    private void onVolumeMessage(Message message) {
        notifyVideoVolume((MediaVolumn) message);
    }

    private static void onEmptyClick(View v) {
    }

    /**
     * Fits a Kotlin function type returning Unit; the value returned is null.
     */
    private Unit onScreenshotBitmap(Bitmap bitmap) {
        invokeBitmap(bitmap);
        return null;
    }

    private Unit onScreenshotViewBitmap(Bitmap bitmap) {
        invokeBitmap(bitmap);
        return null;
    }

    /**
     * Only after the media has ended does it send the same 112 message that the play path sends.
     */
    private void sendResumeCommand() {
        if (playbackEnded) {
            RequestAction requestActionSendMessage = new RequestAction("DalleTia.action_video_send_message", mIdentifier);
            requestActionSendMessage.setVersion((byte) 112);
            requestActionSendMessage.setEndpoint(mediaUri);
            EventBus.getInstance().rxPost(requestActionSendMessage);
        }
    }

    //视频切换后停止播放并重置进度条
    private void onVideoChangeUi() {
        // A new media item is announced, so the old player is dropped and the progress display
        // starts from zero.
        notifyVideoChange();
    }

    /**
     * Rebuilds the player without a snapshot, so nothing restarts until a new stream is started.
     */
    private void notifyVideoChange() {
        Logger.info(TAG, "notifyVideoChange");
        stopExoPlayer(true);
        progressSeekBar.setProgress(0);
        progressSeekBar.setSecondaryProgress(0);
        updateTimeText(0);
    }

    /**
     * Queues the pause and answers 106 with the request's sequence in errorCode.
     */
    private void notifyVideoPause(Message request) {
        Logger.info(TAG, "notifyVideoPause");
        postPlayState(false);
        RequestAction action = new RequestAction("DalleTia.action_video_command_response", mIdentifier);
        action.setErrorCode(request.getSequence());
        action.setVersion((byte) 106);
        action.setSequence(1);
        EventBus.getInstance().rxPost(action);
    }

    private void notifyVideoPlay(Message request) {
        Logger.info(TAG, "notifyVideoPlay");
        // While the activity is stopped or audio is paused, the command is answered 107 with
        // sequence -100 and not played.
        if (mIsActivityStop || mIsAudioPaused) {
            //直接回复拒绝
            RequestAction action = new RequestAction("DalleTia.action_video_command_response", mIdentifier);
            action.setErrorCode(request.getSequence());
            action.setVersion((byte) 107);
            action.setSequence(-100);
            EventBus.getInstance().rxPost(action);
            return;
        }
        RequestAction action = new RequestAction("DalleTia.action_video_command_response", mIdentifier);
        action.setErrorCode(request.getSequence());
        action.setVersion((byte) 107);
        action.setSequence(1);
        EventBus.getInstance().rxPost(action);
        if (playbackEnded) {
            replayMedia();
        } else {
            postPlayState(true);
        }
    }

    private void notifyVideoSeekTo(MediaProgress message) {
        Logger.info(TAG, "notifyVideoSeekTo");
        // During a user drag the player is not moved, but the 103 response is still sent.
        if (!seeking) {
            double progress = message.getProgress();
            if (progress < 0) progress = 0;
            // The progress is a fraction of the duration: 0.25 of 200000 ms gives 50000 ms.
            // Negative values are clamped to 0 first.
            int milliseconds = (int) (progress * ((int) player.getDuration()));
            player.seekTo(milliseconds);
            progressSeekBar.setProgress(milliseconds);
            updateTimeText(milliseconds);
        }
        RequestAction action = new RequestAction("DalleTia.action_video_command_response", mIdentifier);
        action.setErrorCode(message.getSequence());
        action.setVersion((byte) 103);
        action.setSequence(1);
        EventBus.getInstance().rxPost(action);
        // If the media had ended, this tells the sender playback is running again.
        sendResumeCommand();
    }

    private void requestClose() {
        // Without a host activity, nothing happens.
        ScreenHost activity = getScreenActivity();
        if (activity != null) {
            activity.setSessionFocus(this, true);
        }
    }

    private void notifyVideoVolume(MediaVolumn message) {
        // A positive increment raises the volume; zero or a negative value lowers it, 10 points at
        // a time.
        boolean add = message.getIncrement() > 0;
        Logger.info(TAG, "notifyVideoVolume, isIncrement: " + add);
        adjustVolume(add);
        gestureLayout.showVolumeNotice();
        RequestAction action = new RequestAction("DalleTia.action_video_command_response", mIdentifier);
        action.setErrorCode(message.getSequence());
        action.setVersion((byte) 104);
        action.setSequence(1);
        EventBus.getInstance().rxPost(action);
    }

    /**
     * The last volume applied, starting at 0. The icon is redrawn only when the volume reaches or
     * leaves 0.
     */
    private int volumeLevel;

    private void notifyVolumeChange(int progress, boolean fromGestureLayout) {
        Logger.info(TAG, "notifyVolumeChange:" + progress);
        if (player != null) {
            // Maps the 0–100 slider to the player's 0–1 volume, for example 30 to 0.3.
            player.setVolume(progress / 100.0f);
        }
        if (fromGestureLayout) {
            volumeSeekBar.setProgress(progress);
        }
        // Going from 0 to 30 sets the normal icon, 30 to 50 leaves it alone, and 50 to 0 sets the
        // mute icon. Because volumeLevel starts at 0, the first change always redraws it.
        if (progress == 0 || volumeLevel == 0) {
            if (progress == 0) {
                volumeIconCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_volume_mute, 0, 0, 0);
            } else {
                volumeIconCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_volume, 0, 0, 0);
            }
            changeCheckboxIconSize(volumeIconCheckBox, mIsWindowMode);
        }
        volumeLevel = progress;
    }

    private void handleExitResponse() {
        Logger.info(TAG, "onExitResponse");
        // Removes the device message first; the close itself runs on the UI thread.
        AppContext.getDeviceManager().removeDeviceMessage(mIdentifier, (byte) 8);
        runOnUiThread(this::closeScreenOnUi);
    }

    private void closeScreenOnUi() {
        requestClose();
    }

    private void finishModule(boolean retry, boolean showEffect) {
        Logger.info(TAG, "onFinishModule");
        AppContext.getDeviceManager().removeDeviceMessage(mIdentifier, (byte) 8);
        ScreenHost activity = getScreenActivity();
        if (activity != null) {
            // The session mode is 3 when retrying and 1 otherwise.
            activity.showSession(this, showEffect, retry ? 3 : 1);
        }
    }

    private void onVenomPortCommand(RequestAction requestAction) {
        // The venom reply carries the local port in the attempts field.
        onVenomPortResponse(requestAction.getMessage(), requestAction.getAttempts());
    }

    /**
     * Steps by 10 and clamps to 0–100: 95 goes up to 100, and 5 goes down to 0.
     */
    private void adjustVolume(boolean increment) {
        int progress = gestureLayout.getVolume();
        progress += increment ? 10 : -10;
        if (progress > 100) progress = 100;
        else if (progress < 0) progress = 0;
        notifyVolumeChange(progress, true);
        gestureLayout.setVolume(progress);
    }

    /**
     * Both subscriptions filter by action name and this module's identifier. The venom reply uses
     * the synchronous event stream, and commands use the Rx stream.
     */
    public void registerObserver() {
        Disposable disposable = EventBus.getInstance().observeEvent(RequestAction.class).filter(new ActionFilter("DalleTia.action_response_venom_port", mIdentifier)).subscribe(this::onVenomPortCommand);
        disposables.add(disposable);
        Disposable disposableRx = EventBus.getInstance().observeRx(RequestAction.class).filter(new ActionFilter("DalleTia.action_handle_command", mIdentifier)).subscribe(this::dispatchCommand);
        disposables.add(disposableRx);
        disposables.add(getMasterDisposable());
    }

    private void dispatchCommand(RequestAction action) {
        // Commands go to 14 change, 8 exit, 4 volume, 3 seek, 7 play and 6 pause; any other id is
        // ignored.
        byte commandType = action.getMessage().getCommandId();
        switch (commandType) {
            case 14:
                onVideoChangeCommand();
                break;
            case 8:
                handleExitResponse();
                break;
            case 4:
                onVideoVolumeCommand(action.getMessage());
                break;
            case 3:
                onVideoSeekCommand(action.getMessage());
                break;
            case 7:
                // The notice is shown on the calling thread, before the play or pause itself is
                // moved to the UI thread.
                gestureLayout.showStateNotice();
                onVideoPlayCommand(action.getMessage());
                break;
            case 6:
                gestureLayout.showStateNotice();
                onVideoPauseCommand(action.getMessage());
                break;
        }
    }

    @Override
    public void removeObserver() {
        // clear disposes every subscription but leaves the container usable.
        disposables.clear();
    }

    @Override
    public void onPauseAudio() {
        super.onPauseAudio();
        // Only queues the pause. Called on the main thread, onActivityStop can still see the
        // player as playing and mark pausedByLifecycle.
        postPlayState(false);
        onActivityStop();
    }

    @Override
    public void onResumeAudio() {
        super.onResumeAudio();
        postPlayState(true);
        // While the activity is stopped, onActivityResume will handle the resume instead.
        if (mIsActivityStop) {
            return;
        }
        resumeIfPaused(false);
    }

    public void onFirstCommand(Message transformRequest) {
        if (transformRequest instanceof MediaTransformRequest) {
            // The request is kept even if the device info check below stops the start.
            mediaRequest = ((MediaTransformRequest) transformRequest);
        }
        if (AppContext.getDeviceManager().getDeviceInfo(mIdentifier) == null) {
            return;
        }
        boolean useVenom = AppContext.getDeviceManager().getDeviceInfo(mIdentifier).isAllowed();
        Logger.info(TAG, "onFirstCommand---" + mIdentifier + " useVenom: " + useVenom);
        // The venom path needs a protocol version that passes isAtLeastApi11 and a device marked
        // allowed; otherwise the stream is read from the device's own ip and port.
        if (AppConfig.isAtLeastApi11(transformRequest.getVersion()) && useVenom) {
            requestVenomPort(transformRequest);
        } else {
            startMediaLegacy(transformRequest);
        }
    }

    private void startMediaLegacy(Message transformRequest) {
        // Unlike the venom path, the host is the device's ip and the port comes from the request.
        mRequestSequence = transformRequest.getSequence();
        MediaTransformRequest request = (MediaTransformRequest) transformRequest;
        String url = buildMediaUrl(mDeviceInfo.getIp(), request.getPort(), request);
        startMedia(url);
    }

    @Override
    public int getSourceWidth() {
        // Audio reports a 1x1 source; video uses the request's positive size, or else the view's
        // current size.
        if (!isVideoMedia()) return 1;
        if (mediaRequest != null && mediaRequest.getWidth() > 0) {
            return mediaRequest.getWidth();
        }
        return playerView.getWidth();
    }

    @Override
    public int getSourceHeight() {
        if (!isVideoMedia()) return 1;
        if (mediaRequest != null && mediaRequest.getHeight() > 0) {
            return mediaRequest.getHeight();
        }
        return playerView.getHeight();
    }

    @Override
    public View getScreenView() {
        return rootLayout;
    }

    @Override
    public boolean isCastingToScreen() {
        // Fixed at true for this module.
        return true;
    }

    @Override
    protected void onActivityStop() {
        Logger.info(TAG, "onActivityStop:");
        // Only off MTK9950, where a normal pause is used; on MTK9950, onActivityPause handles the
        // stop instead.
        if (isPlaying() && (!isStopWhenPause())) {
            doPauseResume(true);
            pausedByLifecycle = true;
        }
    }

    @Override
    protected void onActivityResume() {
        Logger.info(TAG, "onActivityResume:" + mIsAudioPaused);
        // Audio focus is still lost, so resuming is left to onResumeAudio.
        if (mIsAudioPaused) {
            return;
        }
        resumeIfPaused(true);
    }

    public void resumeIfPaused(boolean userVisibleHint) {
        // Undoes only a pause made by a lifecycle callback, and clears the mark so the pause is
        // undone once.
        if (!isPlaying() && pausedByLifecycle) {
            doPauseResume(userVisibleHint);
            pausedByLifecycle = false;
        }
    }

    @Override
    protected void onActivityPause() {
        Logger.info(TAG, "onActivityPause:");
        // On MTK9950 the player is snapshotted and rebuilt already on pause, and
        // resumeIfPaused(true) restarts it later.
        if (isStopWhenPause() && isPlaying()) {
            recordPlayingInfo();
            stopExoPlayer(true);
            pausedByLifecycle = true;
        }
    }

    @Override
    public void onLocaleChange() {
        super.onLocaleChange();
        // Rebuilds every string set in code, since the views keep their old text otherwise.
        setErrorTips();
        gestureLayout.showPauseNotice();
        loadingNoticeView.setText(R.string.video_notice_loading);
        ((TextView) replayView.findViewById(R.id.video_notice_msg)).setText(R.string.video_notice_replay);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //重置重新隐藏的任务
        dismissWidgetLater();
        // The volume icon works as a toggle for the slider; hiding the bar unchecks it.
        volumeSeekBar.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Gestures such as seek and volume are ignored while the device is offline; the tap that
        // toggles the info still works.
        if (!mIsOffline) {
            gestureLayout.handleTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handleInfoVisibility();
        }
        // Returning false lets the root's click handling go on.
        return false;
    }

    @Override
    protected void screenShootThumbnail() {
        super.screenShootThumbnail();
        if (playerView != null) {
            if (isVideoMedia()) {
                // Video captures the surface itself; audio captures the whole layout, including
                // the artwork.
                ScreenShotUtil.Companion.screenShotView(playerView.getVideoSurfaceView(), this::onScreenshotBitmap, null);
            } else {
                ScreenShotUtil.Companion.screenShotView(rootLayout, this::onScreenshotViewBitmap, null);
            }
        }

    }

    @Override
    protected void onDeviceOnline() {
        super.onDeviceOnline();
        // Reenables the controls that onDeviceOffline disabled.
        ViewUtil.setEnabledRecursive(true, footBar);
        if (pausedByOffline) {
            //恢复离线前的播放
            doPauseResume(false);
            pausedByOffline = false;
        }
    }

    @Override
    protected void onDeviceOffline() {
        super.onDeviceOffline();
        ViewUtil.setEnabledRecursive(false, footBar);
        // Pauses only if the media is not fully buffered; a fully buffered file keeps playing
        // offline.
        if (isPlaying() && player.getBufferedPercentage() != 100) {
            doPauseResume(false);
            pausedByOffline = true;
        }
    }

    @Override
    public void destroy() {
        Logger.info(TAG, "video module destroy");
        // pauseOnDestroy runs through runOnUiThread and still uses player, which this method does
        // not null.
        runOnUiThread(this::pauseOnDestroy);
        progressHandler.removeCallbacksAndMessages(null);
        PlayerManager.INSTANCE.releasePlayer(mIdentifier);
        if (rootLayout != null) {
            rootLayout.clearListener();
        }
        rootLayout = null;
        removeObserver();
        super.destroy();
    }

    @Override
    protected void finishFromServer(boolean retry, boolean showEffect) {
        // Sends the close with the retry flag, stops the venom path with a synchronous post, then
        // closes the session; close_type is 2 when retrying and 1 otherwise.
        RequestAction requestAction = new RequestAction("DalleTia.action_video_close", mIdentifier);
        requestAction.setRetry(retry);
        EventBus.getInstance().rxPost(requestAction);
        EventBus.getInstance().post(new RequestAction("DalleTia.action_video_stop_venom", mIdentifier));
        finishModule(retry, showEffect);
        int closeType = retry ? 2 : 1;
        if (isVideoMedia()) {
            FridayUtil.trackEventWithValue("server_media_video_close", "close_type", closeType);
        } else {
            FridayUtil.trackEventWithValue("server_media_audio_close", "close_type", closeType);
        }
    }

    @Override
    protected void showInfo() {
        super.showInfo();
        // The base class shows its info, and the bar fades in with it.
        setFootBarVisibility(View.VISIBLE);
    }

    @Override
    protected void hideInfo() {
        super.hideInfo();
        // INVISIBLE also triggers the collapse of the volume slider when the fade-out ends.
        setFootBarVisibility(View.INVISIBLE);
    }

    @Override
    protected void onEnterFloatingWindowMode() {
        super.onEnterFloatingWindowMode();
        //禁用窗口模式下的默认手势
        if (rootLayout != null) {
            // In floating window mode the root stops reacting to touches.
            rootLayout.setEnableTouch(false);
        }
        if (fileNameView != null) {
            // The file name is capped at 15 ems while floating, and widened back to 100 ems when
            // leaving that mode.
            fileNameView.setMaxEms(15);
        }
    }

    @Override
    protected void onExitFloatingWindowMode() {
        super.onExitFloatingWindowMode();
        if (rootLayout != null) {
            rootLayout.setEnableTouch(true);
        }
        if (fileNameView != null) {
            fileNameView.setMaxEms(100);
        }
    }

    @Override
    public void enterWindowMode(boolean isExternal) {
        super.enterWindowMode(isExternal);
        // Switches every control to the window-size resources.
        changeItemIconSize(playButton, true);
        changeSeekbarSize(progressSeekBar, true);
        changeCheckboxIconSize(volumeIconCheckBox, true);
        applyWindowSizes(true);
    }

    @Override
    public void exitWindowMode(boolean isExternal) {
        super.exitWindowMode(isExternal);
        // While still floating, the controls keep their window sizes.
        if (isFloatingWindowMode()) {
            return;
        }
        changeItemIconSize(playButton, false);
        changeSeekbarSize(progressSeekBar, false);
        changeCheckboxIconSize(volumeIconCheckBox, false);
        applyWindowSizes(false);
    }

    @Override
    protected void onExitThumbnailMode() {
        super.onExitThumbnailMode();
        Logger.info(TAG, "onExitThumbnailMode:" + player.getPlaybackState());
        // State 4 is STATE_ENDED; the replay view, hidden during thumbnail mode, is shown again.
        if (player.getPlaybackState() == 4) {
            replayView.setVisibility(View.VISIBLE);
        }
    }

    protected void applyVolumeBarSize(boolean isWindow) {
        ViewGroup.LayoutParams layoutParams = volumeSeekBar.getLayoutParams();
        // Width and height both come from the same dimension.
        layoutParams.width = layoutParams.height = mContext.getResources().getDimensionPixelSize(isWindow
                ? R.dimen.base_tools_media_volume_progress_width_window
                : R.dimen.base_tools_media_volume_progress_width);

        int margin = mContext.getResources().getDimensionPixelSize(isWindow
                ? R.dimen.base_tools_seekbar_progress_margin_window
                : R.dimen.base_tools_seekbar_progress_margin);
        // The margin is applied as start and end padding, which in RTL mirrors with the layout.
        volumeSeekBar.setPaddingRelative(margin, 0, margin, 0);
        volumeSeekBar.setThumb(ContextCompat.getDrawable(mContext,
                isWindow ? R.drawable.bg_white_circle_window : R.drawable.bg_white_circle));
        int maxHeight = mContext.getResources().getDimensionPixelSize(isWindow
                ? R.dimen.base_tools_seekbar_progress_height_window
                : R.dimen.base_tools_seekbar_progress_height);
        // SeekBar has a public setMaxHeight only from Android Q. Below that, the mMaxHeight field
        // is set by name through Reflect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            volumeSeekBar.setMaxHeight(maxHeight);
        } else {
            Reflect.on(volumeSeekBar).set("mMaxHeight", maxHeight);
        }
    }
}
