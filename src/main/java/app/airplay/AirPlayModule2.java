/*
 * Connects a bus-driven message module to an AirPlay server. startDevice builds the server through
 * the subclass's createServer, wires onSessionInfo in as its callback and starts it on the given
 * IP. Bus actions then drive the server. A created module attaches its MirrorVideoService to the
 * server's factory and releases the waiting createService call. Close actions drop the factory
 * entry and close the server connection, and key-frame requests pass straight through. Reject and
 * sync-ending commands are handled here, every remote message is re-posted to the bus, and
 * removeObserver clears the subscriptions and stops the server.
 */
package app.airplay;

import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction;
import com.renvivex.obvara.server.module.base.component.action.ObjectAction;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import action.ActionFilter;
import action.ActionMatcher;
import action.EventBus;
import action.ObserverOwner;
import app.AppContext;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import app.screen.state.ScreenState;

public abstract class AirPlayModule2 extends BaseMessageLogic implements ObserverOwner, AirPlayServer2.AirPlayServerCallback {
    protected AirPlayServer2 server;
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read once when the class is initialised, so later preference changes are not seen.
     */
    static boolean debugEnabled = PreferenceStore.isAirplayEnabled();

    AirPlayModule2(String str) {
        super(str);
        // Bus observers are only registered when the current user is in the foreground; otherwise
        // this instance ignores bus actions unless registerObserver is called later.
        if (!SystemUtil.isUserForeground()) {
            return;
        }

        registerObserver();
    }

    private void handleActionMessage(ExtraDataAction extraDataAction) {
        String action = extraDataAction.getAction();
        switch (action) {
            case "AirPlayLogic.action_module_created":
                attachSession(extraDataAction.getIdentifier(), (MirrorVideoService) extraDataAction.getExtra());
                break;
            case "AirPlayLogic.action_close_airplay_connection":
                Logger.debug(this.tag, "closeAirPlayConnection action key:" + extraDataAction.getIdentifier());
                closeConnection(extraDataAction.getIdentifier());
                break;
            case "AirPlayLogic.action_request_key_frame":
                server.requestKeyFrame(extraDataAction.getIdentifier());
                break;
            default:
                break;
        }
    }

    private void handleNameUpdate(ObjectAction objectAction) {
        String name = (String) objectAction.getObj();
        Logger.debug(this.tag, "Update device name:" + name);
        AirPlayServer2 server = this.server;
        if (server != null) {
            server.setDeviceName(name);
        }
    }

    private void handleRejectResponse(Message message) {
        BaseResponse baseResponse = (BaseResponse) message;
        // The device's session is marked inactive before the rejection is announced. The action
        // carries flag 5 and uses the response's result type as its count.
        AppContext.getDeviceManager().updateSessionState(deviceId, false);
        ExtraDataAction extraDataAction = new ExtraDataAction("AirPlayLogic.action_client_reject_view", deviceId);
        extraDataAction.setFlag((byte) 5);
        extraDataAction.setCount(baseResponse.getResultType());
        EventBus.getInstance().post(extraDataAction);
    }

    private void attachSession(String identifier, MirrorVideoService mirrorVideoService) {
        // Order matters: the session must be stored on the factory entry before release() wakes
        // createService waiters, since a waiter leaves its wait loop only once its entry has a
        // session.
        this.server.getFactory().setSessionFor(identifier, mirrorVideoService);
        this.server.release();
    }

    protected void startDevice(String ip) {
        // The advertised name comes from the stored preference, defaulting to "CastReceiver". The
        // callback is set before startServer, so session info from the first connection already
        // reaches onSessionInfo.
        this.server = createServer(PreferenceStore.getString("device_name", "CastReceiver"));
        this.server.setCallback(this::onSessionInfo);
        this.server.setActiveIp(ip);
        this.server.startServer();
    }

    abstract AirPlayServer2 createServer(String name);

    @Override
    public void onSessionInfo(String actionKey, String deviceName, String model, String deviceId) {
        Logger.debug(this.tag, "onAirplayDeviceInfoUpdate actionKey:" + actionKey + ", deviceName:" + deviceName + ", model:" + model + ", deviceId:" + deviceId);
        // actionKey is the factory's device id, so the extras land on the screen state registered
        // under that id; unknown ids are ignored.
        ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(actionKey);
        if (deviceInfo != null) {
            deviceInfo.putExtra("apple_device_model", model);
            deviceInfo.putExtra("apple_device_id", deviceId);
        }
    }

    @Override
    protected void onDispatched(Message message) {
        // Command 5 must be a BaseResponse, since handleRejectResponse casts it.
        if (message.getCommandId() == 5) {
            handleRejectResponse(message);
        }
        ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(deviceId);
        // Command 2 ends the session only while the device is still synchronizing; in any other
        // state nothing happens here.
        if (message.getCommandId() == 2 && deviceInfo != null && deviceInfo.isSynchronizing()) {
            AppContext.getDeviceManager().updateSessionState(deviceId, false);
        }
    }

    @Override
    protected void onRemoteMessage(Message message) {
        EventBus.getInstance().post(new ExtraDataAction("AirPlayLogic.action_handle_command", deviceId, message));
    }

    /**
     * Action messages are delivered on the scheduler from AndroidSchedulers.mainThread(). Name updates are handled on
     * the posting thread.
     */
    public void registerObserver() {
        // The subclass's actionFilter picks which action names pass; handleActionMessage ignores
        // any name outside its three cases. Both subscriptions go into disposables so
        // removeObserver can drop them together.
        this.disposables.add(EventBus.getInstance().observeEvent(ExtraDataAction.class).filter(actionFilter("AirPlayLogic.action_module_created", "AirPlayLogic.action_close_airplay_connection", "AirPlayLogic.action_request_key_frame")).observeOn(AndroidSchedulers.mainThread()).subscribe(action -> handleActionMessage(action)));


        this.disposables.add(EventBus.getInstance().observeEvent(ObjectAction.class).filter(new ActionFilter("ChromecastLogic.action_update_cast_name")).subscribe(action -> handleNameUpdate(action)));


    }

    @Override
    public void removeObserver() {
        // clear() disposes the subscriptions but leaves the container usable, so registerObserver
        // can add new ones later.
        this.disposables.clear();
        this.server.stop();
    }

    abstract ActionMatcher actionFilter(String... strArr);

    protected void closeConnection(String identifier) {
        // The name must be read before removeDevice deletes the entry holding it; the server
        // connection is only closed if an entry existed.
        String deviceName = this.server.getFactory().getDeviceName(identifier);
        if (this.server.getFactory().removeDevice(identifier)) {
            this.server.closeConnection(deviceName);
        }
    }


}
