/*
 * Keeps the registry of active display modules, plus a floating list in registration order, a
 * floating list in z-order and a list of control channels. Activity lifecycle and locale events
 * are passed to every module, and modules are counted by command type. Incoming requests go
 * through forwardMessage or broadcastMessage and end either in a response built by sendRequest,
 * which posts a type-specific action on the EventBus, or in an update to the device's message
 * state. Adding or removing a module notifies the count listeners and reapplies focusability.
 * onActivityCreate must run first so that stop and destroy have an id to match.
 */
package com.renvivex.obvara.server.module.display;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager;
import com.renvivex.obvara.server.module.base.api.screen.IScreenHelper;
import com.renvivex.obvara.server.module.base.component.action.ActionException;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.CoordinateAction;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;
import com.renvivex.obvara.server.module.base.component.action.EncodeAction;
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction;
import com.renvivex.obvara.server.module.base.component.action.ObjectAction;
import com.renvivex.obvara.server.module.base.component.action.PayloadAction;
import com.renvivex.obvara.server.module.base.component.action.PositionAction;
import com.renvivex.obvara.server.module.base.component.action.RequestAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.SettingsAction;
import com.renvivex.obvara.server.module.base.component.action.StateAction;
import com.renvivex.obvara.server.module.base.component.action.StatusAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.view.Popup;
import com.renvivex.obvara.server.module.res.window.FloatingWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.AppContext;
import device.MessageChannel;
import app.screen.state.ScreenState;
import action.EventBus;
import log.Logger;

@Route(path = "/display/screenHelper")
public class ScreenHelper implements IScreenHelper {
    private static final String TAG = "ScreenHelper";

    /**
     * Copy-on-write, so the lifecycle loops iterate over a snapshot even if a module adds or
     * removes itself during the callback.
     */
    private CopyOnWriteArrayList modules;
    /**
     * Floating modules in registration order; getFloatingModule and getFloatingModuleCount index
     * into this list.
     */
    private List registeredModules;
    /**
     * The same floating modules in z-order, where index 0 is the top.
     */
    private List floatingModules;
    private List controlModules;
    private SparseArray moduleCountListeners;

    private Context context;
    /**
     * Set by onActivityCreate; stop and destroy callbacks with a different id are ignored.
     */
    private int activityId;

    /**
     * Incremented by onActivityStart and decremented by onActivityStop before its activity id check. It
     * can drop below zero if decrements outnumber increments.
     */
    private int startedCount = 0;


    public ScreenHelper() {
        modules = new CopyOnWriteArrayList();
        registeredModules = new ArrayList();
        floatingModules = new ArrayList();
        controlModules = new ArrayList();
        moduleCountListeners = new SparseArray();
    }


    /**
     * A listener whose hash code equals one already registered replaces it, and removal is also by
     * hash code.
     */
    @Override
    public void addOnModuleCountChangedListener(final ModuleCountListener listener) {
        // 以listener的hashcode作为key
        moduleCountListeners.put(listener.hashCode(), listener);
    }


    @Override
    public void removeModuleCountChangeListener(final ModuleCountListener listener) {
        moduleCountListeners.remove(listener.hashCode());
    }


    /**
     * The stop action carries visible=includeSleeping and paused=artPlayer, and running is true.
     * Both shown callers pass false for artPlayer. The list is cleared without notifying count
     * listeners.
     */
    private void stopAllModules(boolean includeSleeping, boolean artPlayer) {
        Logger.i(TAG, "removeAllModules send action");

        StateAction action = new StateAction("action_device_remote_stop_screen");
        action.setVisible(includeSleeping);
        action.setPaused(artPlayer);
        action.setRunning(true);
        EventBus.getInstance().post(action);

        modules.clear();
    }


    /**
     * Listeners receive (new, old) counts. Focusability is refreshed afterwards even when no
     * listener is registered.
     */
    private void notifyModuleCountChanged(int moduleCount, int oldModuleCount) {
        // SparseArray iterates in ascending key order, so listeners are called in order of hash
        // code, not registration.
        for (int i = 0; i < moduleCountListeners.size(); i++) {
            ModuleCountListener listener = (ModuleCountListener) moduleCountListeners.valueAt(i);
            listener.onModuleCountChanged(moduleCount, oldModuleCount);
        }
        refreshViewFocusability();
    }

    /**
     * Modules with no view are skipped. Any view that is present is cast to ViewGroup, so a module
     * view must be a ViewGroup.
     */
    private void refreshViewFocusability() {
        if (modules.isEmpty()) {
            return;
        }
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            BaseModule baseModule = (BaseModule) iterator.next();
            if (baseModule.getView() == null) {
                continue;
            }
            ((ViewGroup) baseModule.getView()).setDescendantFocusability
                    (ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        }
    }

    /**
     * Both counts passed to listeners are read after the list changes: new is the current size and
     * old is that size plus one.
     */
    @Override
    public void removeModule(BaseModule module) {
        modules.remove(module);
        int moduleCount = getOnlineCount();
        notifyModuleCountChanged(moduleCount, moduleCount + 1);
    }


    @Override
    public void onActivityStop(int activityId1) {
        Logger.i(TAG, "onHandleWhenActivityStop: " + activityId1);
        // The count drops even for a stale activity id, before the id check below.
        this.startedCount--;
        if (this.activityId != activityId1) {
            Logger.i(TAG, "onHandleWhenActivityStop return");
            return;
        }
        // Modules are told only when the stopped activity is the one recorded by onActivityCreate.
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            ((BaseModule) iterator.next()).onHandleWhenActivityStop();
        }
    }


    @Override
    public int getFloatingModuleCount() {
        // Uses the registration list; add and remove keep both floating lists the same size.
        return registeredModules.size();
    }


    @Override
    public int getWebcastModuleCount() {
        int count = 0;
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            // Counts modules with command type 16. The Selvirel and Dongle counts below apply the
            // same test with 15 and 14.
            if (16 == ((BaseModule) iterator.next()).getCommandType()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Both counts passed to listeners are read after the list changes: new is the current size and
     * old is that size minus one.
     */
    @Override
    public void addModule(BaseModule module) {
        // No duplicate check: adding a module twice lists it twice and counts it twice in every
        // per-type count.
        modules.add(module);
        int moduleCount = getOnlineCount();
        notifyModuleCountChanged(moduleCount, moduleCount - 1);
    }

    @Override
    public int getSelvirelModuleCount() {
        int count = 0;
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            if (15 == ((BaseModule) iterator.next()).getCommandType()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void removeFloatingModule(BaseModule module) {
        // Removes from both floating lists; a module that is not present leaves them unchanged.
        registeredModules.remove(module);
        floatingModules.remove(module);
    }

    @Override
    public void onLocaleChange() {
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            ((BaseModule) iterator.next()).onLocaleChange();
        }
    }


    @Override
    public void onActivityDestroy(int activeId) {
        Logger.i(TAG, "onHandleWhenActivityDestroy: " + activeId);
        // Unlike onActivityStop, a mismatched id here leaves startedCount untouched.
        if (activityId != activeId) {
            Logger.i(TAG, "onHandleWhenActivityDestroy return");
            return;
        }
        // An empty registry posts no stop action.
        if (!this.modules.isEmpty()) {
            resetModules2();
        }
    }

    /**
     * Posts the stop action with visible false, whereas resetModules posts it with true.
     */
    public void resetModules2() {
        stopAllModules(false, false);
    }


    @Override
    public void addFloatingModule(BaseModule module) {
        // Appended at the end of the registration order but placed first, the top, in the z-order.
        registeredModules.add(module);
        floatingModules.add(0, module);
    }

    @Override
    public int indexOfModule(BaseModule module) {
        if (module == null) {
            Logger.e(TAG, "getFloatingModuleZIndex: module is null");
            return -1;
        }
        // Position in z-order, 0 being the top; -1 when the module is not floating.
        return floatingModules.indexOf(module);
    }


    @Override
    public void updateFloatingModuleIndexToTop(BaseModule module) {
        if (module == null) {
            Logger.e(TAG, "updateFloatingModuleIndexToTop: module is null");
            return;
        }
        // Index 0 is already the top and -1 means not floating, so only a positive index moves.
        // Example: z-order [A, B, C] with B at 1 becomes [B, A, C].
        if (indexOfModule(module) > 0) {
            floatingModules.remove(module);
            floatingModules.add(0, module);
        }
    }

    /**
     * Counts modules whose command type is 10. hasWebRtcModule applies the same test but stops at the
     * first match.
     */
    @Override
    public int getWebRtcModuleCount() {
        int count = 0;
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            if (((BaseModule) iterator.next()).getCommandType() == 10) {
                count++;
            }
        }
        return count;
    }


    @Override
    public void onActivityPause() {
        Logger.i(TAG, "onActivityPause:");
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            ((BaseModule) iterator.next()).onHandleWhenActivityPause();
        }
    }


    @Override
    public void onActivityResume() {
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            ((BaseModule) iterator.next()).onHandleWhenActivityResume();
        }
    }


    @Override
    public void sendMessage(Message request, String target, int code, String source) {
        // Same as sendRequest with no url, which only a type 8 response uses.
        sendRequest(request, target, code, source, null);
    }

    @Override
    public void resetModules() {
        stopAllModules(true, false);
    }


    @Override
    public int getDongleModuleCount() {
        int count = 0;
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            if (14 == ((BaseModule) iterator.next()).getCommandType()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void forwardMessage(Message request, String target) {
        // First posts a tip for the target carrying the device's retry count as offset X and
        // position 2, then a function-state notification with fps 4 and the command type as zoom.
        ScreenSettingAction screenSettingAction = new ScreenSettingAction
                ("ConfigLogic.action_notify_mastering_tip", target);
        screenSettingAction.setMessage(request);
        // The device info for target is dereferenced without a null check, so the device must
        // already be known.
        screenSettingAction.setOffsetX(AppContext.getDeviceManager().getDeviceInfo(target).getRetryCount());
        screenSettingAction.setPosX(2);
        EventBus.getInstance().post(screenSettingAction);
        ScreenSettingAction action = new ScreenSettingAction(
                "ConfigLogic.action_notify_function_state_to_admin");
        action.setHint(target);
        action.setActive(true);
        action.setZoom(request.getCommandType());
        action.setFps(4);
        EventBus.getInstance().post(action);
        // Types 5 and 13 get -101. Type 16 gets -101 when the online count equals the configured
        // maximum and -123 otherwise. Any other type is refused with -101 when the screen limit is
        // reached and the request is not exempt; otherwise its device message state is set.
        // Example: type 16 with 4 online and a maximum of 4 fails the first test and gets -101.
        if (request.getCommandType() != 5 &&
                request.getCommandType() != 13 &&
                (request.getCommandType() != 16 || getOnlineCount()
                        != AppConfig.getMaxScreens())) {
            if (request.getCommandType() == 16) {
                sendMessage(request, target, -123, "");
            } else if ((AppContext.getMasteringHelper().isScreenLimitReached() && !AppContext.getMasteringHelper().isExemptFromLimit(request))) {
                refuseMessage(request, target, -101);
            } else {
                AppContext.getDeviceManager().modifyDeviceMessageState(target, request.getCommandType(), 0, false);
            }
        } else {
            sendMessage(request, target, -101, "");
        }
    }


    @Override
    public int getCapacity() {
        int count = 0;
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            // Counts every module except command types 11, 9, 3 and 4.
            byte commandType = ((BaseModule) iterator.next()).getCommandType();
            if (11 != commandType &&
                    9 != commandType &&
                    3 != commandType &&
                    4 != commandType) {
                count++;
            }
        }
        return count;
    }


    @Override
    public boolean hasWebRtcModule() {
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            if (((BaseModule) iterator.next()).getCommandType() == 10) {
                return true;
            }
        }
        return false;
    }


    @Override
    public BaseModule getModule(int pos) {
        // Indexes the live registry; an out-of-range pos throws IndexOutOfBoundsException.
        return (BaseModule) modules.get(pos);
    }


    @Override
    public void init(Context context) {
        this.context = context;
    }


    @Override
    public boolean sendPptOperateCommand(int command) {
        // Sends to the first PptDisplayModule whose isControlsDisabled returns true and reports
        // true. Returns false if no module takes the command.
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            BaseModule baseModule = (BaseModule) iterator.next();
            if (baseModule instanceof PptDisplayModule) {
                PptDisplayModule pptShow = (PptDisplayModule) baseModule;
                if (pptShow.isControlsDisabled()) {
                    pptShow.sendPptOperateCommand(command);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getOnlineCount() {
        return modules.size();
    }


    @Override
    public List<BaseModule> getModules() {
        // Returns the registry itself, not a copy, so a caller's changes bypass the count
        // listeners.
        return modules;
    }


    /**
     * Stores the activity id that onActivityStop and onActivityDestroy compare against.
     */
    @Override
    public void onActivityCreate(int activityId) {
        Logger.i(TAG, "onActivityCreate: " + activityId);
        this.activityId = activityId;
    }

    @Override
    public void onActivityStart() {
        Logger.i(TAG, "onActivityStart:");
        // Counted before modules are told, and with no activity id check.
        this.startedCount++;
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            ((BaseModule) iterator.next()).onHandleWhenActivityStart();
        }
    }


    /**
     * True while onActivityStart calls outnumber onActivityStop calls.
     */
    @Override
    public boolean isActivityStarted() {
        return this.startedCount > 0;
    }

    /**
     * 发送请求
     */
    @Override
    public void sendRequest(Message request, String target, int code, String source, String url) {
        // Routes a response by the request's command type. code is the response code, url is
        // used only for type 8, and each type copies the request
        // sequence into a different field. Types 5 and 13 post nothing unless the code is -100,
        // -101 or -102. Any unlisted type falls to the default, which posts format 6, while type 7
        // posts format 7.
        switch (request.getCommandType()) {
            case 5:
            case 13:
                // The request sequence is passed as the type argument, which only the -102 case
                // uses.
                sendAirPlayResponse(target, request.getSequence(), code);
                break;
            case 3:
                StatusAction status = new StatusAction("ControlledLogic.action_response", target);
                // Sequence goes to progress and the code to total.
                status.setProgress(request.getSequence());
                status.setTotal(code);
                status.setLabel("in bad mood");
                status.setLevel(0);
                EventBus.getInstance().post(status);
                break;
            case 4:
                InfoAction mirroring = new InfoAction(
                        "DesktopMirroringLogic.action_desktop_mirroring_response", target);
                mirroring.setIndex(request.getSequence());
                mirroring.setSize(code);
                mirroring.setText("in bad mood");
                mirroring.setColor(0);
                EventBus.getInstance().post(mirroring);
                break;
            case 9:
                CoordinateAction coordinate = new CoordinateAction(
                        "PhotoLogic.action_refuse", target);
                coordinate.setColumn(request.getSequence());
                coordinate.setSpan(code);
                EventBus.getInstance().post(coordinate);
                break;
            case 11:
                PositionAction action = new PositionAction("FileTransferLogic.action_refuse", target);
                action.setX(request.getSequence());
                action.setY(code);
                action.setWidth(103);
                EventBus.getInstance().post(action);
                break;
            case 12:
                // The whole request is passed on rather than its sequence, and the code is not
                // used.
                EventBus.getInstance().post(new ObjectAction(
                        "ChromecastLogic.action_request", request, target, false, 1));
                break;
            case 14:
                BaseAction baseAction = new SettingsAction(
                        "DongleLogic.action_request", target);
                // Neither the code nor the sequence is carried; only obj is set to false.
                baseAction.setObj(false);
                EventBus.getInstance().post(baseAction);
                break;
            case 16:
                // Two actions are posted in order: the start response carrying the code, then a
                // request action with obj false. The sequence is not used.
                ActionException livePayload = new ActionException(
                        "WebcastLogic.action_screen_start_response", target);
                livePayload.setArg1(code);
                EventBus.getInstance().post(livePayload);
                ActionException liveResponsePayload = new ActionException(
                        "WebcastLogic.action_request", target);
                liveResponsePayload.setObj(false);
                EventBus.getInstance().post(liveResponsePayload);
                break;
            case 8:
                RequestAction videoRequest = new RequestAction(
                        "DalleTia.action_video_refuse", target);
                // The request sequence is stored through setErrorCode and the response code
                // through setSequence.
                videoRequest.setErrorCode(request.getSequence());
                videoRequest.setSequence(code);
                videoRequest.setUrl(url);
                EventBus.getInstance().post(videoRequest);
                break;
            case 10:
                PayloadAction chromeAction = new PayloadAction(
                        "ChromeLogic.action_start_response", target);
                // Only the code is carried; the sequence is not used.
                chromeAction.setIndex(code);
                EventBus.getInstance().post(chromeAction);
                break;
            case 7:
                EncodeAction screenAction = new EncodeAction(
                        "ScreenLogic.action_screen_start_response", target);
                screenAction.setFormat((byte) 7);
                screenAction.setQuality(request.getSequence());
                screenAction.setFps(code);
                screenAction.setMaxWidth(0);
                screenAction.setMaxHeight(0);
                EventBus.getInstance().post(screenAction);
                break;
            default:
                EncodeAction action1 = new EncodeAction(
                        "ScreenLogic.action_screen_start_response", target);
                action1.setFormat((byte) 6);
                action1.setQuality(request.getSequence());
                action1.setFps(code);
                action1.setMaxWidth(0);
                action1.setMaxHeight(0);
                EventBus.getInstance().post(action1);
                break;
        }
        // A non-empty source is tracked as a rejection. Every call here goes through sendMessage
        // with an empty tag, so these calls track nothing.
        if (!TextUtils.isEmpty(source)) {
            Map map = new HashMap();
            map.put("source", source);
            map.put("popup_selection", "Reject");
            FridayUtil.trackEventMap("server_request", map);
        }
    }

    /**
     * 拒绝消息
     */
    public void refuseMessage(Message message, String target, int state) {
        // Unmutes the device only if it reports ready, removes its message of the command type,
        // then sends the response with the given code. getDeviceInfo must not return null
        // for target.
        IDeviceManager manager = AppContext.getDeviceManager();
        ScreenState deviceInfo = manager.getDeviceInfo(target);
        if (deviceInfo.isSynchronizing()) {
            deviceInfo.setSynchronizing(false);
        }
        manager.removeDeviceMessage(target, message.getCommandType());
        this.sendMessage(message, target, state, "");
    }


    @Override
    public BaseModule getModuleByName(String moduleId) {
        // Returns the first module, in registry order, whose device info IP or password equals
        // moduleId, or else whose own IP equals it. moduleId and each module's own IP must not be
        // null, since equals is called on them.
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            BaseModule baseModule = (BaseModule) iterator.next();
            ScreenState deviceInfo = baseModule.getDeviceInfo();
            if (deviceInfo != null && (moduleId.equals(deviceInfo.getIp()) ||
                    moduleId.equals(deviceInfo.getPassword()))) {
                return baseModule;
            }
            if (baseModule.getIp().equals(moduleId)) {
                return baseModule;
            }
        }
        return null;
    }

    @Override
    public BaseModule getFloatingModule(int index) {
        // Indexes registration order, not z-order.
        return (BaseModule) registeredModules.get(index);
    }


    @Override
    public boolean isCastingToScreen() {
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            if (((BaseModule) iterator.next()).isCastingToScreen()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void broadcastMessage(Message request, String target) {
        // Function-state notification like forwardMessage's but with fps 1 and no tip action.
        ScreenSettingAction screenSettingAction = new ScreenSettingAction
                ("ConfigLogic.action_notify_function_state_to_admin");
        screenSettingAction.setHint(target);
        screenSettingAction.setActive(true);
        screenSettingAction.setZoom(request.getCommandType());
        screenSettingAction.setFps(1);
        EventBus.getInstance().post(screenSettingAction);
        // Types 5 and 13 get -100. Others are refused with -100 when the screen limit is reached
        // and the request is not exempt; otherwise their device message state is set. There is no
        // type 16 or online-count check here.
        if (request.getCommandType() == 5 ||
                request.getCommandType() == 13) {
            sendMessage(request, target, -100, "");
        } else if ((AppContext.getMasteringHelper().isScreenLimitReached() && !AppContext.getMasteringHelper().isExemptFromLimit(request))) {
            refuseMessage(request, target, -100);
        } else {
            AppContext.getDeviceManager().modifyDeviceMessageState(target, request.getCommandType(), 0, false);
        }
    }


    @Override
    public List getControlModules() {
        return controlModules;
    }


    @Override
    public void removeControlModule(MessageChannel screen) {
        // Any exception from the removal is logged and swallowed.
        try {
            controlModules.remove(screen);
        } catch (Exception e) {
            Logger.e(TAG, "removeControlModule: " + e.getMessage());
        }
    }


    @Override
    public MessageChannel getControlModule(String ip) {
        Iterator iterator = controlModules.iterator();
        while (iterator.hasNext()) {
            MessageChannel screen = (MessageChannel) iterator.next();
            Logger.i(TAG, "getControlledModule: " + screen.getIp() + " ip: " + ip);
            if (screen.getIp().equals(ip)) {
                return screen;
            }
        }
        // When no IP matches, the first control channel is returned; null only when the list is
        // empty. Example: with channels at two IPs, looking up a third IP returns the first
        // channel.
        return controlModules.isEmpty() ? null : (MessageChannel) controlModules.get(0);
    }


    @Override
    public void addControlModule(MessageChannel screen) {
        controlModules.add(screen);
    }


    @Override
    public Popup createFloatingWindow(BaseModule baseModule) {
        // Uses the context stored by init, so init must have been called first.
        return new FloatingWindow(this.context, baseModule);
    }


    @Override
    public BaseModule getFullScreenModule() {
        // First full-screen module in registry order, or null if none is full screen.
        Iterator iterator = modules.iterator();
        while (iterator.hasNext()) {
            BaseModule baseModule = (BaseModule) iterator.next();
            if (baseModule.isFullScreen()) {
                return baseModule;
            }
        }
        return null;
    }

    private void sendAirPlayResponse(String from, int type, int code) {
        // -100 and -101 post a status response with the code as total and level 1. -102 posts a
        // reject-authorize action with type as index. Any other code posts nothing.
        if (code == -101 || code == -100) {
            ExtraDataAction action = new ExtraDataAction(
                    "AirPlayLogic.action_airplay_status_response", from);
            action.setTotal(code);
            action.setLevel(1);
            EventBus.getInstance().post(action);
        } else if (code == -102) {
            ExtraDataAction action1 = new ExtraDataAction(
                    "AirPlayLogic.action_reject_authorize", from);
            action1.setIndex(type);
            action1.setCount(code);
            EventBus.getInstance().post(action1);
        }
    }
}
