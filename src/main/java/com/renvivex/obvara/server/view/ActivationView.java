/*
 * Shows the device's license status and lets the user submit an activation code. Status reaches
 * the view in two ways: the constructor reads it directly from the app's active helper, and later
 * updates arrive as register-status events on the event bus, handled on the main thread. Attaching
 * subscribes to those events and posts a status check. Submitting a code posts an activate action
 * and shows a loading dialog. The next status event redraws the layout, closes the dialog and
 * clears the activating flag.
 */
package com.renvivex.obvara.server.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.component.action.ActiveAction;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.view.BaseView;
import com.renvivex.obvara.server.module.res.TextLoadingDialog;
import com.renvivex.obvara.server.module.res.view.focus.ColorFocusBorderProxy;
import com.renvivex.obvara.server.module.res.view.focus.FocusCallback;

import app.AppContext;

import app.license.LicenseInfo;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;


public class ActivationView extends BaseView implements View.OnClickListener, ObserverOwner {

    private TextView hitText;
    private TextView hitResultText;
    private EditText inputEdit;

    private View unactivatedLayout;
    private View activatedLayout;

    private TextLoadingDialog loadingDialog;
    /**
     * True from a code submission until the next register-status event arrives; while true,
     * showRegisterStatus shows the error text for that result.
     */
    private boolean activating = false;
    /**
     * Set once from whether the activate button is visible in the inflated layout.
     */
    private boolean inputCodeEnabled = false;
    /**
     * Holds the event-bus subscription; clear() in removeObserver drops it while keeping the
     * container usable, so a later attach can subscribe again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FocusCallback focusBorder;

    public ActivationView(Context context, int resId) {
        this(context, null, resId);
    }

    public ActivationView(@NonNull Context context, @NonNull AttributeSet attrs, int resId) {
        super(context, attrs);
        initLayout(resId);
        // Passing null makes initData read the current status from the active helper instead of
        // from an event.
        initData(null);
    }

    private void checkActivateStatus() {
        Logger.trace("ActiveState", "ActivationView checkActivateStatus====");
        EventBus.getInstance().post(new ActiveAction("ActiveLogic.action_activate_check"));
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void setActivatedVisible(boolean activeVisible) {
        activatedLayout.setVisibility(activeVisible ? VISIBLE : GONE);
        unactivatedLayout.setVisibility(activeVisible ? GONE : VISIBLE);
    }

    private void showUnactivatedInput() {
        setActivatedVisible(true);
        hitText.setText("");
    }

    /**
     * Auth "01" selects showUnactivatedInput; every other auth value goes to showRegisterStatus,
     * which fills in trial or error text.
     */
    private void initData(LicenseInfo licenseInfo) {
        LicenseInfo licenseInfoTemp = licenseInfo;
        if (licenseInfo == null) {
            licenseInfoTemp = AppContext.getApp().getActiveHelper().getRegisterStatus();
        }
        Logger.trace("ActiveState", "ActivationView initData registerStatus: " + licenseInfoTemp.toString());
        if ("01".equals(licenseInfoTemp.getAuth())) {
            showUnactivatedInput();
        } else {
            showRegisterStatus(licenseInfoTemp);
        }
    }

    private void initViews() {
        hitText = findViewById(R.id.tv_activation_hit);
        hitResultText = findViewById(R.id.tv_activation_result_hit);
        inputEdit = findViewById(R.id.et_activation_input);
        inputEdit.requestFocus();
        findViewById(R.id.tv_activate).setOnClickListener(this);
    }

    /**
     * Auth "04" shows the remaining trial days. Any other value shows the usage-limit text with 10
     * as its argument and may set a result message from the error code.
     */
    private void showRegisterStatus(LicenseInfo licenseInfo) {
        setActivatedVisible(false);
        if ("04".equals(licenseInfo.getAuth())) {
            setActivatedVisible(false);
            hitText.setText(getString(R.string.activation_trial_days_left, "" + licenseInfo.getDays()));
        } else {
            hitText.setText(getString(R.string.activation_unactivated_usage_limit, "10"));
            int errorCode = licenseInfo.getCode();
            Logger.trace(TAG, "errorCode: " + errorCode);
            // The result line changes only when code input is disabled or an activation is
            // pending, and only when the state is not 2. Error code 0 shows the network error, 39
            // the invalid-code text, 128 an empty line, and any other code the input hint.
            if ((!inputCodeEnabled || activating) && licenseInfo.getState() != 2) {
                if (errorCode == 0) {
                    hitResultText.setText(R.string.network_error);
                } else if (errorCode == 39) {
                    hitResultText.setText(R.string.activation_input_activation_code_invalid);
                } else if (errorCode == 128) {
                    hitResultText.setText("");
                } else {
                    hitResultText.setText(R.string.activation_input_activation_code_hint);
                }
            }
        }
    }

    private void initLayout(int resId) {
        // Inflating into this view returns this view itself, so the focus border is bound to the
        // whole screen.
        ViewGroup contentView = (ViewGroup) View.inflate(getContext(), resId, this);
        // Consumes every touch, so touches never pass to views behind the activation screen.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        activatedLayout = findViewById(R.id.layout_activated);
        unactivatedLayout = findViewById(R.id.layout_unactivated);
        findViewById(R.id.icon_text_back).setOnClickListener(this);
        initViews();

        // Read after inflation, so it depends on the layout's visibility setting for the activate
        // button.
        inputCodeEnabled = findViewById(R.id.tv_activate).getVisibility() == VISIBLE;
        Logger.trace("OTAUpdate", "mIsInputCodeEnabled: " + inputCodeEnabled);

        focusBorder = new ColorFocusBorderProxy(getContext(), contentView, 0);
    }

    /**
     * The dialog is built on first use and then reused; it is given the overlay window type from
     * SystemUtil.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new TextLoadingDialog(getContext());
            loadingDialog.getWindow().setType(SystemUtil.getOverlayWindowType());
            loadingDialog.setMessage(getString(R.string.processing));
        }
        loadingDialog.show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerObserver();
        // The observer must be registered before the check is posted, or the status event
        // answering it could be missed.
        checkActivateStatus();
        focusBorder.bindGlobalFocusListener();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.icon_text_back) {
            FridayUtil.trackEvent("server_activation_cancel");
            EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_remove_fragment"));
        } else if (id == R.id.tv_activate) {
            // Dashes are stripped before the code is sent. For example, "AB-CD" is sent as "ABCD",
            // while input of only dashes, such as "--", becomes empty and shows the hint.
            String str = inputEdit.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                str = str.replaceAll("-", "");
                if (!TextUtils.isEmpty(str)) {
                    hitResultText.setText("");
                    activating = true;
                    showLoadingDialog();
                    BaseAction licenseEvent = new ActiveAction("ActiveLogic.active");
                    licenseEvent.setObj(str);
                    EventBus.getInstance().post(licenseEvent);
                    // Returning here keeps a valid submission from reaching the hint below, which
                    // is shown only for empty input.
                    return;
                }
            }
            hitResultText.setText(R.string.activation_input_activation_code_hint);
        } else {
            Logger.e(TAG, "unknown view id: " + id);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeObserver();
        super.onDetachedFromWindow();
        focusBorder.unBindGlobalFocusListener();
    }

    /**
     * Subscribes only to ActiveAction events named as register-status and delivers them on the
     * main thread, because the handler touches views.
     */
    public void registerObserver() {
        Disposable subscribe = EventBus.getInstance().observeEvent(ActiveAction.class)
                .filter(new ActionFilter("ActiveLogic.action_register_status"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    private void handleAction(ActiveAction registerEvent) {
                        // The event payload is cast to LicenseInfo without a check; a null payload
                        // makes initData fall back to the active helper's status.
                        LicenseInfo registerStatus = (LicenseInfo) registerEvent.getObj();
                        initData(registerStatus);
                        dismissLoadingDialog();
                        activating = false;
                    }

                    @Override
                    public void accept(Object event) {
                        handleAction((ActiveAction) event);
                    }
                });
        disposables.add(subscribe);
    }

    @Override
    public void removeObserver() {
        disposables.clear();
    }
}
