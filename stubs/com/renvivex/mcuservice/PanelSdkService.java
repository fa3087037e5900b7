/*
 * Stand-in for the "opensdk" service of the vendor panel SDK app "com.renvivex.mcuservice" (see
 * McuService). It holds the panel state the app reads and sets through OpenSDK commands (volume,
 * screen, OSD and no-touch areas), answers the serial number and model from this device's system
 * properties and the IP and MAC from this machine's network interfaces, and sends OS events to the
 * callbacks registered for them. It runs no shell commands. Commands it does not serve get no
 * answer.
 */
package com.renvivex.mcuservice;

import android.os.Build;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvivex.sdk.event.OSEvent;
import com.renvivex.sdk.internal.command.audio.AudioPropertyType;
import com.renvivex.sdk.internal.command.audio.CmdAudio;
import com.renvivex.sdk.internal.command.audio.CmdGetAudioProperty;
import com.renvivex.sdk.internal.command.audio.CmdSetAudioProperty;
import com.renvivex.sdk.internal.command.audio.SDKAudioType;
import com.renvivex.sdk.internal.command.configure.CmdGetMachineSN;
import com.renvivex.sdk.internal.command.device.CmdGetScreenStatus;
import com.renvivex.sdk.internal.command.device.CmdHasWifiModule;
import com.renvivex.sdk.internal.command.device.CmdSetScreenStatus;
import com.renvivex.sdk.internal.command.media.CmdMedia;
import com.renvivex.sdk.internal.command.media.SDKMediaType;
import com.renvivex.sdk.internal.command.network.CmdGetIP;
import com.renvivex.sdk.internal.command.network.CmdGetNetworkInfo;
import com.renvivex.sdk.internal.command.network.CmdIsCableNetworkConnected;
import com.renvivex.sdk.internal.command.system.CmdExecShellCommand;
import com.renvivex.sdk.internal.command.systeminfo.CmdGetProductModel;
import com.renvivex.sdk.internal.command.touch.CmdAddOrUpdateNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdIsOsdOn;
import com.renvivex.sdk.internal.command.touch.CmdRemoveAllNoTouchAreaAndOsd;
import com.renvivex.sdk.internal.command.touch.CmdRemoveNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdSetOsdStatus;
import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.SDKEventType;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKRequest;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.response.common.RespVoidResult;
import com.renvivex.sdk.internal.response.system.RespShellCommand;
import com.renvivex.sdk.internal.response.systeminfo.RespGetNetworkInfo;
import com.renvivex.sdk.model.HardwareInfo;
import com.renvivex.sdk.model.SDKNetworkInfo;
import com.renvivex.sdk.model.SDKShellResult;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PanelSdkService extends ISDKService.Stub {
    private static final String TAG = "PanelSdkService";
    private static final int MAX_VOLUME = 100;

    private final Map<String, String> packagesByToken = new ConcurrentHashMap<>();
    private final Map<String, List<LibMcuCallback>> callbacksByEvent = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> areaIdsByPid = new ConcurrentHashMap<>();
    private final Map<Integer, JSONObject> areasById = new ConcurrentHashMap<>();
    private int nextAreaId = 1;
    private volatile int volume = 50;
    private volatile boolean screenOn = true;
    private volatile boolean osdOn;

    public int getVolume() {
        return volume;
    }

    public int getNoTouchAreaCount() {
        return areasById.size();
    }

    @Override
    public String getToken(String packageName, String extra) {
        String token = UUID.randomUUID().toString();
        packagesByToken.put(token, packageName);
        return token;
    }

    void releaseClient(String packageName) {
        packagesByToken.values().removeAll(Collections.singleton(packageName));
    }

    @Override
    public String sendMessage(String token, String requestJson) {
        if (!packagesByToken.containsKey(token)) {
            return JSON.toJSONString(new SDKResponse(SDKResponse.Status.SDK_NOT_CONNECTED));
        }
        SDKParsable result = execute(JSON.parseObject(requestJson, SDKRequest.class));
        return result == null ? null : JSON.toJSONString(new SDKResponse(result));
    }

    @Override
    public void postMessage(String token, String requestJson, LibMcuCallback callback) throws RemoteException {
        String response = sendMessage(token, requestJson);
        if (callback != null && response != null) {
            callback.onCall(response);
        }
    }

    @Override
    public void registerCallback(String token, String eventTypeJson, LibMcuCallback callback) {
        if (!packagesByToken.containsKey(token) || callback == null) {
            return;
        }
        String eventType = JSON.parseObject(eventTypeJson, SDKEventType.class).getEventType();
        List<LibMcuCallback> callbacks = callbacksByEvent.get(eventType);
        if (callbacks == null) {
            callbacks = new CopyOnWriteArrayList<>();
            callbacksByEvent.put(eventType, callbacks);
        }
        callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback) {
        List<LibMcuCallback> callbacks =
            callbacksByEvent.get(JSON.parseObject(eventTypeJson, SDKEventType.class).getEventType());
        if (callbacks == null || callback == null) {
            return;
        }
        for (LibMcuCallback registered : callbacks) {
            if (registered.asBinder() == callback.asBinder()) {
                callbacks.remove(registered);
            }
        }
    }

    /** Sends an OS event to the callbacks registered for its class, as the panel does. */
    public void postEvent(Object event) {
        List<LibMcuCallback> callbacks = callbacksByEvent.get(event.getClass().getName());
        if (callbacks == null) {
            return;
        }
        SDKResponse response = new SDKResponse(SDKResponse.Status.SUCCESS);
        response.setResponseName(event.getClass().getName());
        response.setParamsJson(JSON.toJSONString(event));
        String json = JSON.toJSONString(response);
        for (LibMcuCallback callback : callbacks) {
            try {
                callback.onCall(json);
            } catch (RemoteException e) {
                callbacks.remove(callback);
            }
        }
    }

    private SDKParsable execute(SDKRequest request) {
        String name = request.getRequestName();
        JSONObject params = request.getParamsJson() == null ? new JSONObject() : JSON.parseObject(request.getParamsJson());
        if (CmdGetMachineSN.class.getName().equals(name)) {
            String serial = SystemProperties.get("ro.serialno", "");
            return new RespStringResult(serial.isEmpty() ? Build.SERIAL : serial);
        } else if (CmdGetProductModel.class.getName().equals(name)) {
            return new RespStringResult(Build.MODEL);
        } else if (CmdGetScreenStatus.class.getName().equals(name)) {
            return new RespBooleanResult(screenOn);
        } else if (CmdSetScreenStatus.class.getName().equals(name)) {
            screenOn = params.getBooleanValue("on");
            return new RespVoidResult();
        } else if (CmdHasWifiModule.class.getName().equals(name)) {
            return new RespBooleanResult(hasWirelessInterface());
        } else if (CmdGetIP.class.getName().equals(name)) {
            return new RespStringResult(localIpv4Address());
        } else if (CmdGetNetworkInfo.class.getName().equals(name)) {
            SDKNetworkInfo info = new SDKNetworkInfo();
            String mac = wiredMacAddress();
            info.setCableNetWorkMac(mac == null ? new HardwareInfo(HardwareInfo.HardwareStatus.FAIL)
                : new HardwareInfo(HardwareInfo.HardwareStatus.PASS, mac));
            return new RespGetNetworkInfo(info);
        } else if (CmdIsCableNetworkConnected.class.getName().equals(name)) {
            return new RespBooleanResult(wiredMacAddress() != null);
        } else if (CmdAudio.class.getName().equals(name)) {
            if (SDKAudioType.GET_MAX_VOLUME.name().equals(params.getString("type"))) {
                return new RespIntegerResult(MAX_VOLUME);
            }
        } else if (CmdGetAudioProperty.class.getName().equals(name)) {
            if (AudioPropertyType.VOLUME.name().equals(params.getString("type"))) {
                return new RespIntegerResult(volume);
            }
        } else if (CmdSetAudioProperty.class.getName().equals(name)) {
            int value = params.getIntValue("value");
            boolean valid = AudioPropertyType.VOLUME.name().equals(params.getString("type"))
                && value >= 0 && value <= MAX_VOLUME;
            if (valid && value != volume) {
                volume = value;
                postEvent(new OSEvent.VolumeChanged());
            }
            return new RespBooleanResult(valid);
        } else if (CmdAddOrUpdateNoTouchArea.class.getName().equals(name)) {
            return new RespIntegerResult(addOrUpdateArea(params.getIntValue("pid"), params.getJSONObject("rect")));
        } else if (CmdRemoveNoTouchArea.class.getName().equals(name)) {
            int id = params.getIntValue("id");
            areasById.remove(id);
            areaIdsByPid.values().removeAll(Collections.singleton(id));
            return new RespVoidResult();
        } else if (CmdRemoveAllNoTouchAreaAndOsd.class.getName().equals(name)) {
            areasById.clear();
            areaIdsByPid.clear();
            osdOn = false;
            return new RespVoidResult();
        } else if (CmdIsOsdOn.class.getName().equals(name)) {
            return new RespBooleanResult(osdOn);
        } else if (CmdSetOsdStatus.class.getName().equals(name)) {
            osdOn = params.getBooleanValue("on");
            return new RespVoidResult();
        } else if (CmdMedia.class.getName().equals(name)) {
            // No media data service here, so screen data is neither configured nor obtained; a
            // snapshot is not served.
            String type = params.getString("type");
            if (SDKMediaType.CHECK_MEDIA_DATA_CONFIGURATION.name().equals(type)
                || SDKMediaType.IS_OBTAINING_SCREEN_DATA.name().equals(type)) {
                return new RespBooleanResult(false);
            }
        } else if (CmdExecShellCommand.class.getName().equals(name)) {
            return new RespShellCommand(new SDKShellResult(-1, "no shell on this stand-in"));
        }
        Log.w(TAG, "not served: " + name);
        return null;
    }

    /** An area needs a non-empty rectangle; the same pid keeps its id. */
    private synchronized int addOrUpdateArea(int pid, JSONObject rect) {
        if (rect == null || rect.getIntValue("right") <= rect.getIntValue("left")
            || rect.getIntValue("bottom") <= rect.getIntValue("top")) {
            return -1;
        }
        Integer id = areaIdsByPid.get(pid);
        if (id == null) {
            id = nextAreaId++;
            areaIdsByPid.put(pid, id);
        }
        areasById.put(id, rect);
        return id;
    }

    private static List<NetworkInterface> upInterfaces() {
        List<NetworkInterface> result = new ArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isUp() && !nif.isLoopback()) {
                    result.add(nif);
                }
            }
        } catch (SocketException | NullPointerException e) {
            Log.w(TAG, "no network interfaces", e);
        }
        return result;
    }

    private static boolean isWireless(NetworkInterface nif) {
        return new File("/sys/class/net/" + nif.getName() + "/wireless").exists();
    }

    private static boolean hasWirelessInterface() {
        File[] interfaces = new File("/sys/class/net").listFiles();
        if (interfaces != null) {
            for (File nif : interfaces) {
                if (new File(nif, "wireless").exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String localIpv4Address() {
        for (NetworkInterface nif : upInterfaces()) {
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                if (address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        return "";
    }

    /** The MAC of the first wired interface that is up, or null. */
    private static String wiredMacAddress() {
        for (NetworkInterface nif : upInterfaces()) {
            try {
                byte[] mac = nif.getHardwareAddress();
                if (mac != null && mac.length == 6 && !isWireless(nif)) {
                    return String.format("%02x:%02x:%02x:%02x:%02x:%02x",
                        mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
                }
            } catch (SocketException e) {
                Log.w(TAG, "no hardware address: " + nif.getName(), e);
            }
        }
        return null;
    }
}
