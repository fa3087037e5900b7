/*
 * Policy screen built on BaseView. It shows a page in a WebView with a title, a load progress bar,
 * and accept and reject buttons. loadUrl runs applyUrl first. applyUrl shows the buttons and sets
 * focus and bottom margin only for the user experience plan URL, and it remembers the URL's
 * "local" parameter as a one-time fallback for main-frame load errors. Back, accept and reject all
 * end in closeSelf, which closes in one of two ways depending on the theme. Accept and reject
 * first record the choice. Every detach from the window shows the policy and user experience
 * dialog again.
 */
package com.renvivex.obvara.server.module.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppContext;

import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.UserExperienceUtil;
import com.renvivex.obvara.server.module.base.view.BaseView;
import com.renvivex.obvara.server.module.base.view.contract.IPolicyViewContract;
import com.renvivex.obvara.server.module.res.view.focus.ColorFocusBorderProxy;
import com.renvivex.obvara.server.module.res.view.focus.FocusCallback;
import com.renvivex.obvara.server.module.ui.renvivex.R;

import action.EventBus;
import log.Logger;

public class PolicyView extends BaseView
        implements View.OnClickListener, IPolicyViewContract.View {

    /**
     * Holds the "local" query value of the last URL passed to loadUrl, or null if that URL had
     * none. It is cleared once the fallback is used.
     */
    private String localQuery;

    private TextView titleView;
    private ProgressBar progressBar;
    private WebView webView;
    private Button acceptButton;
    private Button rejectButton;
    private ViewGroup policyContainer;

    private FocusCallback focusBorder;
    private ViewGroup rootView;
    /**
     * Selects the background, whether a focus border exists, and how closeSelf closes the view.
     */
    private boolean lightTheme;

    public PolicyView(Context context, boolean lightTheme) {
        super(context);
        initViews(context, lightTheme);
    }

    private void onBackClicked(View v) {
        closeSelf();
    }

    /**
     * In the light theme, closing is requested by posting a remove-fragment action on the
     * EventBus. Otherwise the BaseView close listener fires.
     */
    private void closeSelf() {
        if (lightTheme) {
            EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_remove_fragment"));
        } else {
            fireCloseListener();
        }
    }

    /**
     * The choice is recorded before closing, so it is stored even though the view then goes away.
     */
    private void reportPolicyChoice(boolean isAccept) {
        UserExperienceUtil.enableUserExperience(isAccept);
        closeSelf();
    }

    private void initViews(Context context, boolean lightTheme) {
        this.lightTheme = lightTheme;
        // With this view as the parent, inflate attaches the layout and returns this PolicyView
        // itself, so the background below is set on this view.
        rootView = (ViewGroup) inflate(getContext(), R.layout.layout_policy_view, this);
        rootView.setBackgroundResource(lightTheme ? R.drawable.res_bg_main_white : R.drawable.bg_common_floating);
        titleView = findViewById(R.id.title);
        findViewById(R.id.icon_text_back).setOnClickListener(this::onBackClicked);
        progressBar = findViewById(R.id.policy_webView_progressBar);
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.base_color_theme_main)));
        policyContainer = findViewById(R.id.policy_container);
        webView = findViewById(R.id.policy_webView);
        acceptButton = findViewById(R.id.policy_accept_btn);
        rejectButton = findViewById(R.id.policy_reject_btn);
        acceptButton.setOnClickListener(this);
        findViewById(R.id.policy_reject_btn).setOnClickListener(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 as the page loads.
                progressBar.setProgress(newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden when each page finishes. loadUrl makes the bar visible again before every
                // new load.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.error(TAG, "onReceivedError: " + error.getDescription());
                // Falls back once, for a main-frame error, to the address given in the "local"
                // parameter of the URL last passed to loadUrl.
                if (request.isForMainFrame() && localQuery != null) {
                    String local = localQuery;
                    // Cleared before loading so that an error on the fallback page cannot trigger
                    // another fallback.
                    localQuery = null;
                    view.loadUrl(local);
                }
            }
        });
        // Transparent, so the theme background set on the root shows behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);

        initFocusBorder(context);
    }

    private void initFocusBorder(Context context) {
        if (!lightTheme) {
            return;
        }
        // Only the light theme gets a border. focusBorder stays null otherwise, which is why
        // applyUrl and the attach and detach hooks check for null.
        focusBorder = new ColorFocusBorderProxy(context, this, 0f);
    }

    private void applyUrl(String url) {
        // Exact string match: only the URL equal to url_of_user_experience_plan shows the buttons.
        // Every other URL hides both.
        boolean isUeUrl = getString(R.string.url_of_user_experience_plan).equals(url);
        acceptButton.setVisibility(isUeUrl ? VISIBLE : GONE);
        rejectButton.setVisibility(isUeUrl ? VISIBLE : GONE);
        if (isUeUrl && AppConfig.isX0Supported()) {
            acceptButton.requestFocus();
            if (focusBorder != null) {
                // Posted to a later message-loop pass so the border is drawn after the focus
                // request and layout change made in this call.
                post(this::focusAcceptButton);
            }
        } else if (AppConfig.isX0Supported()) {
            webView.requestFocus();
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) policyContainer.getLayoutParams();
        // The user experience page reserves its own bottom margin for the buttons. Other pages use
        // the background corner radius dimension.
        params.bottomMargin = getResources().getDimensionPixelSize(isUeUrl ? R.dimen.policy_uep_margin_bottom : R.dimen.bg_main_radius);
        policyContainer.setLayoutParams(params);
        // Uri.parse returns null for this when the URL has no "local" parameter, which disables
        // the error fallback for that load.
        localQuery = Uri.parse(url).getQueryParameter("local");
    }

    private void focusAcceptButton() {
        focusBorder.onFocus(acceptButton);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Searching only within this view returns null when no candidate lies in that direction
        // here, so key navigation cannot move focus out of the policy view.
        return FocusFinder.getInstance().findNextFocus(this, focused, direction);
    }

    @Override
    public void loadUrl(String url) {
        // Null or empty URLs are ignored: no state changes and nothing loads.
        if (!TextUtils.isEmpty(url)) {
            // Runs before the load starts so localQuery is already set if the load reports an
            // error.
            applyUrl(url);
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (AppConfig.isX0Supported() && focusBorder != null) {
            focusBorder.bindGlobalFocusListener();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.policy_accept_btn) {
            reportPolicyChoice(true);
        } else if (v.getId() == R.id.policy_reject_btn) {
            reportPolicyChoice(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (AppConfig.isX0Supported() && focusBorder != null) {
            focusBorder.unBindGlobalFocusListener();
        }
        // Runs on every detach, whichever way the view was closed.
        AppContext.getCommonViewProvider().showPolicyAndUserExperienceDialog(getContext());
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
