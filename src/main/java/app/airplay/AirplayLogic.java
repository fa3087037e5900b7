/*
 * Drives one device's airplay connection, using an AirplayBonjourSession as its server. It answers
 * incoming status messages with a connect result and reacts to action events on the EventBus that
 * are matched against its deviceId. A connect request is either accepted at once or stored as a
 * pending device message until an authorize or reject action arrives. Each reply is a copy of the
 * published service record carrying the request's sequence and a result code.
 */
package app.airplay;

import action.ActionMatcher;
import action.EventBus;
import app.AppContext;
import app.screen.state.ScreenState;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.airplay.AirplayState;
import com.renvivex.obvara.protocol.airplay.BonjourResponse;
import com.renvivex.obvara.server.module.base.component.action.ExtraDataAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.VersionUtil;

import java.util.List;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;


/**
 * airplay任务执行类
 */
public class AirplayLogic extends AirPlayModule2 {
  public AirplayLogic(String ip) {
    super(ip);
    // startDevice(null) runs from the constructor, before any caller can configure the instance.
    startDevice(null);
  }

  private void reportAirplayStatus(String mark, int state, int type) {
    // For type 1, states -100 and -101 cancel what the server has pending, and state 2 updates the
    // stored device message state. The AirplayState report below is sent in every case.
    if (type == 1 && (state == -101 || state == -100)) {
      server.cancelPending();
    }
    if (state == 2 && type == 1) {
      AppContext.getDeviceManager().modifyDeviceMessageState(mark, (byte) 5, 2, true);
    }
    AirplayState obj = SystemUtil.buildMessageOfClass(AirplayState.class, (byte) 5, (byte) 104);
    obj.setState(state);
    obj.setAdditionalInfo("");
    obj.setType(type);
    sendToServer(obj);
  }

  private void onAuthorized() {
    ScreenState device = AppContext.getDeviceManager().getDeviceInfo(deviceId);
    Message message = device != null ? device.getAuthorizedMessage((byte) 5) : null;
    if (message != null) {
      sendConnectResult(message.getSequence(), 1);
    } else {
      notifyTipUpdated(message);
    }
  }

  private void sendConnectResult(int seq, int v) {
    // Only an AirplayBonjourSession can supply the service record, so with any other server no
    // reply is sent. createServer below always builds one.
    if (server instanceof AirplayBonjourSession) {
      BonjourResponse response = ((AirplayBonjourSession) server).copyResponse();
      response.setSequence(seq);
      if (shouldRefuseGlobalConnect()) {
        Logger.log(tag, "refuse connect for this device in global airplaying");
        // When the device is refused, the requested result is replaced by -108 whatever v was.
        v = -108;
      }
      response.setResultType(v);
      sendToServer(response);
    }
  }

  private void handleCommand(Message message) {
    dispatchMessage(message, 1, 2);
  }

  private boolean shouldRefuseGlobalConnect() {
    Logger.log(tag, "mInstanceKey: " + deviceId);
    ScreenState info = AppContext.getDeviceManager().getDeviceInfo(deviceId);
    // Refusal applies only to known devices at version 3.0.1 or later; unknown or older ones are
    // never refused here.
    if (info == null)
      return false;
    Logger.log(tag, "shouldRefuseAirplayConnectOnGlobalConnecting===deviceInfo: " + info);
    if (VersionUtil.compareVersion(info.getDeviceVersion(), "3.0.1") < 0)
      return false;
    List<ScreenState> devices = AppContext.getDeviceManager().getConnectedDevices();
    Logger.log(tag, "in global airing devices: " + devices.toString());
    for (ScreenState device : devices) {
      String ip = device.getIp();
      // Matches on the part of deviceId before the first ':'. For example, deviceId "abc:7" gives
      // "abc", which is found in any connected device ip that contains that text.
      if (ip.contains(deviceId.split(":")[0])) {
        return true;
      }
    }
    return false;
  }

  private void handleActionMessage(ExtraDataAction action) {
    // Action fields are reused as arguments. Identifier, total and level become mark, state and
    // type; for a reject, index and count become sequence and result.
    switch (action.getAction()) {
      case "AirPlayLogic.action_airplay_status_response":
        reportAirplayStatus(action.getIdentifier(), action.getTotal(), action.getLevel());
        break;
      case "AirPlayLogic.action_command":
        handleCommand(action.getMessage());
        break;
      case "AirPlayLogic.action_authorized":
        onAuthorized();
        break;
      case "AirPlayLogic.action_reject_authorize":
        sendConnectResult(action.getIndex(), action.getCount());
        break;
      case "AirPlayLogic.action_create_airplay_service":
        Message message = SystemUtil.buildMessageWithCommand(1, (byte) 5, (byte) 1);
        startScreenActivity(message, false);
        break;
    }
  }

  @Override
  protected void onStatusMessage(Message message) {
    if (tipEnabled) {
      // With tips on, a request is answered at once only when mastering or when the helper handles
      // it. Otherwise it is stored without a reply, and the answer is left to a later authorize or
      // reject action.
      if (isMastering() || isHandledByHelper(message)) {
        AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, message);
        sendConnectResult(message.getSequence(), 1);
      } else {
        AppContext.getDeviceManager().addDeviceMessage(deviceId, message);
      }
    } else {
      AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, message);
      sendConnectResult(message.getSequence(), 1);
    }
  }

  @Override
  public void registerObserver() {
    super.registerObserver();
    // Events are handled on the Android main thread, and the subscription is added to disposables.
    Disposable disposable = EventBus.getInstance().observeEvent(ExtraDataAction.class)
            .filter(actionFilter(
                    "AirPlayLogic.action_command",
                    "AirPlayLogic.action_airplay_status_response",
                    "AirPlayLogic.action_authorized",
                    "AirPlayLogic.action_reject_authorize",
                    "AirPlayLogic.action_create_airplay_service"))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(action -> handleActionMessage(action));
    disposables.add(disposable);
  }

  @Override
  ActionMatcher actionFilter(String... actions) {
    // Builds the matcher from the action names plus this instance's deviceId.
    return new ActionMatcher(actions, deviceId, false);
  }

  @Override
  AirPlayServer2 createServer(String name) {
    return new AirplayBonjourSession(deviceId, name);
  }
}
