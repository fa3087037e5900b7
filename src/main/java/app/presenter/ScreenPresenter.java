/*
 * Runs the host side of screen casting. bindScreenHelper stores the screen helper and host
 * callback, subscribes four ConfigAction handlers on the app event bus, and turns off the device's
 * screen-off setting if it was on. destroy restores that setting, drops both references and clears
 * the subscriptions. createSession chooses a module from the message's command type, and
 * dispatchMessage decides whether a message is accepted or forwarded. Several methods use
 * screenHelper or callback without a null check, so they need bindScreenHelper first and must not
 * run after destroy.
 */
package app.presenter;

import android.app.Activity;
import android.view.View;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.remotedesktop.ScreenGroupStartMessage;
import com.renvivex.obvara.server.module.airplay.AirPlayModule;
import com.renvivex.obvara.server.module.av.VideoModule;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.api.screen.IScreenHelper;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.StateAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.display.PptDisplayModule;
import com.renvivex.obvara.server.module.screensync.common.remotescreen.ScreenGroupModule;
import com.renvivex.obvara.server.module.webcast.WebcastModule;

import app.AppContext;
import app.selvirel.SelvirelModule;
import app.util.DisplayUtils;
import app.webrtc.WebRtcModule;
import chromecast.ChromecastModule;
import display.camera.CameraDisplay;
import photo.PhotoLogic;

import obvara.screen.control.ScreenHandler;
import obvara.screen.control.ScreenHost;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ScreenPresenter implements ScreenHandler, ObserverOwner {
    /**
     * Host callback that receives device status, monopoly-window status and release calls; null
     * after destroy.
     */
    private ScreenHost callback;
    /**
     * Holds the four bus subscriptions made by registerObserver.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private IScreenHelper screenHelper;
    /**
     * Records whether screen-off was enabled at bind time. destroy re-enables it only when this is
     * true, so a device that had it off keeps it off.
     */
    private boolean screenOffEnabled;

    /**
     * True when the device manager has no record for the identifier.
     */
    private boolean isDeviceMissing(String str) {
        return AppContext.getDeviceManager().getDeviceInfo(str) == null;
    }

    private void onDeviceStatus(ConfigAction configAction) {
        Logger.info("ScreenPresenter", "receive device status: " + configAction.getRetries());
        this.callback.sendMessage(configAction.getIdentifier(), configAction.getRetries());
    }

    private void onMonopolyWindow(ConfigAction configAction) {
        this.callback.notifyStatus(configAction.getIdentifier(), configAction.getAutoStart(), configAction.getBitrate());
    }

    private static void onTerminationFromAdmin(ConfigAction configAction) {
        AppContext.getMasteringHelper().stopRemoteScreen(configAction.getIdentifier(), configAction.getCodec());
    }

    private void onFinishAllCast(ConfigAction configAction) {
        // Without a screen sync server the device counts as not a sync member, so the cast is
        // released.
        boolean syncMember = false;
        if (AppContext.getApp().getScreenSyncServer() != null) {
            syncMember = AppContext.getApp().getScreenSyncServer().isSyncMemberDevice(null);
        }
        Logger.info("ScreenPresenter", "is syncing member device: " + syncMember);
        if (!syncMember) {
            Logger.info("ScreenPresenter", "finish all cast");
            this.callback.release();
        }
    }

    private void keepScreenOn() {
        this.screenOffEnabled = AppContext.getDaemonService().isScreenOffEnabled();
        Logger.info("ScreenPresenter", "try keep screen on, isScreenOffEnabled: " + this.screenOffEnabled);
        // Both flags are set to true here; destroy later resets only
        // key_should_resume_screen_status.
        if (this.screenOffEnabled) {
            AppContext.getDaemonService().setScreenOffEnabled(false);
            PreferenceStore.putValue("key_should_resume_screen_status", Boolean.valueOf(true));
            PreferenceStore.putValue("key_last_screen_status_before_cast", Boolean.valueOf(true));
        }
    }

    @Override
    public void handleMessage(Message message, String str) {
        // Posts the tip action first, then sends the message. Special devices broadcast it; other
        // devices send it to the one identifier with the fixed arguments -100 and an empty string.
        ScreenSettingAction screenSettingAction = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", str);
        screenSettingAction.setMessage(message);
        screenSettingAction.setPosX(9);
        EventBus.getInstance().post(screenSettingAction);
        if (DisplayUtils.isSpecialDevice()) {
            this.screenHelper.broadcastMessage(message, str);
        } else {
            this.screenHelper.sendMessage(message, str, -100, "");
        }
    }

    @Override
    public void stop() {
        // Does nothing when no helper is bound, for example after destroy.
        if (this.screenHelper != null) {
            ConfigAction configAction = new ConfigAction("ConnectLogic.action_number_of_window");
            // The online count is both posted and shown on the full-screen module's bubble.
            configAction.setMode(this.screenHelper.getOnlineCount());
            EventBus.getInstance().post(configAction);
            BaseModule fullScreenModule = this.screenHelper.getFullScreenModule();
            if (fullScreenModule != null) {
                fullScreenModule.setBubble(this.screenHelper.getOnlineCount());
            }
        }
    }

    @Override
    public void bindScreenHelper(IScreenHelper iScreenHelper, ScreenHost screenHost) {
        this.screenHelper = iScreenHelper;
        this.callback = screenHost;
        // Runs after both references are set, because the handlers and the screen-off logic depend
        // on them.
        registerObserver();
        keepScreenOn();
    }

    @Override
    public BaseModule createSessionForView(View view) {
        int onlineCount = this.screenHelper.getOnlineCount();
        // Linear search over module indexes 0 to onlineCount-1, comparing views by identity.
        // Returns null when no module owns the view.
        for (int i = 0; i < onlineCount; i++) {
            BaseModule moduleById = this.screenHelper.getModule(i);
            if (moduleById.getView() == view) {
                return moduleById;
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        Logger.info("ScreenPresenter", "ScreenPresenter destroy mScreenOffEnabled: " + this.screenOffEnabled);
        // Restores screen-off only when keepScreenOn turned it off.
        if (this.screenOffEnabled) {
            AppContext.getDaemonService().setScreenOffEnabled(true);
            PreferenceStore.putValue("key_should_resume_screen_status", Boolean.valueOf(false));
        }
        this.screenHelper = null;
        this.callback = null;
        removeObserver();
    }

    @Override
    public BaseModule createSession(Activity activity, Message message, String str, int i) {
        // Type 19 skips the device-record check. For every other type an unknown identifier aborts
        // with null before any module is built.
        if (isDeviceMissing(str) && message.getCommandType() != 19) {
            Logger.error("ScreenPresenter", "getBaseModule deviceInfo is null, just abort create module");
            return null;
        }
        BaseModule module;
        // Each case maps a command type to a module. Types 5 and 13 both create AirPlayModule with
        // the type passed through. Cases 5, 12, 13, 14, 15 and 16 record a protocol tracking event
        // before construction; 7, 8, 9, 10 and 19 record none.
        switch (message.getCommandType()) {
            case 5:
                FridayUtil.trackEventWithValue("server_mirror_protocol", "protocol", "protocol_app");
                module = new AirPlayModule(activity, str, message.getCommandType());
                break;
            case 7:
                module = new CameraDisplay(activity, AppContext.getDeviceManager().getDeviceName(str), message.getVersion());
                break;
            case 8:
                module = new VideoModule(activity, AppContext.getDeviceManager().getDeviceName(str));
                break;
            case 9:
                module = new PhotoLogic(activity, AppContext.getDeviceManager().getDeviceName(str), i);
                break;
            case 10:
                module = new WebRtcModule(activity, str);
                break;
            case 12:
                FridayUtil.trackEventWithValue("server_mirror_protocol", "protocol", "protocol_chromecast");
                module = new ChromecastModule(activity, str);
                break;
            case 13:
                FridayUtil.trackEventWithValue("server_mirror_protocol", "protocol", "protocol_airplay");
                module = new AirPlayModule(activity, str, message.getCommandType());
                break;
            case 14:
                FridayUtil.trackEventWithValue("server_mirror_protocol", "protocol", "protocol_maxhub_dongle");
                // Built through the service registered under that path rather than a constructor,
                // with type 14 passed as a byte.
                module = AppContext.getService("/dongle/module/service").createModule(activity, str, (byte) 14);
                break;
            case 15:
                FridayUtil.trackEventWithValue("server_mirror_protocol", "protocol", "protocol_selvirel");
                module = new SelvirelModule(activity, str);
                break;
            case 16:
                FridayUtil.trackEventWithValue("server_mirror_protocol", "protocol", "protocol_webcast");
                module = new WebcastModule(activity, str);
                break;
            case 19: {
                // A type-19 message must be a ScreenGroupStartMessage; any other class fails this
                // cast with ClassCastException.
                ScreenGroupStartMessage groupMessage = (ScreenGroupStartMessage) message;
                module = new ScreenGroupModule(activity, str, (byte) 19, groupMessage.getDeviceName(), groupMessage.isOnlyToMain());
                break;
            }
            // Any unlisted type falls back to the PPT display module. If that module has no device
            // info, the activity is finished and null is returned. Otherwise the tracking label
            // depends on getRetryCount: 5 or 6 records the dongle label, and any other value
            // records the app label.
            default: {
                module = new PptDisplayModule(activity, AppContext.getDeviceManager().getDeviceName(str), message.getVersion());
                if (module.getDeviceInfo() == null) {
                    activity.finish();
                    return null;
                }
                int deviceType = module.getDeviceInfo().getRetryCount();
                if (6 != deviceType && 5 != deviceType) {
                    FridayUtil.trackEventWithValue("server_mirror_protocol", "protocol", "protocol_app");
                    break;
                }
                FridayUtil.trackEventWithValue("server_mirror_protocol", "protocol", "protocol_SM04_dongle");
                break;
            }
        }
        return module;
    }

    @Override
    public void sendEvent(String identifier, byte mode, boolean paused) {
        // Posts a remote-stop action for the identifier, always not visible, carrying the given
        // mode and paused flag.
        StateAction stateAction = new StateAction("action_device_remote_stop_screen", identifier);
        stateAction.setMode(mode);
        stateAction.setVisible(false);
        stateAction.setPaused(paused);
        EventBus.getInstance().post(stateAction);
    }

    @Override
    public void sendReply(Message message, String str) {
        ScreenSettingAction screenSettingAction = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", str);
        screenSettingAction.setMessage(message);
        screenSettingAction.setPosX(9);
        EventBus.getInstance().post(screenSettingAction);
        // After posting, updates the device's stored message state for this command type with the
        // values 0 and false.
        AppContext.getDeviceManager().modifyDeviceMessageState(str, message.getCommandType(), 0, false);
    }

    @Override
    public boolean dispatchMessage(Message message, String str) {
        // Returns true unless the message is type 16 on a special device and either the webcast
        // count equals maxWebcastLimit or the online count equals the screen maximum. Only then is
        // it forwarded through the helper, with false returned. Example: type 16 on a special
        // device with webcast count at the limit is forwarded; the same message on a non-special
        // device returns true.
        if (message.getCommandType() != 16 || ((this.screenHelper.getWebcastModuleCount() != AppConfig.maxWebcastLimit && this.screenHelper.getOnlineCount() != AppConfig.getMaxScreens()) || !DisplayUtils.isSpecialDevice())) {
            return true;
        }
        this.screenHelper.forwardMessage(message, str);
        return false;
    }

    public void registerObserver() {
        // Each handler is filtered by action name. The status and monopoly handlers also pass
        // through observeOn(AndroidSchedulers.mainThread()) before running; the other two do not.
        this.subscriptions.add(EventBus.getInstance().observeEvent(ConfigAction.class).filter(new ActionFilter("ConnectLogic.action_device_status")).observeOn(AndroidSchedulers.mainThread()).subscribe(action -> onDeviceStatus(action)));
        this.subscriptions.add(EventBus.getInstance().observeEvent(ConfigAction.class).filter(new ActionFilter("ConnectLogic.action_monopoly_window")).observeOn(AndroidSchedulers.mainThread()).subscribe(action -> onMonopolyWindow(action)));
        this.subscriptions.add(EventBus.getInstance().observeEvent(ConfigAction.class).filter(new ActionFilter("ConnectLogic.action_termination_from_admin")).subscribe(action -> onTerminationFromAdmin(action)));
        this.subscriptions.add(EventBus.getInstance().observeEvent(ConfigAction.class).filter(new ActionFilter("ConnectLogic.action_finish_all_cast")).subscribe(action -> onFinishAllCast(action)));
    }

    @Override
    public void removeObserver() {
        // clear disposes the current subscriptions but keeps the container usable, so
        // registerObserver can run again after a later bindScreenHelper.
        this.subscriptions.clear();
    }
}
