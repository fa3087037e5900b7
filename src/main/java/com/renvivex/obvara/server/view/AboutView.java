package com.renvivex.obvara.server.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.component.action.GlobalAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.view.BaseView;
import com.renvivex.obvara.server.module.base.view.common.IAboutView;
import com.renvivex.obvara.server.module.base.view.contract.IPolicyViewContract;
import com.renvivex.obvara.server.module.res.view.focus.ColorFocusBorderProxy;
import com.renvivex.obvara.server.module.res.view.focus.FocusCallback;
import com.renvivex.obvara.server.module.res.view.focus.FocusTextView;
import com.renvivex.obvara.server.view.presenter.HomeViewPresenter;
import com.renvivex.libmyousdk.model.AppUpdateInfo;

import java.util.Calendar;
import java.util.Locale;

import app.AppContext;

import action.EventBus;

import log.Logger;

import update.UpdateManager;

/**
 * The update callbacks below and the download listener built in initDownloadListener are the only
 * paths by which the update manager changes this screen.
 */
public class AboutView extends BaseView implements UpdateManager.UpdateCallback, IAboutView {

    private UpdateManager.DownloadListener downloadListener;
    private View iconBack;
    private TextView agreementText, privacyPolicyText, copyrightText;
    private View lastFocusedView;
    private FocusCallback focusBorder;
    private UpdateDialog updateDialog;
    private FrameLayout updateDialogContainer;
    private FocusTextView updateDescText;
    private Button updateButton, cancelButton;
    private ViewGroup downloadingProgressContainer, subContainer;

    public AboutView(Context context, int resId, int defStyleAttr) {
        super(context);
        initViews(context, resId, defStyleAttr);
    }

    /**
     * Returning true consumes every touch on the root, so touches never reach views that sit
     * behind this screen.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Unregisters both hooks from the update manager and tells the home presenter that the upgrade
     * screen is closed; it runs on detach and also before an install.
     */
    private void dismiss() {
        UpdateManager.getInstance().removeDownloadListener(downloadListener);
        UpdateManager.getInstance().setUpdateCallback(null);
        HomeViewPresenter.Companion.closedUpgradeCompleted();
    }

    /**
     * Listeners are removed before the install starts, so no late download event can repaint this
     * screen while the install proceeds.
     */
    private void dismissAndInstall() {
        dismiss();
        EventBus.getInstance().post(new GlobalAction(1));
        UpdateManager.getInstance().installUpdate(getContext());
    }

    private void initFocusBorder() {
        focusBorder = new ColorFocusBorderProxy(getContext(), this, 0);
    }

    private void initViews(Context context, int resId, int defStyleAttr) {
        View.inflate(context, resId, this);
        setClickable(false);
        setFocusable(false);
        // Lines up with consumeTouch so that the root view swallows touches.
        setOnTouchListener((v, event) -> consumeTouch(v, event));
        updateDialogContainer = findViewById(R.id.update_dialog_content);
        // The update dialog is created in code and added to the container, so every state change
        // goes through its showMessage and show*State methods.
        updateDialog = new UpdateDialog(context, defStyleAttr);
        updateDialog.setOnCancelListener((v) -> onCancelUpdate(v));
        updateDialogContainer.addView(updateDialog);

        iconBack = findViewById(R.id.icon_back);
        iconBack.setOnClickListener(v -> onCloseClick(v));
        agreementText = findViewById(R.id.tv_about_agreement);
        privacyPolicyText = findViewById(R.id.tv_about_privacy_policy);
        if (AppConfig.isDisabledOnBoard()) {
            privacyPolicyText.setVisibility(GONE);
            findViewById(R.id.about_privacy_divider).setVisibility(GONE);
        }
        updateDescText = findViewById(R.id.about_update_desc);
        copyrightText = findViewById(R.id.about_copyright);
        updateButton = findViewById(R.id.tv_about_btn);
        downloadingProgressContainer = findViewById(R.id.id_downloading_progress_container);
        cancelButton = findViewById(R.id.update_cancel_btn);
        subContainer = findViewById(R.id.about_sub_container);
        // Must run after all the findViewById calls, because every branch of it writes to
        // updateDescText or to the dialog.
        syncWithDownloadState();
        initAgreementLinks();
        initFocusBorder();
    }

    /**
     * Cancelling stops the transfer and puts the dialog back in its idle new-version state, with a
     * button that can start the download again.
     */
    private void onCancelUpdate(View view) {
        UpdateManager.getInstance().stopDownload();
        showNewVersionDialog();
        updateDialog.showIdleState();
        FridayUtil.trackEvent("server_about_update_cancel");
    }

    private void onCloseClick(View v) {
        EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_remove_fragment"));
        FridayUtil.trackEvent("server_about_close");
    }

    private void onDownloadClick(View view) {
        Logger.trace("OTAUpdate", "call start download from download button click");
        startDownload();
        FridayUtil.trackEvent("server_about_update_download");
    }

    /**
     * The link that was clicked is remembered so that hidePolicyPage can return focus to it.
     */
    private void onPrivacyPolicyClick(String title, View view) {
        lastFocusedView = privacyPolicyText;
        showPolicyPage(title, getString(R.string.url_of_privacy_policy));
        FridayUtil.trackEvent("server_about_privacy");
    }

    /**
     * A retry is ignored while the network is unavailable, which leaves the error message in
     * place.
     */
    private void onRetryClick(View view) {
        if (SystemUtil.isNetworkAvailable(getContext())) {
            startCheckUpdate();
        }
    }

    private void onTermsClick(String title, View view) {
        lastFocusedView = agreementText;
        showPolicyPage(title, getString(R.string.url_of_terms_of_service));
        FridayUtil.trackEvent("server_about_service");
    }

    private void onUpdateClick(View view) {
        dismissAndInstall();
        FridayUtil.trackEvent("server_about_ota_update");
    }

    private static void checkForUpdate() {
        UpdateManager.getInstance().checkUpdate();
    }

    /**
     * A null info leaves the description at its current visibility; startCheckUpdate hides it
     * before each check.
     */
    private void bindUpdateDesc(AppUpdateInfo updateInfo) {
        if (updateInfo != null) {
            updateDescText.setVisibility(VISIBLE);
            updateDescText.setText(updateInfo.getUpdateDesc());
            // Let the description take focus only when its text actually needs scrolling, so
            // remote-control users can scroll a long changelog.
            updateDescText.enableFocusIfScrollableDeferred();
        }
    }

    /**
     * Each label is underlined from its first to its last character, and its click handler
     * captures the same string so the policy page shows it as its title.
     */
    private void initAgreementLinks() {
        String termsOfService = getResources().getString(R.string.user_experience_plan_terms_of_service);
        SpannableString termsOfServiceSpan = new SpannableString(termsOfService);
        UnderlineSpan underlineForTermsOfService = new UnderlineSpan();
        termsOfServiceSpan.setSpan(underlineForTermsOfService, 0, termsOfServiceSpan.length(), 0);

        String privacyPolicy = getResources().getString(R.string.user_experience_plan_privacy_policy);
        SpannableString privacyPolicySpan = new SpannableString(privacyPolicy);
        UnderlineSpan underlineForPrivacyPolicy = new UnderlineSpan();
        privacyPolicySpan.setSpan(underlineForPrivacyPolicy, 0, privacyPolicySpan.length(), 0);

        agreementText.setText(termsOfServiceSpan);
        agreementText.setOnClickListener(v -> onTermsClick(termsOfService, v));
        privacyPolicyText.setText(privacyPolicySpan);
        privacyPolicyText.setOnClickListener(v -> onPrivacyPolicyClick(privacyPolicy, v));
        // Click highlighting is suppressed unless the X0 config flag is set.
        if (!AppConfig.isX0Supported()) {
            agreementText.setHighlightColor(Color.TRANSPARENT);
            privacyPolicyText.setHighlightColor(Color.TRANSPARENT);
        }
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        // The printed year is never lower than the floor in the code, so a device clock set to an
        // earlier year still prints the floor value.
        int yearOfCurrentDate = Calendar.getInstance(Locale.US).get(Calendar.YEAR);
        copyrightText.setText(getString(R.string.about_copyright_str, String.valueOf(Math.max(yearOfCurrentDate, 2021)), getString(R.string.about_copyright_brand)));
    }

    /**
     * Gives focus a target when it moves right or down from the dummy view: the cancel button
     * while the download progress is visible, or the terms link when the update button is hidden.
     * In every other case the default search applies.
     */
    @Override
    public View focusSearch(View focused, int direction) {
        if (focused.getId() == R.id.dummy_view) {
            if (direction == View.FOCUS_RIGHT || direction == View.FOCUS_DOWN) {
                if (downloadingProgressContainer.getVisibility() == View.VISIBLE) {
                    return cancelButton;
                } else if (updateButton.getVisibility() != View.VISIBLE) {
                    return agreementText;
                }
            }
        }
        return super.focusSearch(focused, direction);
    }

    /**
     * Removing the page empties subContainer, which is how onBack tells whether a policy page is
     * open.
     */
    private void hidePolicyPage() {
        subContainer.removeAllViews();
        if (AppConfig.isX0Supported() && lastFocusedView != null) {
            lastFocusedView.requestFocus();
        }
    }

    /**
     * The update callback is set again on every call, but the listener is built and added only
     * once. This keeps repeated calls from startCheckUpdate and showDownloading from registering
     * duplicates.
     */
    private void initDownloadListener() {
        UpdateManager.getInstance().setUpdateCallback(this);
        if (downloadListener != null) {
            Logger.warn(TAG, "initListeners(), download listener not null, return");
            return;
        }
        downloadListener = new UpdateManager.DownloadListener() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                Logger.trace("OTAUpdate", "download failure errCode: " + errCode + " errMsg: " + errMsg);
                showNetworkErrorDialog();
                // After a failure the dialog returns to its idle state, and showNetworkErrorDialog
                // offers a retry button.
                updateDialog.showIdleState();
            }

            @Override
            public void onProgress(long curProgress, long progressSize) {
                updateDialog.setDownloadProgress(curProgress, progressSize);
            }

            // If the manager already reports state 3 when a transfer starts, the start is treated
            // as arriving after a pause and the download is stopped at once.
            @Override
            public void onStart(long size) {
                Logger.trace("OTAUpdate", "download start size: " + size);
                if (UpdateManager.getInstance().getDownloadState() == 3) {
                    Logger.warn("OTAUpdate", "Already pause, stop download now!");
                    UpdateManager.getInstance().stopDownload();
                }
            }

            @Override
            public void onSuccess(String path) {
                Logger.trace("OTAUpdate", "download success path: " + path);
                // Passing true lets showNewVersionInfo go straight to install when the update is
                // not marked as forced.
                showNewVersionInfo(true);
                updateDialog.showNormalState();
            }
        };
        UpdateManager.getInstance().addDownloadListener(downloadListener);
    }

    /**
     * Only one policy page is held at a time, because subContainer is cleared before each new page
     * is added.
     */
    private void showPolicyPage(String title, String url) {
        IPolicyViewContract.View policyView = AppContext.getUiProvider().getPolicyView(getContext(), false);
        BaseView policyPage = (BaseView) policyView;
        policyPage.setOnCloseListener(() -> hidePolicyPage());
        subContainer.removeAllViews();
        subContainer.addView(policyPage);
        policyView.setTitle(title);
        policyView.loadUrl(url);

    }

    /**
     * The update description is bound first, then one screen state is chosen from the manager's
     * stored state. The cases are 1, a new version not yet downloaded; 2, downloading; 3, paused;
     * 4, complete; and 5, an error. Any other value starts a fresh check, or shows the network
     * error when offline.
     */
    private void syncWithDownloadState() {
        int state = UpdateManager.getInstance().getDownloadState();
        bindUpdateDesc(UpdateManager.getInstance().getUpdateInfo());
        if (state == 1) {
            Logger.trace(TAG, "has new version but not download");
            showNewVersionDialog();
        } else if (state == 2) {
            Logger.trace(TAG, "new version apk is downloading");
            showDownloading();
        } else if (state == 3) {
            Logger.trace(TAG, "download paused");
            showNewVersionDialog();
        } else if (state == 5) {
            Logger.trace(TAG, "download error");
            onNetworkError();
        } else if (state == 4) {
            Logger.trace(TAG, "download complete");
            showNewVersionInfo(false);
        } else {
            Logger.trace(TAG, "no new version last check");
            if (SystemUtil.isNetworkAvailable(getContext())) {
                startCheckUpdate();
            } else {
                onNetworkError();
            }
        }
    }

    /**
     * An empty button text with a null listener is how the plain, buttonless messages are shown.
     */
    private void showDialog(String title, String buttonText, OnClickListener listener) {
        updateDialog.showMessage(title, buttonText, listener);
    }

    /**
     * The listener is registered here as well as in startCheckUpdate, so a screen opened during a
     * running download still receives its progress.
     */
    private void showDownloading() {
        AppUpdateInfo updateInfo = UpdateManager.getInstance().getUpdateInfo();
        if (updateInfo != null) {
            showDialog(getString(R.string.about_downloading_upgrade, updateInfo.getVersionCode()), "", null);
        }
        initDownloadListener();
        updateDialog.showDownloadingState();
    }

    /**
     * Shows the checking message and registers the listener before the check is issued. The check
     * itself runs 500 ms later through postDelayed on this view's thread.
     */
    private void startCheckUpdate() {
        updateDescText.setVisibility(GONE);
        showDialog(getString(R.string.about_checking_update), "", null);
        initDownloadListener();
        postDelayed(() -> checkForUpdate(), 500);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        focusBorder.bindGlobalFocusListener();
    }

    /**
     * The first back press closes an open policy page and consumes the key. Only a press with no
     * page open goes to the base view.
     */
    @Override
    public boolean onBack() {
        if (subContainer.getChildCount() > 0) {
            hidePolicyPage();
            return true;
        } else {
            return super.onBack();
        }
    }

    /**
     * Detaching unregisters from the update manager as well as from the global focus listener.
     */
    @Override
    protected void onDetachedFromWindow() {
        dismiss();
        super.onDetachedFromWindow();
        focusBorder.unBindGlobalFocusListener();
    }

    @Override
    public void onNetworkError() {
        showNetworkErrorDialog();
    }

    private void showNetworkErrorDialog() {
        showDialog(getString(R.string.network_error), getString(R.string.about_retry_update), v -> onRetryClick(v));
    }

    @Override
    public void onNewVersionComplete() {
        showNewVersionInfo(false);
    }

    @Override
    public void onNewVersionFound(AppUpdateInfo appUpdateInfo) {
        Logger.trace(TAG, "onNewVersionFound---info: " + appUpdateInfo);
        showNewVersionDialog();
    }

    /**
     * Shows the version message with an install button. When called with true, as on a completed
     * download, it also installs immediately unless the update is forced. A forced update waits
     * for the user to press the button.
     */
    private void showNewVersionInfo(boolean forceToHide) {
        AppUpdateInfo updateInfo = UpdateManager.getInstance().getUpdateInfo();
        if (updateInfo != null) {
            bindUpdateDesc(updateInfo);
            showDialog(getString(R.string.about_update_new_version, updateInfo.getVersionCode()), getString(R.string.about_update_and_install), v -> onUpdateClick(v));
            if (forceToHide && !updateInfo.isForceUpdate()) {
                dismissAndInstall();
            }
        }
    }

    /**
     * Same message as showNewVersionInfo, but its button starts the download instead of
     * installing.
     */
    private void showNewVersionDialog() {
        AppUpdateInfo updateInfo = UpdateManager.getInstance().getUpdateInfo();
        if (updateInfo != null) {
            bindUpdateDesc(updateInfo);
            showDialog(getString(R.string.about_update_new_version, updateInfo.getVersionCode()), getString(R.string.about_update_and_install), v -> onDownloadClick(v));
        }
    }

    /**
     * A check that finds nothing shows the no-upgrade message only while online; offline it shows
     * the network error with a retry button.
     */
    @Override
    public void onNoNewVersion() {
        if (SystemUtil.isNetworkAvailable(getContext())) {
            showDialog(getString(R.string.about_no_upgrade), "", null);
        } else {
            showNetworkErrorDialog();
        }
    }

    /**
     * Guards on state 2, so a second click during a download neither restarts the transfer nor
     * reregisters anything.
     */
    @Override
    public void startDownload() {
        if (UpdateManager.getInstance().getDownloadState() != 2) {
            UpdateManager.getInstance().startDownload();
            showDownloading();
        } else {
            Logger.warn(TAG, "Already start downloading!");
        }
    }

    /**
     * When nothing inside has focus, the root takes focus before the key is dispatched, which
     * gives arrow-key navigation a starting point.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (getFocusedChild() == null) {
            requestFocus();
        }
        return super.dispatchKeyEvent(event);
    }
}
