/*
 * Issues the pin code that incoming connection requests must present, and checks requests against
 * it. A ConfigAction carrying the get-pin-num action arrives on the event bus. refreshPin then
 * runs on the io scheduler: it generates a new code through PinCodeManager, stores it and hands it
 * to UFLinkCodeLogic. After that, handleRefreshRequest runs on the main thread and posts the
 * current code back as a get-pin-str ConfigAction. shouldAccept compares a request's code with the
 * current code, then with the UFLinkCodeLogic last link code, then with the previous code inside a
 * short grace window. pinCode, lastPinCode and pinTime are written by refreshPin and read by
 * shouldAccept.
 */
package com.renvivex.obvara.server.module.pincode;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talretec.libpincode.PinCodeManager;
import com.renvivex.obvara.protocol.connect.ConnectRequest;
import com.renvivex.obvara.server.module.base.api.ConnectInterceptor;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.FlavorUtils;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel;

import java.util.HashMap;

import activate.DeviceIdentity;
import app.AppContext;
import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PinCodeLogic implements ObserverOwner, ConnectInterceptor {

    final String TAG = "PinCodeLogic";
    /**
     * Grace window in milliseconds, compared against differences of SystemClock.elapsedRealtime(),
     * during which the code replaced by the latest refresh is still accepted.
     */
    private static final Long PIN_VALID_DURATION = 10*1000L;

    @Override
    public String getPinCode() {
        return pinCode;
    }

    /**
     * Null until a refreshPin call gets past its early returns, so shouldAccept rejects every
     * request before the first code exists.
     */
    private String pinCode;
    /**
     * The code in force before the latest refresh; it is only accepted while pinTime is younger
     * than PIN_VALID_DURATION.
     */
    private String lastPinCode;
    /**
     * Monotonic elapsedRealtime of the last rotation, so wall-clock changes cannot stretch or cut
     * the grace window.
     */
    private Long pinTime = 0L;

    private CompositeDisposable disposables = new CompositeDisposable();
    private final UFLinkCodeLogic ufLinkCodeLogic = new UFLinkCodeLogic();

    /**
     * Binding and subscribing here means each instance keeps a service binding and a bus
     * subscription until removeObserver is called.
     */
    public PinCodeLogic() {
        ufLinkCodeLogic.bindService(false);
        registerObserver();
    }

    @Override
    public boolean shouldAccept(ConnectRequest request) {
        String currentCode = request.getPinCode();
        Logger.info(TAG,"validate pin code mPinCode: " + pinCode + " mLastPinCode: " + lastPinCode + " UFLinkCode:" + ufLinkCodeLogic.getLastLinkCode());
        Logger.info(TAG,"validate pin code requestCode: " + currentCode + " gap: " + (SystemClock.elapsedRealtime() - pinTime));

        if(TextUtils.isEmpty(pinCode)) {
            Logger.info(TAG,"mPinCode code null");
            return false;
        } else if(pinCode.equals(currentCode)){
            return true;
        } else if(isLastLinkCode(currentCode)) {
            Logger.info(TAG, "validate use uf linkCode");
            return true;
        } else if(!TextUtils.isEmpty(lastPinCode) && lastPinCode.equals(currentCode) && (SystemClock.elapsedRealtime() - pinTime)<PIN_VALID_DURATION){
            return true;
        } else {
            return false;
        }
    }

    private boolean isLastLinkCode(String requestCode) {
        // The empty check stops an empty request from matching an empty last link code.
        return !TextUtils.isEmpty(requestCode) && requestCode.equals(ufLinkCodeLogic.getLastLinkCode());
    }

    @Override
    public boolean checkPermission(Context context) {
        // The result depends only on whether the pin service reports itself present; the context
        // argument is not consulted.
        return ufLinkCodeLogic.isPinServiceExit();
    }

    @Override
    public void setLinkCode(String linkCode) {
        // An empty argument falls back to the current code, which is published as the path of a
        // ConfigAction for subscribers of the get-pin-str action.
        if(TextUtils.isEmpty(linkCode)) linkCode = this.pinCode;
        ConfigAction configAction = new ConfigAction("ConnectLogic.action_get_pin_str");
        configAction.setPath(linkCode);
        EventBus.getInstance().post(configAction);
    }

    /**
     * Runs on the io scheduler from registerObserver. ipIndex is an integer address that
     * SystemUtil.intToIp turns into text, and 0 means there is no address. The guards run in
     * order: no address, then a blocked timing refresh, then a one-shot skip.
     */
    void refreshPin(int ipIndex, int portIndex, int priority) {
        int port = AppContext.getServerManager().getCommandServer().getPortAt(portIndex);
        Logger.info(TAG, "getPIN start:" + ipIndex + " portIndex:" + portIndex + " port:" + port);
        if(ipIndex == 0) {
            Logger.warn(TAG, "ip was empty, just return");
            return;
        }

        // priority 3 is a timing refresh
        if (ufLinkCodeLogic.isPinServiceExit() && priority == 3) {
            Logger.info(TAG, "using uf link code forbid timing refresh");
            return;
        }

        // One-shot skip: the flag is consumed so the next refresh proceeds. It only applies once a
        // code exists, so the first code is still generated.
        if(AppConfig.isRefreshDisabledTemp() && !TextUtils.isEmpty(pinCode)) {
            Logger.info(TAG, "Disable refresh temp");
            AppConfig.setRefreshDisabledTemp(false);
            return;
        }

        // The code is rotated before a new one is generated, so shouldAccept keeps honouring the
        // old code for PIN_VALID_DURATION after the new one appears.
        lastPinCode = pinCode;
        pinTime = SystemClock.elapsedRealtime();

        String macAddr = DeviceIdentity.getMacAddress();
        // A missing MAC becomes an empty string, so the generator and the properties map get a
        // non-null value.
        if(macAddr == null) {
            macAddr = "";
        }

        // msg stays empty when webcast is off. When it is on, msg is a JSON object of device
        // details that is fed to the generator and published as ssp_msg.
        boolean webcastEnabled = PreferenceStore.isWebcastEnabled();
        String msg = "";
        if(webcastEnabled){
            String format = "{\"flavor\":\"%s\",\"platform\":\"%s\",\"receiverVersion\":\"%s\",\"system\":\"%s\",\"sn\":\"%s\"}";
            msg = String.format(format,FlavorUtils.getFlavorName(), BoardTypeUtils.getBoardIc(), SystemUtil.getAppVersionName(),Build.VERSION.RELEASE,DeviceIdentity.getSerialNumber());

            Logger.info(TAG,"pin code message:" + msg);
        }

        String lastCode = AppGlobalViewModel.INSTANCE.getLastPinCode().getValue();
        pinCode = PinCodeManager.generatePinCodeEx(webcastEnabled, ipIndex, portIndex, macAddr, msg,lastCode);
        Logger.info(TAG, "update pin code, lastPinCode: " + lastPinCode + " current code: " + pinCode + " webcastEnable:" + webcastEnabled + " ip: " + ipIndex + " macAddr:" + macAddr + " msg:" + msg);

        AppGlobalViewModel.INSTANCE.setLastPinCode(pinCode);
        // Connection details for UFLinkCodeLogic: the IP as dotted text, the port resolved from
        // portIndex, the MAC and the message.
        HashMap<String, String> properties = new HashMap<>();
        properties.put("ssp_ip", SystemUtil.intToIp(ipIndex));
        properties.put("ssp_port", String.valueOf(port));
        properties.put("ssp_mac", macAddr);
        properties.put("ssp_msg", msg);
        ufLinkCodeLogic.addProperties(properties);

        // An empty generated code is not pushed as the local code, and it also leaves shouldAccept
        // rejecting everything.
        if(!TextUtils.isEmpty(pinCode)) {
            ufLinkCodeLogic.setLocalCode(pinCode);
        }
    }

    public void registerObserver() {
        // A two-stage chain: generation runs off the main thread, then publishing runs on the main
        // thread. Because doOnNext finishes before the main-thread stage, handleRefreshRequest
        // sees the code that refreshPin just set.
        Disposable disposable = EventBus.getInstance()
                .observeEvent(ConfigAction.class)
                .filter(createAction("ConnectLogic.action_get_pin_num"))
                .observeOn(Schedulers.io())
                .doOnNext(action -> handlePinRequest(action))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> handleRefreshRequest(action));
        disposables.add(disposable);

    }

    /**
     * The action's ip carries the IP index and its height the port index.
     */
    private void handlePinRequest(ConfigAction action) {
        refreshPin(action.getIp(), action.getHeight(), action.getPriority());
    }

    /**
     * Repeats the first two guards of refreshPin so that skipped refreshes publish nothing. The
     * one-shot skip is not repeated, so that case still republishes the existing code.
     */
    private void handleRefreshRequest(ConfigAction action) {
        if (action.getIp() == 0) {
            Logger.warn(TAG, "ip index was empty, just return");
            return;
        }
        if (ufLinkCodeLogic.isPinServiceExit() && action.getPriority() == 3) {
            Logger.info(TAG, "using uf link code forbid timing refresh post");
            return;
        }
        setLinkCode(getPinCode());
    }

    @Override
    public void removeObserver() {
        // clear disposes the subscriptions but leaves the CompositeDisposable usable, so
        // registerObserver could add to it again.
        disposables.clear();
        ufLinkCodeLogic.unBindService();
    }

    private ActionFilter createAction(String action) {
        return new ActionFilter(action);
    }
}
