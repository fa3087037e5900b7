/*
 * Drives the dongle lifecycle from event-bus actions: the constructor may set up the SM04 dongle
 * and then subscribes to five action types, each forwarding into a private handler. A prepared
 * action checks for new firmware and either runs the update on the serial executor or writes the
 * network config at once; a finished update also writes the config, with the loop flag set. That
 * write uses the port from the last port action, which stays -1 until one arrives. An enable
 * action builds or releases the firmware and cast managers, and AP-start notices reach the
 * firmware manager only while it exists.
 */
package com.renvivex.obvara.server.module.dongle.logic;

import android.content.Context;
import android.os.RemoteException;

import app.AppContext;

import com.renvivex.dongle.inter.IUpdateListener;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.ObjectAction;
import com.renvivex.obvara.server.module.base.component.action.SettingsAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.dongle.utils.SM04Manager;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import dongle.FirmwareUpdateManager;
import dongle.SenderManager;

import hotspot.ApManager;

import java.io.IOException;

import log.Logger;

import app.mirror.SessionManager;


import app.service2.AppServiceManager;

import threading.ThreadPools;

public class DongleLogic implements ObserverOwner {
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Port from the last port action; -1 means none has arrived, which makes writeConfig skip the
     * write and post a silent, non-repeating result.
     */
    private int port = -1;
    private FirmwareUpdateManager dongleManager;
    private SenderManager portManager;
    private SessionManager connectManager;
    private AppServiceManager castManager;

    private Context context;

    public DongleLogic(Context context) {
        this.context = context;
        // The dongle is set up only when the device has the CVTE IC and is not the Android 13 CVTE
        // variant, yet removeObserver calls destroyDongle in every case.
        if(!SystemUtil.isAndroid13WithCvte() && SystemUtil.hasCvteIc()){
            SM04Manager.INSTANCE.setupDongle(this.context);
        }
        registerObserver();
    }

    /**
     * Only the firmware and cast managers are released. The firmware manager field is cleared; the
     * other fields keep their references.
     */
    private void destroyManagers(){
        Logger.i("DongleLogic", "destroyManagers===");
        if (dongleManager != null) {
            dongleManager.release();
            dongleManager = null;
        }
        if (castManager != null) {
            castManager.release();
        }
    }

    private void initManagers(Context context){
        Logger.i("DonglePath", "init service manager");
        // The firmware, sender and session managers come from shared accessors, while the cast
        // manager is initialized and then started here; destroyManagers later releases the
        // firmware and cast managers.
        dongleManager = FirmwareUpdateManager.getInstance(context);
        portManager = SenderManager.getInstance(context);
        connectManager = SessionManager.getOrCreateInstance(context);
        castManager = AppServiceManager.initialize(context);
        castManager.start();
    }



    private static void handleUpdateCastName(ObjectAction action){
        // The payload is cast to String for the log line outside the try block, so a non-String
        // object throws ClassCastException before the refresh; exceptions from the refresh itself
        // are only logged.
        Logger.i("DongleLogic","Update cast name:"+(String) action.getObj());
        try {
            AppServiceManager.getInstance().getDeviceInfoService().refreshDeviceName();
        }catch (Exception exception){
            Logger.e("DongleLogic",String.valueOf(exception));
        }
    }

    private void onStatusChanged(SettingsAction action){
        // arg1 selects the step: 1 builds the managers, 2 releases them, and any other value
        // throws IllegalArgumentException inside the subscriber.
        int status = action.getArg1();
        if (1 == status) {
            initManagers(context);
        } else if (2 == status) {
            destroyManagers();
        } else {
            throw new IllegalArgumentException("unknown status: " + status);
        }
    }

    private void onApStarted(ConfigAction configAction) throws RemoteException, IOException {
        Logger.i("DongleLogic", "on AP started");
        // dongleManager is non-null only between a status-1 and a status-2 action, so an AP start
        // outside that window is only logged.
        if(dongleManager != null){
            dongleManager.onApStarted();
        }
    }

    private void checkVersionAndUpdate() throws RemoteException {
        // With no new version the config is written at once with loop false; otherwise the write
        // waits until the update listener reports completion and then runs with loop true.
        if (SM04Manager.INSTANCE.hasNewVersion(AppContext.getApp().getContext())) {
            startUpdate();
        } else {
            writeConfig(false);
        }
    }

    private void refreshPort(int port) {
        this.port = port;
        Logger.i("DongleLogic",
                String.format("onPortRefresh port:%s", this.port));
    }

    private void startUpdate(){
        // 更新前通知
        EventBus.getInstance().rxPost(new SettingsAction("DongleLogic.action_update_progress"));
        // Errors are posted with post and carry the error code in quality, progress goes through
        // rxPost with the percent in offset, and completion calls writeConfig(true).
        IUpdateListener listener = new IUpdateListener() {
            @Override
            public void OnErrorOccurred(int errorCode) {
                Logger.i("DongleLogic", "onUpgradeDongle OnErrorOccurred:" + errorCode);
                SettingsAction action = new SettingsAction("DongleLogic.action_update_fail");
                action.setQuality(errorCode);
                EventBus.getInstance().post(action);
            }

            @Override
            public void OnProgressChanged(int percent) {
                Logger.i("DongleLogic", "onUpgradeDongle OnProgressChanged:" + percent);
                SettingsAction action = new SettingsAction("DongleLogic.action_update_progress");
                action.setOffset(percent);
                EventBus.getInstance().rxPost(action);
            }

            @Override
            public void OnUpdateCompleted() throws RemoteException {
                Logger.i("DongleLogic", "onUpgradeDongle OnUpdateCompleted");
                // 更新完毕之后写入配置
                DongleLogic.handleWriteConfig(DongleLogic.this, true);
            }
        };
        // updateClient is submitted to the serial executor instead of running inside the
        // subscriber that received the prepared action.
        ThreadPools.getSerialExecutor().execute(new Runnable() {
            @Override
            public void run() {
                SM04Manager.INSTANCE.updateClient(listener);
            }
        });


    }


    /**
     * Posts a waiting action carrying isLoop, then a done action whose timeout field carries the
     * port and whose repeat and silent flags encode the outcome.
     */
    private void writeConfig(boolean isLoop) throws RemoteException {
       SettingsAction initAction = new SettingsAction("DongleLogic.action_config_waiting");
       initAction.setLoop(isLoop);
       EventBus.getInstance().post(initAction);

       Logger.i("DongleLogic",
               String.format("onWriteConfig port:%s", port));

       SettingsAction resultAction = new SettingsAction("DongleLogic.action_config_done");
       // Three outcomes: AP closed gives repeat false, silent false; port still -1 gives repeat
       // false, silent true; otherwise repeat is the writeNetConfig result and silent is true. For
       // example, with the AP open and port 8080, a successful write posts repeat true and timeout
       // 8080.
       if (!ApManager.isApOpened()) {
           Logger.i("DongleLogic","onWriteConfig error: The AP is not insert or it's not open");
           resultAction.setRepeat(false);
           resultAction.setSilent(false);
       }else if (port == -1) {
           resultAction.setRepeat(false);
           resultAction.setSilent(true);
       } else {
           boolean success = SM04Manager.INSTANCE.writeNetConfig(AppContext.getApp().getContext(), port);
           // 写入之后再读一次网络配置
           SM04Manager.INSTANCE.readNetConfig();
           resultAction.setRepeat(success);
           resultAction.setSilent(true);
       }
       resultAction.setTimeout(port);
       EventBus.getInstance().post(resultAction);
    }

    /**
     * Every subscription goes into disposables so removeObserver cancels them together; only the
     * enable and AP-start subscriptions switch to the Android main thread. Calling this again
     * after removeObserver would dispose each new subscription at once, because a disposed
     * CompositeDisposable disposes anything added to it.
     */
    public void registerObserver() {
        Disposable dispose = EventBus.getInstance().observeEvent(SettingsAction.class)
                .filter(new ActionFilter("DongleLogic.action_prepared"))
                .subscribe(new Consumer<SettingsAction>() {
                    @Override
                    public void accept(SettingsAction action) throws RemoteException {
                        handlePrepared(DongleLogic.this);
                    }
                });
        disposables.add(dispose);

        dispose = EventBus.getInstance().observeEvent(SettingsAction.class)
                .filter(new ActionFilter("DongleLogic.action_port"))
                .subscribe(new Consumer<SettingsAction>() {
                    @Override
                    public void accept(SettingsAction action) {
                        // The port travels in the action's timeout field.
                        handlePort(DongleLogic.this, action.getTimeout());
                    }
                });
        disposables.add(dispose);

        dispose = EventBus.getInstance().observeEvent(ObjectAction.class)
                .filter(new ActionFilter("ChromecastLogic.action_update_cast_name"))
                .subscribe(action -> DongleLogic.handleUpdateCastName((ObjectAction) action));
        disposables.add(dispose);

        // Dongle 启动停止
        dispose = EventBus.getInstance().observeEvent(SettingsAction.class)
                .filter(new ActionFilter("DongleLogic.action_enable_mh_dongle"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SettingsAction>() {
                    @Override
                    public void accept(SettingsAction action) {
                        onStatusChanged(action);
                    }
                });
        disposables.add(dispose);

        dispose = EventBus.getInstance().observeEvent(ConfigAction.class)
                .filter(new ActionFilter("ConnectLogic.action_ap_stared"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConfigAction>() {
                    @Override
                    public void accept(ConfigAction action) throws IOException, RemoteException {
                        onApStarted(action);
                    }
                });
        disposables.add(dispose);
    }

    /**
     * Static forwarders used by the subscribers and the update listener; each calls the matching
     * private method on the given instance.
     */
    static void handlePrepared(DongleLogic it) throws RemoteException {
        it.checkVersionAndUpdate();
    }

    static void handlePort(DongleLogic it, int eventValue) {
        it.refreshPort(eventValue);
    }

    static void handleWriteConfig(DongleLogic it, boolean eventValue) throws RemoteException {
        it.writeConfig(eventValue);
    }

    @Override
    public void removeObserver() {
        // Subscriptions are disposed first so no further action reaches a handler while the dongle
        // is torn down.
        disposables.dispose();
        SM04Manager.INSTANCE.destroyDongle();
    }
}
