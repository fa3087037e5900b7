/*
 * Entry activity that decides whether the wireless service may start and starts it once the
 * overlay permission is present. onCreate checks the start conditions and, if they fail, tears
 * down the application and removes the task. With the overlay permission it starts the service
 * right away. Without it, it subscribes to the daemon-connected event, rechecks there, and falls
 * back to the system overlay settings screen, finishing after that screen's result.
 */
package com.renvivex.obvara.server.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.WirelessApplication;
import com.renvivex.obvara.server.module.base.component.action.GlobalAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.vcommons.data.SystemPropertyUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import com.renvivex.vcommons.data.PreferencesUtils;

import app.AppContext;
import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;
import io.reactivex.disposables.CompositeDisposable;
import pin.ToastUtils2;
import navigation.ActivityHelper;

@Route(path = "/main/MainActivity")
public class MainActivity extends FragmentActivity implements ObserverOwner {
    /**
     * Holds the daemon-event subscription; it is cleared in onDestroy so the bus stops calling
     * into a finished activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * With the permission, starts the service and finishes. Without it, opens this package's
     * overlay settings with request code 101, which onActivityResult handles. If that screen
     * cannot be started, the exception is caught and the activity just finishes. The touch-type
     * property is read only for the log line.
     */
    private void handleOverlayResult(boolean hasOverlayPermission) {
        final String touchTypeKey = "ro.renvivex.touch_type";
        String touchType = SystemPropertyUtils.getStringProperty(touchTypeKey);
        Logger.info("MainActivity", "haha:" + touchType);
        if (hasOverlayPermission) {
            startService();
            finish();
        } else {
            Logger.info("MainActivity", "Start overlay permission");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            try {
                startActivityForResult(intent, 101);
            } catch (Exception exception) {
                Logger.info("MainActivity", "catch exception when request overlay permission");
                finish();
            }
        }

    }

    /**
     * Triggered by the daemon-connected event; observed only by an activity created without the
     * overlay permission, and only from then on (the sticky copy is not replayed).
     */
    private void onDaemonConnected(ScreenSettingAction action) {
        checkOverlayPermission();
    }

    private void checkOverlayPermission() {
        boolean hasOverlayPermission = SystemUtil.hasOverlayPermission(this);
        Logger.info("MainActivity", "onDaemonServiceConnected canDrawOverlays:" + hasOverlayPermission);
        handleOverlayResult(hasOverlayPermission);
    }

    /**
     * Returns false when Android is disabled and neither the resource flag nor runtime readiness
     * allows starting anyway, or when secure mode is on. Otherwise a boot launch, marked by the
     * key_on_boot extra, follows the auto-start preference, and any other launch returns true.
     * Example: Android enabled, not secure, launched at boot with auto-start off gives false.
     */
    private boolean shouldStartService() {
        boolean isAndroidEnable = SystemPropertyUtils.isAndroidEnabled();
        boolean startWhenAndroidDisable = getResources().getBoolean(R.bool.start_when_android_disable);
        boolean startInNoAndroid = AppConfig.isRuntimeReady();
        boolean isSecureMode = PreferencesUtils.isSecureMode(this);
        boolean onBootCompleted = getIntent().getBooleanExtra("key_on_boot", false);
        boolean autoStart = PreferenceStore.isAutomaticStarting();
        Logger.info("MainActivity", "shouldStart isAndroidEnabled:" + isAndroidEnable
                + " \nstart_when_android_disable:" + startWhenAndroidDisable
                + " \nisStartInNoAndroid:" + startInNoAndroid
                + " \nautoStart:" + autoStart
                + " \nisSecureMode:" + isSecureMode
                + " \nonBoot:" + onBootCompleted);
        if (!isAndroidEnable && !startWhenAndroidDisable && !startInNoAndroid) {
            Logger.info("MainActivity", "android not enabled and should not start in no android");
            return false;
        }
        if (isSecureMode) {
            Logger.info("MainActivity", "isSecureMode, should not start service");
            return false;
        }
        if (onBootCompleted) {
            return autoStart;
        } else {
            return true;
        }
    }

    /**
     * The start type comes from the service_type extra, where -1 means absent. When it is absent,
     * an intent with no MIME type gives 0, and one with a type gives 0 if any device is connected,
     * else 1. Example: a typed intent with no connected devices yields 1. If the home view already
     * exists, the type is posted as a GlobalAction instead of starting the service.
     */
    private void startService() {
        int startType = -1;
        Intent intent = getIntent();
        if (intent != null) {
            startType = intent.getIntExtra("service_type", -1);
        }
        int runningService = AppContext.getDeviceManager().getConnectedDevices().size() > 0 ? 0 : 1;
        if (startType == -1) {
            startType = (intent == null || TextUtils.isEmpty(intent.getType())) ?
                    0 : runningService;
        }
        Logger.info("MainActivity", "init startType:" + startType);
        if (AppContext.getUiProvider().getHomeView() != null) {
            EventBus.getInstance().post(new GlobalAction(startType));
        } else {
            AppContext.getServiceBuilder().startService(this, startType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("MainActivity", "onActivityResult:" + requestCode + " resultCode:" + resultCode);
        // Rechecks the overlay permission after the settings screen closes. The service starts
        // only if it is now granted, and the activity finishes in every case.
        if (requestCode == 101) {
            boolean hasOverlayPermission = Settings.canDrawOverlays(this);
            Logger.info("MainActivity", "onActivityResult canDrawOverlays:" + hasOverlayPermission);
            if (hasOverlayPermission) {
                startService();
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper ah = SystemUtil.hideNavigationBarDelayed(this);
        if (ah != null) {
            ah.hide();
        }
        // FLAG_NOT_FOCUSABLE keeps this window from taking input focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        if (!shouldStartService()) {
            try {
                // Errors from the teardown are only logged, so the task is still removed.
                WirelessApplication.getInstance().destroy();
            } catch (Exception e) {
                Logger.error("MainActivity", "exit app error", e);
            }
            finishAndRemoveTask();
            return;
        }
        // With the permission it starts at once; without it, it waits for the daemon event, which
        // comes after the daemon has granted the permission.
        if (SystemUtil.hasOverlayPermission(this)) {
            handleOverlayResult(true);
        } else {
            registerObserver();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeObserver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Friday tracking starts when this activity pauses and stops in onResume.
        FridayUtil.startTracking(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.info("MainActivity", "onRequestPermissionsResult:" + requestCode);
        // Only request code 100 is handled, and only the first result is read: a denial shows a
        // toast naming the first permission, then the activity finishes either way.
        if (requestCode == 100) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils2.showToastMessage(this, getString(R.string.permission_not_granted) + ": " + permissions[0], 1);
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FridayUtil.stopTracking(this);
    }

    /**
     * Filters ScreenSettingAction events down to the daemon-connected action, and each match runs
     * a fresh overlay check through onDaemonConnected.
     */
    public void registerObserver() {
        disposables.add(EventBus.getInstance().observeEvent(ScreenSettingAction.class)
                .filter(new ActionFilter("ConfigLogic.action_daemon_service_connected"))
                .subscribe(arg -> onDaemonConnected(arg)));
    }

    @Override
    public void removeObserver() {
        // clear disposes the held subscriptions but, unlike dispose, leaves the container usable
        // for later additions.
        disposables.clear();
    }
}
