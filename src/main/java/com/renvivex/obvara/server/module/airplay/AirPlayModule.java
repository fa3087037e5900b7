/*
 * Shows one AirPlay session on screen in one of three forms: a mirrored stream drawn into a render
 * view, a URL video played by an embedded player, or an audio-only view with metadata and cover
 * art. An inner MirrorVideoService listener is handed to the AirPlay logic in an event posted at
 * construction. Most of its callbacks come in off the UI thread and are posted with runOnUiThread
 * to the private open, setup and close methods, which swap child views in the surface container
 * and record the current form in uiType. Event bus subscriptions, held in one CompositeDisposable
 * until destroy clears them, react to volume changes, per-device commands and inactivity
 * disconnects. Content size reports flow through updateLayoutForSize to changeRenderView, which
 * sizes the render surface and the touch view together.
 */
package com.renvivex.obvara.server.module.airplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrebex.libbluetoothid.view.TouchView;
import com.evrebex.tv.airplay.AirtunesDataFormat;
import com.evrebex.tv.airplay.beans.VideoConfig;
import com.ixlatro.libandroidrender.RenderView;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.airplay.audio.AirplayAudioView;
import com.renvivex.obvara.server.module.base.api.IBluetoothGuideManager;
import com.renvivex.obvara.server.module.base.api.DialogView;
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.StateAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.ScreenShotUtil;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.ViewUtil;
import com.renvivex.obvara.server.module.base.worker.TrailWorkerManager;
import com.renvivex.obvara.server.module.res.CommonDialogView;
import com.renvivex.obvara.server.module.res.view.RealTimeDecoderInfoPanel;
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout;
import com.renvivex.obvara.server.module.res.view.render.RenderModule;
import com.renvivex.libmediacodec.analyze.IAnalyticsListener;
import com.renvivex.libmediacodec.analyze.SimpleAnalyticsListener;
import com.renvivex.libmediacodec.model.AbsPayload;
import com.renvivex.libmediacodec.model.AudioUnit;
import com.renvivex.libmediacodec.model.AudioUnitDataPool;
import com.renvivex.libmediacodec.model.VideoFrame;

import app.airplay.MirrorVideoService;
import app.AppContext;
import app.player.ui.AirPlayVideoView;
import app.volume.VolumeController;
import obvara.screen.control.ScreenHost;
import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AirPlayModule extends RenderModule implements AirPlayVideoView.VideoViewListener, ObserverOwner {
    /**
     * Holds every subscription made in registerObserver plus the master disposable; removeObserver
     * clears them all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private AirplayAudioView audioView;
    private AirPlayVideoView videoPlayer;
    private RenderView renderView;
    private Context context;
    private FrameLayout surfaceContainer;
    private SizeChangedRelativeLayout rootLayout;
    /**
     * Built with no panel; it gets the decoder info panel only when decoder debugging is enabled,
     * and getAnalyticsListener hands it out.
     */
    private final SimpleAnalyticsListener analyticsListener = new SimpleAnalyticsListener(null);
    private DialogView unActiveDialog;
    /**
     * True in mirror and audio modes and false while a URL video plays; the size listener and
     * setMuteControlVisibility use it to decide whether the mute checkbox shows.
     */
    private boolean supportMute = true;
    /**
     * Last content size accepted by updateLayoutForSize and reused by modifySurface; both stay 0
     * until the first size arrives, and changeRenderView ignores a zero size.
     */
    private int videoWidth;
    private int videoHeight;
    private IBluetoothGuideManager bluetoothGuideManager;
    private TouchView touchView;
    private RealTimeDecoderInfoPanel decoderInfoPanel;
    private boolean hasError;
    /**
     * Last volume reported by the video view through onVolumeChanged, starting at 100;
     * openAirPlayVideo passes it on, so a volume of 40 set during one video carries into the next.
     */
    private int volume = 100;
    /**
     * Audio payloads that arrive while no audio view exists are recycled back to this pool.
     */
    private AudioUnitDataPool audioDataPool;
    private VideoFrame cachedType7Frame;
    private VideoFrame cachedType8Frame;
    /**
     * Read once from mDeviceInfo.getRetryCount() in the constructor, 0 without device info; it
     * decides the un-active dialog and the iPad check.
     */
    private final int deviceType;
    /**
     * Written only by changeUiType; openAirPlayAudio reads it to avoid rebuilding the layout on
     * repeated metadata.
     */
    private AirPlayUIType uiType = AirPlayUIType.NONE;
    /**
     * Created in the constructor before registerObserver, whose created event carries it; destroy
     * sets it to null, so onCompletion stops forwarding.
     */
    private AirPlayListener listener;
    /**
     * True when the app's registration auth status is anything other than "01".
     */
    private final boolean isUnRegistered;

    /**
     * Only calls onDestroy on the player; the view stays in the container and the reference stays
     * set until removeVideoView detaches and clears it.
     */
    private void closeAirPlayVideo() {
        Logger.info(TAG, "notifyCloseAirPlayVideo: " + mIdentifier);
        if (videoPlayer != null) {
            videoPlayer.onDestroy();
        }
    }

    /**
     * The three strings always reach the audio view in the order given, but the layout switches to
     * audio only from MIRROR or NONE; repeated metadata during audio playback, or audio metadata
     * during a video, leaves the screen as it is.
     */
    private void openAirPlayAudio(String title, String artist, String volume) {
        Logger.info(TAG, "notifyOpenAirPlayAudio: " + uiType);
        if (audioView != null) {
            audioView.setupMetaData(title, artist, volume);
        }
        if (uiType == AirPlayUIType.AUDIO || uiType == AirPlayUIType.VIDEO) {
            return;
        }
        // removeVideoView makes the render view visible, so it is hidden again right after.
        removeVideoView();
        if (renderView != null) {
            renderView.setVisibility(View.INVISIBLE);
        }
        // 检查并确保mAirplayAudioView不为空
        if (audioView == null) {
            Logger.error(TAG, "error occured for mAirplayAudioView is null");
            return;
        }
        // Detaching from any earlier parent first matters, because addView throws when the child
        // already has a parent.
        ViewUtil.removeFromParent(audioView.getView());
        surfaceContainer.addView(audioView.getView());
        changeUiType(AirPlayUIType.AUDIO);
        supportMute = true;
        setMuteControlVisibility(View.VISIBLE);
        if (decoderInfoPanel != null) {
            decoderInfoPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the current player if one exists, otherwise creates it; the listener is set every
     * time so completion, error and volume callbacks reach this module.
     */
    private void openAirPlayVideo(String uri, float startPosition) {
        if (renderView != null) {
            renderView.setVisibility(View.INVISIBLE);
        }
        // Only detaches the audio view; the object is kept and reused by later metadata or
        // AirTunes setup.
        removeAudioView();
        if (videoPlayer == null) {
            Logger.info(TAG, "notifyOpenAirPlayVideo");
            videoPlayer = new AirPlayVideoView(context, mIdentifier);

        }
        videoPlayer.setListener(this);
        ViewUtil.removeFromParent(videoPlayer.getView());
        surfaceContainer.addView(videoPlayer.getView());

        changeUiType(AirPlayUIType.VIDEO);
        // The mute control is hidden for the duration of the video; removeVideoView shows it
        // again.
        supportMute = false;
        setMuteControlVisibility(View.GONE);
        Logger.info(TAG, "notifyOpenAirPlayVideo url: " + uri + " percentage: " + startPosition + " lastVolume: " + this.volume);
        // Starts playback at startPosition with the stored volume.
        videoPlayer.openVideo(uri, startPosition, this.volume);
        if (decoderInfoPanel != null) {
            decoderInfoPanel.setVisibility(View.GONE);
        }
    }

    /**
     * While mIsActivityStop is set, the requested state is replaced by the fixed value 1. The
     * caller has already checked that videoPlayer is not null.
     */
    private void applyPlayerState(int state) {
        if (mIsActivityStop) {
            videoPlayer.onPlayStatusChange(1);
        } else {
            videoPlayer.onPlayStatusChange(state);
        }
    }

    /**
     * Clears both other forms and shows the render view unless in thumbnail mode. For iPad
     * sessions the touch view and guide manager are bound to the device id. For any other device
     * the guide manager is released and dropped, so later changeUiType and notifyModuleState calls
     * stop reaching it.
     */
    private void setupAirPlayMirror() {
        Logger.info(TAG, "notifySetupAirPlayMirror: " + mIdentifier);
        removeVideoView();
        removeAudioView();
        if (renderView != null && !mIsInThumbnailMode) {
            renderView.setVisibility(View.VISIBLE);
        }

        changeUiType(AirPlayUIType.MIRROR);
        supportMute = true;
        setMuteControlVisibility(View.VISIBLE);
        mDeviceNameView.setText(getDeviceName());
        if (decoderInfoPanel != null) {
            decoderInfoPanel.setVisibility(View.VISIBLE);
        }
        if (bluetoothGuideManager != null) {
            if (isIPad()) {
                String bluetoothName = (String) mDeviceInfo.getExtra("bluetooth_name");
                String appleDeviceId = (String) mDeviceInfo.getExtra("apple_device_id");
                // Falls back to the device password when no apple_device_id extra is present.
                if (TextUtils.isEmpty(appleDeviceId)) {
                    appleDeviceId = mDeviceInfo.getPassword();
                }
                touchView.bindDevice(appleDeviceId);
                bluetoothGuideManager.bindMirroringDeviceInfo(appleDeviceId,
                        TextUtils.isEmpty(bluetoothName) ? getDeviceName() : bluetoothName);
            } else {
                bluetoothGuideManager.release();
                bluetoothGuideManager = null;
            }
        }

    }

    /**
     * Runs on the caller's thread because teardownMirrorService does not post it. Nothing happens
     * when there is no render view; otherwise the decoder is released and the module count
     * listener removed.
     */
    private void teardownAirPlayMirror() {
        Logger.info(TAG, "notifyTeardownAirPlayMirror: " + mIdentifier);
        if (renderView == null) {
            return;
        }
        releaseDecoder();
        AppContext.getScreenHelper().removeModuleCountChangeListener(moduleCountChangedListener);
    }

    /**
     * Requires a player; updatePlayerPositionOnUi checks for one first.
     */
    private void updatePlayerPosition(int position) {
        videoPlayer.updateTime(position);
    }

    /**
     * Requires a player; seekOnUi checks for one first.
     */
    private void seekPlayerTo(int seekToPosition) {
        videoPlayer.seekToPosition(seekToPosition);
    }

    /**
     * Pushes the system volume from VolumeController to the player, so it has an effect only while
     * a URL video is open.
     */
    private void notifyVolumeChanged() {
        Logger.info(TAG, "notifyVolumeChange");
        if (videoPlayer != null) {
                int currentVolume = VolumeController.getInstance(context.getApplicationContext())
                        .getVolume();
                videoPlayer.updateVolume(currentVolume);
        }
    }

    /**
     * Posts finishFromServer(false, true) to the UI thread; used by stopStream and the close
     * command.
     */
    private void postFinishFromServer() {
        runOnUiThread(this::finishFromServerNow);
    }

    /**
     * The level depends on the flags. showSession gives 2 even after an error; otherwise an
     * earlier codec error gives -1, else 1. For example, onFirstCommand with no error posts total
     * 1 and level 1, and finishing after a codec error without a session posts total 3 and level
     * -1.
     */
    private void sendResponseStatus(int totalTime, boolean showSession) {
        int level;
        if (showSession) {
            level = 2;
        } else if (hasError) {
            level = -1;
        } else {
            level = 1;
        }
        Logger.info(TAG, "AirPlayModule onAirPlayResponse status: " + totalTime + " type: " + level);
        ExtraDataAction event = new ExtraDataAction("AirPlayLogic.action_airplay_status_response", mIdentifier);
        event.setTotal(totalTime);
        event.setLevel(level);
        EventBus.getInstance().post(event);
    }

    /**
     * Ends the session without showing the session picker, passing true for focus.
     */
    private void onMediaCodecError() {
        Logger.info(TAG, "onMediaCodecError: " + mIdentifier);
        finishFromServer(false, true);
    }

    /**
     * The guide manager gets the enum ordinal (VIDEO 0, AUDIO 1, MIRROR 2, NONE 3), so reordering
     * the enum changes what it receives.
     */
    private void changeUiType(AirPlayUIType type) {
        Logger.info(TAG, "onUITypeChanged: " + type);
        uiType = type;
        if (bluetoothGuideManager != null) {
            bluetoothGuideManager.onUITypeChanged(type.ordinal());
        }
    }

    private void releaseDecoder() {
        releaseVideoDecoder();
    }

    private void removeAudioView() {
        if (audioView != null) {
            surfaceContainer.removeView(audioView.getView());
        }
    }

    /**
     * Releases and drops the player, then restores the render view and the mute control. Callers
     * that switch to audio hide the render view again afterwards.
     */
    private void removeVideoView() {
        Logger.info(TAG, "removeAirPlayVideoView");
        if (videoPlayer != null) {
            surfaceContainer.removeView(videoPlayer.getView());
            videoPlayer.release();
            videoPlayer = null;
        }
        if (renderView != null) {
            renderView.setVisibility(View.VISIBLE);
        }
        supportMute = true;
        setMuteControlVisibility(View.VISIBLE);
    }

    /**
     * Does nothing after destroy has cleared rootLayout, or when the root is too narrow for
     * controller buttons, so a narrow layout keeps the mute control hidden whatever the mode.
     */
    private void setMuteControlVisibility(int visibility) {
        if (rootLayout == null) {
            return;
        }
        if (shouldHideControllerBtn(rootLayout.getWidth())) {
            return;
        }
        if (mMuteCb != null) {
            mMuteCb.setVisibility(visibility);
        }
    }

    /**
     * Changes the existing layout params in place and asks for a new layout, so the size applies
     * on the next layout pass.
     */
    private void setSurfaceSize(int viewWidth, int viewHeight) {
        ViewGroup.LayoutParams rl = renderView.getRenderView().getLayoutParams();
        rl.width = viewWidth;
        rl.height = viewHeight;
        Logger.info(TAG, "setSurfaceSize viewWidth: " + viewWidth + ", viewHeight:" + viewHeight);
        renderView.getRenderView().requestLayout();
    }

    /**
     * Gives the touch view the same size as the render surface.
     */
    private void setTouchViewSize(int viewWidth, int viewHeight) {
        ViewGroup.LayoutParams rl = touchView.getLayoutParams();
        rl.width = viewWidth;
        rl.height = viewHeight;
        Logger.info(TAG, "setTouchViewSize viewWidth: " + viewWidth + ", viewHeight:" + viewHeight + " touchView: " + touchView.hashCode());
        touchView.requestLayout();
    }

    // Device types 2 and 7 never get the un-active dialog
    private boolean needsUnActiveDialog() {
        return isUnRegistered && deviceType != 2 && deviceType != 7;
    }

    /**
     * When the device needs it, the dialog is shown on the root layout if one exists, stored even
     * if not shown, and an auto-disconnect is scheduled for the device.
     */
    private void showUnActiveDialog() {
        if (needsUnActiveDialog()) {
            DialogView view = AppContext.getCommonViewProvider().createUnActiveDialogView();
            if (getScreenView() != null) {
                view.show((ViewGroup) getScreenView());
            }
            this.unActiveDialog = view;
            TrailWorkerManager.INSTANCE.scheduleAutoDisconnectFor(mDeviceInfo);
        }
    }

    /**
     * Uses the same condition as showUnActiveDialog, and both inputs are final, so each scheduled
     * auto-disconnect is matched by a cancel here.
     */
    private void dismissUnActiveDialog() {
        if (needsUnActiveDialog()) {
            TrailWorkerManager.INSTANCE.cancelScheduleAutoDisconnectFor(mDeviceInfo);
            if (unActiveDialog != null) {
                unActiveDialog.dismiss();
            }
            this.unActiveDialog = null;
        }
    }

    /**
     * State codes go out only while a guide manager exists.
     */
    private void notifyModuleState(int state) {
        if (bluetoothGuideManager != null) {
            bluetoothGuideManager.onModuleState(state);
        }
    }

    /**
     * In thumbnail mode the surface fills the parent exactly and the touch view is left alone.
     * Otherwise a target size comes from SystemUtil.calcScaledSize, with the arguments swapped for
     * the height. A dimension is replaced only when it differs by more than 2 pixels: a width of
     * 1918 against a target of 1920 stays 1918, but against 1925 it becomes 1925. The render
     * surface and the touch view then get the same size.
     */
    private void changeRenderView(int viewWidth, int viewHeight, int parentWidth, int parentHeight) {
        Logger.info(TAG, "changeRenderView viewWidth: " + viewWidth + ", viewHeight: " + viewHeight
                + ", parentWidth: " + parentWidth + ", parentHeight: " + parentHeight);
        if (mIsInThumbnailMode) {
            Logger.info(TAG, "mIsInThumbnailMode set parentWidth and parentHeight");
            setSurfaceSize(parentWidth, parentHeight);
            return;
        }
        if (viewWidth != 0 && viewHeight != 0) {
            int neededWidth = SystemUtil.calcScaledSize(parentWidth, parentHeight, viewWidth, viewHeight);
            int neededHeight = SystemUtil.calcScaledSize(parentHeight, parentWidth, viewHeight, viewWidth);
            if (Math.abs(neededWidth - viewWidth) > 2) {
                viewWidth = neededWidth;
            }
            if (Math.abs(neededHeight - viewHeight) > 2) {
                viewHeight = neededHeight;
            }
            setSurfaceSize(viewWidth, viewHeight);
            setTouchViewSize(viewWidth, viewHeight);
        } else {
            Logger.info(TAG, "videoWidth or videoHeight is 0");
        }
    }

    /**
     * Content size reports can arrive off the UI thread, so the layout work is posted.
     */
    private void postSizeChange(int videoWidth, int videoHeight) {
        runOnUiThread(() -> updateLayoutForSize(videoWidth, videoHeight));
    }

    /**
     * The layout is inflated without a parent and the size listener is attached right away. The
     * guide manager exists only when HID touch control is enabled, and the decoder panel only when
     * decoder debugging is enabled.
     */
    private void initializeViews(Context context) {
        rootLayout = (SizeChangedRelativeLayout) LayoutInflater.from(context).inflate(R.layout.module_airplay, null);
        rootLayout.setOnSizeChangedListener((width, height, oldWidth, oldHeight) -> onSizeChanged(width, height));
        surfaceContainer = rootLayout.findViewById(R.id.surface_container);
        renderView = rootLayout.findViewById(R.id.render_view);
        touchView = rootLayout.findViewById(R.id.id_touch_view);
        if (PreferenceStore.isHidTouchControl()) {
            bluetoothGuideManager = AppContext.getCommonViewProvider().createBluetoothGuideManager(touchView, mDeviceInfo);
        }
        if (AppConfig.isDecoderDebugEnabled()) {
            decoderInfoPanel = rootLayout.findViewById(R.id.id_real_time_decoder_info_panel);
            analyticsListener.setPresentationPanel(decoderInfoPanel);
        }
        super.initView();
        // The render view starts hidden; setupAirPlayMirror or removeVideoView make it visible.
        renderView.setVisibility(View.INVISIBLE);
        initBaseView();
    }

    /**
     * True for deviceType 7 or any model string containing "iPad" (case-sensitive); for example,
     * model "iPad8,1" gives true and an empty model with type 0 gives false.
     */
    private boolean isIPad() {
        String appleDeviceModel = (String) mDeviceInfo.getExtra("apple_device_model");

        Logger.info(TAG, "isIPad model: " + appleDeviceModel + " deviceType: " + deviceType);
        return deviceType == 7 ||
                (!TextUtils.isEmpty(appleDeviceModel) && appleDeviceModel.contains("iPad"));
    }


    private void resizeFloatingWindow(int videoWidth, int videoHeight) {
        mFloatingWindow.setSize(videoWidth, videoHeight);
    }


    private void ignoreConfirmClick(View view) {
    }

    /**
     * Only error 6001 is handled. It drops the un-active dialog reference, clears both player
     * views, sets NONE, and shows a dialog that confirms itself after 5 seconds. Any other code is
     * only logged.
     */
    @Override
    public void onError(int what, int extra) {
        Logger.info(TAG, "onError:" + what + " extra:" + extra);
        if (what == 6001) {
            if (unActiveDialog != null) {
                unActiveDialog.dismiss();
                unActiveDialog = null;
            }
            removeAudioView();
            removeVideoView();
            changeUiType(AirPlayUIType.NONE);

            CommonDialogView dialogView = new CommonDialogView.Builder(context)
                    .setContent(R.string.video_play_error_warn_for_copyright)
                    .setAutoConfirm(5, TimeUnit.SECONDS)
                    .setPositiveButton(R.string.common_string_ok, this::ignoreConfirmClick)
                    .create();
            dialogView.show((ViewGroup) getScreenView());
        }
    }

    /**
     * The checks run in order. With no container or on a fixed thumbnail board in thumbnail mode,
     * nothing happens. A floating window is then resized. With no screen host the method returns
     * before storing the size, so videoWidth and videoHeight change only when layout goes ahead.
     */
    private void updateLayoutForSize(int videoWidth, int videoHeight) {
        if (surfaceContainer == null) {
            Logger.info(TAG, "parent is null");
            return;
        }
        if (isInThumbnailMode() && BoardTypeUtils.isFixedThumbnailBoard()) {
            return;
        }
        if (isFloatingWindowMode()) {
            {
                mFloatingWindow.setSize(videoWidth, videoHeight);
            }
        }
        ScreenHost winDisplay = getScreenActivity();
        if (winDisplay == null) {
            Logger.warn(TAG, "screenActivity was null");
            return;
        }
        // The number of webcast modules currently on screen; the freeform resize needs it to be
        // exactly 1.
        int mode = AppContext.getScreenHelper().getWebcastModuleCount();
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        // A freeform window resize is attempted only while capturing, with freeform enabled,
        // exactly one module, and not resized by the user. If the resize fails, the render
        // view is fitted into the computed rect instead.
        if (winDisplay.isCapturing() && AppConfig.isFreeformOn() && mode == 1
                && !mFreeformWindowManager.getUserResizing()) {
            Rect rect = SystemUtil.calcWindowRect(context, videoWidth, videoHeight, true);
            if (!mFreeformWindowManager.resizeTaskToSize(winDisplay.getTaskId(), winDisplay.getVisibleFrame(), rect.width(), rect.height())) {
                changeRenderView(videoWidth, videoHeight, rect.width(), rect.height());
            }
        } else {
            // Uses the measured size of the root, which is 0 before the first measure pass.
            int parentWidth = rootLayout.getMeasuredWidth();
            int parentHeight = rootLayout.getMeasuredHeight();
            changeRenderView(videoWidth, videoHeight, parentWidth, parentHeight);
        }
    }

    /**
     * When the width is too narrow, the window mode icon and the mute checkbox are hidden;
     * otherwise mute shows only if the current mode supports it.
     */
    private void updateControllerVisibility(int width) {
        boolean exceed = shouldHideControllerBtn(width);
        boolean muteSupport = isSupportMute();
        Logger.info(TAG, "setOnSizeChangedListener exceed:" + exceed + " isSupportMute:" + muteSupport);
        setWinModeIconVisibility(exceed ? View.GONE : View.VISIBLE);
        if (mMuteCb != null) {
            mMuteCb.setVisibility(!exceed && muteSupport ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Posted to the root view so the visibility changes run after the size-change callback
     * returns, not inside it.
     */
    private void onSizeChanged(int width, int height) {
        if (rootLayout != null) {
            rootLayout.post(() -> updateControllerVisibility(width));
        } else {
            Logger.warn(TAG, "setOnSizeChangedListener mView == null");
        }

    }

    private void finishFromServerNow() {
        finishFromServer(false, true);
    }

    private void handleMediaCodecError() {
        onMediaCodecError();
    }

    /**
     * Query methods answer at once from the current player; the ones that change views post their
     * work to the UI thread.
     */
    private class AirPlayListener implements MirrorVideoService {
        @Override
        public boolean openVideo(String uri, float startPosition) {
            // Reports success at once, before the player has opened.
            runOnUiThread(() -> openVideoOnUi(uri, startPosition));
            return true;
        }

        @Override
        public void closeVideo() {
            runOnUiThread(AirPlayListener.this::closeVideoOnUi);
        }

        @Override
        public void videoPlayerSeekTo(int seekToPosition) {
            runOnUiThread(() -> seekOnUi(seekToPosition));
        }

        /**
         * Returns 0 when no player exists.
         */
        @Override
        public int getVideoPlayerCachePercentage() {
            if (videoPlayer != null) {
                return videoPlayer.getBufferedPercent();
            }
            return 0;
        }

        @Override
        public int getVideoPlayerDuration() {
            if (videoPlayer != null) {
                return videoPlayer.getVideoHeight();
            }
            return 0;
        }

        @Override
        public int getVideoPlayerPosition() {
            if (videoPlayer != null) {
                // Each position query also schedules a UI-thread refresh of the player's time
                // display.
                runOnUiThread(AirPlayListener.this::updatePlayerPositionOnUi);
                return videoPlayer.getVideoWidth();
            }
            return 0;
        }

        @Override
        public int getVideoPlayerStatus() {
            if (videoPlayer != null) {
                return videoPlayer.getPlayerState();
            }
            // Returns 4 when no player exists.
            return 4;
        }

        /**
         * Creates the audio view lazily on the calling thread, configures its decoder and starts
         * it unless audio can't play. Format type 2 also posts an empty-metadata open, which
         * switches the screen to audio when it is in MIRROR or NONE mode.
         */
        @Override
        public void setupAirtunesService(AirtunesDataFormat format) {
            if (audioView == null) {
                audioView = new AirplayAudioView(context, mIdentifier);
            }
            audioView.setupAudioDecoder(format);
            if (!canNotPlayAudio()) {
                audioView.start();
            }
            if (format.getType() == 2) {
                runOnUiThread(AirPlayListener.this::clearAudioMetaData);
            }
        }

        @Override
        public void setupMirrorService() {
            Logger.info(TAG, "setupMirrorService: " + mIdentifier);
            runOnUiThread(() -> setupMirrorOnUi());
        }

        @Override
        public void teardownMirrorService() {
            Logger.info(TAG, "teardownMirrorService: " + mIdentifier);
            // Called directly, not posted to the UI thread.
            teardownAirPlayMirror();
        }

        @Override
        public void setMetaData(String album, String song, String artist) {
            Logger.info(TAG, "setMetaData: " + album + " " + song + " " + artist);
            runOnUiThread(() -> openAudioOnUi(album, song, artist));
        }

        @Override
        public void setProgress(int currentTime, int total) {
            runOnUiThread(() -> setProgressOnUi(currentTime, total));
        }

        @Override
        public void setCoverArt(ByteBuffer coverArt) {
            // Empty buffers are ignored. The bytes are copied into an array before posting, so the
            // UI task does not depend on the buffer, whose position get() has moved forward.
            if (coverArt.hasRemaining()) {
                int length = coverArt.remaining();
                byte[] pixels = new byte[length];
                coverArt.get(pixels, 0, length);
                runOnUiThread(() -> setCoverArtOnUi(pixels));
            }
        }

        @Override
        public void setVolume(float volume) {
            runOnUiThread(() -> setVolumeOnUi(volume));
        }

        @Override
        public void stopStream() {
            postFinishFromServer();
        }

        @Override
        public VideoConfig getVideoConfig(String uri) {
            Logger.info(TAG, "getVideoConfig: " + uri);
            VideoConfig config = new VideoConfig();
            // Every URL gets the same limit of 1920 * 1080 = 2,073,600 pixels; the uri is only
            // logged.
            config.setMaxResolution(1920 * 1080);
            return config;
        }

        @Override
        public void setVideoPlayerStatus(int status) {
            runOnUiThread(() -> setPlayerStateOnUi(status));
        }

        @Override
        public void renderFrame(VideoFrame videoFrame) {
            // Goes through onVideoReceived so type 7 and 8 frames are cached for requestKeyFrame.
            onVideoReceived(videoFrame);
        }

        @Override
        public void handlePayload(AbsPayload payload) {
            if (audioView != null) {
                audioView.inputAudioData(payload);
            } else {
                // With no audio view the payload is recycled back to the pool; the cast assumes
                // payloads passed here are AudioUnit instances.
                audioDataPool.recycle((AudioUnit) payload);
            }

        }

        private void updatePlayerPositionOnUi() {
            if (videoPlayer != null) {
                updatePlayerPosition(videoPlayer.getCurrentPosition());
            }
        }

        private void closeVideoOnUi() {
            closeAirPlayVideo();
        }

        private void openVideoOnUi(String uri, float startPosition) {
            openAirPlayVideo(uri, startPosition);
        }


        private void seekOnUi(int seekToPosition) {
            if (videoPlayer != null) {
                seekPlayerTo(seekToPosition);
            }
        }

        private void setupMirrorOnUi() {
            setupAirPlayMirror();
        }

        private void openAudioOnUi(String album, String song, String artist) {
            openAirPlayAudio(album, song, artist);
        }

        private void setProgressOnUi(int currentTime, int total) {
            if (audioView != null) {
                audioView.setProgress(currentTime, total);
            }
        }

        private void clearAudioMetaData() {
            // Empty strings clear the shown metadata while still allowing the switch to audio
            // mode.
            openAirPlayAudio("", "", "");
        }

        private void setCoverArtOnUi(byte[] pixels) {
            if (audioView != null) {
                audioView.setCoverArt(pixels);
            }
        }

        private void setVolumeOnUi(float volume) {
            if (audioView != null) {
                audioView.setVolume(volume);
            }
        }

        private void setPlayerStateOnUi(int status) {
            if (videoPlayer != null) {
                applyPlayerState(status);
            }
        }
    }

    /**
     * Order matters. super sets mDeviceInfo, which deviceType and initializeViews read. The views
     * come before the listener, and the listener before registerObserver, whose created event
     * carries it. The dialog comes last so it can attach to the root layout.
     */
    public AirPlayModule(Context context, String clientIpAddr, byte clientPort) {
        super(context, clientIpAddr, clientPort, "", 0);
        boolean unAuthorized = isUnRegistered = !"01".equals(
                AppContext.getApp().getActiveHelper().getRegisterStatus().getAuth());
        deviceType = mDeviceInfo != null ? mDeviceInfo.getRetryCount() : 0;
        Logger.info(TAG, "AirPlayModule create ip is :" + clientIpAddr + " deviceType:" + deviceType
        + " isStatusUnAuth:" + unAuthorized);
        this.context = context;
        audioDataPool = AudioUnitDataPool.INSTANCE;
        initializeViews(context);
        listener = new AirPlayListener();
        registerObserver();
        showUnActiveDialog();
    }

    /**
     * The ordinals are what changeUiType sends to the guide manager. fromOrdinal maps any
     * out-of-range value to NONE: -1 or 4 give NONE, and 2 gives MIRROR.
     */
    public enum AirPlayUIType {
        VIDEO,
        AUDIO,
        MIRROR,
        NONE;

        public static AirPlayUIType fromOrdinal(int ordinal) {
            if (ordinal < 0 || ordinal >= AirPlayUIType.values().length) {
                return NONE;
            }
            return AirPlayUIType.values()[ordinal];
        }
    }


    /**
     * Muting pauses both the player's audio and the audio view; unmuting resumes them when audio
     * is allowed to play.
     */
    @Override
    public void onMuteChange(boolean isMute) {
        super.onMuteChange(isMute);
        if (isMute) {
            onPauseAudio();
        } else {
            onResumeAudio();
        }
    }

    @Override
    public IAnalyticsListener getAnalyticsListener() {
        return analyticsListener;
    }

    @Override
    public void onVolumeChanged(int volume) {
        Logger.info(TAG, "onVideoVolumeChanged: " + volume);
        this.volume = volume;
    }

    @Override
    public void startAudio() {
        Logger.info(TAG, "startAudio mIsAudioPaused: " + mIsAudioPaused + ", mIsMute: " + mIsMute);
        // canNotPlayAudio comes from the base class; when it holds, the audio view is not started.
        if (canNotPlayAudio()) {
            return;
        }
        if (audioView != null) {
            audioView.start();
        }
    }

    @Override
    public int getDecoderUser() {
        return 7;
    }

    /**
     * Closing goes through the listener so it runs on the UI thread; after destroy clears the
     * listener, completion is ignored.
     */
    @Override
    public void onCompletion() {
        Logger.info(TAG, "onCompletion");
        if (listener != null) {
            listener.closeVideo();
        }
    }

    @Override
    public RenderView getRenderView() {
        return renderView;
    }

    @Override
    public View getScreenView() {
        return rootLayout;
    }

    @Override
    public boolean isCastingToScreen() {
        return true;
    }

    @Override
    public boolean isSupportMute() {
        return supportMute;
    }

    /**
     * Reuses the stored content size, and uses the root's layout-params size rather than its
     * measured size as the parent bounds.
     */
    @Override
    public void modifySurface() {
        Logger.info(TAG, "modifySurface");
        int parentWidth = rootLayout.getLayoutParams().width;
        int parentHeight = rootLayout.getLayoutParams().height;
        changeRenderView(videoWidth, videoHeight, parentWidth, parentHeight);
    }

    @Override
    public boolean canHandleOffline() {
        return false;
    }

    @Override
    public void onTouched() {
        handleInfoVisibility();
    }

    /**
     * Only a floating window is resized here; normal layout follows onContentSizeChanged.
     */
    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        Logger.info(TAG, "onVideoSizeChanged width: " + videoWidth + " height: " + videoHeight);
        if (isFloatingWindowMode()) {
            runOnUiThread(() -> resizeFloatingWindow(videoWidth, videoHeight));
        }
    }

    /**
     * The status report (total 3) is sent before the UI changes. With showSession the host shows
     * the session list; otherwise only focus is set. A pending message of type 13 for this device
     * is then removed if one exists.
     */
    @Override
    protected void finishFromServer(boolean showSession, boolean setFocus) {
        Logger.info(TAG, "onFinishFromServer");
        sendResponseStatus(3, showSession);
        ScreenHost winDisplay = getScreenActivity();
        if (winDisplay != null) {
            if (showSession) {
                winDisplay.showSession(this, setFocus, 3);
            } else {
                winDisplay.setSessionFocus(this, setFocus);
            }
        }
        if (AppContext.getDeviceManager().getDeviceSession(mIdentifier, (byte) 13) != null) {
            AppContext.getDeviceManager().removeDeviceMessage(mIdentifier, (byte) 13);
        }
    }

    @Override
    protected void onEnterFloatingWindowMode() {
        super.onEnterFloatingWindowMode();
        // Sends state 4 when this is the only webcast module and 5 otherwise.
        if (AppContext.getScreenHelper().getWebcastModuleCount() == 1) {
            notifyModuleState(4);
        } else {
            notifyModuleState(5);
        }
    }

    @Override
    protected void onExitFloatingWindowMode() {
        super.onExitFloatingWindowMode();
        // Sends state 1 when this is the only webcast module and 2 otherwise.
        if (AppContext.getScreenHelper().getWebcastModuleCount() == 1) {
            notifyModuleState(1);
        } else {
            notifyModuleState(2);
        }
    }

    @Override
    protected void screenShootThumbnail() {
        // Each mode uses its own capture: the video surface, the base mirror capture, or the audio
        // view with the host activity. In NONE mode no thumbnail is taken. The matching player or
        // audio view is assumed to exist for the current mode.
        Logger.info(TAG, "screenShootThumbnail currentUI: " + uiType);
        if (uiType == AirPlayUIType.VIDEO) {
            ScreenShotUtil.screenShotView(videoPlayer.getVideoSurface(), bitmap -> {
                invokeBitmap(bitmap);
                return null;
            }, null);
        } else if (uiType == AirPlayUIType.MIRROR) {
            super.screenShootThumbnail();
        } else if (uiType == AirPlayUIType.AUDIO) {
            ScreenShotUtil.screenShotView(audioView.getView(), bitmap -> {
                invokeBitmap(bitmap);
                return null;
            }, getScreenActivity().getActivity());
        }
    }

    @Override
    protected void onExitFullScreen(int type) {
        super.onExitFullScreen(type);
        if (AppContext.getScreenHelper().getWebcastModuleCount() == 1) {
            notifyModuleState(1);
        } else {
            notifyModuleState(2);
        }

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void onError(Exception e) {
        // Setting hasError makes later status reports use level -1; the handling itself is posted
        // to the UI thread.
        hasError = true;
        runOnUiThread(this::handleMediaCodecError);
    }

    @Override
    public void onFirstCommand(Message message) {
        // Reports total 1, with level 1 unless an error has already happened.
        sendResponseStatus(1, false);
    }

    // Keep the latest frames of type 7 and 8 so they can be resent on a key frame request
    @Override
    protected void onVideoReceived(VideoFrame videoFrame) {
        if (videoFrame.getDataType() == 7) {
            cachedType7Frame = videoFrame.clone();
        } else if (videoFrame.getDataType() == 8) {
            cachedType8Frame = videoFrame.clone();
        }
        super.onVideoReceived(videoFrame);
    }

    @Override
    public void onPauseAudio() {
        super.onPauseAudio();
        if (videoPlayer != null) {
            videoPlayer.pauseAudio();
        }
        if (audioView != null) {
            audioView.pause();
        }
    }

    @Override
    public void onResumeAudio() {
        super.onResumeAudio();
        if (canNotPlayAudio()) {
            return;
        }
        if (videoPlayer != null) {
            // The player gets the current stop and mute flags before startAudio repeats the
            // canNotPlayAudio check.
            videoPlayer.onAudioFocus(mIsActivityStop, mIsMute);
        }
        startAudio();
    }

    @Override
    protected void onExitThumbnailMode() {
        super.onExitThumbnailMode();
        if (videoPlayer != null) {
            // Sends the player state 2 on leaving thumbnail mode.
            videoPlayer.onPlayStatusChange(2);
        }
    }

    @Override
    protected void onActivityResume() {
        if (videoPlayer != null) {
            videoPlayer.onFocusChanged(mIsAudioPaused);
        }
        startAudio();
    }

    @Override
    public void onContentSizeChanged(int videoWidth, int videoHeight) {
        Logger.info(TAG, "onContentSizeChanged==");
        postSizeChange(videoWidth, videoHeight);
    }

    @Override
    protected void onStartFullScreen(int type) {
        super.onStartFullScreen(type);
        notifyModuleState(3);
    }

    @Override
    public void destroy() {
        // Announces the closed connection before anything is torn down. Subscriptions are dropped
        // early so no event reaches half-released views. rootLayout and listener are cleared so
        // later size or completion callbacks do nothing. The auto-disconnect is cancelled before
        // the base class is destroyed.
        EventBus.getInstance().post(new ExtraDataAction("AirPlayLogic.action_close_airplay_connection", mIdentifier));
        releaseVideoDecoder();
        removeObserver();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (audioView != null) {
            audioView.destroy();
        }
        if (rootLayout != null) {
            rootLayout.clearListener();
        }
        rootLayout = null;
        listener = null;
        dismissUnActiveDialog();
        super.destroy();
    }

    @Override
    protected void onActivityStop() {
        super.onActivityStop();
        if (videoPlayer != null) {
            videoPlayer.onPause();
        }
        if (audioView != null) {
            audioView.pause();
        }

    }

    @Override
    public Bitmap getScreenshot() {
        // Always returns null; thumbnails come from screenShootThumbnail instead.
        return null;
    }

    @Override
    protected void onModuleCountChange(int moduleCount, int oldModuleCount) {
        super.onModuleCountChange(moduleCount, oldModuleCount);
        Logger.info(TAG, "onModuleCountChange moduleCount: " + moduleCount + " oldModuleCount: " + oldModuleCount);
        // A sole module sends 4 in a floating window and 1 otherwise. Growth from a nonzero count
        // sends 2. For example, 1 to 2 sends 2, 0 to 1 sends 1 or 4, and 3 to 2 sends nothing.
        if (moduleCount == 1) {
            if (isFloatingWindowMode()) {
                notifyModuleState(4);
            } else {
                notifyModuleState(1);
            }
        }
        if (moduleCount > oldModuleCount && oldModuleCount > 0) {
            notifyModuleState(2);
        }
    }

    @Override
    public boolean shouldPause() {
        return mIsAudioPaused;
    }

    public void registerObserver() {
        // The created event carries the listener, so listener must already be set when this runs.
        ExtraDataAction notifyCreated = new ExtraDataAction("AirPlayLogic.action_module_created", mIdentifier);
        notifyCreated.setExtra(listener);
        EventBus.getInstance().post(notifyCreated);
        Disposable d1 = EventBus.getInstance().observeEvent(ScreenSettingAction.class)
                .filter(new ActionFilter("ConfigLogic.action_volume_change"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> onVolumeChangeEvent((ScreenSettingAction) action));
        disposables.add(d1);
        // Adding the master disposable makes removeObserver dispose it too.
        disposables.add(getMasterDisposable());
        // This subscription is not moved to the main thread; handleCommand posts its own work.
        Disposable d2 = EventBus.getInstance().observeEvent(ExtraDataAction.class)
                .filter(new ActionFilter("AirPlayLogic.action_handle_command", mIdentifier))
                .subscribe(action -> handleCommand((ExtraDataAction) action));
        disposables.add(d2);
        // Observed on the main thread and filtered there, so the disconnect runs on the UI thread.
        Disposable d3 = EventBus.getInstance().observeEvent(StateAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(action -> isUnActiveAction((StateAction) action))
                .subscribe(action -> handleAutoDisconnect((StateAction) action));
        disposables.add(d3);
    }

    private void handleAutoDisconnect(StateAction action) {
        Logger.info(TAG, "Receive ACTION_AUTO_DISCONNECT_FOR_UN_ACTIVE:" + action.getObj());
        // Uses the action's visible flag for showSession and its paused flag for focus.
        finishFromServer(action.getVisible(), action.getPaused());
    }

    private boolean isUnActiveAction(StateAction action) {
        // Matches only the un-active action whose object equals this device's password.
        return "action_device_un_active".equals(action.getAction()) && action.getObj().equals(mDeviceInfo.getPassword());
    }

    private void handleCommand(ExtraDataAction action) {
        // Only command id 2 is acted on; it finishes the session. Other ids are ignored.
        if (action.getMessage().getCommandId() == 2) {
            postFinishFromServer();
        }
    }

    private void onVolumeChangeEvent(ScreenSettingAction action) {
        notifyVolumeChanged();
    }

    @Override
    public void removeObserver() {
        // clear disposes every subscription but leaves the container usable for a later
        // registerObserver.
        disposables.clear();
    }

    @Override
    public void requestKeyFrame() {
        Logger.info(TAG, "AirplayModule request key frame");
        // Replays both cached frames only when both exist, type 7 first. They go through
        // onVideoReceived, which clones them into the cache again. The request event is always
        // posted.
        if (cachedType7Frame != null && cachedType8Frame != null) {
            onVideoReceived(cachedType7Frame);
            onVideoReceived(cachedType8Frame);
        }
        EventBus.getInstance().post(new ExtraDataAction("AirPlayLogic.action_request_key_frame", mIdentifier));
    }
}
