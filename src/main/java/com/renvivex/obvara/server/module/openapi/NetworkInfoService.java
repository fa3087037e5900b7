/*
 * A bound Android service keeps the latest PIN-related network state and serves it to clients as
 * JSON over Binder. When a pushInfo call arrives, updateInfo stores the state in the app context,
 * sends the JSON to each registered callback and then notifies the "share.pincodeinfo" handler.
 * getInfo builds the same JSON shape from the stored state. Callbacks live in a
 * RemoteCallbackList, which is killed when the service is destroyed.
 */
package com.renvivex.obvara.server.module.openapi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.renvivex.obvara.server.module.base.api.network.PinNetInfo;
import com.renvivex.obvara.server.module.openapi.handler.PinCodeServiceHandler;
import com.renvivex.obvara.server.module.openapi.handler.ServiceHandlerFactory;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppContext;
import log.Logger;

public class NetworkInfoService extends Service {
    private static final String TAG = "NetworkInfoService";
    /**
     * RemoteCallbackList keys entries by binder and drops those whose process dies. Registering
     * the same callback twice does not add a second entry.
     */
    private RemoteCallbackList<NetworkInfoResponse> callbacks = new RemoteCallbackList<NetworkInfoResponse>();
    private NetworkInfoInterface.NetworkInfoInterfaceStub binder = new NetworkInfoInterface.NetworkInfoInterfaceStub() {


        @Override
        public void registerCallback(NetworkInfoResponse callback) {
            // Null callbacks are ignored rather than stored.
            if (null != callback) {
                callbacks.register(callback);
            }
        }

        @Override
        public String getInfo() {
            PinNetInfo pinNetworkInfo = AppContext.getApp().getPinNetInfo();
            if (pinNetworkInfo == null) {
                // No stored info: status 2, type 1, all texts empty
                return buildInfoJson(2, 1, "", "",
                        "");
            }
            // Empty or null text fields become "". JSONObject.put removes a key when given null,
            // so this keeps all five keys in the output. For example, a null ip gives "ip":"".
            return buildInfoJson(pinNetworkInfo.getNetStatus(), pinNetworkInfo.getNetType(), TextUtils.isEmpty(pinNetworkInfo.getNetworkName()) ? "" : pinNetworkInfo.getNetworkName(),
                    TextUtils.isEmpty(pinNetworkInfo.getIp()) ? "" : pinNetworkInfo.getIp(), TextUtils.isEmpty(pinNetworkInfo.getPinCode()) ? "" : pinNetworkInfo.getPinCode());
        }

        @Override
        public void pushInfo(String netName, String ip, String pinCode, int netStatus, int netType) {
            // This runs on a Binder thread of the calling process's transaction, not on the main
            // thread.
            updateInfo(netStatus, netType, netName, ip, pinCode);
        }

        @Override
        public void unregisterCallback(NetworkInfoResponse callback) {
            if (null != callback) {
                callbacks.unregister(callback);
            }
        }
    };

    private void broadcastInfo(int netStatus, int netType, String ssid, String ip,
                               String pinCode) {
        // beginBroadcast takes a snapshot of the registered callbacks and must be paired with
        // finishBroadcast.
        int count = callbacks.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                Logger.log(TAG, "open api send update code：" + pinCode);
                // Each callback's RemoteException is caught separately, so a failing client does
                // not stop delivery to the rest.
                callbacks.getBroadcastItem(i).onInfoReceived(
                        buildInfoJson(netStatus, netType, ssid, ip, pinCode));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }

    /**
     * Builds one flat object with the keys netName, netStatus, netType, ip and pinCode. With no
     * stored info this gives status 2, type 1 and empty strings.
     */
    private String buildInfoJson(int netStatus, int netType, String netName, String ip,
                                 String pinCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("netName", netName);
            jsonObject.put("netStatus", netStatus);
            jsonObject.put("netType", netType);
            jsonObject.put("ip", ip);
            jsonObject.put("pinCode", pinCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.log(TAG, "info:" + jsonObject.toString());
        return jsonObject.toString();
    }

    private void updateInfo(int netStatus, int netType, String netName, String ip, String pinCode) {
        Logger.log(TAG, "updateInfo--netStatus: " + netStatus + " netName: " + netName + " ip: " + ip + " pinCode: " + pinCode);

        String savedIp;
        String savedName;
        // Status 2: name and ip are not stored, but still broadcast as received
        if (netStatus == 2) {
            savedIp = "";
            savedName = "";
        } else {
            savedName = netName;
            savedIp = ip;
        }
        // The state is stored before broadcasting, so a getInfo made after a client receives the
        // update returns the new values.
        AppContext.getApp().setPinNetInfo(new PinNetInfo(savedIp, savedName, pinCode, netStatus, netType));
        broadcastInfo(netStatus, netType, netName, ip, pinCode);
        // The cast relies on the factory returning a PinCodeServiceHandler for this key.
        PinCodeServiceHandler pinCodeServiceHandler = (PinCodeServiceHandler) ServiceHandlerFactory.INSTANCE.getServiceHandler("share.pincodeinfo");
        pinCodeServiceHandler.notifyPinCodeInfoChanged();
    }


    @Override
    public IBinder onBind(Intent intent) {

        // Every client receives the same stub instance.
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // kill unregisters all callbacks, and any later register call on this list fails.
        callbacks.kill();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }


}
