/*
 * Translates system and custom broadcasts into EventBus actions and app notifications. register
 * records the current orientation and builds the filter. The AP start, stop and fail actions and
 * the Wi-Fi AP state action are added only under board and daemon conditions. onReceive first
 * tries a chain of handlers that return true when they consume the action, then checks the rest in
 * an if-else chain. Two pieces of state persist between deliveries: the last orientation, used to
 * detect rotation, and per-action timestamps that debounce repeated AP events.
 */
package com.renvivex.obvara.server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Process;

import androidx.core.content.ContextCompat;

import app.AppContext;

import com.renvivex.obvara.server.WirelessApplication;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.GlobalAction;
import com.renvivex.obvara.server.module.base.component.action.SimpleAction;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.vcommons.data.PreferencesUtils;

import log.Logger;

import action.EventBus;

import java.util.concurrent.ConcurrentHashMap;

public class SWSTBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "SWSTBroadcastReceiver";

    /**
     * Landscape is only the default until register reads the real orientation. The
     * configuration-changed branch compares against this value and updates it.
     */
    private int orientation = Configuration.ORIENTATION_LANDSCAPE;
    /**
     * Keys are the posted action names, not the broadcast actions. So the AP started broadcast and
     * Wi-Fi AP state 13 share one timestamp and debounce each other.
     */
    private ConcurrentHashMap<String, Long> lastActionTimes = new ConcurrentHashMap<>();

    public void register(Context context) {
        orientation = context.getResources().getConfiguration().orientation;
        IntentFilter sysBroadcastFilter = new IntentFilter();
        sysBroadcastFilter.addAction("android.intent.action.DATE_CHANGED");
        sysBroadcastFilter.addAction(Intent.ACTION_SCREEN_ON);
        sysBroadcastFilter.addAction(Intent.ACTION_USER_PRESENT);
        sysBroadcastFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // AP actions are added only when BoardTypeUtils.isMtk9679 is false and either the package
        // check fails or the daemon is not connected.
        if (!BoardTypeUtils.isMtk9679() && (!AppConfig.isPackageInstalled() || !AppContext.getDaemonService().isUdiDaemonConnected())) {
            sysBroadcastFilter.addAction("com.renvivex.ap.STARTED");
            sysBroadcastFilter.addAction("com.renvivex.ap.STOPPED");
            sysBroadcastFilter.addAction("com.renvivex.ap.FAILED");
        }
        sysBroadcastFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        // The Wi-Fi AP state action uses the same daemon condition but no board check, so on that
        // board it can still be the only AP signal.
        if (!AppConfig.isPackageInstalled() || !AppContext.getDaemonService().isUdiDaemonConnected()){
            sysBroadcastFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        }
        sysBroadcastFilter.addAction("com.evrebex.intent.action.start.factory.age");
        sysBroadcastFilter.addAction("com.evrebex.intent.action.stop.factory.age");
        sysBroadcastFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        sysBroadcastFilter.addAction("com.settingmenu.SettingMenuActivity.intent_onresume");
        sysBroadcastFilter.addAction("com.obvenia.ACTION_SCREEN_SHARE_SWITCH");
        sysBroadcastFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(this, sysBroadcastFilter, Context.RECEIVER_EXPORTED);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    /**
     * 去重机制，1.5s内相同事件短时间内仅响应一次
     * @param action
     */

    private void dispatchActionOnce(String action) {
        long now = System.currentTimeMillis();
        Long lastTime = lastActionTimes.get(action);
        // Example: an action posted at t=1000 and repeated at t=2400 is dropped, since 1400 is not
        // over 1500. A repeat at t=2600 is posted and becomes the new reference. Dropped events
        // leave the timestamp unchanged, and a gap of exactly 1500 ms is dropped.
        if (lastTime == null || (now - lastTime) > 1500) { // 1.5秒内不重复
            EventBus.getInstance().post(new ConfigAction(action));
            lastActionTimes.put(action, now);
        }
    }

    // returns true when intent is consumed
    private boolean handleApAction(String action) {
        if ("com.renvivex.ap.STARTED".equals(action)) {
            Logger.log("SWSTBroadcastReceiver", "onAPDeviceChanged: ACTION_AP_STARTED");
            dispatchActionOnce("ConnectLogic.action_ap_stared");
            return true;
        }
        // STOPPED and FAILED both map to the same stop action.
        if ("com.renvivex.ap.STOPPED".equals(action) || "com.renvivex.ap.FAILED".equals(action)) {
            Logger.log("SWSTBroadcastReceiver", "onAPDeviceChanged: ACTION_AP_STOPPED");
            dispatchActionOnce("ConnectLogic.action_ap_stop");
            return true;
        }
        return false;
    }

    /**
     * Also reached from the exit-fake-standby branch, which passes ACTION_BOOT_COMPLETED so the
     * same reset and BootCompleted notification run.
     */
    private boolean handleBootAction(String action) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || "com.obvenia.OSSERVICE_BOOT_COMPLETED".equals(action)) {
            resetSelvirelAfterReboot();
            notifyStateChange("BootCompleted", true);
            return true;
        }
        return false;
    }

    private boolean handleDateChanged(String action) {
        if (Intent.ACTION_DATE_CHANGED.equals(action)) {
            EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_date_changed"));
            return true;
        }
        return false;
    }

    private void handlePinCodeVisibility(boolean isVisible ) {
        Logger.log("SWSTBroadcastReceiver", "onHandlePinCodeVisibility===" + "isVisible: " + isVisible);
        final ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_pin_show_status_changed_setting");
        // When visible, the stored pin_show_status is restored, defaulting to 0. When hidden, 2 is
        // sent without being saved, so the stored preference survives factory age mode. Starting
        // factory age passes false and stopping it passes true.
        int offsetY = isVisible ? PreferenceStore.getInt("pin_show_status", 0) : 2;
        Logger.log("SWSTBroadcastReceiver", "ping show status: " + offsetY);
        action.setOffsetY(offsetY);
        EventBus.getInstance().post(action);
    }

    /**
     * Secure mode stops the service. Leaving it posts SecureModeChange with false instead of
     * restarting anything here.
     */
    private void handleSecureMode(Context context) {
        boolean isSecureMode = PreferencesUtils.isSecureMode(context);
        Logger.log(TAG, "onHandleSecureMode isSecureMode:" + isSecureMode);
        if (isSecureMode){
            AppContext.getServiceBuilder().stopService(context);
        }else {
            notifyStateChange("SecureModeChange", false);
        }
    }

    private boolean handleLocaleChanged(String action) {
        if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_locale_changed"));
            AppContext.getCommonViewProvider().onLocalChanged();
            AppContext.getScreenHelper().onLocaleChange();
            return true;
        }
        return false;
    }

    /**
     * Screen on and user present both post a frame rate of 0, and screen off posts 1. Any other
     * action falls through to the next handler.
     */
    private boolean handleScreenAction(String action) {
        if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            ConfigAction windowsStatus = new ConfigAction("ConnectLogic.action_windows_status");
            windowsStatus.setFrameRate(0);
            EventBus.getInstance().post(windowsStatus);
            return true;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ConfigAction windowsStatus = new ConfigAction("ConnectLogic.action_windows_status");
            windowsStatus.setFrameRate(1);
            EventBus.getInstance().post(windowsStatus);
            return true;
        }
        return false;
    }

    /**
     * Returns true for any Wi-Fi AP state, so states other than 10 and 13, or a missing extra that
     * reads as 0, are consumed without posting anything.
     */
    private boolean handleWifiApState(Intent intent) {
        if ("android.net.wifi.WIFI_AP_STATE_CHANGED".equals(intent.getAction())) {
            int state = intent.getIntExtra("wifi_state", 0);
            Logger.log("SWSTBroadcastReceiver", "onWifiApStateChanged state: " + state);
            if (state == 10) {
                // wifi_ap_state_disabling
                Logger.log("SWSTBroadcastReceiver", "onAPDeviceChanged: ACTION_AP_STOPPED");
                dispatchActionOnce("ConnectLogic.action_ap_stop");
            } else if (state == 13) {
                // wifi_ap_state_enabled
                Logger.log("SWSTBroadcastReceiver", "onAPDeviceChanged: ACTION_AP_STARTED");
                dispatchActionOnce("ConnectLogic.action_ap_stared");
            }
            return true;
        }
        return false;
    }

    /**
     * Cycles 0 and 2 into each other, and 1 and 4 into each other. Example: 1 becomes 4 and the
     * next switch brings it back to 1. Any other stored value, such as 3, is left unchanged and
     * nothing is posted.
     */
    private void togglePinShowStatus(){
        int pin_show_status = PreferenceStore.getInt("pin_show_status", 0);
        switch (pin_show_status){
            case 0:
                setPinShowStatus(2);
                break;
            case 1:
                setPinShowStatus(4);
                break;
            case 2:setPinShowStatus(0);
                break;
            case 4:
                setPinShowStatus(1);
                break;
            default:
                break;
        }
    }

    /**
     * Public and static so it can be called without a receiver instance. Disable-cast is posted
     * only when the stored enable flag and the stop-after-reboot config are both true.
     */
    public static void resetSelvirelAfterReboot() {
        boolean resetSelvirelEnable = PreferenceStore.isSelvirelEnabled();
        boolean stopSelvirelAfterReboot = AppConfig.isStopSelvirelAfterReboot();
        Logger.log(TAG, "resetSelvirelEnable:" + resetSelvirelEnable + " stopSelvirelAfterReboot:" + stopSelvirelAfterReboot);
        if (!resetSelvirelEnable) {
            return;
        }
        if (stopSelvirelAfterReboot) {
            EventBus.getInstance().post(new SimpleAction("SelvirelLogic.action_disable_cast"));
        }
    }

    /**
     * The value is saved before the action is posted, so a later read of pin_show_status,
     * including one by handlePinCodeVisibility, sees the new status.
     */
    private void setPinShowStatus(int status){
        PreferenceStore.putValue("pin_show_status",status);
        final ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_pin_show_status_changed_setting");
        action.setOffsetY(status);
        EventBus.getInstance().post(action);
    }

    private void notifyStateChange(String state, boolean value) {
        AppContext.notifyEventWithFlag(state, value);
    }

    /**
     * reason is only logged; every reason leads to the same application destroy.
     */
    private void stopSelfForReason(int reason) {
        Logger.log(TAG, "try to stop self reason for: " + reason);
        WirelessApplication.getInstance().destroy();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.log(TAG, "onReceive action:" + action + " PID: " + Process.myPid() + " data: " + intent.toString());

        // Short-circuit order matters: the first handler to return true ends processing.
        // handleWifiApState takes the whole intent because it reads an extra.
        if (handleBootAction(action)
                || handleDateChanged(action)
                || handleScreenAction(action)
                || handleApAction(action)
                || handleLocaleChanged(action)
                || handleWifiApState(intent)) {
            return;
        }

        if ("com.renvivex.settings.action.ACTION_CHANGED_SECURE_MODE".equals(action)) {
            handleSecureMode(context);
        } else if ("com.evrebex.intent.action.start.factory.age".equals(action)) {
            handlePinCodeVisibility(false);
        } else if ("com.evrebex.intent.action.stop.factory.age".equals(action)) {
            handlePinCodeVisibility(true);
        } else if (Intent.ACTION_CONFIGURATION_CHANGED.equals(action)) {
            int newOrientation = context.getResources().getConfiguration().orientation;
            // Sharing means casting to the screen or a non-zero online count. When not sharing,
            // finish-all-cast is posted on every configuration change, rotation or not.
            boolean isSharing = AppContext.getScreenHelper().isCastingToScreen() || AppContext.getScreenHelper().getOnlineCount() != 0;
            Logger.log(TAG, "Last orientation:" + orientation + ", new orientation:" + newOrientation
                    + " isSharing:" + isSharing);
            if (!isSharing){
                EventBus.getInstance().post(new ConfigAction("ConnectLogic.action_finish_all_cast"));
            }
            // The stored orientation is updated only after the screen size is reset and the event
            // is posted, so the next change compares against this one.
            if (orientation != newOrientation) {
                SystemUtil.resetScreenSize();
                EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_configuration_change"));
                orientation = newOrientation;
            }
        } else if ("com.renvivex.obvara.server.action.SHUTDOWN".equals(action)) {
            int reason = intent.getIntExtra("key_reason", 0);
            stopSelfForReason(reason);
        } else if ("com.settingmenu.SettingMenuActivity.intent_onresume".equals(action)) {
            EventBus.getInstance().post(new GlobalAction(1));
        } else if ("com.obvenia.ACTION_SCREEN_SHARE_SWITCH".equals(action)) {
            togglePinShowStatus();
        } else if ("com.obvenia.intent.action.EXIT_FAKE_STANDBY".equals(action)) {
            // Treated exactly like a completed boot: the Selvirel reset and the BootCompleted true
            // notification.
            handleBootAction(Intent.ACTION_BOOT_COMPLETED);
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            // The extra defaults to false, so the hide-home-view action with Boolean.FALSE is
            // posted only when the sender sets it.
            boolean fromHome = intent.getBooleanExtra("android.net.wifi.extra.CLOSE_SYSTEM_DIALOGS_EXCEPT_WIFI", false);
            if (fromHome) {
                ScreenSettingAction hideHomeUI = new ScreenSettingAction("action_change_home_view_state");
                hideHomeUI.setObj(Boolean.FALSE);
                EventBus.getInstance().post(hideHomeUI);
            }
        }
    }
}
