/*
 * Shows the cast stream of one remote device, identified by mIdentifier, inside a host screen. The
 * constructor checks the subnet, builds the view, marks the device message state and subscribes to
 * EventBus actions. A server-connect action whose identifier matches stores deviceIndex and
 * registers this module as SelvirelManager's frame listener, so audio and video frames flow into
 * frameView. A disconnect action for that index closes the session through handler. Layout changes
 * resize frameView to its aspect ratio, lifecycle and mute callbacks start, stop, prepare or
 * release playback, and destroy tears down the server and the listeners.
 */
package app.selvirel;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppContext;
import com.evrebex.miracastsdk.DecodeSink;
import com.evrebex.miracastsdk.FrameListener;
import com.evrebex.miracastsdk.SelvirelFrameView;
import com.evrebex.miracastsdk.SelvirelManager;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.ThirdPartyModule;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;
import com.renvivex.obvara.server.module.base.component.action.SimpleAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.ScreenShotUtil;
import com.renvivex.obvara.server.module.selvirel.SelvirelNoticeWorkManager;
import com.renvivex.obvara.server.module.selvirel.R;
import com.renvivex.obvara.server.module.res.CommonDialog;
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout;
import obvara.screen.control.ScreenHost;
import log.Logger;
import action.ActionFilter;
import action.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.Disposable;

public class SelvirelModule extends ThirdPartyModule implements FrameListener, DecodeSink.FrameCallback {
    /**
     * Set only by a matching server-connect action and -1 before that. destroy, updateInfoText and
     * the disconnect check all use it as it stands.
     */
    private int deviceIndex = -1;
    /**
     * Limits the unsupported-touch dialog to one showing for the life of the module.
     */
    private boolean unsupportDialogShown = false;
    /**
     * Computed once in the constructor and only used to pick the label in the debug info text.
     */
    private final boolean sameSubnet;
    private TextView infoView;
    private SelvirelFrameView frameView;
    private SizeChangedRelativeLayout rootLayout;
    /**
     * A no-argument Handler binds to the constructing thread's Looper, so posted disconnects and
     * content-size updates run on that thread.
     */
    private Handler handler = new Handler();

    private SelvirelManager selvirelManager = ManagerHolder.getInstance().getSelvirelManager();

    public SelvirelModule(Context context, String identifier) {
        super(context, identifier, (byte) 15);
        String currentGOIp = NetUtil.getP2pAddress();
        sameSubnet = NetUtil.isInSameSubnet(currentGOIp, identifier);
        // initView2 must run before registerObserver because the action handlers call frameView.
        // The log line below also reads frameView.
        initView2(context);
        requestCast(identifier);
        registerObserver();
        Logger.info(TAG, "Support touch back:" + frameView.isReady() + " currentGOIp:" + currentGOIp + "" + identifier + "" + sameSubnet);
    }

    // Largest size with the given aspect ratio that fits inside the parent.
    private Size calcFitSize(int parentWidth, int parentHeight, float displayRatio) {
        int newWidth;
        int newHeight;
        float ratio = (float) parentWidth / (float) parentHeight;
        // Example: a 1920x1080 parent (ratio 1.78) with displayRatio 1.5 takes the first branch
        // and gives 1620x1080. With displayRatio 2.0 it gives 1920x960. The 0.0001 tolerance sends
        // nearly equal ratios to the width-filling branch.
        if ((ratio - displayRatio) > 0.0001f) {
            newWidth = (int) (parentHeight * displayRatio);
            newHeight = parentHeight;
        } else {
            newHeight = (int) (parentWidth / displayRatio);
            newWidth = parentWidth;
        }
        return new Size(newWidth, newHeight);
    }

    private void requestCast(String identifier) {
        // Uses the same module type byte, 15, that the constructor passes to the superclass.
        AppContext.getDeviceManager().modifyDeviceMessageState(identifier, (byte) 15, 2, true);
    }

    /**
     * Inflates without a parent, and rootLayout becomes the view returned by getScreenView. Size
     * changes go to onLayoutSizeChanged, and the info text starts from frameView's current video
     * size. Touch is enabled unless desktop sync mode is active at creation. Later sync actions
     * and floating-window changes toggle it.
     */
    private void initView2(Context context) {
        rootLayout = (SizeChangedRelativeLayout) LayoutInflater.from(context).inflate(R.layout.module_selvirel, null);
        rootLayout.setOnSizeChangedListener((w, h, oldw, oldh) -> onLayoutSizeChanged(w, h, oldw, oldh));

        frameView = rootLayout.findViewById(R.id.cast_view);
        infoView = rootLayout.findViewById(R.id.cast_view_info);
        updateInfoText(frameView.getVideoWidth(), frameView.getVideoHeight());
        frameView.setFrameCallback(this);

        initBaseView();
        frameView.setSelvirelManager(selvirelManager);
        frameView.onStart();
        boolean isDesktopSync = AppContext.getApp().isDesktopSyncMode();
        frameView.setEnableTouch(!isDesktopSync);

        Logger.info(TAG, "initView isDesktopSync:" + isDesktopSync);
    }

    private void updateControllerVisibility(int width) {
        final boolean hideControllerBtn = shouldHideControllerBtn(width);
        setWinModeIconVisibility(hideControllerBtn ? View.GONE : View.VISIBLE);
        if (mMuteCb != null) {
            mMuteCb.setVisibility(hideControllerBtn ? View.GONE : View.VISIBLE);
        }
    }

    private void onLayoutSizeChanged(int width, int height, int oldw, int oldh) {
        // Defers the visibility update to the layout's message queue instead of running it inside
        // the size-change callback.
        rootLayout.post(() -> updateControllerVisibility(width));
    }

    /**
     * Returns false so the event is not consumed by this listener. A finger-down toggles info
     * visibility. When frameView reports it is not ready, the first touch shows the unsupported
     * dialog.
     */
    private boolean handleTouch(View v, MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handleInfoVisibility();
        }
        if (!frameView.isReady() && !unsupportDialogShown) {
            unsupportDialogShown = true;
            showUnsupportDialog();
        }
        return false;
    }

    /**
     * Runs on handler after onContentSizeChanged. It refreshes the debug text and refits the
     * surface to the new content.
     */
    private void applyContentSize(int width, int height) {
        updateInfoText(width, height);
        modifySurface();
    }

    private void onCloseAllCast(SimpleAction action) {
        Logger.info(TAG, "close selvirel module");
        finishFromServer(false, true);
    }

    private void onServerConnect(SimpleAction action){
        int index = action.getArg1();
        String identifier = (String) action.getObj();

        Logger.info(TAG, "receive selvirel server connect action index:" + index + ""+ identifier + " curIp:" + mIdentifier);
        // Connect actions reach every module, so only the one whose identifier matches takes the
        // index. Others ignore it.
        if (mIdentifier.equals(identifier)){
            deviceIndex = index;
            frameView.setDeviceIndex(index);
            selvirelManager.setFrameListener(deviceIndex, this);
        }
    }

    private void closeFromServer() {
        finishFromServer(false, true);
    }

    private void onServerDisconnect(SimpleAction action){
        int index = action.getArg1();
        Logger.info(TAG, "receive selvirel server disconnect action index:" + index + " curIndex:" + deviceIndex);
        // Only an index equal to deviceIndex closes the session, so before any connect only an
        // index of -1 would match.
        if (index == deviceIndex) {
            handler.post(() -> closeFromServer());
        }
    }

    private void onDesktopSyncStart(InfoAction action) {
        Logger.info(TAG, "Desktop sync start");
        frameView.setEnableTouch(false);
    }

    private void onDesktopSyncStop(InfoAction action) {
        Logger.info(TAG, "Desktop sync stop");
        frameView.setEnableTouch(true);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void updateKeyEnable() {
        int currentModuleCount = AppContext.getScreenHelper().getWebcastModuleCount();
        // Keys are enabled in full screen or when this is the only webcast module, and focus is
        // requested so key events reach frameView.
        boolean isEnableKey = mIsFullScreen || (currentModuleCount == 1);
        Logger.info(TAG, "isEnableKey:" + isEnableKey + " fullScreen:" + mIsFullScreen + " currentModuleCount:" + currentModuleCount);
        frameView.setEnableKey(isEnableKey);
        if (isEnableKey) {
            frameView.requestFocus();
        }
    }

    /**
     * Called from modifySurface with the root layout's size. It refits frameView to its ratio,
     * then re-evaluates key enabling for the new layout.
     */
    private void setSurfaceSize(int parentWidth, int parentHeight) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameView.getLayoutParams();
        Size fitSize = calcFitSize(parentWidth, parentHeight, frameView.getRatio());
        params.width = fitSize.getWidth();
        params.height = fitSize.getHeight();
        frameView.setLayoutParams(params);
        updateKeyEnable();

        Logger.info(TAG, "setSurfaceSize() newWidth: " + fitSize.getWidth() + ", newHeight:" + fitSize.getHeight() + " parentWidth:" + parentWidth + " parentHeight:"+parentHeight);
    }

    private void showUnsupportDialog() {
        Logger.info(TAG, "showUnSupportDialog");
        CommonDialog dialog = new CommonDialog.Builder(mContext)
                .setCancelable(true)
                .setTitle(R.string.tips)
                .setContent(mContext.getString(R.string.selvirel_unsupport_touch, getDeviceName()))
                .setPositiveButton(R.string.common_string_ok, SelvirelModule::dismissDialog)
                .create();
        dialog.show();
    }

    private void updateInfoText(int width, int height) {
        // Only shown in debug mode. The label is chosen by sameSubnet, and the Wfd2 field reflects
        // isSinkReady for the current deviceIndex.
        if (AppConfig.isDebugMode()) {
            infoView.setVisibility(View.VISIBLE);
            infoView.setText(String.format("%s: %s\nResolution: %d x %d\nWfd2: %s", (sameSubnet ? "" : "MICE"), mIdentifier, width, height, selvirelManager.isSinkReady(deviceIndex)));
        }
    }

    @Override
    public void onAudioFrame(byte[] audioData, long timestamp) {
        // Called by SelvirelManager once onServerConnect registers this module as frame listener.
        // Audio data is handed straight to frameView.
        frameView.pushPacket(audioData, timestamp);
    }

    @Override
    public void onVideoFrame(byte[] videoData, long timestamp) {
        frameView.pushFrame(videoData, timestamp);
    }

    @Override
    public void destroy() {
        // Order: detach the size listener, stop and release frameView, stop the server for
        // deviceIndex, schedule the notice work, unregister the frame listener, drop the device
        // info and observers, and finally run the superclass teardown.
        Logger.info(TAG, "selvirel destroy:" + mIdentifier);
        if (rootLayout != null) {
            rootLayout.clearListener();
        }
        frameView.onStop();
        frameView.release();

        selvirelManager.stopServer(deviceIndex);

        SelvirelNoticeWorkManager.getInstance().schedule();
        selvirelManager.setFrameListener(deviceIndex, null);
        AppContext.getDeviceManager().removeDeviceInfo(mIdentifier);
        removeObserver();
        super.destroy();
    }

    @Override
    protected void finishFromServer(boolean needRemoveSession, boolean strictPattern) {
        ScreenHost activity = getScreenActivity();
        if (activity != null) {
            // needRemoveSession maps to mode 3 and otherwise 1. Nothing happens when there is no
            // screen activity.
            activity.showSession(this, strictPattern, needRemoveSession ? 3 : 1);
        }
    }

    @Override
    public View getScreenView() {
        return rootLayout;
    }

    @Override
    public int getSourceHeight() {
        return frameView.getVideoHeight();
    }

    @Override
    public int getSourceWidth() {
        return frameView.getVideoWidth();
    }

    @Override
    public boolean isCastingToScreen() {
        return true;
    }

    @Override
    public boolean isSupportMute() {
        return true;
    }

    @Override
    protected void listenTouchEvent() {
        frameView.setOnTouchListener((view, event) -> handleTouch(view, event));
    }

    @Override
    public void modifySurface() {
        Logger.info(TAG, "modifySurface:");
        // Skipped until rootLayout has layout params. The params' width and height are used as the
        // parent size.
        if (rootLayout.getLayoutParams() != null) {
            setSurfaceSize(rootLayout.getLayoutParams().width, rootLayout.getLayoutParams().height);
        }
    }

    @Override
    protected void onActivityResume() {
        Logger.info(TAG, "onActivityResume:");
        frameView.onStart();
        // A muted module releases frameView right after restarting it, matching onMuteChange.
        if (mIsMute) {
            frameView.release();
        }
    }

    @Override
    protected void onActivityStop() {
        Logger.info(TAG, "onActivityStop:");
        frameView.onStop();
    }

    @Override
    public void onContentSizeChanged(int width, int height) {
        Logger.info(TAG, "onContentSizeChanged width:" + width + " height:" + height);
        // Posted to handler so the text and layout updates run on handler's thread rather than on
        // the caller's.
        handler.post(() -> applyContentSize(width, height));
    }

    @Override
    protected void onEnterFloatingWindowMode() {
        super.onEnterFloatingWindowMode();
        frameView.setEnableTouch(false);
    }

    @Override
    protected void onEnterThumbnailMode(boolean cached) {
        super.onEnterThumbnailMode(cached);
        frameView.setEnableKey(false);
    }

    @Override
    protected void onExitFloatingWindowMode() {
        super.onExitFloatingWindowMode();
        frameView.setEnableTouch(true);
    }

    @Override
    protected void onExitThumbnailMode() {
        super.onExitThumbnailMode();
    }

    @Override
    public void onFirstCommand(Message message) {

    }

    @Override
    public void onFirstFrameCome() {

    }

    @Override
    public void onMuteChange(boolean isMute) {
        super.onMuteChange(isMute);
        Logger.info(TAG, "onMuteChange:" + isMute);
        frameView.setMute(isMute);
        // Muting releases frameView and unmuting prepares it again, in addition to setMute.
        if (isMute) {
           frameView.release();
        } else {
           frameView.prepare();
        }
    }

    @Override
    public void onPauseAudio() {
        super.onPauseAudio();
        Logger.info(TAG, "onPauseAudio:");
        frameView.release();
    }

    @Override
    public void onResumeAudio() {
        super.onResumeAudio();
        Logger.info(TAG, "onResumeAudio:");
        // When canNotPlayAudio is true, audio stays released and prepare is skipped.
        if (canNotPlayAudio()) {
            return;
        }
        frameView.prepare();
    }

    @Override
    protected void onAutoDisconnect(boolean strictPattern, boolean ignoreSession) {
        finishFromServer(strictPattern, ignoreSession);
    }

    @Override
    public void registerObserver() {
        super.registerObserver();
        // Each subscription is added to disposables with the master disposable. Connect and
        // disconnect use sticky observation, while close-all and desktop sync use plain
        // observation.
        disposables.add(getMasterDisposable());
        Disposable disposable = EventBus.getInstance()
                .observeEvent(SimpleAction.class)
                .filter(new ActionFilter("SelvirelLogic.action_close_all_cast"))
                .subscribe(action -> onCloseAllCast(action));
        disposables.add(disposable);

        disposable = EventBus.getInstance()
                .observeStickyEvent(SimpleAction.class)
                .filter(new ActionFilter("SelvirelLogic.action_server_connect"))
                .subscribe(action -> onServerConnect(action));
        disposables.add(disposable);

        disposable = EventBus.getInstance()
                .observeStickyEvent(SimpleAction.class)
                .filter(new ActionFilter("SelvirelLogic.action_server_disconnect"))
                .subscribe(action -> onServerDisconnect(action));
        disposables.add(disposable);

        disposable = EventBus.getInstance()
                .observeEvent(InfoAction.class)
                .filter(new ActionFilter("DesktopMirroringLogic.action_desktop_mirroring_start"))
                .subscribe(action -> onDesktopSyncStart(action));
        disposables.add(disposable);

        disposable = EventBus.getInstance()
                .observeEvent(InfoAction.class)
                .filter(new ActionFilter("DesktopMirroringLogic.action_desktop_mirroring_stop"))
                .subscribe(action -> onDesktopSyncStop(action));
        disposables.add(disposable);
    }

    @Override
    protected void screenShootThumbnail() {
        super.screenShootThumbnail();
        // Captures frameView's decode surface at the source video size and passes the bitmap to
        // invokeBitmap. The callback returns null to satisfy the Kotlin Unit-typed Function1.
        ScreenShotUtil.Companion.screenShotSurface(frameView.getDecodeSurface(), getSourceWidth(), getSourceHeight(), new Function1<Bitmap, Unit>() {
            @Override
            public Unit invoke(Bitmap bitmap) {
                invokeBitmap(bitmap);
                return null;
            }
        });
    }
}
