/*
 * Handles AirPlay cast requests that arrive as EventBus actions. Each new device gets a
 * DeviceRequest with a 40-second timer and is then either accepted straight away or routed through
 * a mastering prompt; status responses, the timeout, a reject action or disabling casting end the
 * request. Devices also get numbered display names from a stack of slot numbers, which
 * closeConnection returns. Network-enabled events update the server's active IP and restart
 * Bonjour publishing. registerObserver runs request actions on the main thread, cast switches on a
 * new thread and network events on the io scheduler.
 */
package app.airplay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.airplay.R;
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction;
import com.renvivex.obvara.server.module.base.component.action.FlagAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.res.CommonDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import action.ActionMatcher;
import action.EventBus;
import app.AppContext;
import app.screen.state.ScreenInfo;
import app.screen.state.ScreenState;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import log.Logger;

public class GlobalAirPlayLogic extends AirPlayModule2 {
	
	/**
	 * Pending requests keyed by device id; an entry stays after acceptance and is removed when the
	 * request is rejected, times out or is swept by rejectAll.
	 */
	private Map deviceRequests;
	/**
	 * Free slot numbers; the top of the stack is the next number handed out.
	 */
	private Stack availableSlots;
	/**
	 * Device id to the slot number that device currently holds.
	 */
	private SimpleArrayMap slotByDevice;
	private Dialog rejectDialog;
	/**
	 * Last network identifier seen; it debounces repeated events and is the address used when the
	 * server is started again.
	 */
	private String lastIdentifier;
	private long lastNetworkEventTime;

	public GlobalAirPlayLogic() {
		super("global-airplay");
		this.availableSlots = new Stack();
		this.slotByDevice = new SimpleArrayMap();
		// When the user is not in the foreground, the request map stays null and the slot stack
		// stays empty.
		if (!SystemUtil.isUserForeground()) {
			return;
		}
		this.deviceRequests = new HashMap();
		this.fillSlots();
	}

	/**
	 * Only devices with a recorded request are accepted; a device gets a slot here if
	 * getDisplayName did not already give it one, and Stack.pop throws EmptyStackException if all
	 * eleven slots are taken.
	 */
	private void acceptRequest(String deviceId, String path) {
		if (!TextUtils.isEmpty(deviceId) && this.deviceRequests.containsKey(deviceId)) {
			Logger.info(this.tag, "Airplay Device ip:" + path + ", acceptRequest--key: " + deviceId + " ip: " + path);
			if (!this.slotByDevice.containsKey(deviceId)) {
				this.slotByDevice.put(deviceId, this.availableSlots.pop());
			}
			this.showStartScreen(deviceId, this.buildDeviceMessage(deviceId, path), false);
			DeviceRequest request = (DeviceRequest) this.deviceRequests.get(deviceId);
			if (request != null) {
				// Accepting cancels the 40-second timer, but the request stays in the map so later
				// reject actions still find it.
				request.cancelSubscription();
			}
		}
	}

	/**
	 * For an unknown device this registers it under a fresh random UUID with its slot-based
	 * display name, then files a new message as pending in mastering mode or as authorized
	 * otherwise. For a known device it reuses the first client's message, and it returns null when
	 * that device has no clients.
	 */
	private Message buildDeviceMessage(String deviceId, String path) {
		Logger.info(this.tag, "addDeviceMessage:" + deviceId + " ip: " + path);
		IDeviceManager deviceManager = AppContext.getDeviceManager();
		ScreenState deviceInfo = deviceManager.getDeviceInfo(deviceId);
		Message message = null;
		if (deviceInfo == null) {
			deviceManager.addDevice(deviceId, UUID.randomUUID().toString(), 10, this.getDisplayName(deviceId), (byte)1, "0", false);
			message = SystemUtil.buildMessageWithCommand(1, (byte)13, (byte)0);
			if (AppContext.getApp().isMasteringMode()) {
				deviceManager.addDeviceMessage(deviceId, message);
				deviceManager.modifyDeviceMessageState(deviceId, (byte)13, 0, true);
			} else {
				AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, message);
			}
		} else if (deviceInfo.getClients() != null && !deviceInfo.getClients().isEmpty()) {
			message = ((ScreenInfo) deviceInfo.getClients().get(0)).getMessage();
		}
		Logger.info(this.tag, "Global AirPlay :addDeviceMessage:" + deviceId);
		return message;
	}

	/**
	 * Only state 1 is acted on. Action -101 outside mastering mode cancels the server's pending
	 * request, rejects the device and shows the limit dialog. Action 2 only rejects the device.
	 */
	private void handleAirplayStatus(int action, int state, String deviceId) {
		if (state == 1) {
			if (action == -101) {
				if (!AppContext.getApp().isMasteringMode()) {
					this.server.cancelPending();
					this.rejectRequest(deviceId);
					this.showRejectDialog();
				}
			} else if (action == 2) {
				this.rejectRequest(deviceId);
			}
		}
	}

	private String getDisplayName(String deviceId) {
		// Slot assignment here guards against an empty stack, so a device without a slot falls
		// through to the unnumbered name.
		if (!this.slotByDevice.containsKey(deviceId) && !this.availableSlots.isEmpty()) {
			this.slotByDevice.put(deviceId, this.availableSlots.pop());
		}
		Integer slot = (Integer) this.slotByDevice.get(deviceId);
		// Slot 0 and no slot both give the plain name; slot 2, for example, formats the name with
		// "(2)".
		if (slot == null || slot == 0) {
			return AppContext.getApp().getContext().getString(R.string.string_airplay_device_name, "");
		}
		return AppContext.getApp().getContext().getString(R.string.string_airplay_device_name, "(" + slot + ")");
	}

	// slot numbers 0..10 are used to tell the devices' display names apart
	private void fillSlots() {
		// Pushing from 10 down leaves 0 on top, so the first pop gives 0 and the next gives 1.
		for (int i = 10; i >= 0; --i) {
			this.availableSlots.push(i);
		}
	}

	/**
	 * Subtraction gives a descending order, e.g. a=1, b=3 returns 2, so 3 sorts before 1; the
	 * values stay within 0..10, so the subtraction cannot overflow.
	 */
	private static int compareDescending(Integer a, Integer b) {
		return b - a;
	}

	private void handleCastSwitch(ExtraDataAction action) {
		String actionName = action.getAction();
		switch (actionName) {
			case "AirPlayLogic.action_disable_cast": {
				Logger.info(this.tag, "disable AirPlay Service:");
				// The flag is checked before it is flipped, so repeated disable or enable actions
				// do nothing.
				if (AirPlayModule2.debugEnabled) {
					this.stopService();
					AirPlayModule2.debugEnabled = false;
					// rejectAll is moved to the main thread, where request actions are also
					// handled, instead of running on this new thread.
					AndroidSchedulers.mainThread().scheduleDirect(this::rejectAll);
				}
				break;
			}
			case "AirPlayLogic.action_enable_cast": {
				Logger.info(this.tag, "enable AirPlay Service:");
				if (!AirPlayModule2.debugEnabled) {
					// The server is restarted with the last identifier from a network event, which
					// is null if no network event has been seen.
					this.startDevice(this.lastIdentifier);
					AirPlayModule2.debugEnabled = true;
				}
				break;
			}
		}
	}

	private void handleNetworkEnabled(ConfigAction action) {
		Logger.info(this.tag, "receive action: " + action.getAction());
		// The subscription also passes network_disabled actions, but only network_enabled is acted
		// on here.
		if ("ConnectLogic.action_network_enabled".equals(action.getAction())) {
			String identifier = action.getIdentifier();
			Logger.info(this.tag, "ACTION_NETWORK_ENABLED: " + identifier);
			// Events for the same identifier within one second are dropped, e.g. events at 5000 ms
			// and 5600 ms for one IP run once; a different IP always passes.
			if (SystemClock.elapsedRealtime() - this.lastNetworkEventTime < 1000L && TextUtils.equals(this.lastIdentifier, identifier)) {
				Logger.info(this.tag, "ACTION_NETWORK_ENABLED ignore sameIP quick: " + identifier);
				return;
			}
			this.lastIdentifier = identifier;
			this.lastNetworkEventTime = SystemClock.elapsedRealtime();
			// While casting is disabled, the identifier and time are still recorded for a later
			// enable.
			if (AirPlayModule2.debugEnabled) {
				if (this.server != null) {
					this.server.setActiveIp(identifier);
					if (this.server instanceof AirPlayBonjourPublisher) {
						((AirPlayBonjourPublisher) this.server).restart();
					}
				} else {
					this.startDevice(this.lastIdentifier);
				}
			}
		}
	}

	private void createService(String deviceId, String path) {
		DeviceRequest request = new DeviceRequest(deviceId);
		// The request is stored before the timer starts and before acceptance, because
		// acceptRequest and notifyMastering both look it up by device id.
		this.deviceRequests.put(deviceId, request);
		request.startTimeout();
		if (AppContext.getApp().isMasteringMode()) {
			this.notifyMastering(deviceId, path);
		} else {
			this.acceptRequest(deviceId, path);
		}
	}

	private void rejectRequest(String deviceId) {
		// dismiss(false) both cancels the timer and removes the map entry.
		if (!TextUtils.isEmpty(deviceId) && this.deviceRequests.containsKey(deviceId)) {
			Logger.info(this.tag, "Airplay Device ip:" + deviceId + ", rejectRequest");
			DeviceRequest request = (DeviceRequest) this.deviceRequests.get(deviceId);
			if (request != null) {
				request.dismiss(false);
			}
		}
	}

	/**
	 * Each request is dismissed with keepRequests set, so removeDevice leaves the map alone and
	 * the iterator's own remove avoids a ConcurrentModificationException.
	 */
	private void rejectAll() {
		Iterator entries = this.deviceRequests.entrySet().iterator();
		while (entries.hasNext()) {
			DeviceRequest request = (DeviceRequest) ((Map.Entry) entries.next()).getValue();
			request.dismiss(true);
			entries.remove();
		}
	}

	/**
	 * The flag is passed through unchanged; acceptRequest always sends false.
	 */
	private void showStartScreen(String deviceId, Message message, boolean enabled) {
		FlagAction action = new FlagAction("MainPopupView.action_start_screen_activity", deviceId);
		action.setMessage(message);
		action.setEnabled(enabled);
		EventBus.getInstance().post(action);
	}

	private void notifyMastering(String deviceId, String path) {
		Message message = this.buildDeviceMessage(deviceId, path);
		ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", deviceId, message);
		// The first mastering tip uses position 0; acceptDevice later sends position 1.
		action.setPosX(0);
		EventBus.getInstance().post(action);
	}

	private static void onDialogOk(DialogInterface dialog, int which) {
	}

	private void showRejectDialog() {
		// Any open dialog is closed before a new one is built, so at most one reject dialog shows
		// at a time.
		if (this.rejectDialog != null && this.rejectDialog.isShowing()) {
			this.rejectDialog.dismiss();
		}
		this.rejectDialog = new CommonDialog.Builder(AppContext.getApp().getContext())
				.setTitle(R.string.chromecast_reject_title)
				.setContent(AppContext.getApp().getContext().getString(R.string.chromecast_reject_content,
				                                          String.valueOf(AppConfig.getMaxScreens())))
				.setNegativeButton(R.string.common_string_ok, (dialog, which) -> onDialogOk(dialog, which))
				.create();
		this.rejectDialog.show();
	}

	/**
	 * The cast relies on createServer in this class always building an AirPlayBonjourPublisher.
	 */
	private void stopService() {
		if (this.server != null) {
			this.server.stop();
			((AirPlayBonjourPublisher) this.server).unregisterBonjourInfo();
		}
	}

	private void handleActionMessage(ExtraDataAction action) {
		switch (action.getAction()) {
			case "AirPlayLogic.action_create_airplay_service":
				this.createService(action.getIdentifier(), (String) action.getObj());
				break;
			case "AirPlayLogic.action_airplay_status_response":
				this.handleAirplayStatus(action.getTotal(), action.getLevel(), action.getIdentifier());
				break;
			case "AirPlayLogic.action_global_request":
				// Only Boolean TRUE accepts; anything else, including the FALSE that a timed-out
				// request posts, cancels the pending request and rejects the device.
				if (action.getObj() instanceof Boolean && (Boolean) action.getObj()) {
					// The server factory's name for the device is passed as the path argument,
					// which is only logged.
					this.acceptRequest(action.getIdentifier(), this.server.getFactory().getDeviceName(action.getIdentifier()));
				} else {
					this.server.cancelPending();
					this.rejectRequest(action.getIdentifier());
				}
				break;
			case "AirPlayLogic.action_reject_authorize":
				this.server.cancelPending();
				this.rejectRequest(action.getIdentifier());
				break;
		}
	}

	/**
	 * A session's reported name overwrites the stored device name, and the device is marked online
	 * only if it is already known.
	 */
	@Override
	public void onSessionInfo(String deviceId, String name, String deviceType, String deviceMac) {
		super.onSessionInfo(deviceId, name, deviceType, deviceMac);
		ScreenState screenState = AppContext.getDeviceManager().getDeviceInfo(deviceId);
		if (screenState != null) {
			screenState.setDeviceName(name);
			AppContext.getDeviceManager().setDeviceOnline(screenState, true);
		}
	}

	@Override
	protected void onStatusMessage(Message msg) {
	}

	@Override
	AirPlayServer2 createServer(String name) {
		return new AirPlayBonjourPublisher(this.deviceId, name);
	}

	/**
	 * All three subscriptions go into disposables, so they are released together with those of the
	 * parent class.
	 */
	@Override
	public void registerObserver() {
		super.registerObserver();
		Disposable actionSub = EventBus.getInstance().toObservable(ExtraDataAction.class)
		                                 .filter(this.actionFilter(
				                                 "AirPlayLogic.action_create_airplay_service",
				                                 "AirPlayLogic.action_airplay_status_response",
				                                 "AirPlayLogic.action_global_request",
				                                 "AirPlayLogic.action_reject_authorize"))
		                                 .observeOn(AndroidSchedulers.mainThread())
		                                 .subscribe(action -> this.handleActionMessage(action));
		this.disposables.add(actionSub);

		Disposable castSub = EventBus.getInstance().toObservable(ExtraDataAction.class)
		                             .filter(new ActionMatcher("AirPlayLogic.action_enable_cast", "AirPlayLogic.action_disable_cast"))
		                             .observeOn(Schedulers.newThread())
		                             .subscribe(action -> this.handleCastSwitch(action));
		this.disposables.add(castSub);

		Disposable networkSub = EventBus.getInstance().toObservable(ConfigAction.class)
		                                .filter(new ActionMatcher("ConnectLogic.action_network_enabled", "ConnectLogic.action_network_disabled"))
		                                .observeOn(Schedulers.io())
		                                .subscribe(action -> this.handleNetworkEnabled(action));
		this.disposables.add(networkSub);
	}

	@Override
	ActionMatcher actionFilter(String... actions) {
		// Matching is narrowed to this module's deviceId in addition to the action names.
		return new ActionMatcher(actions, this.deviceId, true);
	}

	@Override
	protected void closeConnection(String deviceId) {
		super.closeConnection(deviceId);
		// A freed slot goes back on the stack before the sort, so it can be reused at once.
		if (this.slotByDevice.containsKey(deviceId) && this.slotByDevice.get(deviceId) != null) {
			this.availableSlots.push(this.slotByDevice.get(deviceId));
		}
		try {
			// descending order keeps the lowest free slot on top of the stack
			Collections.sort(this.availableSlots, (Integer a, Integer b) -> compareDescending(a, b));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The mapping is removed even if the sort throws, so the device no longer holds a slot.
		this.slotByDevice.remove(deviceId);
	}

	/**
	 * Ties one device's pending request to its timeout subscription, so the request can be
	 * cancelled or can clean up after itself.
	 */
	private final class DeviceRequest {

		private Disposable subscription;
		private String deviceId;

		DeviceRequest(String deviceId) {
			this.deviceId = deviceId;
		}

		void cancelSubscription() {
			if (this.subscription != null && !this.subscription.isDisposed()) {
				this.subscription.dispose();
			}
		}

		/**
		 * True only if some client is in state 2 while the server is running; a null state or a
		 * null client list gives false.
		 */
		boolean isPendingAuthorize(ScreenState deviceState) {
			if (deviceState != null) {
				if (deviceState.getClients() == null) {
					return false;
				}
				boolean hasPending = false;
				for (Object client : deviceState.getClients()) {
					if (((ScreenInfo) client).getState() == 2) {
						hasPending = true;
						break;
					}
				}
				return hasPending && GlobalAirPlayLogic.this.server.isServerRunning();
			}
			return false;
		}

		/**
		 * In mastering mode with clients present, this posts a mastering tip at position 1 with
		 * offset 10 using the first client's message. In every case it closes any open reject
		 * dialog and removes the device's info.
		 */
		void acceptDevice(ScreenState deviceState) {
			ScreenInfo clientInfo = null;
			if (AppContext.getApp().isMasteringMode() && deviceState.getClients() != null && !deviceState.getClients().isEmpty()) {
				clientInfo = (ScreenInfo) deviceState.getClients().get(0);
			}
			if (clientInfo != null) {
				ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_mastering_tip", this.deviceId, clientInfo.getMessage());
				action.setPosX(1);
				action.setOffsetX(10);
				EventBus.getInstance().post(action);
			}
			if (GlobalAirPlayLogic.this.rejectDialog != null && GlobalAirPlayLogic.this.rejectDialog.isShowing()) {
				GlobalAirPlayLogic.this.rejectDialog.dismiss();
			}
			AppContext.getDeviceManager().removeDeviceInfo(this.deviceId);
		}

		/**
		 * The FALSE flag makes handleActionMessage treat the timeout like a refusal, and that
		 * handling runs on the main thread.
		 */
		void sendTimeoutRequest() {
			BaseAction action = new ExtraDataAction("AirPlayLogic.action_global_request", this.deviceId);
			action.setObj(Boolean.FALSE);
			EventBus.getInstance().post(action);
		}

		void removeDevice(boolean keepRequests, boolean rejectClient) {
			ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(this.deviceId);
			// Cleanup is skipped while a client still awaits authorization on a running server;
			// only the map entry may be removed.
			if (deviceInfo != null && !this.isPendingAuthorize(deviceInfo)) {
				if (rejectClient) {
					GlobalAirPlayLogic.this.server.cancelPending();
				}
				this.acceptDevice(deviceInfo);
			}
			Logger.info(GlobalAirPlayLogic.this.tag, "removeDevice：" + this.deviceId);
			// With keepRequests set, the caller removes the entry itself, as rejectAll does
			// through its iterator.
			if (!keepRequests && GlobalAirPlayLogic.this.deviceRequests.containsKey(this.deviceId)) {
				GlobalAirPlayLogic.this.deviceRequests.remove(this.deviceId);
			}
		}

		// after 40 seconds without an answer the request is posted as declined
		void startTimeout() {
			// The timer emits once and then completes, and onComplete posts the refusal; storing
			// the Disposable in onSubscribe lets cancelSubscription stop it before that.
			Observable.timer(40L, TimeUnit.SECONDS)
			          .subscribe(new Observer() {
				          @Override
				          public void onSubscribe(Disposable disposable) {
					          DeviceRequest.this.subscription = disposable;
				          }

				          // The single timer tick carries no work; only completion matters.
				          public void tick(Long ignored) {
				          }

				          @Override
				          public void onNext(Object value) {
					          this.tick((Long) value);
				          }

				          @Override
				          public void onError(Throwable error) {
					          Logger.error(GlobalAirPlayLogic.this.tag, error.toString());
					          DeviceRequest.this.removeDevice(false, true);
				          }

				          @Override
				          public void onComplete() {
					          Logger.info(GlobalAirPlayLogic.this.tag, "Airplay Observable.timer:onComplete");
					          DeviceRequest.this.sendTimeoutRequest();
				          }
			          });
		}

		void dismiss(boolean keepRequests) {
			// The timer is cancelled first, so a timeout firing later cannot post a second refusal
			// for a request that is already closed.
			this.cancelSubscription();
			this.removeDevice(keepRequests, false);
		}
	}
}
