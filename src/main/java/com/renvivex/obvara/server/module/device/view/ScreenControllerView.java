/*
 * Shows a floating prompt for an incoming screen request and turns the user's answer into actions
 * posted on the EventBus. showRequest stores the device type and over-limit flag, fills the texts
 * and shows the window. onClick then does one of three things: it posts a decline, it posts an
 * accept directly, or it opens a DeviceSelectView. That view's confirm callback stops the remote
 * screens of the chosen devices and then posts the accept. While attached, the view listens for
 * device-list notifications and closes itself when the filtered device count drops below the
 * configured maximum.
 */
package com.renvivex.obvara.server.module.device.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.AppContext;
import app.device2.DeviceInfo2;
import app.device2.DeviceMessageInfo;
import app.screen.state.ScreenInfo;
import app.screen.state.ScreenState;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction;
import com.renvivex.obvara.server.module.base.component.action.ObjectAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.component.action.SettingsAction;
import com.renvivex.obvara.server.module.base.component.action.SimpleAction;
import com.renvivex.obvara.server.module.base.component.action.StateAction;
import com.renvivex.obvara.server.module.base.component.action.ActionException;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.device.R;
import com.renvivex.obvara.server.module.res.view.DeviceSelectView;
import com.renvivex.obvara.server.module.res.window.BaseWindowView;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the two buttons and as an observer owner whose subscription
 * follows attach and detach.
 */
public class ScreenControllerView extends BaseWindowView implements View.OnClickListener, ObserverOwner {

	private DeviceSelectView mDeviceSelectView;
	/**
	 * Request type set by showRequest; every accept and decline branch chooses its action by this
	 * value, and unmatched values fall to the generic StateAction branches.
	 */
	private int mDeviceType = 0;
	/**
	 * Address passed along in every posted accept or decline action; it stays null until
	 * setRequestInfo runs, so call that before showRequest.
	 */
	private String mDeviceIp = null;
	private Message mRequestMessage;
    /**
     * When false and the type is 9, the change button accepts directly instead of opening the
     * device selector.
     */
    private boolean isOverLimit = false;
	/**
	 * One filter instance is shared by the selector view and by filterDevices, so the list the
	 * user sees and the count checked in onDeviceListChanged follow the same rule.
	 */
	private DeviceSelectView.DeviceFilter mDeviceFilter = this::shouldFilterDevice;
    private DeviceSelectView.ControlListener mControlListener = new DeviceSelectView.ControlListener() {
        @Override
        public void onDevicesUpdated(List devices) {
            /*no-op*/
        }

        @Override
        public void onConfirmed(List selectedDevices) {
            // Only confirmation matters here; list refreshes from the selector need no reaction.
            confirmSelectedDevices(selectedDevices);
        }
    };

    public ScreenControllerView(@NonNull Context context) {
        super(context);
    }

    /**
     * For each selected device that has clients, stops every client's remote screen, then posts
     * the accept for the stored request once. Example: with two devices selected, one with no
     * clients and one with two, terminateDevice runs twice, one accept is posted, and the view
     * closes. If no selected device has clients, nothing is posted and the prompt stays open.
     */
    private void confirmSelectedDevices(List selectedDevices) {
        boolean isClick = false;
        // The raw list from the selector is cast to ScreenState here and each item to DeviceInfo2
        // below, so items of any other type would throw ClassCastException.
        for (ScreenState screenState: (List<ScreenState>) selectedDevices) {
            DeviceInfo2 deviceInfo = (DeviceInfo2) screenState;
            List<ScreenInfo> clients = screenState.getClients();
            if (clients != null && !clients.isEmpty()) {
                String deviceIp = SystemUtil.isAllowedState(screenState.getRetryCount()) ? deviceInfo.getIp() : deviceInfo.getPassword();
                for (ScreenInfo screenInfo : clients) {
                    DeviceMessageInfo deviceMessageInfo = (DeviceMessageInfo) screenInfo;
                    terminateDevice(deviceIp, deviceMessageInfo);
                    isClick = true;
                }
            }
        }
        Logger.log(TAG, "Click Over:" + isClick + " mDeviceType:" + mDeviceType + " mDeviceIp:" + mDeviceIp);
        // The accept is sent only after the chosen screens have been stopped, so the incoming
        // request takes over freed capacity.
        if (isClick) {
            if (mDeviceType == 9) {
                EventBus.getInstance().post(new ObjectAction("ChromecastLogic.action_request", mRequestMessage, mDeviceIp, true, 2));
            } else if (mDeviceType == 10) {
                ExtraDataAction airPlayAction = new ExtraDataAction("AirPlayLogic.action_global_request", mDeviceIp);
                airPlayAction.setObj(true);
                EventBus.getInstance().post(airPlayAction);
            } else if (mDeviceType == 12) {
                SimpleAction simpleAction = new SimpleAction("SelvirelLogic.action_request", mDeviceIp);
                simpleAction.setObj(true);
                EventBus.getInstance().post(simpleAction);
            } else if (mDeviceType == 11) {
                SettingsAction action = new SettingsAction("DongleLogic.action_request", mDeviceIp);
                action.setObj(true);
                action.setRetries(2);
                EventBus.getInstance().post(action);
            } else if (mDeviceType == 15){
                ActionException action = new ActionException("WebcastLogic.action_request", mDeviceIp);
                action.setObj(true);
                // Unlike the other branches, this accept is posted with a delay of 120 in the
                // units postDelayed uses.
                EventBus.getInstance().postDelayed(action, 120);
            } else {
                EventBus.getInstance().post(new StateAction("action_device_remote_stop_option"));
            }
            // dismiss also closes the selector, so both windows disappear together.
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_screen_controller_tips;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // Pins the prompt to the top-right corner, with offsets taken from dimension resources.
        mWmParams.gravity = Gravity.TOP | Gravity.RIGHT;
        mWmParams.y = (int) getResources().getDimension(R.dimen.screen_controller_dialog_top);
        mWmParams.x = (int) getResources().getDimension(R.dimen.screen_controller_dialog_right);

        mRootView.findViewById(R.id.screen_controller_request_decline_tv).setOnClickListener(this);
        mRootView.findViewById(R.id.screen_controller_request_change_tv).setOnClickListener(this);
    }

    @Override
    public void dismiss() {
	    // The selector is a separate window, so it has to be closed explicitly or it would outlive
	    // the prompt.
	    if (mDeviceSelectView != null) {
            mDeviceSelectView.dismiss();
        }
        super.dismiss();
    }

    @Override
	public void attachToWindow() {
        super.attachToWindow();
        // Subscribes only while attached; detachToWindow disposes the subscription again, so
        // repeated show and hide cycles do not stack observers.
        registerObserver();
    }

    @Override
    public void detachToWindow() {
        super.detachToWindow();
        removeObserver();
        // Clears the selection so that the next time the selector opens it starts with nothing
        // ticked.
        if (mDeviceSelectView != null) {
            mDeviceSelectView.clearSelection();
        }
    }

    @Override
    protected boolean isNeedSetTouchArea(){
        return true;
    }

	/**
	 * Stores the requester's address and message; both are only read later when an answer is
	 * posted.
	 */
	public void setRequestInfo(String deviceIp, Message message) {
        this.mDeviceIp = deviceIp;
        this.mRequestMessage = message;
    }

	/**
	 * Must run before the buttons are used, since onClick reads the type and flag stored here. The
	 * over-limit layout offers reject or change, while the normal layout offers reject or accept.
	 */
	public void showRequest(int deviceType, boolean isOverLimit) {
        Logger.log(TAG, "show deviceType:" + deviceType + " isOverLimit:" + isOverLimit);
	    mDeviceType = deviceType;
        this.isOverLimit = isOverLimit;
        if (isOverLimit) {
            int textRes = R.string.screen_controller_request;
            if (deviceType == 15) {
                textRes = R.string.screen_controller_request_webcast;
            } else if (deviceType == 12) {
                textRes = R.string.screen_controller_request_selvirel;
            }
            ((TextView) mRootView.findViewById(R.id.screen_controller_request_tv)).setText(textRes);
            String tips = getResources().getString(R.string.screen_controller_request_tips);
            // The limit-specific tip replaces the generic one only when the matching limit is
            // reached for that same type, and it shows the configured maximum in the text.
            if (AppContext.getMasteringHelper().isWebcastLimitReached() && deviceType == 15) {
                tips = getResources().getString(R.string.screen_controller_request_webcast_out_of_limit, AppConfig.maxWebcastLimit);
            } else if (AppContext.getMasteringHelper().isSelvirelLimitReached() && deviceType == 12) {
            	tips = getResources().getString(R.string.screen_controller_request_selvirel_out_of_limit, AppConfig.maxSelvirelLimit);
	        }
            ((TextView) mRootView.findViewById(R.id.screen_controller_request_tips_tv)).setText(tips);
            ((TextView) mRootView.findViewById(R.id.screen_controller_request_decline_tv)).setText(R.string.reject);
            ((TextView) mRootView.findViewById(R.id.screen_controller_request_change_tv)).setText(R.string.screen_controller_change);

        } else {
            ((TextView) mRootView.findViewById(R.id.screen_controller_request_tv)).setText(R.string.chromecast_request_title);
            ((TextView) mRootView.findViewById(R.id.screen_controller_request_tips_tv)).setText(R.string.chromecast_request_content);
            ((TextView) mRootView.findViewById(R.id.screen_controller_request_decline_tv)).setText(R.string.reject);
            ((TextView) mRootView.findViewById(R.id.screen_controller_request_change_tv)).setText(R.string.accept);
        }
        // Text is set before show so the window never appears with the previous request's labels.
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Decline posts the same action names as accept, with the flag set to false. Type 15 has
        // no branch of its own here and falls through to the generic stop-decline state.
        if (v.getId() == R.id.screen_controller_request_decline_tv) {
            Logger.log(TAG, "Click decline: mDeviceType:" + mDeviceType + " mDeviceIp:" + mDeviceIp);
            if (mDeviceType == 9) {
                EventBus.getInstance().post(new ObjectAction("ChromecastLogic.action_request", mRequestMessage, mDeviceIp, false, 2));
            } else if (mDeviceType == 10) {
	            ExtraDataAction airPlayAction = new ExtraDataAction("AirPlayLogic.action_global_request", mDeviceIp);
	            airPlayAction.setObj(false);
	            EventBus.getInstance().post(airPlayAction);
            } else if (mDeviceType == 12) {
                SimpleAction action = new SimpleAction("SelvirelLogic.action_request", mDeviceIp);
                action.setObj(false);
                EventBus.getInstance().post(action);
            } else if (mDeviceType == 11) {
                Logger.log(TAG, "deviceType: " + mDeviceType + " deviceIp: " + mDeviceIp + " post action dongle request===");
                SettingsAction action = new SettingsAction("DongleLogic.action_request", mDeviceIp);
                action.setObj(false);
                EventBus.getInstance().post(action);
            } else {
                EventBus.getInstance().post(new StateAction("action_device_remote_stop_decline"));
            }

            dismiss();
        } else if (v.getId() == R.id.screen_controller_request_change_tv) {
            // Only type 9 with no over-limit condition accepts straight away; every other case
            // asks the user which running screens to stop first.
            if (mDeviceType == 9 && !isOverLimit) {
                EventBus.getInstance().post(new ObjectAction("ChromecastLogic.action_request", mRequestMessage, mDeviceIp, true, 2));
                dismiss();

            } else {
                openDeviceSelector();
            }
        }
    }

    private void openDeviceSelector() {
        ensureDeviceSelectView();
        updateDeviceSelectPosition();
    }

    /**
     * Keeps the devices the shared filter does not reject and returns a new list, leaving the
     * input untouched; an empty input gives an empty list.
     */
    private List filterDevices(List deviceList) {
        List filteredList = new ArrayList<>();
        for (ScreenState screenState : (List<ScreenState>) deviceList) {
            if (!mDeviceFilter.shouldFilter(screenState)) {
                filteredList.add(screenState);
            }
        }
        return filteredList;
    }

    /**
     * Creates the selector lazily on first use and reuses it afterwards, so the filter and
     * listener are wired only once.
     */
    private void ensureDeviceSelectView() {
        if (mDeviceSelectView == null) {
            mDeviceSelectView = new DeviceSelectView(getContext());
            mDeviceSelectView.setNeedSetTouchArea(true);
            mDeviceSelectView.setDeviceFilter(mDeviceFilter);
            mDeviceSelectView.setControlListener(mControlListener);
        }
    }

    /**
     * Returns true to hide a device. A device is hidden when it has no clients, or when a client
     * with a null message is reached before the loop finds a client that decides the case. It is
     * also hidden when no client qualifies.
     */
    private boolean shouldFilterDevice(ScreenState screenState) {
        List<ScreenInfo> clients = screenState.getClients();
        if (clients == null || clients.isEmpty()) {
            return true;
        }
        for (ScreenInfo screenInfo : clients) {
            DeviceMessageInfo deviceMessageInfo = (DeviceMessageInfo) screenInfo;
            if (deviceMessageInfo.getMessage() == null) {
                return true;
            }
            int type = deviceMessageInfo.getState();
            byte commandType = deviceMessageInfo.getMessage().getCommandType();
            // A client qualifies only if its command type is not 3 and its state is neither 0 nor
            // 1; the first qualifying client decides the result, and later clients are not
            // examined.
            if (commandType != 3 && type != 0 && type != 1) {
                // When the incoming request is type 15 and the module count equals the limit, only
                // devices whose retry count is 15 stay listable. The type 12 check below follows
                // the same pattern using its own limit flag.
                if (mDeviceType == 15 && screenState.getRetryCount() != 15 && AppContext.getScreenHelper().getWebcastModuleCount() == AppConfig.maxWebcastLimit) {
                    return true;
                }
                if (mDeviceType == 12 && screenState.getRetryCount() != 12 && AppContext.getMasteringHelper().isSelvirelLimitReached()) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Holds the device-list subscription between registerObserver and removeObserver.
     */
    private Disposable disposable;

    public void registerObserver() {
        // Only ScreenSettingAction events with the device-list notify name get through, and they
        // are delivered on the main thread because the handler touches views.
        disposable = EventBus.getInstance().observeEvent(ScreenSettingAction.class)
                .filter(new ActionFilter("ConfigLogic.action_notify_device_list_info"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onDeviceListChanged((ScreenSettingAction) event));
    }

	@Override
    public void removeObserver() {
        // Also runs when the view was never attached; nulling the field afterwards lets a later
        // registerObserver start fresh.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    @SuppressWarnings("unused")
    private void onDeviceListChanged(ScreenSettingAction screenSettingAction) {
        // Events that arrive while the prompt is hidden are ignored.
        if (!isShowing()) {
            return;
        }
        List deviceList = AppContext.getDeviceManager().getLocalDevices();
        if (deviceList == null) {
            return;
        }
        // Counts only the devices the selector would list. Example: with a maximum of 4 and three
        // listable devices, the size-changed state is posted and the prompt closes, since the
        // request no longer has to displace a screen.
        int size = filterDevices(deviceList).size();
        if (size < AppConfig.getMaxScreens()) {
            EventBus.getInstance().post(new StateAction("action_device_size_changed"));
            dismiss();
        }

        // Closes the selector even when the count stays at or above the limit, so the user cannot
        // confirm against a list that has gone stale.
        if (mDeviceSelectView != null && mDeviceSelectView.isShowing()) {
            mDeviceSelectView.dismiss();
        }
    }

    /**
     * Has no effect until the selector has been created; this method and the one below only
     * forward to it.
     */
    public void setOtherViewMarkNoTouchArea(boolean addArea) {
        if (mDeviceSelectView == null) {
            return;
        }
        if (addArea) {
            mDeviceSelectView.addMarkNoTouchArea();
        } else {
            mDeviceSelectView.removeMarkNoTouchArea();
        }
    }

    public void setOtherViewNoteNoTouchArea(boolean addArea) {
        if (mDeviceSelectView == null) {
            return;
        }
        if (addArea) {
            mDeviceSelectView.addNoteNoTouchArea();
        } else {
            mDeviceSelectView.removeNoteNoTouchArea();
        }
    }

    private void updateDeviceSelectPosition() {
        int top = (int)getResources().getDimension(R.dimen.screen_controller_device_list_top);
        int right = (int)getResources().getDimension(R.dimen.screen_controller_device_list_right);
        // The selector is positioned from the top-right using its own dimension resources and then
        // refreshed, so it lists the devices as they are now.
        mDeviceSelectView.showAt(Gravity.TOP | Gravity.END, right, top);
        mDeviceSelectView.refreshDevices();
    }

    /**
     * Stops the remote screen of one client, using the command type carried in that client's
     * message.
     */
    private void terminateDevice(String deviceIp, DeviceMessageInfo info) {
        Logger.log(TAG, "onTermination ip: " + deviceIp + " DeviceMessageInfo: " + info);
        byte commandType = info.getMessage().getCommandType();
        AppContext.getMasteringHelper().stopRemoteScreen(deviceIp, commandType);
        // Command type 4 also stops command type 3 on the same address, so two stop calls go out
        // for it.
        if (commandType == 4) {
            AppContext.getMasteringHelper().stopRemoteScreen(deviceIp, (byte) 3);
        }
    }
}
