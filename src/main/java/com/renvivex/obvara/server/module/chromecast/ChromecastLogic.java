/*
 * Runs the receiving side of casting. It turns the cast SDK on and off in response to event-bus
 * actions, registers each sender that asks to connect as a device, and decides whether to accept
 * it at once, show a prompt or post a tip action. A sender's auth callback arrives through
 * onCastAuth, which stores it as a PendingCast under its "ip:port" string and starts a 50-second
 * timer. handleCastRequest then routes the request by screen limit, existing devices, mastering
 * mode and request type to acceptRequest, rejectRequest, a dialog or a tip. Starting the service
 * needs a MAC address from the global view model, so pendingEnable defers enabling until the MAC
 * arrives. registerObserver subscribes the bus handlers, and removeObserver clears them and
 * cancels every pending timer.
 */
package com.renvivex.obvara.server.module.chromecast;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.evrebex.libcast.CastManager;
import com.evrebex.libcast.CastSdk;
import com.evrebex.libcast.PlaybackListener;
import com.evrebex.libcast.net.ConnectStatus;
import com.evrebex.libcast.protocol.apps.AppBootstrap;
import com.evrebex.libcast.protocol.apps.BaseApp;
import com.evrebex.libcast.protocol.apps.BaseRenderApp;
import com.evrebex.libcast.protocol.apps.BaseWebApp;
import com.evrebex.libcast.protocol.model.ConnectRequestInfo;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager;
import com.renvivex.obvara.server.module.base.component.action.BoolAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.FlagAction;
import com.renvivex.obvara.server.module.base.component.action.ObjectAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel;
import com.renvivex.obvara.server.module.res.CommonDialog;

import app.AppContext;
import app.screen.state.ScreenInfo;
import app.screen.state.ScreenState;
import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own LifecycleOwner so the LiveData observers in the constructor receive updates,
 * because LiveData delivers only to owners that are at least STARTED.
 */
public class ChromecastLogic implements ObserverOwner, LifecycleOwner {
    private static final String TAG = "ChromecastLogic";

    private Context context;
    private CastManager castManager;
    private String networkId;
    private String castName;
    /**
     * Starts empty, so enableCastService defers until the MAC observer supplies a value; an empty
     * MAC from the view model keeps it deferred.
     */
    private String macAddress = "";
    /**
     * Taken from the user preference at construction, then set by the enable and disable actions;
     * network-enabled events start the service only while it is true.
     */
    private boolean enabled;
    /**
     * Set when enableCastService runs before a MAC is known. The MAC observer consumes it once,
     * and disabling clears it so a late MAC does not start the service.
     */
    private boolean pendingEnable = false;
    /**
     * Maps an "ip:port" identifier to its PendingCast. Entries stay after acceptance and leave
     * only through removeDevice or rejectAllPending.
     */
    private Map pendingCasts;
    /**
     * One dialog shared by the request prompt and the reject prompt; showing either one dismisses
     * whatever is already open.
     */
    private Dialog requestDialog;
    /**
     * Holds the nine event-bus subscriptions made in registerObserver.
     */
    private CompositeDisposable disposables;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public ChromecastLogic() {
        // When the user is not in the foreground, the SDK is not initialised, the collaborators
        // stay null and nothing is observed.
        boolean foreground = SystemUtil.isUserForeground();
        if (!foreground) {
            Logger.debug(TAG, "ChromecastLogic: not foreground, skip init");
            return;
        }
        this.context = AppContext.getApp().getContext();
        // Reaching STARTED before observe() lets both observers below receive the current value as
        // soon as they are added, if one has been set.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        this.disposables = new CompositeDisposable();
        this.pendingCasts = new HashMap();
        this.castManager = CastManager.getInstance();
        CastSdk.init(AppContext.getApp().getContext());

        CastSdk.setDumpMirrorVideo(AppConfig.dumpMirrorVideo);
        CastSdk.setDebugMode(false);

        AppGlobalViewModel viewModel = AppGlobalViewModel.INSTANCE;
        viewModel.getDeviceName().observe(this, new Observer() {
            public void update(String name) {
                Logger.debug(TAG, "deviceName change: " + name);
                // Only stored here. A running service keeps its old name until onUpdateCastName or
                // the next enableCastService.
                castName = name;
            }

            @Override
            public void onChanged(Object o) {
                update((String) o);
            }
        });
        viewModel.getDeviceMac().observe(this, new Observer() {
            public void update(String mac) {
                Logger.debug(TAG, "mac address get: " + mac);
                macAddress = mac;
                CastSdk.setDeviceMac(mac);
                // Enabling was postponed until the MAC address is known
                if (pendingEnable) {
                    pendingEnable = false;
                    // Reads networkId now, not when enabling was first requested, so a network
                    // change during the wait is honoured.
                    enableCastService(networkId);
                }
            }

            @Override
            public void onChanged(Object o) {
                update((String) o);
            }
        });
        // The service is not started here even when enabled; it starts on the next network-enabled
        // or enable action.
        this.enabled = PreferenceStore.isChromecastEnabled();
        Logger.debug(TAG, "initChromecast" + " deviceName:" + castName + " enable:" + enabled);
    }

    private void onConnectStateChanged(ConnectStatus state, String ip, int port) {
        Logger.debug(TAG, "handleConnectStateChange:" + state + " ip:" + ip + " port:" + port);
        // The disconnect is posted only when the device manager has devices. Its identifier has
        // the same "ip:port" form as the key built in onCastAuth, and the action is marked muted.
        if (state == ConnectStatus.DISCONNECTED && AppContext.getDeviceManager().hasDevices()) {
            ConfigAction action = new ConfigAction(
                    "ConnectLogic.action_client_disconnect",
                    ip + ":" + port
            );
            action.setMuted(true);
            EventBus.getInstance().post(action);
        }
    }

    private void onCastAuth(PlaybackListener.PlaybackCallback callback, String ip, int port) {
        String identifier = ip + ":" + port;
        Logger.debug(TAG, "Cast onAuthCallback:" + identifier);
        Message message = addCastDevice(identifier);
        if (message == null)
            return;
        PendingCast pendingCast = new PendingCast(identifier, callback);
        pendingCast.startTimeout();
        // The timer's disposable is captured synchronously in onSubscribe, so the entry can be
        // cancelled as soon as it is stored.
        this.pendingCasts.put(identifier, pendingCast);
        handleCastRequest(identifier, message, 0);
    }

    private void onEnableCast(ObjectAction action) {
        // No check for a running service: calling this again calls enableCast again with the
        // current name and network id.
        this.enabled = true;
        enableCastService(this.networkId);
    }

    private void onDisableCast(ObjectAction action) {
        Logger.debug(TAG, "disableCastService:");
        this.enabled = false;
        this.pendingEnable = false;
        // Both listeners are cleared so no further auth or state callbacks reach this object.
        // rejectAllPending then cancels each pending timer, removes devices with no accepted
        // stream and empties the map.
        castManager.disableCast(context);
        castManager.setConnectStateListener(null);
        castManager.setInfoProvider(null);
        rejectAllPending();
    }

    private void onCloseAllCast(ObjectAction action) {
        closeAllCastModules();
    }

    private void onUpdateCastName(ObjectAction action) {
        // The name is cast without a check, so an object that is not a String throws
        // ClassCastException.
        String castName = (String) action.getObj();
        Logger.debug(TAG, "Update cast name:" + castName);
        this.castName = castName;
        // Only a running service is restarted. Launched render and web apps are stopped before the
        // SDK gets the new name and the current network id.
        if (castManager.isCastEnabled()) {
            closeAllCastModules();
            castManager.updateCastInfo(castName, this.networkId);
        }
    }

    private void onCastRequest(ObjectAction action) {
        // Only a Boolean true accepts; false, null or any other object type rejects. On acceptance
        // the action's arg1 becomes the request type, so, for example, arg1 2 in mastering mode
        // accepts without a prompt.
        if (action.getObj() instanceof Boolean && (Boolean) action.getObj()) {
            Logger.debug(TAG, "acceptRequest:" + action.getIdentifier());
            handleCastRequest(
                    action.getIdentifier(),
                    action.getMessage(),
                    action.getArg1()
            );
        } else {
            Logger.debug(TAG, "rejectRequest");
            rejectRequest(action.getIdentifier());
        }
    }

    private void onAdminAcceptRequest(ObjectAction action) {
        // Goes straight to acceptRequest, skipping the screen-limit and mode routing. Nothing
        // happens unless the device is still pending.
        String device = (String) action.getObj();
        Logger.info(TAG, "Accept request from admin, ip: " + device);
        acceptRequest(device);
    }

    private void onNetworkEnabled(ConfigAction action) {
        String serverIp = action.getIdentifier();
        Logger.debug(TAG, "ACTION_NETWORK_ENABLED:" + serverIp);
        // The previous id tells a real network change apart from a repeated event.
        String previousNetworkId = this.networkId;
        this.networkId = serverIp;
        if (enabled) {
            // Example: enabled, service running on "A", event carries "B": apps are closed and the
            // SDK is updated to "B". A second event with "B" changes nothing.
            if (!castManager.isCastEnabled()) {
                enableCastService(serverIp);
            } else if (!serverIp.equals(previousNetworkId)) {
                closeAllCastModules();
                castManager.updateCastInfo(castName, serverIp);
            }
        }
    }

    /**
     * Only logs; the stored networkId and the running service stay as they are.
     */
    private static void onNetworkDisabled(ConfigAction action) {
        String serverIp = action.getIdentifier();
        Logger.debug(TAG, "ACTION_NETWORK_DISABLED:" + serverIp);
    }

    private static void onDumpMirrorVideoState(BoolAction action) {
        // Overrides, at run time, the AppConfig value applied at construction.
        CastSdk.setDumpMirrorVideo(action.getActive());
    }

    /**
     * The dialog and button index are unused; each of these callbacks just forwards the device it
     * captured.
     */
    private void onRequestRejected(String device, DialogInterface dialog, int which) {
        rejectRequest(device);
    }

    private void onRequestAccepted(String device, DialogInterface dialog, int which) {
        acceptRequest(device);
    }

    private void onRejectConfirmed(String device, DialogInterface dialog, int which) {
        rejectRequest(device);
    }

    /**
     * Routes a pending request by four tests in order: screen limit reached with no devices,
     * whether devices exist, mastering mode, then requestType. onCastAuth passes 0 and
     * onCastRequest passes the action's arg1. Trace: limit not reached, devices present, not
     * mastering: the device's tip text is set and the accept/reject dialog is shown. Mastering
     * mode with devices present: type 1 or 2 accepts at once, and type 0 posts a tip action
     * instead.
     */
    private void handleCastRequest(String device, Message message, int requestType) {
        if (message != null) {
            Logger.debug(TAG, "Cast request:" + message.toString());
        }
        Logger.debug(TAG, "Cast request from type:" + requestType);
        if (AppContext.getMasteringHelper().isScreenLimitReached() && !AppContext.getDeviceManager().hasDevices()) {
            ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(device);
            if (deviceInfo != null) {
                // The over-limit tip text is formatted with the configured screen maximum.
                deviceInfo.setTipText(AppContext.getApp().getContext().getString(R.string.request_over_limit, AppConfig.getMaxScreens()));
            }
            if (AppContext.getApp().isMasteringMode()) {
                // Type 2 is accepted despite the limit; any other type posts a mastering tip at
                // posX 2, offsetX 9, carrying the request message.
                if (requestType == 2) {
                    acceptRequest(device);
                } else {
                    ScreenSettingAction action2 = new ScreenSettingAction(
                            "ConfigLogic.action_notify_mastering_tip",
                            device,
                            message
                    );
                    action2.setPosX(2);
                    action2.setOffsetX(9);
                    EventBus.getInstance().post(action2);
                }
            } else {
                // Outside mastering mode an over-limit request can only be rejected, through the
                // dialog's single button.
                showRejectDialog(device);
            }

        } else {
            if (!AppContext.getDeviceManager().hasDevices()) {
                if (AppContext.getApp().isMasteringMode()) {
                    // Only type 0 waits on a tip here; types 1, 2 and any other value are
                    // accepted.
                    if (requestType == 0) {
                        ScreenSettingAction action2 = new ScreenSettingAction(
                                "ConfigLogic.action_notify_mastering_tip",
                                device,
                                message
                        );
                        action2.setPosX(0);
                        EventBus.getInstance().post(action2);
                    } else {
                        acceptRequest(device);
                    }
                } else {
                    acceptRequest(device);
                }
            } else {
                ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(device);
                if (deviceInfo != null) {
                    deviceInfo.setTipText(AppContext.getApp().getContext().getString(R.string.request_chromecast_tips));
                }
                if (AppContext.getApp().isMasteringMode()) {
                    if (requestType == 2 || requestType == 1) {
                        acceptRequest(device);
                    } else {
                        // This tip carries no message, unlike the over-limit and no-device tips.
                        ScreenSettingAction action2 = new ScreenSettingAction(
                                "ConfigLogic.action_notify_mastering_tip",
                                device
                        );
                        action2.setPosX(12);
                        EventBus.getInstance().post(action2);
                    }
                } else {
                    // The request stays pending until a button is pressed or its 50-second timer
                    // runs out.
                    showRequestDialog(device);
                }
            }
        }
    }

    /**
     * Answers the sender with onDisconnected, then cancels the timer with removePending false.
     * That removes the device record if it has no accepted stream and deletes the map entry. Empty
     * or unknown identifiers are ignored, so a second reject for the same device does nothing.
     */
    private void rejectRequest(String identifier) {
        if (!TextUtils.isEmpty(identifier) && this.pendingCasts.containsKey(identifier)) {
            Logger.debug(TAG, "Chromecast Device ip:" + identifier + ", rejectRequest");
            PendingCast pendingCast = (PendingCast) this.pendingCasts.get(identifier);
            if (pendingCast != null) {
                pendingCast.getAuthCallback().onDisconnected();
                pendingCast.cancelTimeout(false);
            }
        }
    }

    /**
     * Removes through the iterator and passes removePending true so removeDevice leaves the map
     * alone; removing through the map inside this loop would throw
     * ConcurrentModificationException. Sender callbacks are not called here.
     */
    private void rejectAllPending() {
        Iterator iterator = this.pendingCasts.entrySet().iterator();
        while (iterator.hasNext()) {
            PendingCast pendingCast = (PendingCast) ((Map.Entry) iterator.next()).getValue();
            pendingCast.cancelTimeout(true);
            iterator.remove();
        }
    }

    private void sendScreenActivityAction(String device) {
        Logger.debug(TAG, "sendScreenActivityAction:" + device);
        // Builds the same command message (1, 12, 0) that addCastDevice stores, and posts it with
        // the start-screen-activity action for this device.
        Message message = SystemUtil.buildMessageWithCommand(
                1,
                (byte) 12,
                (byte) 0
        );
        FlagAction action = new FlagAction("MainPopupView.action_start_screen_activity", device);
        action.setMessage(message);
        action.setEnabled(false);
        EventBus.getInstance().post(action);
    }

    private void showRequestDialog(String device) {
        // Dismisses any open prompt first so only one dialog is on screen.
        if (this.requestDialog != null && this.requestDialog.isShowing()) {
            this.requestDialog.dismiss();
        }
        // The button lambdas capture device, so each dialog answers the request it was built for
        // even after requestDialog is replaced.
        this.requestDialog = new CommonDialog.Builder(AppContext.getApp().getContext())
                .setTitle(R.string.chromecast_request_title)
                .setContent(R.string.chromecast_request_content)
                .setNegativeButton(R.string.reject, (dialog, which) -> onRequestRejected(device, dialog, which))
                .setPositiveButton(R.string.accept, (dialog, which) -> onRequestAccepted(device, dialog, which))
                .create();
        this.requestDialog.show();
    }

    private void showRejectDialog(String device) {
        if (this.requestDialog != null && this.requestDialog.isShowing()) {
            this.requestDialog.dismiss();
        }
        this.requestDialog = new CommonDialog.Builder(AppContext.getApp().getContext())
                .setTitle(R.string.chromecast_reject_title)
                .setContent(AppContext.getApp().getContext().getString(R.string.chromecast_reject_content, String.valueOf(AppConfig.getMaxScreens())))
                .setNegativeButton(R.string.common_string_ok, (dialog, which) -> onRejectConfirmed(device, dialog, which))
                .create();
        this.requestDialog.show();
    }

    /**
     * Answers the sender with onConnected, starts the screen activity, and in mastering mode posts
     * a tip for the device's first client. The PendingCast stays in the map with its timer
     * running, so after 50 seconds removeDevice drops the device record unless a client has state
     * 2 by then.
     */
    private void acceptRequest(String identifier) {
        if (!TextUtils.isEmpty(identifier) && this.pendingCasts.containsKey(identifier)) {
            Logger.debug(TAG, "Chromecast Device ip:" + identifier + ", acceptRequest");
            PendingCast pendingCast = (PendingCast) this.pendingCasts.get(identifier);
            if (pendingCast != null) {
                pendingCast.getAuthCallback().onConnected();

                sendScreenActivityAction(identifier);

                ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(identifier);
                if (deviceInfo != null) {
                    pendingCast.sendMasteringTip(deviceInfo);
                }
            }
        }
    }

    /**
     * Returns null when the key is already a device, so a repeat connection from the same ip:port
     * is not registered twice. Otherwise it adds a device with a fresh random UUID and a name from
     * the sender info, then stores a command message. In mastering mode it is stored as a device
     * message whose state is then set; otherwise it is stored as an authorized message. The same
     * message object is returned for handleCastRequest.
     */
    private Message addCastDevice(String key) {
        if (AppContext.getDeviceManager().getDeviceInfo(key) != null) {
            return null;
        }
        Logger.debug(TAG, "ChromeCast :addDeviceMessage:" + key);
        IDeviceManager deviceManager = AppContext.getDeviceManager();
        deviceManager.addDevice(
                key,
                UUID.randomUUID().toString(),
                9,
                getDeviceNameByIp(key),
                (byte) 1,
                "0",
                false
        );
        Message message = SystemUtil.buildMessageWithCommand(
                1,
                (byte) 12,
                (byte) 0
        );
        if (AppContext.getApp().isMasteringMode()) {
            deviceManager.addDeviceMessage(key, message);
            deviceManager.modifyDeviceMessageState(key, (byte) 12, 0, true);
        } else {
            AppContext.getDeviceManager().addAuthorizedDeviceMessage(key, message);
        }
        return message;
    }

    private void closeAllCastModules() {
        Logger.debug(TAG, "closeAllCastModule:");
        for (BaseApp baseApp : AppBootstrap.getInstance().getLaunchedApps()) {
            // Only render and web apps are stopped, each by its transport and source ids; any
            // other launched app keeps running.
            if (baseApp instanceof BaseRenderApp || baseApp instanceof BaseWebApp) {
                String transportId = baseApp.getTransportId();
                String sourceId = baseApp.getSourceId();
                AppBootstrap.getInstance().stopApp(transportId, sourceId);
                Logger.debug(TAG, "Close module:" + transportId + " sourceId:" + sourceId);
            }
        }
    }

    private void enableCastService(String serverIp) {
        // Without a MAC address the service cannot start yet; retried once the MAC arrives
        if (TextUtils.isEmpty(this.macAddress)) {
            this.pendingEnable = true;
            return;
        }
        Logger.debug(TAG, "enableCastService:" + this.castName + " serverIP:" + serverIp);
        this.castManager.enableCast(
                this.context,
                this.castName,
                serverIp
        );
        // The listeners are registered only when the service actually starts; onDisableCast sets
        // both back to null.
        this.castManager.setConnectStateListener((state, ip, port) -> onConnectStateChanged(state, ip, port));
        this.castManager.setInfoProvider((callback, ip, port) -> onCastAuth(callback, ip, port));
    }

    private String getDeviceNameByIp(String key) {
        String realIP = key.substring(0, key.lastIndexOf(":"));
        Logger.debug(TAG, "getDeviceName realIp:" + realIP);
        ConnectRequestInfo.SenderInfo senderInfoByIp = CastManager.getInstance()
                .getSenderInfoManager()
                .getSenderInfoByIp(realIP);
        return senderInfoByIp != null ?
                senderInfoByIp.getPlatformString() :
                "Chromecast";
    }

    /**
     * Tracks one sender's request: its auth callback, the timeout subscription, and in ip the
     * "ip:port" key it is stored under in pendingCasts.
     */
    private class PendingCast {
        private PlaybackListener.PlaybackCallback authCallback;
        private Disposable disposable;
        private String ip;

        PendingCast(String ip, PlaybackListener.PlaybackCallback callback) {
            this.ip = ip;
            this.authCallback = callback;
        }

        // Posts the mastering tip for the device's first client when mastering mode is on
        private void sendMasteringTip(ScreenState deviceInfo) {
            Logger.debug(TAG, "dismissRequestDialog");
            ScreenInfo clientInfo = null;
            // Reads only the first client; with no clients, or outside mastering mode, nothing is
            // posted.
            if (AppContext.getApp().isMasteringMode() && deviceInfo.getClients() != null && !deviceInfo.getClients().isEmpty()) {
                clientInfo = (ScreenInfo) deviceInfo.getClients().get(0);
            }
            if (clientInfo != null) {
                ScreenSettingAction action = new ScreenSettingAction(
                        "ConfigLogic.action_notify_mastering_tip",
                        ip,
                        clientInfo.getMessage()
                );
                action.setPosX(1);
                action.setOffsetX(9);
                EventBus.getInstance().post(action);
            }
        }

        // Drops the request when it is not answered within 50 seconds
        void startTimeout() {
            // observeOn puts completion and error handling on the main thread, where removeDevice
            // updates the device manager and may dismiss the dialog.
            Observable.timer(50L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer() {
                        public void onTick(Long aLong) {
                        }

                        @Override
                        public void onComplete() {
                            // removePending false, so the entry is also taken out of pendingCasts.
                            PendingCast.this.removeDevice(false);
                            Logger.debug(ChromecastLogic.TAG, "Cast Observable.timer:onComplete");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error(ChromecastLogic.TAG, e.toString());
                            // An error is handled the same way as a timeout.
                            PendingCast.this.removeDevice(false);
                            Logger.debug(ChromecastLogic.TAG, "Cast Observable.timer:onError");
                        }

                        @Override
                        public void onNext(Object o) {
                            onTick((Long) o);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Stored so cancelTimeout can stop the timer before it fires.
                            PendingCast.this.disposable = disposable;
                        }
                    });
        }

        /**
         * Does nothing once the subscription is disposed, so repeated cancels neither call
         * removeDevice again nor touch the map. removePending true is for callers that remove the
         * map entry themselves.
         */
        void cancelTimeout(boolean removePending) {
            Disposable disposable = this.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                this.disposable.dispose();
                removeDevice(removePending);
            }
        }

        PlaybackListener.PlaybackCallback getAuthCallback() {
            return this.authCallback;
        }

        /**
         * Example: clients in states 1 and 2 give true; a null deviceInfo, a null client list or
         * no clients give false. Every client is scanned, even after a match.
         */
        boolean hasAcceptedStream(ScreenState deviceInfo) {
            boolean accepted = false;
            if (deviceInfo == null) {
                return accepted;
            }
            if (deviceInfo.getClients() == null) {
                return false;
            }
            Iterator it = deviceInfo.getClients().iterator();
            while (it.hasNext()) {
                if (((ScreenInfo) it.next()).getState() == 2) {
                    accepted = true;
                }
            }
            return accepted;
        }

        void rejectAndRemove(ScreenState deviceInfo) {
            // Posts the mastering tip, closes any open request dialog even if it was shown for
            // another device, then removes the device record.
            sendMasteringTip(deviceInfo);
            if (ChromecastLogic.this.requestDialog != null && ChromecastLogic.this.requestDialog.isShowing()) {
                ChromecastLogic.this.requestDialog.dismiss();
            }
            AppContext.getDeviceManager().removeDeviceInfo(this.ip);
        }

        /**
         * Keeps a device that has a client in state 2. The map entry is removed only when
         * removePending is false and the key is present; rejectAllPending passes true because its
         * iterator removes the entry.
         */
        void removeDevice(boolean removePending) {
            ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(this.ip);
            if (deviceInfo != null && !hasAcceptedStream(deviceInfo)) {
                rejectAndRemove(deviceInfo);
            }
            Logger.debug(ChromecastLogic.TAG, "removeDevice：" + this.ip);
            if (!(removePending || !ChromecastLogic.this.pendingCasts.containsKey(this.ip))) {
                ChromecastLogic.this.pendingCasts.remove(this.ip);
            }
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Each call adds a new set of nine subscriptions, so a second call without removeObserver in
     * between makes every action run its handler twice.
     */
    public void registerObserver() {
        boolean foreground = SystemUtil.isUserForeground();
        if (!foreground) {
            Logger.debug(TAG, "registerObserver: not foreground, skip register");
            return;
        }
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        Disposable disposable = EventBus.getInstance()
                .observeEvent(ObjectAction.class)
                .filter(new ActionFilter("ChromecastLogic.action_enable_cast"))
                .subscribe(it -> onEnableCast(it));
        disposables.add(disposable);
        Disposable disposable2 = EventBus.getInstance()
                .observeEvent(ObjectAction.class)
                .filter(new ActionFilter("ChromecastLogic.action_disable_cast"))
                .subscribe(it -> onDisableCast(it));
        disposables.add(disposable2);
        Disposable disposable3 = EventBus.getInstance()
                .observeEvent(ObjectAction.class)
                .filter(new ActionFilter("ChromecastLogic.action_close_all_cast"))
                .subscribe(it -> onCloseAllCast(it));
        disposables.add(disposable3);
        Disposable disposable4 = EventBus.getInstance()
                .observeEvent(ObjectAction.class)
                .filter(new ActionFilter("ChromecastLogic.action_update_cast_name"))
                .subscribe(it -> onUpdateCastName(it));
        disposables.add(disposable4);
        Disposable disposable5 = EventBus.getInstance()
                .observeEvent(ObjectAction.class)
                .filter(new ActionFilter("ChromecastLogic.action_request"))
                .subscribe(it -> onCastRequest(it));
        disposables.add(disposable5);
        Disposable disposable6 = EventBus.getInstance()
                .observeEvent(ObjectAction.class)
                .filter(new ActionFilter("ChromecastLogic.action_accept_request"))
                .subscribe(it -> onAdminAcceptRequest(it));
        disposables.add(disposable6);
        Disposable disposable7 = EventBus.getInstance()
                .observeEvent(ConfigAction.class)
                .filter(new ActionFilter("ConnectLogic.action_network_enabled"))
                .subscribe(it -> onNetworkEnabled(it));
        disposables.add(disposable7);
        Disposable disposable8 = EventBus.getInstance()
                .observeEvent(ConfigAction.class)
                .filter(new ActionFilter("ConnectLogic.action_network_disabled"))
                .subscribe(it -> onNetworkDisabled(it));
        disposables.add(disposable8);
        Disposable disposable9 = EventBus.getInstance()
                .observeEvent(BoolAction.class)
                .filter(new ActionFilter("DebugAction.action_change_dump_mirror_video_state"))
                .subscribe(it -> onDumpMirrorVideoState(it));
        disposables.add(disposable9);
    }

    @Override
    public void removeObserver() {
        // clear disposes every subscription but leaves the composite usable, so a later
        // registerObserver can add to it again.
        this.disposables.clear();
        Dialog dialog = this.requestDialog;
        if (dialog != null && dialog.isShowing()) {
            this.requestDialog.dismiss();
        }
        this.requestDialog = null;
        // Pending requests are finished before the map is replaced by an empty one, so later
        // callbacks that touch pendingCasts still work. The lifecycle state is not changed here, so the
        // name and MAC observers stay registered.
        rejectAllPending();
        this.pendingCasts = new HashMap();
    }
}
