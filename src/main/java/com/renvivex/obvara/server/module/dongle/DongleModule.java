/*
 * Hosts one device's mirrored screen, audio and touch sessions as a module of type 14.
 * onFirstCommand takes the device id from a DongleInnerMessage, fetches the three sessions from
 * SessionManager and finishes the module at once if no mirror session exists. The mirror listener
 * builds the base view on start and calls finishFromServer on stop. Lifecycle hooks pause or
 * resume audio and switch touch input. destroy stops and releases the sessions itself unless
 * endedFromServer shows the remote side already ended them, and the finishing flag stops
 * finishFromServer from releasing the device twice while a screen switch is pending.
 */
package com.renvivex.obvara.server.module.dongle;

import app.mirror.MirrorAudioSession;
import app.mirror.MirrorScreenSession;
import app.mirror.SessionManager;
import app.mirror.TouchSession;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.message.DongleInnerMessage;
import com.renvivex.obvara.server.module.base.util.ScreenShotUtil;
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout;

import obvara.screen.control.ScreenHost;

import app.AppContext;

import log.Logger;

import action.ObserverOwner;



import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DongleModule extends BaseModule implements ObserverOwner {
    private MirrorScreenSession mirrorSession;
    private MirrorAudioSession audioSession;
    private TouchSession videoSession;
    /**
     * Holds the master disposable added by registerObserver; removeObserver, called from destroy,
     * clears it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only in onFirstCommand; until then it is null, and every session lookup uses that value.
     */
    private String deviceId;

    /**
     * Volatile because it is set in finishFromServer and cleared in the reset that runs after the
     * scheduled screen switch.
     */
    private volatile boolean finishing = false;

    /**
     * Remembers the mute box visibility asked for by a size change that arrived before mMuteCb
     * existed; initBaseView applies it.
     */
    private boolean muteVisible = false;

    public DongleModule(Context context, String uniqueIdentifier) {
        super(context, uniqueIdentifier, (byte) 14);
        Logger.info(TAG, "construct dongle module--" + "uniqueIdentifier: " + uniqueIdentifier);
        registerObserver();
    }

    /**
     * Looks the session up again on every call until one is found. Several callers then use the
     * audioSession field directly, relying on this call having just filled it.
     */
    private MirrorAudioSession getAudioSession() {
        if (audioSession == null) {
            audioSession = (MirrorAudioSession) SessionManager.getInstance().getAudioSession(deviceId);
        }
        return audioSession;
    }

    /**
     * Set by the session's onStop; tells destroy that the remote side ended the sessions, so it
     * only drops its references.
     */
    private boolean endedFromServer = false;

    @Override
    public void destroy() {
        Logger.info(TAG, "MHDongle destroy===");
        super.destroy();
        removeObserver();

        if (mirrorSession != null) {
            // The listener is detached first so onStart and onStop no longer reach this module
            // during teardown.
            mirrorSession.setListener(null);
            if (!endedFromServer) {
                mirrorSession.stop();
                mirrorSession.release();
            }
            mirrorSession = null;
        }
        // This can look up the audio session for the first time here, so one that appeared after
        // onFirstCommand is still stopped and closed.
        if (getAudioSession() != null) {
            if (!endedFromServer) {
                audioSession.stop();
                audioSession.close();
            }
            audioSession = null;
        }
        if (videoSession != null) {
            if (!endedFromServer) {
                videoSession.stop();
                videoSession.release();
            }
            videoSession = null;
        }
    }

    private MirrorScreenSession.SessionListener mSessionCallback = new MirrorScreenSession.SessionListener() {
        @Override
        public void onStart() {
            Logger.info(TAG, "MHDongleModule---onStart");
            // Building the base views is posted to the UI thread.
            runOnUiThread(() -> initBaseView());
        }

        @Override
        public void onStop() {
            Logger.info(TAG, "MHDongleModule---onEnd");
            // Set before finishing, so a destroy reached from there skips stop and release on
            // sessions already ended.
            endedFromServer = true;
            finishFromServer(false, true);
        }

        private void initBaseView() {
            DongleModule.this.initBaseView();
            Logger.info(TAG, "finish init base view");
            // Shows the mute box only if an earlier size change wanted it visible and the box now
            // exists.
            if (muteVisible && mMuteCb != null) {
                mMuteCb.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public View getScreenView() {
        if (mirrorSession != null) {
            return mirrorSession.getView();
        }
        return super.getScreenView();
    }

    @Override
    protected void listenTouchEvent() {
        // Assumes onFirstCommand has already found a mirror session.
        mirrorSession.setOnTouchListener((v, event) -> onTouchMotion(v, event));
    }

    private boolean onTouchMotion(View v, MotionEvent event) {
        // Only a finger going down toggles the info overlay; returning false leaves the event
        // unconsumed, so the mirror view still handles it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleInfoVisibility();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPauseAudio() {
        super.onPauseAudio();
        Logger.info(TAG, "onPauseAudio===deviceId: " + deviceId);
        if (getAudioSession() != null) {
            audioSession.pause();
        }
    }

    @Override
    public void onResumeAudio() {
        super.onResumeAudio();
        Logger.info(TAG, "onResumeAudio===deviceId: " + deviceId);
        // Audio resumes only when canNotPlayAudio allows it, and only once a session can be found.
        if (!canNotPlayAudio()) {
            if (getAudioSession() != null) {
                audioSession.resume();
            }
        }
    }

    @Override
    public void onMuteChange(boolean hidden) {
        super.onMuteChange(hidden);
        Logger.info(TAG, "onMuteChange isMute: " + hidden + " mMirrorAudioSession: " + getAudioSession());
        if (getAudioSession() == null) {
            return;
        }
        // A true argument means muted: audio pauses; false resumes it.
        if (hidden) {
            Logger.info(TAG, "onMuteChange===pause audio");
            audioSession.pause();
        } else {
            Logger.info(TAG, "onMuteChange===resume audio");
            audioSession.resume();
        }
    }

    @Override
    protected void onActivityStart() {
        super.onActivityStart();

        if (mirrorSession != null) {
            // A key frame lets decoding restart with a full picture after the activity comes back.
            mirrorSession.requestKeyFrame();
        }
        Logger.info(TAG, "onActivityStart mIsAudioPaused: " + mIsAudioPaused);
        // Uses the field without a fresh lookup and resumes only when not muted.
        if (audioSession != null && !mIsMute) {
            audioSession.resume();
        }
    }

    @Override
    protected void onActivityStop() {
        super.onActivityStop();
        Logger.info(TAG, "onActivityStop===pause all audio");
        if (audioSession != null) {
            audioSession.pause();
        }
    }

    @Override
    protected void onEnterFloatingWindowMode() {
        super.onEnterFloatingWindowMode();
        if (mirrorSession == null) {
            return;
        }
        // Touch forwarding is off while floating and turned back on when the window returns to
        // full mode.
        mirrorSession.setTouchEnabled(false);
    }

    @Override
    protected void onExitFloatingWindowMode() {
        super.onExitFloatingWindowMode();
        if (mirrorSession == null) {
            return;
        }
        mirrorSession.setTouchEnabled(true);
    }

    @Override
    public void onFirstCommand(Message message) {
        Logger.info(TAG, "onFirstCommand, init session");
        // Other message types are ignored, leaving the module without sessions.
        if (message instanceof DongleInnerMessage) {
            deviceId = ((DongleInnerMessage) message).getDeviceId();
            mirrorSession = (MirrorScreenSession) SessionManager.getInstance().getMirrorSession(deviceId);
            audioSession = (MirrorAudioSession) SessionManager.getInstance().getAudioSession(deviceId);
            videoSession = (TouchSession) SessionManager.getInstance().getTouchSession(deviceId);

            if (mirrorSession != null) {
                mirrorSession.setListener(mSessionCallback);
                View renderView = mirrorSession.getView();
                // The size listener is attached only when the render view is a
                // SizeChangedRelativeLayout; other views never trigger control updates.
                if (renderView instanceof SizeChangedRelativeLayout) {
                    ((SizeChangedRelativeLayout) renderView).setOnSizeChangedListener((w, h, oldw, oldh) -> onViewSizeChanged(renderView, w, h, oldw, oldh));
                }
            } else {
                // No mirror session for this device means there is nothing to show, so the module
                // ends.
                finish();
            }
        }
    }

    private void onViewSizeChanged(View view, int w, int h, int oldw, int oldh) {
        // Posting runs the update after the current size change has been handled.
        view.post(() -> updateControls(w));
    }

    private void updateControls(int width) {
        // The width alone decides; a width that makes shouldHideControllerBtn return true hides
        // both the window-mode icon and the mute box.
        boolean hideBottomControlBtn = shouldHideControllerBtn(width);
        setWinModeIconVisibility(hideBottomControlBtn ? View.GONE : View.VISIBLE);
        if (mMuteCb != null) {
            mMuteCb.setVisibility(hideBottomControlBtn ? View.GONE : View.VISIBLE);
        } else {
            // Before the mute box exists, the wish is stored for initBaseView.
            muteVisible = !hideBottomControlBtn;
        }
    }

    @Override
    public boolean isCastingToScreen() {
        return mirrorSession != null;
    }

    @Override
    public int getSourceWidth() {
        // Both source sizes read 0 until a mirror session exists, and screenShootThumbnail passes
        // them on.
        if (mirrorSession == null) {
            return 0;
        }
        return mirrorSession.getSourceWidth();
    }

    @Override
    public int getSourceHeight() {
        if (mirrorSession == null) {
            return 0;
        }
        return mirrorSession.getSourceHeight();
    }

    @Override
    public boolean isSupportMute() {
        return true;
    }

    @Override
    protected void finishFromServer(boolean fromLocal, boolean statusViewShow) {
        // super runs on every call, even one made while a finish is already in progress.
        super.finishFromServer(fromLocal, statusViewShow);
        Logger.info(TAG, "finishFromServer=====");
        if (finishing) {
            return;
        }
        Logger.info(TAG, "pauseAudio=====mDeviceId: " + deviceId);
        if (getAudioSession() != null) {
            // Audio is paused before the guard flag is set and the device is released.
            audioSession.pause();
        }
        finishing = true;
        // Removes this module's pending type 14 device message and disconnects the device.
        releaseDevice();

        ScreenHost screenActivity = getScreenActivity();
        // Without a screen host nothing clears finishing, so later calls return right after super.
        if (screenActivity == null) {
            return;
        }
        // doOnNext asks the host to switch screens, and doFinally clears finishing once the stream
        // completes or fails, which allows another finish later.
        Observable.just(screenActivity)
                .doOnNext((x) -> switchScreen(screenActivity, statusViewShow, fromLocal, x))
                .doFinally(this::resetFinishing)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void switchScreen(ScreenHost screen, boolean statusViewShow, boolean fromLocal, ScreenHost screenHost) {
        // A local finish selects mode 3 and a remote one selects mode 1.
        screen.showSession(this, statusViewShow, fromLocal ? 3 : 1);
    }

    private void resetFinishing() {
        finishing = false;
    }

    private void releaseDevice() {
        AppContext.getDeviceManager().removeDeviceMessage(mIdentifier, (byte) 14);
        AppContext.getDeviceManager().disconnectDevice(mIdentifier);
    }

    @Override
    protected void screenShootThumbnail() {
        super.screenShootThumbnail();
        if (mirrorSession == null) {
            return;
        }
        // Captures the decode surface at the source size and passes the bitmap to invokeBitmap.
        ScreenShotUtil.Companion.screenShotSurface(mirrorSession.getDecodeSurface(), getSourceWidth(), getSourceHeight(), new Function1<Bitmap, Unit>() {
            @Override
            public Unit invoke(Bitmap bitmap) {
                invokeBitmap(bitmap);
                return null;
            }
        });
    }

    public void registerObserver() {
        // Called from the constructor, so the master disposable is tracked for the module's whole
        // life.
        disposables.add(getMasterDisposable());
    }

    @Override
    public void removeObserver() {
        disposables.clear();
    }
}
