/*
 * Keeps a screen-casting SDK manager and its p2p service in line with two flags, selvirelEnable
 * and p2pEnable, which are loaded from PreferenceStore. registerObserver subscribes handlers to
 * event-bus actions and registers a broadcast receiver for Wi-Fi, p2p and location changes;
 * removeObserver undoes both. The manager is obtained in initSelvirel, which runs when the daemon
 * service connects while manager is still null; before that most paths log and return. Incoming
 * cast requests reach onAuthInterceptor, which adds a device entry and then either accepts at
 * once, holds a PendingRequest with a 30 s timer until acceptRequest or rejectRequest answers it,
 * or shows a reject dialog when limits are reached. Steps that must wait or be cancellable are
 * queued as messages or runnables on a main-looper handler.
 */
package app.selvirel;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pWfdInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.AppContext;
import app.wifi.UsbWifiDetector;
import app.wifi.WifiP2pUtil;
import com.evrebex.miracastsdk.ConnectionCallback;
import com.evrebex.miracastsdk.SelvirelConfig;
import com.evrebex.miracastsdk.SelvirelListener;
import com.evrebex.miracastsdk.SelvirelManager;
import com.renvivex.commons.utils.StringUtils;
import com.renvivex.obvara.server.module.base.api.daemon.CmdResult;
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager;
import com.renvivex.obvara.server.module.base.api.network.PinNetInfo;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.BoolAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.FlagAction;
import com.renvivex.obvara.server.module.base.component.action.ObjectAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.SimpleAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.PackageUtil;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.vcommons.data.SystemPropertyUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.UUIDUtil;
import com.renvivex.obvara.server.module.base.util.WifiUtil;
import com.renvivex.obvara.server.module.selvirel.SelvirelNoticeWorkManager;
import com.renvivex.obvara.server.module.selvirel.R;
import com.renvivex.obvara.server.module.res.CommonDialog;
import com.renvivex.libdiscovery.DiscoveryManager;
import com.renvivex.libdiscovery.IServicePublisherListener;
import com.renvivex.libdiscovery.PublisherType;

import app.screen.state.ScreenInfo;
import app.screen.state.ScreenState;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

import log.Logger;

import pin.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the selvirel and p2p flags in step with the SDK manager and with Wi-Fi, hotspot and
 * location state, and answers incoming cast requests. Most steps run on the main thread, many of
 * them delayed through handler messages.
 */
public class SelvirelLogic implements ObserverOwner {

    private static final String TAG = "SelvirelLogic";

    /**
     * Request to control selvirel logic.
     */
    private static final String ACTION_ENABLE_CAST = "SelvirelLogic.action_enable_cast";
    /**
     * ACTION_DISABLE_CAST clears the stored selvirel flag, while ACTION_DISABLE_CAST_EXIT stops
     * the running session and p2p but keeps the flag; see handleDisableAction and
     * handleDisableExit.
     */
    private static final String ACTION_DISABLE_CAST = "SelvirelLogic.action_disable_cast";
    private static final String ACTION_DISABLE_CAST_EXIT = "SelvirelLogic.action_disable_cast_exit";
    /**
     * Its obj must hold a Boolean (true accepts, false rejects) and its identifier the device key
     * used in requestMap.
     */
    private static final String ACTION_REQUEST = "SelvirelLogic.action_request";

    private static final String ACTION_ENABLE_P2P = "SelvirelLogic.action_enable_p2p";
    private static final String ACTION_DISABLE_P2P = "SelvirelLogic.action_disable_p2p";

    /**
     * Posted by this class and not observed here; sendScreenActivityAction fills it with a freshly
     * built message and the device identifier.
     */
    private static final String ACTION_START_SCREEN_ACTIVITY = "MainPopupView.action_start_screen_activity";
    /**
     * Posted after a running session is stopped, whether by a Wi-Fi, hotspot or location change or
     * by an exit request.
     */
    private static final String ACTION_CLOSE_CAST_WINDOW = "SelvirelLogic.action_close_all_cast";

    /**
     * Both server actions are posted through postSticky from the connection callback set in
     * enableSelvirelInner, with the SDK state in arg1.
     */
    private static final String ACTION_SERVER_CONNECT = "SelvirelLogic.action_server_connect";
    private static final String ACTION_SERVER_DISCONNECT = "SelvirelLogic.action_server_disconnect";
    /**
     * Carries the new name as a String in an ObjectAction; handleUpdateCastName stores it even
     * when it cannot be applied yet.
     */
    private static final String ACTION_UPDATE_CAST_NAME = "ChromecastLogic.action_update_cast_name";
    /**
     * Re-applies the stored deviceName only when the p2p name last reported by the system differs
     * from it.
     */
    private static final String ACTION_RESET_CAST_NAME = "SelvirelLogic.action_reset_cast_name";
    /**
     * The event carries no count; handleUpdateMaxDevices reads AppConfig.maxSelvirelLimit at the
     * time it runs.
     */
    private static final String ACTION_UPDATE_MAX_DEVICES = "SelvirelLogic.action_update_max_devices_num";
    /**
     * Posted by the receiver with a Boolean obj telling whether Wi-Fi hardware is currently
     * present.
     */
    private static final String ACTION_WIFI_DEVICE_STATUS_CHANGE = "SelvirelLogic.action_wifi_device_status_change";
    /**
     * Forwards to manager.restart without touching either flag.
     */
    private static final String ACTION_RESTART = "SelvirelLogic.action_restart";
    /**
     * Observed by two subscribers: one on the main thread that may initialise the manager, one on
     * an io thread that tunes kernel network buffers.
     */
    private static final String ACTION_DAEMON_SERVICE_CONNECTED = "ConfigLogic.action_daemon_service_connected";
    /**
     * Arrives as a ConfigAction whose content is not read; handleHotspotOn asks WifiUtil whether
     * casting must stop.
     */
    private static final String ACTION_AP_STARTED = "ConnectLogic.action_ap_stared";
    /**
     * Carries the new IP address in identifier and the connectivity type in arg1.
     */
    private static final String ACTION_NETWORK_ENABLED = "ConnectLogic.action_network_enabled";
    /**
     * Posted with posX 0 for a new request below the limits, 2 for an over-limit request and 1 to
     * dismiss a request prompt.
     */
    private static final String ACTION_NOTIFY_MASTERING_TIP = "ConfigLogic.action_notify_mastering_tip";
    /**
     * Posted at every enableP2p call, before the manager null check.
     */
    private static final String ACTION_START_COMMAND_SERVER = "ConfigLogic.action_start_command_server";
    /**
     * The BoolAction's active value is copied into SelvirelConfig as the dump-mirror-video
     * setting.
     */
    private static final String ACTION_CHANGE_DUMP_MIRROR_VIDEO_STATE = "DebugAction.action_change_dump_mirror_video_state";
    /**
     * A system broadcast handled by the receiver, not an event-bus action.
     */
    private static final String ACTION_WIFI_DEVICE_CHANGED = "com.renvivex.osservice.WIFI_DEVICE_CHANGE";

    /**
     * Message codes for handler; each delayed step has its own code so hasMessages and
     * removeMessages can detect or cancel it while it is pending.
     */
    private static final int MSG_WIFI_ENABLE = 1;
    /**
     * Retried every 1 s while setprop fails: setPropRetries counts failures and a retry is queued
     * only while it is below 10, so at most 10 attempts run in total.
     */
    private static final int MSG_INIT_P2P = 2;
    /**
     * Queued 1 s after an enable request or at init; while it is pending, an enable has been
     * requested but not yet performed.
     */
    private static final int MSG_ENABLE = 3;
    /**
     * Queued 500 ms after a p2p disconnect and removed again if a connect arrives within that
     * time.
     */
    private static final int MSG_DISABLE_P2P = 4;
    /**
     * Queued 2 s after each reStartP2p call to run startP2p.
     */
    private static final int MSG_ENABLE_P2P = 5;

    /**
     * Seconds a PendingRequest waits before onRequestTimeout runs.
     */
    private static final int TIME_OUT = 30;

    /**
     * Null until initSelvirel; most methods log and return while it is null.
     */
    private SelvirelManager manager;
    /**
     * Pending authorisations keyed by the displayName given to onAuthInterceptor, the same key
     * that ACTION_REQUEST carries as identifier; entries leave through stopRequest or
     * onRequestTimeout.
     */
    private final Map<String, PendingRequest> requestMap = new HashMap<>();
    /**
     * In-memory copy of the stored "selvirel_enable" value; setSelvirelEnable writes both
     * together.
     */
    private boolean selvirelEnable;
    /**
     * Set by enableP2p and cleared by disableP2p; it is read from PreferenceStore at init but
     * never written back here.
     */
    private boolean p2pEnable;
    /**
     * Only ever incremented, so the whitelist setprop retries happen at most once per instance.
     */
    private int setPropRetries = 0;
    /**
     * Name from the last WIFI_P2P_THIS_DEVICE_CHANGED broadcast, compared in handleResetCastName.
     */
    private String lastDeviceName;
    /**
     * Name loaded from "device_name" at init and replaced by ACTION_UPDATE_CAST_NAME; used for
     * search, mice TLVs and mDNS registration.
     */
    private String deviceName;
    /**
     * Band seen at the previous TYPE_WIFI network event. It starts false, so the first 2.4 GHz
     * event during a running session recreates the group.
     */
    private boolean wifi24G = false;
    /**
     * Limits the extra p2p restart on 3588 boards to the first startP2p call.
     */
    private boolean firstEnable = true;

    /**
     * Taken from ManagerHolder at init; together with isSetVendorElementsSupported it decides
     * whether vendor elements and mDNS are used when selvirel is enabled or disabled.
     */
    private boolean supportMice = false;
    private boolean isSetVendorElementsSupported = false;
    /**
     * IP address last written into the mice TLVs by buildVendorTlvs; handleNetworkEnabled compares
     * it with the new address to decide on a restart.
     */
    private String miceIp = "0.0.0.0";
    /**
     * Name registered for mDNS by enableSelvirel; empty until the first mice enable.
     */
    private String miceServiceName = "";
    /**
     * The reject dialog currently shown; showRejectDialog dismisses it before creating a new one.
     */
    private Dialog dialog;
    /**
     * registerObserver can return before registering the receiver, so removeObserver checks this
     * before unregistering.
     */
    private boolean receiverRegistered = false;

    /**
     * Registered without a handler, so onReceive runs on the main thread, the same thread as
     * handler.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.info(TAG, "Receive action:" + action);
            // Losing Wi-Fi hardware stops selvirel through handleSelvirelDisable; p2p is not
            // touched in this branch.
            if (ACTION_WIFI_DEVICE_CHANGED.equals(action)) {
                boolean wifiExist = WifiUtil.isWifiExist(SelvirelLogic.this.context);
                Logger.info(TAG, "Receive ACTION_WIFI_DEVICE_STATUS_CHANGED, wifiExist:" + wifiExist);
                BaseAction notifyEvent = new SimpleAction(ACTION_WIFI_DEVICE_STATUS_CHANGE);
                notifyEvent.setObj(wifiExist);
                EventBus.getInstance().post(notifyEvent);

                if (!wifiExist) {
                    handleSelvirelDisable(R.string.settings_selvirel_unavailable);
                }
            } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
                WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
                if (device == null) {
                    Logger.error(TAG, "device is null!");
                    return;
                }
                // 判断 wfd 功能是否打开
                WifiP2pWfdInfo wfdInfo = WifiP2pUtil.getWfdInfo(device);
                // The name is kept whatever the wfd state is, so handleResetCastName can compare
                // against the system's current p2p name.
                lastDeviceName = device.deviceName;
                // A device without wfd info counts as enabled; the value is only logged.
                boolean wfdEnable = wfdInfo == null || WifiP2pUtil.isWfdEnabled(wfdInfo);

                Logger.info(TAG, "P2P device change: " + lastDeviceName + " wfdEnable:" + wfdEnable + " mSelvirelEnable:" + selvirelEnable);
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // A broadcast without the extra is read as disabled and so schedules the 2 s stop.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_DISABLED);
                Logger.info(TAG, "Receive WIFI_STATE_CHANGED_ACTION, state:" + state);
                if (WifiManager.WIFI_STATE_DISABLED == state) {
                    // Selvirel is stopped only after 2 s. A WIFI_STATE_ENABLED in that window
                    // removes the message, so a brief Wi-Fi toggle leaves casting running.
                    handler.sendEmptyMessageDelayed(MSG_WIFI_ENABLE, 2000);
                } else if (WifiManager.WIFI_STATE_ENABLED == state) {
                    if (handler.hasMessages(MSG_WIFI_ENABLE)) {
                        handler.removeMessages(MSG_WIFI_ENABLE);
                    }
                    // The flags survive MSG_WIFI_ENABLE, so each feature whose flag is set but
                    // which the manager reports as not running is started again here.
                    if (manager == null) {
                        Logger.info(TAG, "mSelvirelManager is null");
                        return;
                    }
                    if (selvirelEnable && !manager.isSearching()) {
                        enableSelvirel();
                    }
                    // startP2p runs again when the manager reports no added local service,
                    // re-adding the service and recreating the group.
                    if (p2pEnable && !manager.isServiceAdded()) {
                        startP2p();
                    }
                }
            } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
                // Connection changes are acted on only while p2p alone is on. With selvirel on
                // they are ignored.
                if (!p2pEnable || selvirelEnable) {
                    return;
                }
                // Reached only with p2p on and selvirel off; a missing network info ends handling
                // without scheduling anything.
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                if (networkInfo == null) {
                    Logger.error(TAG, "WifiP2pManager NetworkInfo info is null!");
                    return;
                }
                if (networkInfo.isConnected()) {
                    Logger.info(TAG, "Wi-Fi Direct connected");
                    // 当原生被连接上时就取消销毁p2p的消息,防止wfd没生效
                    if (handler.hasMessages(MSG_DISABLE_P2P)) {
                        handler.removeMessages(MSG_DISABLE_P2P);
                        Logger.warn(TAG, "Remove disconnect message, we receive connect in limit timeout: " + 500);
                    }
                } else {
                    // Rapid disconnect and connect pairs cancel each other: the connect branch
                    // above removes this 500 ms message before it fires.
                    Logger.info(TAG, "Wi-Fi Direct disconnected");
                    // 当原生被连接断开时就延迟销毁p2p的组
                    handler.sendEmptyMessageDelayed(MSG_DISABLE_P2P, 500);
                }
            } else if(LocationManager.MODE_CHANGED_ACTION.equals(action)){
                // Only a switch to off acts; turning location back on does not re-enable anything.
                boolean isLocationModeEnabled = SystemUtil.isLocationEnabled();
                Logger.info(TAG, "Receive MODE_CHANGED_ACTION, isLocationModeEnabled:" + isLocationModeEnabled);
                if (!isLocationModeEnabled) {
                    // Both flags are read first because handleSelvirelDisable clears
                    // selvirelEnable. handleP2pDisable needs the values from before that to pick
                    // its delay.
                    boolean selvirelEnable = SelvirelLogic.this.selvirelEnable;
                    boolean p2pEnable = SelvirelLogic.this.p2pEnable;
                    handleSelvirelDisable(R.string.settings_location_off_selvirel_unavailable);
                    handleP2pDisable(selvirelEnable, p2pEnable, R.string.settings_location_off_p2p_unavailable);
                }
            }
        }
    };

    /**
     * Bound to the main looper, so every delayed step runs on the same thread as the receiver and
     * the main-thread subscriptions.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs 2 s after Wi-Fi went off. selvirelEnable stays set, so the WIFI_STATE_ENABLED
            // branch of the receiver starts selvirel again when Wi-Fi returns.
            if (MSG_WIFI_ENABLE == msg.what) {
                // The session is stopped only if the manager still reports searching, and the cast
                // window is closed only in that case.
                if (manager != null && manager.isSearching()) {
                    disableSelvirel();
                    EventBus.getInstance().post(new SimpleAction(ACTION_CLOSE_CAST_WINDOW));
                }
            } else if (MSG_INIT_P2P == msg.what) {
                // Shell route through the daemon service, used for the boards that initWfdProperty
                // sends here instead of setting the property directly.
                String setPropCmd = "setprop persist.ctm.wfd_whitelist " + context.getPackageName();
                CmdResult res = AppContext.getDaemonService().executeShellCommand(setPropCmd);
                // A null result counts as a failure and leads to another try.
                boolean resultSuccess = res != null && res.getResult() == 0;
                Logger.info(TAG, "wfd setprop cmd:" + setPropCmd + " result:" + resultSuccess + " times:" + setPropRetries);
                if (!resultSuccess) {
                    setPropRetries = setPropRetries + 1;
                    // Trace: failures 1 to 9 each queue a retry, and the 10th failure queues none.
                    if (setPropRetries < 10) {
                        handler.sendEmptyMessageDelayed(MSG_INIT_P2P, 1000);
                    }
                }
            } else if (MSG_ENABLE == msg.what) {
                // The flag is stored first, so buildVendorTlvs, reached from enableSelvirel,
                // already sees selvirelEnable true and adds mice elements.
                setSelvirelEnable(true);
                enableSelvirel();
            } else if (msg.what == MSG_DISABLE_P2P) {
                Logger.info(TAG, "wfd disconnect p2pEnable:" + p2pEnable);
                // disableP2p clears p2pEnable, so a group that was removed on purpose is not
                // recreated.
                if (p2pEnable) {
                    Logger.warn(TAG, "Still in p2p searching state, group was remove unexpected, reCreate again.");
                    manager.reCreateGroup();
                }
            } else if (msg.what == MSG_ENABLE_P2P) {
                // Reached 2 s after reStartP2p; startP2p sets p2pEnable again, undoing the
                // disableP2p that ran at 1 s.
                startP2p();
            }
        }
    };
    /**
     * Holds every subscription made in registerObserver; clear in removeObserver disposes them all
     * and leaves the composite usable for a later registration.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Application context from AppContext, used for receiver registration, system checks and
     * toasts.
     */
    private Context context = AppContext.getApp().getContext();

    /**
     * Writes the package name into a whitelist property chosen by board type. The Android 11 9950
     * check comes first, so those boards take the direct property path rather than the shell retry
     * path used for other 9950 boards.
     */
    private void initWfdProperty() {
        if(com.renvivex.vcommons.utils.BoardTypeUtils.isMtk9950Sdk30()) {
            Logger.info(TAG, "initWfdProperty for 9950 Android 11:");
            SystemPropertyUtils.setProperty("persist.sys.wfd_whitelist", context.getPackageName());
        } else if(BoardTypeUtils.isMtk9950() || BoardTypeUtils.isV972()) {
            Logger.info(TAG, "initWfdProperty for 9950 or 972:");
            // These boards go through the daemon shell with retries instead of a direct property
            // write.
            handler.sendEmptyMessageDelayed(MSG_INIT_P2P, 1000);
        } else if(BoardTypeUtils.isHisiV811() || BoardTypeUtils.isMsd8386()) {
            Logger.info(TAG, "initWfdProperty for 811 or 8386:");
            SystemPropertyUtils.setProperty("persist.wifi.wfd_whitelist", context.getPackageName());
        } else {
            Logger.info(TAG, "Default setProperty");
            SystemPropertyUtils.setProperty("persist.ctm.wfd_whitelist", context.getPackageName());
        }
    }

    /**
     * Nothing happens unless WifiUtil reports that casting must stop with the hotspot on; the
     * event itself is not read.
     */
    private void handleHotspotOn(ConfigAction event) {
        boolean isHotspotOn = WifiUtil.isSelvirelDisabledWhenHotspotOn(context);
        if(!isHotspotOn) {
            return;
        }

        // Same snapshot as for the location switch: handleSelvirelDisable clears selvirelEnable,
        // so both values are read before it runs.
        boolean selvirelEnable = SelvirelLogic.this.selvirelEnable;
        boolean p2pEnable = SelvirelLogic.this.p2pEnable;

        handleSelvirelDisable(R.string.settings_hotspot_on_selvirel_unavailable);
        handleP2pDisable(selvirelEnable, p2pEnable, R.string.settings_hotspot_on_p2p_unavailable);
    }

    private void handleNetworkEnabled(ConfigAction action) {
        int type = action.getArg1();
        String ipAddress = action.getIdentifier();
        Logger.info(TAG, "ACTION_NETWORK_ENABLED:" + ipAddress + " type:" + type);
        // A mice restart is considered only when mice and vendor elements are supported, selvirel
        // is on and Wi-Fi is enabled.
        if (supportMice && isSetVendorElementsSupported && selvirelEnable && WifiUtil.isWifiEnabled(context)) {
            String lastMiceIp = miceIp;
            // Skipped while MSG_ENABLE is pending, because that enable rebuilds the TLVs and reads
            // the current IP address itself.
            if (!lastMiceIp.equals(ipAddress) && !handler.hasMessages(MSG_ENABLE)) {
                Logger.info(TAG, "Mice ip change, need restart selvirel, lastMiceIp: " + lastMiceIp);
                // The return skips the band check below for this event, so wifi24G is updated only
                // by a later TYPE_WIFI event.
                restartSelvirel();
                return;
            }
        }

        if (type == ConnectivityManager.TYPE_WIFI) {
            boolean is24Gwifi = SystemUtil.isWifi24G();
            Logger.info(TAG, "isWifi24G:" + is24Gwifi);
            // A change of isWifi24G recreates the group only while selvirel runs. wifi24G is
            // updated either way, so the next event compares against the current band.
            if (wifi24G != is24Gwifi && manager != null && manager.isSearching()) {
                Logger.info(TAG, "Wifi band frequency change");
                manager.reCreateGroup();
            }
            wifi24G = is24Gwifi;
        }
    }

    /**
     * Handles ACTION_ENABLE_CAST. Selvirel is started 1 s later through MSG_ENABLE, which
     * handleDisableAction can still cancel within that time.
     */
    private void handleSelvirelDisableAction(SimpleAction event) {
        // Schedules the notice work; handleDisableAction cancels it again.
        SelvirelNoticeWorkManager.getInstance().schedule();
        handler.sendEmptyMessageDelayed(MSG_ENABLE, 1000);
    }

    /**
     * A disable within 1 s of an enable only drops the queued MSG_ENABLE; selvirel was never
     * started, so disableSelvirel is skipped. The stored flag is cleared in both cases.
     */
    private void handleDisableAction(SimpleAction event) {
        // Order: the notice work is cancelled and the flag cleared before the pending enable is
        // looked at.
        SelvirelNoticeWorkManager.getInstance().cancel();
        setSelvirelEnable(false);
        if (handler.hasMessages(MSG_ENABLE)) {
            handler.removeMessages(MSG_ENABLE);
            Logger.warn(TAG, "Remove selvirel enable message, we receive disable in limit time: " + 1000);
        } else {
            disableSelvirel();
        }
    }

    /**
     * Stops the running session and p2p but leaves the stored selvirel flag untouched, unlike
     * handleDisableAction.
     */
    private void handleDisableExit(SimpleAction action) {
        // Does nothing without a manager, and unlike handleDisableAction the stored flags are left
        // unchanged.
        Logger.info(TAG, "receive ACTION_DISABLE_CAST_EXIT, just disable selvirel.");
        if (manager == null) {
            return;
        }
        // The cast window is closed only if a session was actually searching.
        if (manager.isSearching()) {
            disableSelvirel();
            EventBus.getInstance().post(new SimpleAction(ACTION_CLOSE_CAST_WINDOW));
        }
        // disableP2p clears p2pEnable here, so p2p stays off until an enable action or the
        // Wi-Fi-enabled branch of the receiver starts it.
        if (p2pEnable) {
            disableP2p();
        }
    }

    /**
     * Goes through startP2p, so the one-time extra restart on 3588 boards also applies to this
     * path.
     */
    private void handleEnableP2pAction(SimpleAction action) {
        startP2p();
    }

    private void handleDisableP2pAction(SimpleAction action) {
        disableP2p();
    }

    private void handleRequestAction(SimpleAction event) {
        // The Boolean obj is unboxed directly, so the action must always carry it.
        boolean accepted = (Boolean) event.getObj();
        Logger.info(TAG, "accept ACTION_REQUEST:" + accepted + " ip:" + event.getIdentifier());
        if (accepted) {
            acceptRequest(event.getIdentifier());
        } else {
            rejectRequest(event.getIdentifier());
        }
    }

    private void handleUpdateCastName(ObjectAction action) {
        String castName = (String) action.getObj();
        Logger.info(TAG, "Update device name:" + castName);
        // Stored first, so a later enable or reset uses the new name even if it cannot be applied
        // now.
        deviceName = castName;

        // While OS casting runs or no manager exists, the name is only remembered.
        if (!canSetDeviceName() || manager == null) {
            Logger.warn(TAG, "Can't set device name now.");
            return;
        }
        manager.setDeviceName2(castName);
    }

    private void handleResetCastName(SimpleAction event) {
        Logger.info(TAG, "Reset device name, last: " + lastDeviceName);
        // Skipped when no name is stored or when the system's p2p name already equals it.
        if (!canSetDeviceName() || TextUtils.isEmpty(deviceName) || deviceName.equals(lastDeviceName) || manager == null) {
            Logger.warn(TAG, "Can't reset device name now.");
            return;
        }
        manager.setDeviceName2(deviceName);
    }

    private void handleUpdateMaxDevices(SimpleAction action) {
        // Reads AppConfig.maxSelvirelLimit when the event arrives, not when it was posted.
        Logger.info(TAG, "Update max devices num: " + AppConfig.maxSelvirelLimit);
        if (manager != null) {
            manager.updateMaxDeviceNum(AppConfig.maxSelvirelLimit);
        }
    }

    /**
     * Static because it only forwards the flag to SelvirelConfig and touches no instance state.
     */
    private static void applyDumpVideoState(BoolAction event) {
        SelvirelConfig.setDumpMirrorVideo(event.getActive());
    }

    /**
     * Runs on an io thread, as set in registerObserver, because it makes blocking shell calls.
     */
    private void handleDaemonTuning(ScreenSettingAction action){
        tuneKernelNetBuffers();
    }

    /**
     * Initialises only while manager is null, so repeated daemon connects do not rebuild an
     * existing manager.
     */
    private void handleDaemonConnected(ScreenSettingAction action) {
        Logger.info(TAG, "Daemon service connected:");
        if (manager == null) {
            // 守护进程重启需要重新初始化miracast
            initSelvirel(context);
        }
    }

    private void handleRestartAction(SimpleAction event) {
        Logger.info(TAG, "reStart selvirel action");
        // Skipped before init; the flags are not changed by a restart.
        if (manager != null) {
            manager.restart();
        }
    }

    /**
     * Schedules disableP2p at 1 s and startP2p at 2 s; it is called from disableSelvirel,
     * enableSelvirelInner and the 3588 restart. The disable is posted as a runnable, so
     * removeMessages(MSG_ENABLE_P2P) cancels only the second half.
     */
    void reStartP2p() {
        Logger.info(TAG, "reStartP2p:" + deviceName);
        // The flag is checked when the restart is scheduled, not when the queued steps run.
        if (!p2pEnable) {
            Logger.warn(TAG, "Not start p2p");
            return;
        }
        handler.postDelayed(this::disableP2p, 1000);
        handler.sendEmptyMessageDelayed(MSG_ENABLE_P2P, 2000);
    }

    public void registerObserver() {
        // For a user not in the foreground nothing is registered and AppConfig records that init
        // was skipped; receiverRegistered stays false.
        if (!SystemUtil.isUserForeground()) {
            Logger.info(TAG, "SelvirelLogic: not foreground, skip init");
            AppConfig.setInitSkipped(true);
            return;
        }
        // Observe mira cast requests
        Disposable enable = EventBus.getInstance().observeEvent(SimpleAction.class)
                .filter(new ActionFilter(ACTION_ENABLE_CAST))
                .subscribe(action -> handleSelvirelDisableAction(action));
        disposables.add(enable);

        Disposable disable = EventBus.getInstance().observeEvent(SimpleAction.class)
                .filter(new ActionFilter(ACTION_DISABLE_CAST))
                .subscribe(action -> handleDisableAction(action));
        disposables.add(disable);

        Disposable disableExit = EventBus.getInstance().observeEvent(SimpleAction.class)
                .filter(new ActionFilter(ACTION_DISABLE_CAST_EXIT))
                .subscribe(action -> handleDisableExit(action));
        disposables.add(disableExit);

        Disposable enP2p = EventBus.getInstance().observeEvent(SimpleAction.class)
                .filter(new ActionFilter(ACTION_ENABLE_P2P))
                .subscribe(action -> handleEnableP2pAction(action));
        disposables.add(enP2p);

        Disposable disP2p = EventBus.getInstance().observeEvent(SimpleAction.class)
                .filter(new ActionFilter(ACTION_DISABLE_P2P))
                .subscribe(action -> handleDisableP2pAction(action));
        disposables.add(disP2p);

        // Requests are handled on the main thread, where PendingRequest timers also deliver, so
        // requestMap is always used on that one thread.
        Disposable requestSub = EventBus.getInstance().observeEvent(SimpleAction.class)
                .filter(new ActionFilter(ACTION_REQUEST))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> handleRequestAction(action));
        disposables.add(requestSub);

        Disposable updateCastName = EventBus.getInstance().observeEvent(ObjectAction.class)
                .filter(new ActionFilter(ACTION_UPDATE_CAST_NAME))
                .subscribe(action -> handleUpdateCastName(action));
        disposables.add(updateCastName);

        Disposable resetCastName = EventBus.getInstance().observeEvent(SimpleAction.class)
                .filter(new ActionFilter(ACTION_RESET_CAST_NAME))
                .subscribe(action -> handleResetCastName(action));
        disposables.add(resetCastName);

        Disposable updateMaxDeviceNum = EventBus.getInstance().observeEvent(SimpleAction.class)
                .filter(new ActionFilter(ACTION_UPDATE_MAX_DEVICES))
                .subscribe(action -> handleUpdateMaxDevices(action));
        disposables.add(updateMaxDeviceNum);

        Disposable dumpStateChange = EventBus.getInstance().observeEvent(BoolAction.class)
                .filter(new ActionFilter(ACTION_CHANGE_DUMP_MIRROR_VIDEO_STATE))
                .subscribe(action -> applyDumpVideoState(action));
        disposables.add(dumpStateChange);

        // Observed on the main thread because handleHotspotOn toasts and posts handler work.
        Disposable hotspotOn = EventBus.getInstance().observeEvent(ConfigAction.class)
                .filter(new ActionFilter(ACTION_AP_STARTED))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> handleHotspotOn(action));
        disposables.add(hotspotOn);

        Disposable networkEnabled = EventBus.getInstance().observeEvent(ConfigAction.class)
                .filter(new ActionFilter(ACTION_NETWORK_ENABLED))
                .subscribe(action -> handleNetworkEnabled(action));
        disposables.add(networkEnabled);

        Disposable restart = EventBus.getInstance().observeEvent(SimpleAction.class)
                .filter(new ActionFilter(ACTION_RESTART))
                .subscribe(action -> handleRestartAction(action));
        disposables.add(restart);

        // initSelvirel runs on the main thread, together with the receiver and handler callbacks
        // that read manager.
        Disposable daemonServiceConn = EventBus.getInstance().observeEvent(ScreenSettingAction.class)
                .filter(new ActionFilter(ACTION_DAEMON_SERVICE_CONNECTED))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> handleDaemonConnected(action));
        disposables.add(daemonServiceConn);

        // Second subscriber to the same action: the tuning runs on an io thread alongside the
        // main-thread init and does not wait for it.
        Disposable daemonServiceConnTune = EventBus.getInstance().observeEvent(ScreenSettingAction.class)
                .filter(new ActionFilter(ACTION_DAEMON_SERVICE_CONNECTED))
                .observeOn(Schedulers.io())
                .subscribe(action -> handleDaemonTuning(action));
        disposables.add(daemonServiceConnTune);

        // One receiver handles the vendor Wi-Fi device broadcast plus the p2p, Wi-Fi state and
        // location mode broadcasts.
        IntentFilter filter = new IntentFilter(ACTION_WIFI_DEVICE_CHANGED);
        filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(LocationManager.MODE_CHANGED_ACTION);
        // Registered exported, so broadcasts sent by other apps are delivered.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        receiverRegistered = true;
    }

    @Override
    public void removeObserver() {
        // clear rather than dispose, so the same composite can take new subscriptions if
        // registerObserver runs again.
        disposables.clear();
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    private void disableSelvirel() {
        Logger.info(TAG, "disable selvirel:");
        if (manager == null) {
            Logger.warn(TAG, "Manager null and return.");
            return;
        }
        if (supportMice && isSetVendorElementsSupported) {
            // An empty list replaces the vendor elements; no callback is passed.
            manager.setVendorElements(new ArrayList<>(), null);
            unregisterMdnsService();
        }
        // Search stops before the interceptor and listener are removed, and reStartP2p then
        // re-adds the p2p service if p2p is on.
        manager.stopSearch();
        manager.setAuthInterceptor(null);
        manager.setServerListener(null);
        reStartP2p();
    }

    private void disableP2p() {
        Logger.info(TAG, "disable p2p");
        // The flag is cleared before the manager check, so p2p counts as off even when no manager
        // exists.
        p2pEnable = false;
        if (manager == null) {
            Logger.warn(TAG, "Manager null and return.");
            return;
        }
        // Unlike enableSelvirel, this depends only on vendor-element support, not on supportMice.
        if (isSetVendorElementsSupported) {
            manager.setVendorElements(new ArrayList<>(), null);
        }
        manager.clearLocalServices();
        // The group is removed only when selvirel is off; with selvirel on it is left in place.
        if (!selvirelEnable) {
            // 移除组(cleanup)，组状态会变成 inactive
            manager.removeGroup();
            // Device search is stopped only with a Wi-Fi dongle attached, matching the
            // searchDevice call in enableP2p.
            if(UsbWifiDetector.isWifiDongleAttached(context)) {
                manager.stopSearchDevice();
            }
        }
    }

    private void enableSelvirel() {
        Logger.info(TAG, "enable selvirel:");
        if (manager == null) {
            Logger.warn(TAG, "Manager null and return.");
            return;
        }

        if (supportMice && isSetVendorElementsSupported) {
            // The name is applied before the TLVs are built, and the mice TLV embeds deviceName as
            // well.
            manager.setDeviceName2(deviceName);
            // Both callbacks continue into enableSelvirelInner, so searching starts whether or not
            // the vendor elements were accepted.
            manager.setVendorElements(buildVendorTlvs(), new WifiP2pManager.ActionListener() {
                @Override
                public void onFailure(int errCode) {
                    Logger.info(TAG, "setVendorElements onFailure:" + errCode);
                    enableSelvirelInner();
                }

                @Override
                public void onSuccess() {
                    Logger.info(TAG, "setVendorElements onSuccess");
                    enableSelvirelInner();
                }
            });
            // Registration does not wait for the vendor-element callback; it runs right after the
            // request is sent.
            registerMdnsService(deviceName);
            // Remembered so unregisterMdnsService removes the name that was registered, even after
            // deviceName changes.
            miceServiceName = deviceName;
        } else {
            enableSelvirelInner();
        }
    }

    /**
     * manager is not checked here; the only caller, enableSelvirel, has already checked it.
     */
    private void enableSelvirelInner() {
        Logger.info(TAG, "enableSelvirelInner:");
        // With OS casting running, search starts under the default name and the device name is
        // left alone.
        if (canSetDeviceName()) {
            manager.startSearch(deviceName);
        } else {
            Logger.warn(TAG, "Can't set device name now.");
            manager.startSearchDefault();
        }
        // Restarting p2p after search starts puts the p2p service back next to the new session
        // when p2p is on.
        reStartP2p();
        // The interceptor and listener are set on every enable and cleared again in
        // disableSelvirel.
        manager.setAuthInterceptor(this::onAuthInterceptor);
        manager.setServerListener(new ConnectionCallback() {
            @Override
            public void onStateChanged(int state) {
                // Every SDK state change is reported as a disconnect action carrying that state.
                Logger.info(TAG, "onServerDisconnect:" + state);
                BaseAction disconnectEvent = new SimpleAction(ACTION_SERVER_DISCONNECT);
                disconnectEvent.setArg1(state);
                EventBus.getInstance().postSticky(disconnectEvent);
            }

            @Override
            public void onConnectionInfo(int state, String deviceMac, int deviceId) {
                Logger.info(TAG, "onServerConnect:" + state);
                // A new connection schedules the notice work again.
                SelvirelNoticeWorkManager.getInstance().schedule();
                BaseAction connectEvent = new SimpleAction(ACTION_SERVER_CONNECT);
                connectEvent.setArg1(state);
                connectEvent.setObj(deviceMac);
                connectEvent.setArg2(deviceId);
                EventBus.getInstance().postSticky(connectEvent);
            }
        });
    }

    // Enables p2p; on the first enable on 3588 boards p2p is restarted once more afterwards
    private void startP2p() {
        enableP2p();
        // The check reads firstEnable before it is cleared below, so only the first call on a 3588
        // board schedules the extra restart.
        if (firstEnable && BoardTypeUtils.isRk3588()) {
            handler.postDelayed(this::restartP2pOn3588, 2000);
        }
        firstEnable = false;
    }

    /**
     * Goes through reStartP2p, so it does nothing if p2p was turned off during the 2 s wait.
     */
    private void restartP2pOn3588() {
        Logger.info(TAG, "restart p2p again on 3588 to take effect");
        reStartP2p();
    }

    private void enableP2p() {
        Logger.info(TAG, "enable p2p");
        // Posted before the manager check, so the command server is asked to start even before
        // init.
        EventBus.getInstance().post(new ScreenSettingAction(ACTION_START_COMMAND_SERVER));
        p2pEnable = true;
        if (manager == null) {
            Logger.warn(TAG, "Manager null and return.");
            return;
        }

        // The stored name, not the deviceName field, names the local service and the device here.
        String defaultDeviceName = PreferenceStore.getString("device_name", "");

        // With selvirel on, the old group is removed instead. The group is created again in the
        // addLocalService success callback below.
        if (!selvirelEnable) {
            // selvirel 已启用则不需要重复设置
            manager.setDeviceName2(defaultDeviceName);
        } else {
            // Only the old group is removed; the addLocalService callback below creates the new
            // one.
            manager.removeGroup();
        }

        // p2pEnable is already true, so the elements include the p2p device info, plus mice info
        // when mice is supported and selvirel is on.
        if (isSetVendorElementsSupported) {
            manager.setVendorElements(buildVendorTlvs(), new WifiP2pManager.ActionListener() {

                @Override
                public void onFailure(int reason) {
                    Logger.info(TAG, "setVendorElements onFailure:" + reason);
                }

                @Override
                public void onSuccess() {
                    Logger.info(TAG, "setVendorElements onSuccess");
                }
            });
        }
        // Adds a service of type _sspcast._tcp with the TXT record from buildP2pTxtRecord.
        manager.addLocalService(defaultDeviceName, "_sspcast._tcp", buildP2pTxtRecord(), new WifiP2pManager.ActionListener() {

            @Override
            public void onFailure(int errorCodeDes) {
                Logger.info(TAG, "addLocalService onFailure:" + errorCodeDes);
            }

            @Override
            public void onSuccess() {
                Logger.info(TAG, "addLocalService onSuccess");
                // With a Wi-Fi dongle attached, device search starts before the group is created.
                if (UsbWifiDetector.isWifiDongleAttached(context)) {
                    manager.searchDevice();
                }
                // The group is created only after the service was added, so a failure leaves no
                // new group.
                manager.createGroup();
            }
        });
    }

    /**
     * Returns string values: id is the app UUID with its dashes removed, pv the fixed number 71,
     * dv the app version name, host a fixed address picked by board type and port the command port
     * from TlvBuilder.
     */
    private Map buildP2pTxtRecord() {
        int port = TlvBuilder.getCmdPort();
        Logger.info(TAG, "getP2pTxtRecord port:" + port);

        // The 143 boards are tested first, then the hotspot board, and every other board falls
        // back to the third address.
        String ip = BoardTypeUtils.isP2p143Board() || BoardTypeUtils.isAp143Board() ? "192.168.143.1"
                : (BoardTypeUtils.isHotspot43Board() ? "192.168.43.1" : "192.168.49.1");
        Map record = new HashMap<>();
        record.put("id", UUIDUtil.getId(AppContext.getApp().getContext()).replaceAll("-", ""));
        record.put("pv", String.valueOf(71));
        record.put("dv", PackageUtil.getVersionName(context));
        record.put("host", ip);
        record.put("port", String.valueOf(port));
        return record;
    }

    /**
     * Returns zero, one or two elements: p2p device info when p2pEnable is set, and mice container
     * info when supportMice and selvirelEnable are both set. It also updates miceIp as a side
     * effect.
     */
    private List buildVendorTlvs() {
        List<ScanResult.InformationElement> allVendor = new ArrayList<>();
        if (p2pEnable) {
            byte[] tlvs = TlvBuilder.buildDeviceInfo();
            Logger.info(TAG, "build p2p TLVs size:" + tlvs.length);
            // Both ids of the element are 0xDD and its payload is the TLV bytes.
            ScanResult.InformationElement bytes = new ScanResult.InformationElement(0xDD, 0xDD, tlvs);
            allVendor.add(bytes);
        }
        if ((supportMice && selvirelEnable)) {
            PinNetInfo netInfo = AppContext.getApp().getPinNetInfo();
            // Without network info the zero address is used, and it is stored in miceIp as well.
            String ip = netInfo != null ? netInfo.getIp() : "0.0.0.0";
            // Recorded here so registerMdnsService publishes the same address and
            // handleNetworkEnabled can spot a change.
            miceIp = ip;

            String serverName = UUIDUtil.getId(AppContext.getApp().getContext());
            byte[] tlvs = TlvBuilder.buildContainerInfo(deviceName, ip, serverName);

            Logger.info(TAG, "build mice TLVs ip:" + ip + " deviceName:" + deviceName + " deviceUUID:" + serverName);

            ScanResult.InformationElement bytes = new ScanResult.InformationElement(0xDD, 0xDD, tlvs);
            allVendor.add(bytes);
        }
        return allVendor;
    }

    /**
     * Asks OsSelvirelUtil on every call; nothing is cached.
     */
    private boolean isOsSelvirelRunning() {
        boolean osSelvirelRunning = false;
        if (OsSelvirelUtil.isRunning(context)) {
            Logger.info(TAG, "isOSSelvirelRunning");
            osSelvirelRunning = true;
        }
        return osSelvirelRunning;
    }

    private void onAuthInterceptor(SelvirelListener.StateCallback authCallback, String displayName, int port, String deviceName) {
        Logger.info(TAG, "Cast onAuthInterceptor deviceName:" + deviceName);
        // While OS selvirel runs, the callback is neither accepted nor rejected here and no device
        // entry is added.
        if (isOsSelvirelRunning()) {
            Logger.warn(TAG, "Don't have enough priority, just return");
            return;
        }
        Logger.info(TAG, "SSP priority higher, continue");

        // A null message means the device is already listed; the callback is left unanswered and
        // no tip or dialog follows.
        com.renvivex.obvara.protocol.Message msg = addDeviceMessage(displayName, deviceName);
        if (msg == null) {
            return;
        }

        if (AppContext.getApp().isMasteringTipEnabled()) {
            // 个人授权取授权机制
            PendingRequest request = new PendingRequest(displayName, authCallback);
            // The 30 s timer starts before the request is stored; acceptRequest or rejectRequest
            // later finds it under displayName.
            request.startRequest();
            requestMap.put(displayName, request);
        } else {
            // Over a limit the callback is not answered here; handleCastRequest below shows a
            // reject dialog whose button calls rejectRequest.
            if (AppContext.getMasteringHelper().isScreenLimitReached() || AppContext.getMasteringHelper().isSelvirelLimitReached()) {
                Logger.warn(TAG, "Over window limit, not allow to cast.");
            } else {
                // Accepting also starts the screen activity for this device.
                authCallback.onSuccess();
                sendScreenActivityAction(displayName);
            }
        }

        // Runs for every new device, whether the request was held, accepted or left over the
        // limit.
        handleCastRequest(displayName, msg);
    }

    private void handleCastRequest(String deviceId, com.renvivex.obvara.protocol.Message msg) {
        // Below both limits only the mastering tip with posX 0 is posted, and only when tips are
        // enabled.
        if (!AppContext.getMasteringHelper().isScreenLimitReached() && !AppContext.getMasteringHelper().isSelvirelLimitReached()) {
            if (AppContext.getApp().isMasteringTipEnabled()) {
                ScreenSettingAction event = new ScreenSettingAction(ACTION_NOTIFY_MASTERING_TIP, deviceId, msg);
                event.setPosX(0);
                EventBus.getInstance().post(event);
            }
            return;
        }
        // The over-limit text shows the screen maximum from AppConfig on the device entry, if one
        // exists.
        ScreenState device = AppContext.getDeviceManager().getDeviceInfo(deviceId);
        if (device != null) {
            device.setTipText(AppContext.getApp().getContext().
                    getString(R.string.request_over_limit, AppConfig.getMaxScreens()));
        }
        if (AppContext.getApp().isMasteringTipEnabled()) {
            ScreenSettingAction event = new ScreenSettingAction(ACTION_NOTIFY_MASTERING_TIP, deviceId, msg);
            event.setPosX(2);
            event.setOffsetX(12);
            EventBus.getInstance().post(event);
        } else {
            // The dialog is shown through the main-looper handler rather than inside the
            // interceptor callback.
            handler.post(() -> postRejectDialog(deviceId));
        }
    }

    private void postRejectDialog(String deviceId) {
        showRejectDialog(deviceId);
    }

    private void showRejectDialog(String deviceId) {
        // Only one reject dialog is kept on screen; a new request replaces the older one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // specify the string text
        String defString = AppContext.getApp().getContext().getString(R.string.chromecast_reject_content, String.valueOf(AppConfig.getMaxScreens()));

        // The screen limit wins: the selvirel out-of-limit text is used only when the selvirel
        // limit is reached and the screen limit is not.
        String outLimit = AppContext.getApp().getContext().getString(R.string.selvirel_reject_for_out_of_limit, AppConfig.maxSelvirelLimit);
        // selvirel reject strings
        String selvirel = (!AppContext.getMasteringHelper().isScreenLimitReached() && AppContext.getMasteringHelper().isSelvirelLimitReached()) ? outLimit : defString;

        CommonDialog.Builder builder = new CommonDialog.Builder(AppContext.getApp().getContext())
                .setTitle(R.string.chromecast_reject_title)
                .setContent(selvirel)
                .setNegativeButton(R.string.common_string_ok, (dialog, which) -> rejectRequestFromDialog(deviceId, dialog, which));

        // The stored reference lets the next call dismiss this dialog.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * The dialog and button arguments are not used; the OK button only rejects the device.
     */
    private void rejectRequestFromDialog(String deviceId, DialogInterface dialog, int which) {
        rejectRequest(deviceId);
    }

    /**
     * Checked fresh on each call, so it follows OS casting starting and stopping.
     */
    private boolean canSetDeviceName() {
        return !OsSelvirelUtil.isRunning(context);
    }

    /**
     * Adds a device entry plus a message for displayName and returns that message, or null when
     * the device is already known.
     */
    private com.renvivex.obvara.protocol.Message addDeviceMessage(String displayName, String deviceName) {
        Logger.info(TAG, "addDeviceMessage:" + displayName + " deviceName:" + deviceName);

        // A blank name shows as "Selvirel".
        String name = StringUtils.isBlank(deviceName) ? "Selvirel" : deviceName;
        if (AppContext.getDeviceManager().getDeviceInfo(displayName) != null) {
            Logger.warn(TAG, "Duplicate device, return null");
            return null;
        }

        IDeviceManager deviceManager = AppContext.getDeviceManager();
        // Each new entry gets a freshly generated random UUID.
        deviceManager.addDevice(displayName, UUID.randomUUID().toString(), 12,
                name, (byte) 1, "0", false);

        com.renvivex.obvara.protocol.Message msg = SystemUtil.buildMessageWithCommand(1, (byte) 15, (byte) 0);
        deviceManager.addDeviceMessage(displayName, msg);
        // The state for command 15 is changed right after the message built with that command is
        // added.
        deviceManager.modifyDeviceMessageState(displayName, (byte) 15, 0, true);

        return msg;
    }

    /**
     * Builds its own message with the same command values as addDeviceMessage and posts it with
     * the flag disabled.
     */
    private void sendScreenActivityAction(String deviceIdentify) {
        Logger.info(TAG, "sendScreenActivityAction:" + deviceIdentify);
        com.renvivex.obvara.protocol.Message bindNetRsp = SystemUtil.buildMessageWithCommand(1, (byte) 15, (byte) 0);
        FlagAction cast = new FlagAction(ACTION_START_SCREEN_ACTIVITY, deviceIdentify);
        cast.setMessage(bindNetRsp);
        cast.setEnabled(false);
        EventBus.getInstance().post(cast);
    }

    /**
     * Persists first, then updates the field; the two are written together only here.
     */
    private void setSelvirelEnable(boolean enable) {
        Logger.info(TAG, "enable:" + enable);
        PreferenceStore.putValue("selvirel_enable", enable);
        selvirelEnable = enable;
    }

    /**
     * sendScreenActivityAction runs whether or not a pending request was found, for example after
     * a timeout has already removed it.
     */
    private void acceptRequest(String deviceIdentify) {
        Logger.info(TAG, "acceptRequest:" + deviceIdentify);
        PendingRequest request = requestMap.get(deviceIdentify);
        Logger.info(TAG, "acceptRequest: device request == null :" + (request == null));
        if (request != null) {
            // The callback is answered before stopRequest disposes the timer and removes the map
            // entry.
            request.authCallback.onSuccess();
            request.stopRequest();
        }
        sendScreenActivityAction(deviceIdentify);
    }

    private void rejectRequest(String deviceIdentify) {
        Logger.info(TAG, "rejectRequest:" + deviceIdentify);
        // The device entry is removed and the SDK session for that key stopped before the pending
        // callback fails.
        AppContext.getDeviceManager().removeDeviceInfo(deviceIdentify);

        manager.stopServerByKey(deviceIdentify);
        PendingRequest request = requestMap.get(deviceIdentify);
        Logger.info(TAG, "rejectRequest: device request == null :" + (request == null));
        if (request != null) {
            // onFailure is called only while a request is pending; requests accepted at once have
            // no entry.
            request.authCallback.onFailure();
            request.stopRequest();
        }
    }

    private void handleSelvirelDisable(int warningRes) {
        Logger.info(TAG, "handleSelvirelDisable mSelvirelEnable:" + selvirelEnable);
        // Stopping depends on what the manager reports, while the toast and setSelvirelEnable
        // depend on the flag.
        if (manager != null && manager.isSearching()) {
            // 关闭miracast
            disableSelvirel();
            // 关闭正在投屏页面
            EventBus.getInstance().post(new SimpleAction(ACTION_CLOSE_CAST_WINDOW));
        }

        // The toast is shown only when selvirel had been enabled, so a repeated event does not
        // warn again.
        if (selvirelEnable) {
            setSelvirelEnable(false);
            ToastUtils2.showToast(context, warningRes);
        }
    }

    /**
     * selvirelEnable and p2pEnable are the values from before handleSelvirelDisable ran, not the
     * current fields.
     */
    private void handleP2pDisable(boolean selvirelEnable, boolean p2pEnable, int warningRes) {
        // A pending MSG_ENABLE_P2P counts as p2p on, so a restart queued by reStartP2p is
        // cancelled too.
        boolean pendingP2pEnable = handler.hasMessages(MSG_ENABLE_P2P);
        Logger.info(TAG, "handleP2PDisable selvirelEnable:" + selvirelEnable + " mP2pEnable:" + p2pEnable + " pendingP2pEnable:" + pendingP2pEnable);
        if (p2pEnable || pendingP2pEnable) {
            handler.removeMessages(MSG_ENABLE_P2P);
            // disable p2p
            disableP2p();
            // Also stores that p2p discovery is not allowed.
            PreferenceStore.putValue("allow_p2p_discover", Boolean.FALSE);
            // With selvirel on, the p2p warning comes 3500 ms after the selvirel warning shown by
            // handleSelvirelDisable; otherwise it comes at once.
            int delay = selvirelEnable ? 3500 : 0;
            // The toast is posted through the handler even with zero delay.
            handler.postDelayed(() -> stopOsSelvirel(warningRes), delay);
        }
    }

    /**
     * Shows only the given warning toast; nothing else is stopped here.
     */
    private void stopOsSelvirel(int warningRes) {
        ToastUtils2.showToast(context, warningRes);
    }

    private void initSelvirel(Context context) {
        if (!SystemUtil.isUserForeground()) {
            Logger.info(TAG, "SelvirelLogic: not foreground, skip init");
            AppConfig.setInitSkipped(true);
            return;
        }
        // The whitelist property is set before the SDK is initialised and the manager is taken
        // from ManagerHolder.
        initWfdProperty();
        // SelvirelConfig gets the application context from the field, while ManagerHolder gets the
        // parameter; the only caller passes that same field.
        SelvirelConfig.init(this.context, false);
        ManagerHolder.getInstance().init(context);
        SelvirelConfig.setDumpMirrorVideo(AppConfig.dumpMirrorVideo);
        SelvirelConfig.setRetransmissionEnabled(true);
        SelvirelConfig.setRefreshRateLimited(isWfdBoard());
        SelvirelConfig.setSupport4k(isP2pFallbackBoard());
        // Mice support and the manager both come from ManagerHolder after its init.
        supportMice = ManagerHolder.getInstance().isMiceSupported();
        manager = ManagerHolder.getInstance().getSelvirelManager();

        // Read once; every later vendor-element decision uses this cached value.
        isSetVendorElementsSupported = manager.isVendorElementsSupported();

        // Name and flags come from PreferenceStore and replace whatever the fields held.
        deviceName = PreferenceStore.getString("device_name", "");
        selvirelEnable = PreferenceStore.isSelvirelEnabled();
        p2pEnable = PreferenceStore.isP2pEnabled();

        // based on stored config to enable selvirel
        if (selvirelEnable) {
            if (WifiUtil.isWifiEnabled(context)) {
                Logger.info(TAG, "try remove old group first.");
                // The old group is removed right away; MSG_ENABLE then starts selvirel 1 s later.
                manager.removeGroup();
                handler.sendEmptyMessageDelayed(MSG_ENABLE, 1000);
            } else {
                Logger.warn(TAG, "Check wifi disable, wait wifi enable.");
            }
        }

        // P2p starts 2 s in, after the 1 s selvirel enable. With Wi-Fi off it also waits for the
        // receiver.
        if (p2pEnable && WifiUtil.isWifiEnabled(context)) {
            // Posted as a runnable, not MSG_ENABLE_P2P, so handleP2pDisable cannot cancel this
            // start.
            handler.postDelayed(this::startP2p, 2000);
        }

        Logger.info(TAG, "initSelvirel deviceName:" + deviceName + " selvirel enable:" + selvirelEnable +
                " p2p enable:" + p2pEnable + " isSupportMice:" + supportMice +
                " isSetVendorElementsSupported:" + isSetVendorElementsSupported);
    }

    private void restartSelvirel() {
        Logger.info(TAG, "restartSelvirel selvirelEnable:" + selvirelEnable);
        // Only a session whose flag is on is restarted.
        if (!selvirelEnable) {
            return;
        }
        disableSelvirel();
        // Re-enables 1 s after the stop. Nothing happens when selvirel is off.
        handler.postDelayed(this::enableSelvirel, 1000);
    }

    /**
     * One pending authorisation: holds the SDK callback and a one-shot 30 s timer, and removes
     * itself from requestMap when stopped or timed out.
     */
    private class PendingRequest {

        private String deviceId;
        private Disposable timerSubscription;
        /**
         * Package-private so acceptRequest and rejectRequest can answer it directly.
         */
        SelvirelListener.StateCallback authCallback;

        PendingRequest(String deviceIdentifier, SelvirelListener.StateCallback authCallback) {
            this.deviceId = deviceIdentifier;
            this.authCallback = authCallback;
        }

        private void dismissRequestDialog() {
            Logger.info(TAG, "dismissRequestDialog");
            // posX 1 with offsetX 12 is posted for the dismiss notice.
            ScreenSettingAction event = new ScreenSettingAction(ACTION_NOTIFY_MASTERING_TIP, deviceId);
            event.setPosX(1);
            event.setOffsetX(12);
            EventBus.getInstance().post(event);
        }

        /**
         * The timer emits once, so this runs at most once per request.
         */
        private void onTimerTick(Long time) {
            Logger.info(TAG, "Request timer onNext:" + time);
            onRequestTimeout();
        }

        /**
         * A timer error is treated like a timeout.
         */
        private void onTimerError(Throwable error) {
            Logger.info(TAG, "Request timer onError:" + error.getMessage());
            onRequestTimeout();
        }

        // Check the psd authorized result
        boolean isDeviceUnauthorized() {
            // Returns true if any client of the device has state 0; a missing device or client
            // list gives false.
            final ScreenState device = AppContext.getDeviceManager().getDeviceInfo(deviceId);
            if (device != null) {
                List<ScreenInfo> clients = device.getClients();
                if (clients != null) {
                    for (ScreenInfo screen : clients) {
                        if (screen.getState() == 0) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * An unanswered device is dismissed and rejected; in every case the entry is removed from
         * requestMap.
         */
        void onRequestTimeout() {
            Logger.info(TAG, "removeDeviceTimeout:" + deviceId);
            if (isDeviceUnauthorized()) {
                Logger.info(TAG, "removeDevice isDeviceUnauthorized");
                dismissRequestDialog();
                rejectRequest(deviceId);
            }
            requestMap.remove(deviceId);
        }

        void startRequest() {
            Logger.info(TAG, "Request start");
            // Observable.timer emits a single value after TIME_OUT seconds, which observeOn
            // delivers on the main thread.
            timerSubscription = Observable.timer(TIME_OUT, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, this::onTimerError);
        }

        void stopRequest() {
            Logger.info(TAG, "Request stop");
            // Disposing cancels a timer that has not fired; the map entry is removed either way.
            if (timerSubscription != null && !timerSubscription.isDisposed()) {
                timerSubscription.dispose();
            }
            requestMap.remove(deviceId);
        }
    }

    private boolean isWfdBoard() {
        // && binds tighter than ||, so an 8386 board counts only with a 4k screen, while the other
        // three checks count on their own.
        return BoardTypeUtils.isWfdPreferredBoard() || BoardTypeUtils.isMtk9950() || BoardTypeUtils.isWfdCapableBoard() ||
                BoardTypeUtils.isMsd8386() && SystemUtil.is4kScreen();
    }

    private boolean isP2pFallbackBoard() {
        // True only on a 4k screen of a board that is not wfd-preferred, not 8386 and not marked
        // as having no p2p fallback.
        return !BoardTypeUtils.isWfdPreferredBoard() && !BoardTypeUtils.isMsd8386() && !BoardTypeUtils.isNoP2pFallbackBoard() && SystemUtil.is4kScreen();
    }

    private void tuneKernelNetBuffers(){
        Logger.info(TAG, "onDaemonServiceConnected");
        final String TK_CMD_RMEM_GET = "cat /proc/sys/net/core/rmem_max";
        final String TK_CMD_RMEM_SET = "sysctl -w net.core.rmem_max=2621440";
        final String TK_CMD_BACKLOG_GET = "cat /proc/sys/net/core/netdev_max_backlog";
        final String TK_CMD_BACKLOG_SET = "sysctl -w net.core.netdev_max_backlog=2000";
        // -1 stands for "not read", so a failed or empty read always leads to the set command
        // below.
        int rmemMax = -1;
        int maxBacklog = -1;
        CmdResult rmemRet = AppContext.getDaemonService().executeShellCommand(TK_CMD_RMEM_GET);
        CmdResult backlogRet = AppContext.getDaemonService().executeShellCommand(TK_CMD_BACKLOG_GET);
        if(rmemRet !=null && rmemRet.getResult() ==0 && !TextUtils.isEmpty(rmemRet.getMessage())){
            rmemMax = Integer.parseInt(rmemRet.getMessage().trim());
        }
        if(backlogRet !=null && backlogRet.getResult() ==0 && !TextUtils.isEmpty(backlogRet.getMessage())){
            maxBacklog = Integer.parseInt(backlogRet.getMessage().trim());
        }

        Logger.info(TAG, "get rmemMax: " + rmemMax + " maxBacklog:" + maxBacklog);
        // 2560 * 1024 = 2621440, the same value the set command writes, so the limit is only ever
        // raised; for example, a read of 1048576 triggers the set.
        if (rmemMax < 2560 * 1024){
            CmdResult res = AppContext.getDaemonService().executeShellCommand(TK_CMD_RMEM_SET);
            Logger.info(TAG, "update rmemMax:" + res);
        }
        // Same rule for the backlog: a read of 1000 triggers the set to 2000, while 2000 or more
        // is left as it is.
        if (maxBacklog < 2000){
            CmdResult res = AppContext.getDaemonService().executeShellCommand(TK_CMD_BACKLOG_SET);
            Logger.info(TAG, "update maxBacklog:" + res);
        }
    }

    /**
     * 注册mice mDNS 服务
     */
    private void registerMdnsService(String advertiserName) {
        HashMap<String, String> map = new HashMap<>();
        final String uuid = UUIDUtil.getId(AppContext.getApp().getContext());
        // The UUID is wrapped in braces, so an id "x" is published as "{x}".
        map.put("container_id", String.format("{%s}", uuid));
        Logger.info(TAG, "registerMiceMdnsService:" + advertiserName + " uuid:" + uuid + " ip:" + miceIp);
        // Publishes at miceIp, which buildVendorTlvs has just set when called from enableSelvirel.
        DiscoveryManager.INSTANCE.register(advertiserName, "_display._tcp", 7250, map, miceIp, new IServicePublisherListener() {

            @Override
            public void onError(PublisherType type, int error) {
                Logger.info(TAG, "onError:" + type + " code:" + error);
            }

            @Override
            public void onServiceRegister(PublisherType type) {
                Logger.info(TAG, "onServiceRegister:" + type);
            }

            @Override
            public void onServiceUnRegistered(PublisherType type) {
                Logger.info(TAG, "onServiceUnRegistered:" + type);
            }
        }, PublisherType.ANDROID_SDK);
    }

    /**
     * 反注册mice mDNS 服务
     */
    private void unregisterMdnsService() {
        Logger.info(TAG, "unRegisterMiceMdnsService:" + miceServiceName);
        // Nothing is removed until enableSelvirel has set miceServiceName.
        if (!TextUtils.isEmpty(miceServiceName)) {
            // miceServiceName is not cleared after unregistering, so a later disable unregisters
            // the same name again.
            DiscoveryManager.INSTANCE.unregister(miceServiceName, "_display._tcp");
        }
    }
}
