/*
 * Foreground service that hosts the running server. onCreate stops at once in secure mode;
 * otherwise it marks services enabled in ServiceUtils and the service builder, enters the
 * foreground, prepares one-shot tasks, starts the multi-user service and begins device-lock
 * observation. Each start command reads a home type from the intent extra keyed by TAG and hands
 * it to the home view. onDestroy undoes the onCreate steps, posts disable and exit actions on the
 * EventBus, stops the command and Ctcp servers, unregisters discovery and can schedule
 * destroyCallback.
 */
package com.renvivex.obvara.server.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.renvivex.obvara.server.module.additional.OnceTaskManager;
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction;
import com.renvivex.obvara.server.module.base.component.action.GlobalAction;
import com.renvivex.obvara.server.module.base.component.action.ObjectAction;
import com.renvivex.obvara.server.module.base.component.action.SettingsAction;
import com.renvivex.obvara.server.module.base.component.action.SimpleAction;
import com.renvivex.obvara.server.module.base.component.action.CollectionAction;
import com.renvivex.obvara.server.receiver.DeviceLockObserver;
import com.renvivex.vcommons.data.PreferencesUtils;

import app.AppContext;

import app.util.DiscoverManager;

import app.util.ServiceUtils;

import action.EventBus;

import log.Logger;

public class ObvaRaService extends Service {
    public static final String TAG;
    /**
     * Static, so it outlives any one instance; onDestroy only reads it and never clears it.
     */
    public static Runnable destroyCallback;

    static {
        TAG = "ObvaRaService";
    }

    private void dispatchIntent(Intent intent) {
        if (intent == null) {
            // Restarted by the system without an intent
            intent = new Intent();
            // Home type 0 when the screen helper already holds modules, else 1; for example two
            // modules give 0 and none give 1.
            int code = AppContext.getScreenHelper().getModules().size() > 0 ? 0 : 1;
            intent.putExtra(ObvaRaService.TAG, code);
        }
        int homeType = intent.getIntExtra(TAG, 0);
        // Home type 8 is dropped: no action is posted and no home view is started.
        if (homeType == 8) {
            return;
        }
        // An existing home view gets the type as a GlobalAction on the EventBus; only without one
        // is a new home view started with it.
        if (AppContext.getUiProvider().getHomeView() != null) {
            GlobalAction action = new GlobalAction(homeType);
            EventBus.getInstance().post(action);
        } else {
            AppContext.getUiProvider().startHomeView(this, homeType);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        boolean isSecureMode = PreferencesUtils.isSecureMode(this);
        Logger.info(TAG, "onCreate isSecureMode:" + isSecureMode);
        // Secure mode is checked before any enable flag, foreground notification or observer is
        // set up.
        if (isSecureMode) {
            stopSelf();
            return;
        }
        ServiceUtils.setServicesEnabled(true);
        AppContext.getServiceBuilder().setServiceEnabled(true);
        // From API 34 the foreground start also passes the remote-messaging service type; both
        // branches pass 3 as the first argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ServiceUtils.startForegroundWithType(3, this, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING);
        } else {
            ServiceUtils.startForeground(3, this);
        }
        OnceTaskManager.INSTANCE.prepareTask();
        ServiceUtils.startMultiUserService(this);
        DeviceLockObserver.INSTANCE.startObserve();
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG, "onDestroy");
        if (AppContext.getUiProvider().getHomeView() != null) {
            AppContext.getUiProvider().getHomeView().destroy();
        }
        DeviceLockObserver.INSTANCE.stopObserve();
        AppContext.getServiceBuilder().setServiceEnabled(false);
        ServiceUtils.stopForeground(this);
        // The settings action carries arg1 2 to the dongle logic; the next five actions go to the
        // cast and screen-sync logics by name.
        SettingsAction settingsAction = new SettingsAction("DongleLogic.action_enable_mh_dongle");
        settingsAction.setArg1(2);
        EventBus.getInstance().post(settingsAction);
        SimpleAction action = new SimpleAction("SelvirelLogic.action_disable_cast_exit");
        EventBus.getInstance().post(action);
        ObjectAction objectAction = new ObjectAction("ChromecastLogic.action_disable_cast");
        EventBus.getInstance().post(objectAction);
        ExtraDataAction extraDataAction = new ExtraDataAction("AirPlayLogic.action_disable_cast");
        EventBus.getInstance().post(extraDataAction);

        CollectionAction cancelGroupAction = new CollectionAction("ScreenSyncLogic.action_switch_user_cancel_group");
        EventBus.getInstance().post(cancelGroupAction);
        CollectionAction exitGroupAction = new CollectionAction("ScreenSyncLogic.action_switch_user_exit_group");
        EventBus.getInstance().post(exitGroupAction);
        AppContext.getServerManager().getCommandServer().stop();
        AppContext.getServerManager().getCtcpServer().stop();
        DiscoverManager.getInstance().unregister();
        super.onDestroy();
        // Runs destroyCallback 2000 ms after teardown, on a Handler bound to the thread calling onDestroy.
        if (destroyCallback != null) {
            Handler handler = new Handler();
            handler.postDelayed(destroyCallback, 2000);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info(TAG, "onStartCommand");
        // Secure mode is checked again here because onStartCommand also runs for an already
        // created instance.
        if (PreferencesUtils.isSecureMode(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        dispatchIntent(intent);
        // Sticky: after a kill the system recreates the service and calls onStartCommand with a
        // null intent, which dispatchIntent replaces with its own.
        return START_STICKY;
    }
}
