/*
 * Applies device settings that arrive remotely or from the system, and reacts to bus and OS events
 * that affect screen state, cache files and connected clients. modifySettings maps a numeric
 * setting id to one of the apply methods. Each apply method compares the desired value with
 * PreferenceStore and returns early when they are equal; otherwise it drives the settings
 * presenter and mirrors the value into the shared SettingsViewModel. The constructor subscribes to
 * EventBus actions, starts an asynchronous cache wipe and watches one Settings.Global key, and
 * removeObserver releases all of these together.
 */
package com.renvivex.obvara.server.logic;

import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.AppContext;

import com.google.gson.Gson;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.flexible.ControlModeMessage;
import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.api.IConfigLogic;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.ActionException;
import com.renvivex.obvara.server.module.base.component.action.GlobalAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.FeatureKeys;
import app.common.FileUtils2;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.VersionUtil;
import com.renvivex.obvara.server.module.base.viewmodel.SettingsViewModel;
import com.renvivex.sdk.OsEventBus;
import com.renvivex.sdk.event.OSEvent;
import com.renvivex.sdk.eventbus.OnEventOfOS;
import com.renvivex.sdk.eventbus.ThreadMode;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;

import app.screen.state.ScreenState;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;

import log.Logger;

public class ConfigLogic implements ObserverOwner, IConfigLogic {

    private static final String TAG = "ConfigLogic";
    private static final String ACTION_STOP_FACTORY_AGE = "com.evrebex.intent.action.stop.factory.age";
    private static final String ACTION_START_FACTORY_AGE = "com.evrebex.intent.action.start.factory.age";
    /**
     * Bus action names are compared by ActionFilter, so each string is the contract between
     * whoever posts the action and the subscriber here; changing one side alone silently breaks
     * delivery.
     */
    private static final String ACTION_MASTERING_MODE_CHANGED = "ConfigLogic.action_mastering_mode_changed";
    private static final String ACTION_CALL_LOGIN_IM = "WebcastLogic.action_call_login_im";
    private static final String ACTION_NOTIFY_DEVICE_LIST_INFO = "ConfigLogic.action_notify_device_list_info";
    private static final String ACTION_EXIT_APP = "ConfigLogic.action_exit_app";
    private static final String ACTION_DATE_CHANGED = "ConfigLogic.action_date_changed";
    private static final String ACTION_PIN_CODE_MODE_CHANGED = "ConfigLogic.action_pin_code_mode_changed";
    private static final String ACTION_NOTIFY_DEVICE_LIST = "ConfigLogic.action_notify_device_list";
    private static final String ACTION_NOTIFY_FUNCTION_STATE_TO_ADMIN =
        "ConfigLogic.action_notify_function_state_to_admin";
    private static final String ACTION_DAEMON_SERVICE_CONNECTED = "ConfigLogic.action_daemon_service_connected";

    /**
     * Holds every EventBus subscription and the cache-wipe job; CompositeDisposable.clear in
     * removeObserver disposes them all while leaving the container reusable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Fetched from the app-wide ViewModelStoreOwner, so the apply methods update the same
     * SettingsViewModel instance that other users of that owner observe.
     */
    private SettingsViewModel settingsViewModel = new ViewModelProvider(
        AppContext.getApp().getViewModelStoreOwner()).get(SettingsViewModel.class);

    /**
     * Constructed with a null Handler, so onChange runs on the thread that delivers the change
     * notification rather than on the main looper.
     */
    private ContentObserver settingsObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            // A missing key reads as 0, so the mode counts as on only when the global value is
            // exactly 1; any other number means off.
            boolean isOuterDesirePermissionModeOn = Settings.Global.getInt(
                AppContext.getApp().getContext().getContentResolver(),
                "prompt_before_automatically_screen_share", 0) == 1;
            Logger.debug(TAG, "onChange: permission mode changed isOuterDesirePermissionModeOn = " +
                isOuterDesirePermissionModeOn);

            // The system value goes through the same path as a remote change, so an unchanged
            // value is a no-op and a real change is persisted and broadcast to clients.
            applyPermissionMode(isOuterDesirePermissionModeOn);
        }
    };

    /**
     * Order: bus subscriptions first, then the background wipe of cache and image directories,
     * then the Settings.Global observer; removeObserver undoes all three.
     */
    public ConfigLogic() {
        registerObserver();
        clearCacheAsync();
        registerSettingsObserver();
    }

    /**
     * Broadcasts the mode to every command-server client: the ControlModeMessage is serialised to
     * JSON with Gson and wrapped by SystemUtil, with mode 1 for enabled and 0 for disabled.
     */
    private void sendControlMode(boolean isMasteringModeEnabled) {
        ControlModeMessage message = new ControlModeMessage();
        message.setMode(isMasteringModeEnabled ? 1 : 0);
        message.setMessageId(5);
        message.setMessageClass(ControlModeMessage.class.getName());
        Message flexibleMessage = SystemUtil.buildFlexibleMessage(new Gson().toJson(message));
        AppContext.getServerManager().getCommandServer().broadcast(flexibleMessage);
    }

    /**
     * Runs on the daemon-service-connected action. Registration with the OS bus happens only when
     * single-window mode and SDK readiness both hold, so onSourceChanged and
     * onFakePowerOffModeChanged fire only in that configuration.
     */
    private void resumeScreenStatus() {
        if (AppConfig.isSingleWindowMode() && AppConfig.isOpenSdkReady()) {
            OsEventBus.getInstance().register(this);
        }
        boolean shouldResumeScreenStatus = PreferenceStore.getBoolean2("key_should_resume_screen_status",
            false);
        Logger.debug(TAG, "check and resume screen status: " + shouldResumeScreenStatus);
        // One-shot restore: the saved screen-off flag, true when absent, is applied once, then the
        // trigger is reset to false and the saved value removed, so a later reconnect leaves the
        // screen setting alone until the trigger is set again.
        if (shouldResumeScreenStatus) {
            boolean status = PreferenceStore.getBoolean2("key_last_screen_status_before_cast", true);
            AppContext.getDaemonService().setScreenOffEnabled(status);
            PreferenceStore.putValue("key_should_resume_screen_status", Boolean.FALSE);
            PreferenceStore.removeKey("key_last_screen_status_before_cast");
        }
    }

    /**
     * Reruns the same wipe done at startup, so cache and image directories are also cleared on
     * each date-changed action.
     */
    private void onDateChanged() {
        clearCacheAsync();
    }

    /**
     * Notifies the admin only when all three hold: the screen is locked, the hint is non-empty and
     * the device manager reports an admin; otherwise nothing happens. Zoom and fps are passed
     * through unchanged.
     */
    private void notifyDeviceInfo(String hint, boolean locked, int zoom, int fps) {
        if (locked) {
            if (!TextUtils.isEmpty(hint)) {
                if (AppContext.getDeviceManager().hasAdmin()) {
                    AppContext.getMasteringHelper().notifyAdmin(hint, zoom, fps);
                }
            }
        }
    }

    private void sendStopFactoryAge() {
        Intent intent = new Intent(ACTION_STOP_FACTORY_AGE);
        AppContext.getApp().getContext().sendBroadcast(intent);
    }

    /**
     * Deletion runs on the io scheduler and only the log line is delivered on the main thread; the
     * disposable is kept so removeObserver can cancel a wipe that has not yet run.
     */
    private void clearCacheAsync() {
        Disposable cleanDisposable = Observable.wrap(Observable.create(new ObservableOnSubscribe() {
                @Override
                public void subscribe(ObservableEmitter observableEmitter) {
                    // Cache directories are deleted before image directories.
                    deleteCacheFiles();
                    deleteAppFiles();
                    observableEmitter.onNext("clear success!");
                }
            }).subscribeOn(Schedulers.io()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {
                @Override
                public void accept(Object message) {
                    handle((String) message);
                }

                public void handle(String message) {
                    Logger.debug(TAG, message);
                }
            });

        disposables.add(cleanDisposable);
    }

    private void deleteCacheFiles() {
        deleteFile(SystemUtil.getFileDir());
        deleteFile(SystemUtil.getFileSubDir());
    }

    /**
     * A null path is skipped rather than wrapped in a File, which would throw
     * NullPointerException; otherwise the directory and its contents go through
     * FileUtils2.deleteRecursively.
     */
    private void deleteFile(String dir) {
        if (dir == null) {
            return;
        }
        FileUtils2.deleteRecursively(new File(dir));
    }

    private void deleteAppFiles() {
        deleteFile(SystemUtil.getImgDir());
        deleteFile(SystemUtil.getImgSubDir());
    }

    /**
     * Returns true both when the value already matched and when it was applied; the presenter is
     * called before the view model is updated, the same order the other boolean apply methods use.
     */
    private boolean applyAirplayEnabled(boolean isAirplayEnabled) {
        boolean isCurrentAirPlayEnabled = PreferenceStore.isAirplayEnabled();
        if (isAirplayEnabled == isCurrentAirPlayEnabled) {
            Logger.debug(TAG, "current airplay enabled is same as desire airplay enabled, do nothing");
            return true;
        }

        AppContext.getUIPresenterProvider().getSettingViewPresenter().switchAirplayMode(isAirplayEnabled);
        settingsViewModel.setAirplayEnabled(isAirplayEnabled);
        return true;
    }

    private boolean applyAutoBootup(boolean isAutoBootup) {
        boolean isCurrentAutoBootup = PreferenceStore.isAutomaticStarting();
        if (isAutoBootup == isCurrentAutoBootup) {
            Logger.debug(TAG, "current auto bootup enabled is same as desire auto bootup enabled, do nothing");
            return true;
        }

        AppContext.getUIPresenterProvider().getSettingViewPresenter().setBootStartStatus(isAutoBootup);
        settingsViewModel.setAutoBootup(isAutoBootup);
        return true;
    }

    private boolean applyChromecastEnabled(boolean isChromecastEnabled) {
        boolean isCurrentChromecastEnabled = PreferenceStore.isChromecastEnabled();
        if (isChromecastEnabled == isCurrentChromecastEnabled) {
            Logger.debug(TAG, "current chromecast enabled is same as desire chromecast enabled, do nothing");
            return true;
        }

        AppContext.getUIPresenterProvider().getSettingViewPresenter().switchChromecastMode(isChromecastEnabled);
        settingsViewModel.setChromecastEnabled(isChromecastEnabled);
        return true;
    }

    /**
     * Accepts only values listed in the pin_refresh_time resource array. This check runs before
     * the equality test, so an unlisted value returns false even if it equals the stored one. The
     * view model receives the option's position, not the time: a value found at index 2 sets
     * section 2.
     */
    private boolean applyPinRefreshTime(int pinRefreshTime) {
        Resources resources = AppContext.getApp().getContext().getResources();
        int[] options = resources.getIntArray(R.array.pin_refresh_time);
        int currentPinRefreshTime = PreferenceStore.getPinRefreshTime();
        int index = indexOfOption(options, pinRefreshTime);
        if (index < 0) {
            Logger.error(TAG, String.format(Locale.getDefault(),
                "error pin code refresh time %d, option not contain, do nothing", pinRefreshTime));
            return false;
        }
        if (pinRefreshTime == currentPinRefreshTime) {
            Logger.debug(TAG, "current pin code refresh time is same as desire pin code refresh time, do nothing");
            return true;
        }

        AppContext.getUIPresenterProvider().getSettingViewPresenter().changePinRefreshTime(pinRefreshTime);
        settingsViewModel.setCodeRefreshSection(index);
        return true;
    }

    /**
     * Empty or null names are rejected with false. The comparison with the stored name is
     * case-sensitive, and a missing stored name reads as "", which can never equal an accepted
     * name.
     */
    private boolean applyDeviceName(String name) {
        if (TextUtils.isEmpty(name)) {
            Logger.error(TAG, "device name is empty, do nothing");
            return false;
        }
        String currentDeviceName = PreferenceStore.getString("device_name", "");
        if (name.equals(currentDeviceName)) {
            Logger.debug(TAG, "current device name is same as desire device name, do nothing");
            return true;
        }
        AppContext.getUIPresenterProvider().getSettingViewPresenter().changeDeviceName(name);
        settingsViewModel.setDeviceName(name);
        return true;
    }

    private boolean applyDiscoverable(boolean isDiscoverable) {
        boolean isCurrentAllowDiscover = PreferenceStore.isAllowDiscover();
        if (isDiscoverable == isCurrentAllowDiscover) {
            Logger.debug(TAG, "current discoverable is same as desire discoverable, do nothing");
            return true;
        }

        AppContext.getUIPresenterProvider().getSettingViewPresenter().switchDiscover(isDiscoverable, "");
        settingsViewModel.setDiscoverable(isDiscoverable);
        return true;
    }

    /**
     * The equality test runs before the range check, so a value equal to the stored one returns
     * true even outside 0..2. A new value must be 0, 1 or 2 and is passed to both the presenter
     * and the view-model section. Example: stored 1 and requested 3 gives false; requested 2 is
     * applied.
     */
    private boolean applyFloatSize(int floatSize) {
        int currentFloatSize = PreferenceStore.getPinShowStatus();
        if (floatSize == currentFloatSize) {
            Logger.debug(TAG, "current float size is same as desire float size, do nothing");
            return true;
        }

        if (floatSize < 0 || floatSize > 2) {
            Logger.error(TAG, String.format(Locale.getDefault(),
                "error float size %d, option not contain, do nothing", floatSize));
            return false;
        }
        AppContext.getUIPresenterProvider().getSettingViewPresenter().changePinShowStatus(floatSize);
        settingsViewModel.setFloatSizeSection(floatSize);
        return true;
    }

    private boolean applySelvirelEnabled(boolean isSelvirelEnabled) {
        boolean isCurrentSelvirelEnabled = PreferenceStore.isSelvirelEnabled();
        if (isSelvirelEnabled == isCurrentSelvirelEnabled) {
            Logger.debug(TAG, "current selvirel enabled is same as desire selvirel enabled, do nothing");
            return true;
        }

        AppContext.getUIPresenterProvider().getSettingViewPresenter().switchSelvirelMode(isSelvirelEnabled);
        settingsViewModel.setSelvirelEnabled(isSelvirelEnabled);
        return true;
    }

    /**
     * Permission mode is stored under the mastering-mode key, so the current value comes from
     * isMasteringEnabled. On a change the preference is written first, then the bus action is
     * posted, then clients are told, so anything reading the preference during those steps sees
     * the new value.
     */
    private boolean applyPermissionMode(boolean isPermissionModeEnabled) {
        boolean isCurrentMasteringModeEnabled = PreferenceStore.isMasteringEnabled();
        if (isCurrentMasteringModeEnabled == isPermissionModeEnabled) {
            Logger.debug(TAG, "current permission mode is same as desire permission mode, do nothing");
            return true;
        }

        // save mastering mode state
        PreferenceStore.putValue(FeatureKeys.getMasteringModeKey(), isPermissionModeEnabled);

        // This action reaches the subscriber in registerObserver that disconnects clients whose
        // version compares below 3.1.0.
        BaseAction action = new ScreenSettingAction(ACTION_MASTERING_MODE_CHANGED);
        action.setObj(isPermissionModeEnabled);
        EventBus.getInstance().post(action);
        // send flexible message
        sendControlMode(isPermissionModeEnabled);

        // The mirroring helper and the app refresh their control mode only after clients have been
        // sent the new mode; the view model is updated last.
        AppContext.getMirroringHelper().updateControlMode();

        AppContext.getApp().updateControlMode();
        settingsViewModel.setPermissionModeEnabled(isPermissionModeEnabled);
        return true;
    }

    /**
     * Enabling also posts the login action, wrapped as an ActionException, on the bus; disabling
     * posts nothing extra.
     */
    private boolean applyWebcastEnabled(boolean isWebcastEnabled) {
        boolean isCurrentWebcastEnabled = PreferenceStore.isWebcastEnabled();
        if (isWebcastEnabled == isCurrentWebcastEnabled) {
            Logger.debug(TAG, "current webcast enabled is same as desire webcast enabled, do nothing");
            return true;
        }

        AppContext.getUIPresenterProvider().getHomeWebcastPresenter().switchWebcastMode(isWebcastEnabled);
        if (isWebcastEnabled) {
            EventBus.getInstance().post(new ActionException(ACTION_CALL_LOGIN_IM));
        }
        settingsViewModel.setWebcastEnabled(isWebcastEnabled);
        return true;
    }

    private void sendStartFactoryAge() {
        Intent intent = new Intent(ACTION_START_FACTORY_AGE);
        AppContext.getApp().getContext().sendBroadcast(intent);
    }

    /**
     * Linear scan that returns the first matching position, or -1 when the option is absent or the
     * array is empty.
     */
    private int indexOfOption(int[] options, int option) {
        for (int i = 0; i < options.length; i++) {
            if (options[i] == option) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Posts the device-list-info action first, then forwards the incoming action's fields to
     * notifyDeviceInfo, which does nothing unless the screen is locked and an admin exists.
     */
    private void onNotifyDeviceList(ScreenSettingAction action) {
        ScreenSettingAction notifyAction = new ScreenSettingAction(ACTION_NOTIFY_DEVICE_LIST_INFO);
        EventBus.getInstance().post(notifyAction);
        notifyDeviceInfo(action.getHint(), action.getLocked(), action.getZoom(), action.getFps());
    }

    private void onResumeScreenAction(ScreenSettingAction action) {
        resumeScreenStatus();
    }

    /**
     * Watches only this one key, since notifyForDescendants is false; changes arrive at
     * settingsObserver.
     */
    private void registerSettingsObserver() {
        AppContext.getApp().getContext().getContentResolver().registerContentObserver(
            Settings.Global.getUriFor("prompt_before_automatically_screen_share"),
            false,
            settingsObserver);
    }

    /**
     * Maps ids to settings: 1 discoverable, 2 permission mode, 3 Chromecast, 4 AirPlay, 5
     * Selvirel, 6 device name, 7 auto boot, 8 pin refresh time, 9 float size, 10 webcast. Unknown
     * ids return true without any effect.
     */
    @Override
    public boolean modifySettings(int settingsId, String value) {
        switch (settingsId) {
            case 1:
                // Boolean.parseBoolean yields true only for "true" in any letter case and false
                // for anything else, including null, so a malformed value turns the setting off.
                return applyDiscoverable(Boolean.parseBoolean(value));
            case 2:
                return applyPermissionMode(Boolean.parseBoolean(value));
            case 3:
                return applyChromecastEnabled(Boolean.parseBoolean(value));
            case 4:
                return applyAirplayEnabled(Boolean.parseBoolean(value));
            case 5:
                return applySelvirelEnabled(Boolean.parseBoolean(value));
            case 6:
                return applyDeviceName(value);
            case 7:
                return applyAutoBootup(Boolean.parseBoolean(value));
            case 8:
                // Integer.parseInt throws NumberFormatException for null or non-numeric text, and
                // nothing here catches it, so it leaves modifySettings.
                return applyPinRefreshTime(Integer.parseInt(value));
            case 9:
                return applyFloatSize(Integer.parseInt(value));
            case 10:
                return applyWebcastEnabled(Boolean.parseBoolean(value));
            default:
                return true;
        }
    }

    /**
     * Delivered on the main thread by the OS bus once resumeScreenStatus has registered this
     * object. Only entering fake power-off posts the exit-app action; leaving it does nothing.
     */
    @OnEventOfOS(threadMode = ThreadMode.MAIN)
    public void onFakePowerOffModeChanged(OSEvent.FakePowerOffModeChanged event) {
        Logger.debug(TAG, "onFakePowerOffModeChanged====" + event.isInFakePowerOffMode);
        if (event.isInFakePowerOffMode) {
            EventBus.getInstance().post(new ScreenSettingAction(ACTION_EXIT_APP));
        }
    }

    /**
     * The decision uses the daemon service's current source, not the item carried by the event,
     * which is only logged. The Android source stops factory aging; any other source starts it
     * only when tiling is enabled.
     */
    @OnEventOfOS(threadMode = ThreadMode.MAIN)
    public void onSourceChanged(OSEvent.SourceChanged event) {
        ISDKSourceHelper.SDKSourceItem currentSource = AppContext.getDaemonService().getCurrentSource();
        Logger.debug(TAG, "onSourceChanged====" + event.sourceItem);
        if (currentSource == ISDKSourceHelper.SDKSourceItem.ANDROID) {
            // application
            sendStopFactoryAge();
        } else {
            // other source
            if (SystemUtil.isTilingEnabled()) {
                sendStartFactoryAge();
            }
        }
        // Posted on every source change, whichever branch ran.
        EventBus.getInstance().post(new GlobalAction(1));
    }

    /**
     * Six filtered subscriptions on ScreenSettingAction, each kept in disposables. Only the
     * date-changed chain switches to the main thread; the others run on whatever thread the bus
     * delivers on.
     */
    public void registerObserver() {
        Disposable dateChangedDisposable = EventBus.getInstance()
            .observeEvent(ScreenSettingAction.class)
            .filter(new ActionFilter(ACTION_DATE_CHANGED))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {
                @Override
                public void accept(Object action) {
                    handle((ScreenSettingAction) action);
                }

                public void handle(ScreenSettingAction action) {
                    onDateChanged();
                }
            });
        disposables.add(dateChangedDisposable);

        Disposable masteringModeDisposable = EventBus.getInstance()
            .observeEvent(ScreenSettingAction.class)
            .filter(new ActionFilter(ACTION_MASTERING_MODE_CHANGED))
            .subscribe(new Consumer() {
                @Override
                public void accept(Object action) {
                    handle((ScreenSettingAction) action);
                }

                // Iterates a snapshot of connected devices and removes from the command server
                // each one whose version compares below 3.1.0; newer clients stay connected.
                public void handle(ScreenSettingAction action) {
                    // 断开 3.1.0 之前版本的客户端
                    for (ScreenState state : (List<ScreenState>) AppContext.getDeviceManager().getDeviceSnapshot()) {
                        String deviceVersion = state.getDeviceVersion();
                        String remoteIp = state.getIp();
                        if (VersionUtil.compareVersion(
                            deviceVersion,
                            "3.1.0") < 0) {
                            Logger.debug(TAG, "Disconnect older version device:" + deviceVersion + " ip:" + remoteIp);
                            AppContext.getServerManager().getCommandServer().removeClient(remoteIp);
                        }
                    }
                }
            });
        disposables.add(masteringModeDisposable);

        Disposable pinCodeModeChangedDisposable = EventBus.getInstance()
            .observeEvent(ScreenSettingAction.class)
            .filter(new ActionFilter(ACTION_PIN_CODE_MODE_CHANGED))
            .subscribe(new Consumer() {
                @Override
                public void accept(Object action) {
                    handle((ScreenSettingAction) action);
                }

                public void handle(ScreenSettingAction action) {
                    // Any pin-code mode change calls startServer on the command server; the
                    // action's contents are not read.
                    AppContext.getServerManager().getCommandServer().startServer();
                }
            });
        disposables.add(pinCodeModeChangedDisposable);

        Disposable onNotifyDeviceListDisposable = EventBus.getInstance()
            .observeEvent(ScreenSettingAction.class)
            .filter(new ActionFilter(ACTION_NOTIFY_DEVICE_LIST))
            .subscribe(action -> onNotifyDeviceList(action));
        disposables.add(onNotifyDeviceListDisposable);

        Disposable notifyFunctionStateDisposable = EventBus.getInstance()
            .observeEvent(ScreenSettingAction.class)
            .filter(new ActionFilter(ACTION_NOTIFY_FUNCTION_STATE_TO_ADMIN))
            .subscribe(new Consumer() {
                @Override
                public void accept(Object action) {
                    handle((ScreenSettingAction) action);
                }

                public void handle(ScreenSettingAction action) {
                    notifyDeviceInfo(action.getHint(), action.getLocked(), action.getZoom(), action.getFps());
                }
            });
        disposables.add(notifyFunctionStateDisposable);

        // On daemon connection, resumeScreenStatus may register this object with the OS bus and
        // restore the saved screen-off setting.
        Disposable daemonServiceConnected = EventBus.getInstance()
            .observeEvent(ScreenSettingAction.class)
            .filter(new ActionFilter(ACTION_DAEMON_SERVICE_CONNECTED))
            .subscribe(action -> onResumeScreenAction(action));
        disposables.add(daemonServiceConnected);
    }

    /**
     * Undoes the constructor: leaves the OS bus, drops the content observer and disposes all
     * subscriptions, along with any cache wipe still pending.
     */
    @Override
    public void removeObserver() {
        OsEventBus.getInstance().unregister(this);
        AppContext.getApp().getContext().getContentResolver().unregisterContentObserver(settingsObserver);
        disposables.clear();
    }
}
