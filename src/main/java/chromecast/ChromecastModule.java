/*
 * Hosts a cast session as a screen module: it inflates a resizable container holding a CastView,
 * marks the device message state for type 12 as active, and forwards activity, mute and audio
 * events to the CastView. Container size changes and the cast onStart callback decide whether the
 * window-mode and mute controls show, with supportMute taken from the CastView's availability. A
 * cast onStop or a server finish hands the module back to the screen host's session view, and
 * destroy tears down the view, the host registration and the observers in that order.
 */
package chromecast;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.evrebex.libcast.CastLifecycle;
import com.evrebex.libcast.CastView;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.ThirdPartyModule;
import com.renvivex.obvara.server.module.base.util.BitmapUtils;
import com.renvivex.obvara.server.module.base.util.ScreenShotUtil;
import com.renvivex.obvara.server.module.chromecast.R;
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout;

import app.AppContext;

import obvara.screen.control.ScreenHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import log.Logger;

public class ChromecastModule extends ThirdPartyModule {
    /**
     * Created in initContainer from the inflated layout; most overrides use it without a null
     * check, so the constructor must run initContainer first.
     */
    private CastView castView;
    /**
     * Starts true and is replaced by castView.isAvailable() in the cast onStart callback; false
     * keeps the mute control hidden at any width.
     */
    private boolean supportMute = true;
    private SizeChangedRelativeLayout container;

    public ChromecastModule(Context context, String identifier) {
        // The same type byte 12 is passed to modifyDeviceMessageState in startCasting; keep the two in
        // step.
        super(context, identifier, (byte) 12);
        // The container is built before casting starts and observers register, so getScreenView
        // and the callbacks find the views in place.
        initContainer(context);

        startCasting(identifier);
        registerObserver();
    }

    private void startCasting(String identifier) {
        AppContext.getDeviceManager().modifyDeviceMessageState(identifier, (byte) 12, 2, true);
    }

    private void initContainer(Context context) {
        container = (SizeChangedRelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.module_chromecast, null);
        container.setOnSizeChangedListener(this::onContainerSizeChanged);
        castView = container.findViewById(R.id.cast_view);
        castView.setCastStateCallback(new CastLifecycle() {
            @Override
            public void onStart() {
                supportMute = castView.isAvailable();
                Logger.info(TAG, "Cast onStart, isSupportMute:" + supportMute);
                postMuteVisibility(supportMute ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onStop() {
                Logger.info(TAG, "Cast onStop");
                // A cast stop ends the module through the session view with showStatistics true
                // and no post to the remote.
                finishFromServer(false, true);
            }
        });
        initBaseView();
        castView.onStart();
        // Posted so the resize runs in a later main-thread task; if the container still has no
        // layout params then, modifySurface logs and skips resizing.
        mMainHandler.post(this::modifySurface);
    }

    private void updateControllerVisibility(int width) {
        boolean shouldHideControllerBtn = shouldHideControllerBtn(width);
        Logger.info(TAG, "setOnSizeChangedListener exceed:" + shouldHideControllerBtn);
        setWinModeIconVisibility(shouldHideControllerBtn ? View.GONE : View.VISIBLE);
        if (mMuteCb != null) {
            // The mute control shows only when the width allows controller buttons and the cast
            // view supports mute.
            mMuteCb.setVisibility((shouldHideControllerBtn || !supportMute) ? View.GONE : View.VISIBLE);
        }
    }

    private void onContainerSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        // Deferred through container.post so the visibility change runs after the size-change
        // callback returns rather than inside it.
        container.post(() -> updateControllerVisibility(newWidth));
    }

    @Override
    public View getScreenView() {
        return container;
    }

    private void showThumbnail(Bitmap thumbnailBitmap) {
        invokeBitmap(thumbnailBitmap);
    }

    private Unit onThumbnailCaptured(Bitmap thumbnailBitmap) {
        // A failed capture falls back to the default thumbnail drawable, which reaches
        // invokeBitmap through showThumbnail.
        if (thumbnailBitmap == null) {
            BitmapUtils.loadBitmapInto(mContext, R.drawable.iv_thumbnail_default, this::showThumbnail);
        } else {
            invokeBitmap(thumbnailBitmap);
        }
        return null;
    }

    private void setMuteViewVisibility(int visibility) {
        if (mMuteCb != null) {
            mMuteCb.setVisibility(visibility);
        }
    }

    private void postMuteVisibility(int visibility) {
        // Nothing is posted when the current width already calls for hidden controls, so onStart
        // cannot show mute again on a narrow container.
        if (!shouldHideControllerBtn(container.getWidth())) {
            mMainHandler.post(() -> setMuteViewVisibility(visibility));
        }
    }

    private void applySurfaceSize(int width, int height) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) castView.getLayoutParams();
        // Outside thumbnail mode the height follows the cast view's ratio: width 1280 with a ratio
        // of 2 gives 640, and the given height is ignored.
        int viewHeight = mIsInThumbnailMode ? height : (int) (width / castView.getRadio());
        lp.width = width;
        lp.height = viewHeight;
        castView.setLayoutParams(lp);
        castView.setVideoSize(width, viewHeight);
        Logger.info(TAG, "setSurfaceSize viewWidth: " + width + ", viewHeight:" + viewHeight);
    }

    @Override
    public void destroy() {
        Logger.info(TAG, "chromecast destroy:" + mIdentifier);
        if (container != null) {
            // Cleared outside the try so size callbacks stop even if a later teardown step throws;
            // an exception there skips the remaining steps, including super.destroy.
            container.clearListener();
        }

        try {
            castView.hide();
            castView.onStop();
            AppContext.getScreenHelper().removeModule(this);
            removeObserver();
            super.destroy();
        } catch (Exception e) {
            Logger.error(TAG, "catch exception when ChromecastModule\n" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFirstCommand(Message msg) {
    }

    @Override
    public void modifySurface() {
        Logger.info(TAG, "modifySurface:");
        if (container == null || container.getLayoutParams() == null) {
            Logger.error(TAG, "container is null for unknown reason, just finish the module");
            return;
        }
        applySurfaceSize(container.getLayoutParams().width, container.getLayoutParams().height);
    }

    @Override
    protected void onActivityResume() {
        Logger.info(TAG, "onActivityResume:");
        castView.onStart();
        // A restarted cast view gets its audio paused again when the module is muted, as
        // onMuteChange does for a live change.
        if (mIsMute) {
            castView.pauseAudio();
        }
    }

    @Override
    protected void onActivityStop() {
        Logger.info(TAG, "onActivityStop:");
        castView.onStop();
    }

    @Override
    protected void onAutoDisconnect(boolean showStatistics, boolean postResult) {
        finishFromServer(showStatistics, postResult);
    }

    @Override
    protected void finishFromServer(boolean post2Remote, boolean showStatistics) {
        ScreenHost host = getScreenActivity();
        if (host != null) {
            // post2Remote picks the mode passed to showSession, 3 or 1; with no screen host the
            // finish does nothing.
            host.showSession(this, showStatistics, post2Remote ? 3 : 1);
        }
    }

    @Override
    protected void onExitThumbnailMode() {
        super.onExitThumbnailMode();
        castView.setVisibility(View.VISIBLE);
        if (castView.getCastingView() instanceof WebView) {
            castView.onStart();
        }
    }

    @Override
    protected void screenShootThumbnail() {
        super.screenShootThumbnail();
        // A WebView is captured from the view itself, with a default-image fallback on null;
        // otherwise the decoder surface is read at the source video size and the bitmap goes
        // straight to invokeBitmap.
        if (castView.getCastingView() instanceof WebView) {
            ScreenShotUtil.screenShotView(castView.getCastingView(), this::onThumbnailCaptured, getScreenActivity().getActivity());
        } else {
            ScreenShotUtil.screenShotSurface(castView.getDecoderSurface(), getSourceWidth(), getSourceHeight(), new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    invokeBitmap(bitmap);
                    return null;
                }
            });
        }
    }

    @Override
    public int getSourceHeight() {
        return castView.getVideoHeight();
    }

    @Override
    public int getSourceWidth() {
        return castView.getVideoWidth();
    }

    @Override
    public boolean isSupportMute() {
        return supportMute;
    }

    @Override
    public boolean isCastingToScreen() {
        return true;
    }

    @Override
    public void onMuteChange(boolean isMute) {
        super.onMuteChange(isMute);
        Logger.info(TAG, "onMuteChange:" + isMute);
        if (isMute) {
            castView.pauseAudio();
        } else {
            castView.resumeAudio();
        }
    }

    @Override
    public void onPauseAudio() {
        super.onPauseAudio();
        Logger.info(TAG, "onPauseAudio:");
        castView.pauseAudio();
    }

    @Override
    public void onResumeAudio() {
        super.onResumeAudio();
        Logger.info(TAG, "onResumeAudio:");
        // Unpausing is skipped whenever canNotPlayAudio reports true, though the base class has
        // already been told.
        if (canNotPlayAudio()) {
            return;
        }
        castView.resumeAudio();
    }

    @Override
    public void registerObserver() {
        super.registerObserver();
        // After the base registration, getMasterDisposable's result joins disposables.
        disposables.add(getMasterDisposable());
    }
}
