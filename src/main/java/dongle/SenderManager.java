package dongle;

import app.mirror.SessionManager;

import android.content.Context;
import android.text.TextUtils;

import com.evrebex.maxhub.crcp.AcceptCallback;
import com.evrebex.maxhub.crcp.ICrcpListener;
import com.evrebex.maxhub.crcp.info.DeviceInfo;
import com.evrebex.maxhub.crcp.info.DeviceInfoOffer;
import com.renvivex.obvara.server.module.dongle.maxhub.bean.Sender;

import log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One per process. It tracks senders as CRCP sessions are accepted and dropped.
 */
public class SenderManager {
    private static volatile SenderManager instance;

    private Map sessionPorts = new HashMap<>();
    private List listeners;
    private Context context;
    private List pendingSenders;
    private List senders;
    private List sessions;
    private Map serviceIdsBySession;
    private ICrcpListener crcpListener = new CrcpCallback();
    private DeviceInfoOffer deviceInfoOffer;
    private ExecutorService executor;
    private List removedSenders;

    private SenderManager(Context context) {
        this.context = context;
        init();
    }

    private void insertSender(Sender sender) {
        Logger.debug("DonglePath", "addSender: " + sender.toString());
        this.senders.add(sender);
        notifyAdded(sender);
    }

    /**
     * Throws until getInstance(Context) has created the instance.
     */
    public static SenderManager requireInstance() {
        if (instance == null) {
            throw new RuntimeException("Uninitialized !!!");
        }
        return instance;
    }

    /**
     * The context is used only by the first call.
     */
    public static SenderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SenderManager.class) {
                if (instance == null) {
                    instance = new SenderManager(context);
                }
            }
        }
        return instance;
    }

    private void handleAddSender(Sender sender) {
        insertSender(sender);
    }

    private void disconnectSender(String sessionId) {
        // Unknown ids are only logged: no session is closed and no sender is removed.
        if (findSenderById(sessionId) != null) {
            releaseSession(sessionId);
            removeSender(sessionId);
        } else {
            Logger.warn(SenderManager.class.getSimpleName(),
                    "onDisconnected: Failed to find sender by " + sessionId + ", maybe bugs exist!!!");
        }
    }

    private void notifyAdded(Sender sender) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SenderListener) iterator.next()).onSenderAdded(sender);
        }
    }

    private void notifyRemoved(Sender sender) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SenderListener) iterator.next()).onSenderRemoved(sender);
        }
    }

    private void removeSender(String sessionId) {
        Sender sender = findSenderById(sessionId);
        if (sender != null) {
            // Listeners are told before the sender leaves the list, so they can still find it by
            // id.
            notifyRemoved(sender);
            this.senders.remove(sender);
            return;
        }
        String tag = SenderManager.class.getSimpleName();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("removeSender: Try remove a sender that does not exist:");
        stringBuilder.append(sessionId);
        stringBuilder.append(", there may be a bug");
        Logger.warn(tag, stringBuilder.toString());
    }

    private void putServiceIds(String sessionId, String[] serviceIds) {
        List<String> services = new ArrayList();
        int i = 0;
        int length = serviceIds.length;
        while (i < length) {
            services.add(serviceIds[i]);
            i++;
        }
        // Replaces any earlier list for the same session.
        this.serviceIdsBySession.put(sessionId, services);
    }

    private void releaseSession(String sessionId) {
        SessionManager.getInstance().requestCloseSession(sessionId);
    }

    public void destroy() {
        Logger.debug("SenderManager", "SenderManager destroy");
    }

    public Sender findSenderById(String deviceId) {
        // Matches only on sender id. The port index is not used, and the first match wins.
        Sender rst = findSender(deviceId, 0);
        Logger.info("SenderManager", "findSenderByDevId(): deviceId=" + deviceId + ", return " + rst);
        return rst;
    }

    public Sender findSender(String deviceId, int portIndex) {
        for (Sender sender : (List<Sender>) this.senders) {
            if (sender.getSenderId().equals(deviceId)) {
                return sender;
            }
        }
        return null;
    }

    public ICrcpListener getCrcpListener() {
        return this.crcpListener;
    }

    /**
     * Also run by the constructor. Calling it again replaces every list and map except
     * sessionPorts, dropping tracked senders. The copy-on-write lists let findSender iterate while
     * the executor thread removes senders.
     */
    public void init() {
        Logger.debug("SenderManager", "SenderManager setup");
        this.senders = new CopyOnWriteArrayList();
        this.pendingSenders = new CopyOnWriteArrayList();
        this.listeners = new CopyOnWriteArrayList();
        this.sessions = new CopyOnWriteArrayList();
        this.removedSenders = new CopyOnWriteArrayList();
        this.serviceIdsBySession = new ConcurrentHashMap();
    }

    public void putSessionPort(String deviceId, int port) {
        this.sessionPorts.put(deviceId, Integer.valueOf(port));
    }

    public void setDeviceInfoOffer(DeviceInfoOffer deviceInfoOffer) {
        this.deviceInfoOffer = deviceInfoOffer;
    }

    private class CrcpCallback implements AcceptCallback, ICrcpListener {
        private Sender createSender(String deviceId, DeviceInfo deviceInfo) {
            // Returns null for an empty id or missing device info.
            if (TextUtils.isEmpty(deviceId) || deviceInfo == null) {
                return null;
            }
            return new Sender(deviceId, deviceInfo.getUserName(),
                    deviceInfo.getOsName());
        }

        private void removeSenderAsync(String sessionId) {
            // Service ids are dropped on the calling thread right away. Sender teardown runs on
            // one lazily created worker thread, so disconnects are handled one at a time, in
            // order.
            SenderManager.this.serviceIdsBySession.remove(sessionId);
            if (SenderManager.this.executor == null) {
                SenderManager.this.executor = Executors.newSingleThreadExecutor();
            }
            SenderManager.this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    SenderManager.this.disconnectSender(sessionId);
                }
            });
        }

        @Override
        public void onAccepted(String deviceId, String[] serviceIds) {
            Logger.debug("DonglePath",
                    "onAccepted(): sessionId=" + deviceId + ", serviceIds=" + Arrays.toString(serviceIds));
            // A null serviceIds array or an empty session id is rejected before anything is
            // stored.
            if (TextUtils.isEmpty(deviceId) || serviceIds == null) {
                Logger.warn("CrcpEventCallback",
                        "onAccepted(): sessionId=" + deviceId + ", serviceIds=" + Arrays.toString(serviceIds));
                return;
            }
            // Stored before the duplicate check, so a repeated accept still refreshes the service
            // ids.
            SenderManager.this.putServiceIds(deviceId, serviceIds);
            if (SenderManager.this.findSenderById(deviceId) != null) {
                Logger.warn("CrcpEventCallback",
                        "onAccepted: Sender is exist: id=" + deviceId + ", There must be a bug!!!");
                return;
            }
            DeviceInfo deviceInfo;
            // With no deviceInfoOffer set, no sender is created, but the service ids stay stored.
            if (SenderManager.this.deviceInfoOffer == null) {
                Logger.error("CrcpEventCallback", "deviceInfoOffer is null, return");
                return;
            }
            deviceInfo = SenderManager.this.deviceInfoOffer.getDeviceInfo(deviceId);
            Logger.info("CrcpEventCallback", deviceId + "-->onAccepted(): sessionId=" + deviceId
                    + ", serviceIds=" + Arrays.toString(serviceIds));
            Logger.info("CrcpEventCallback", deviceId + "-->onAccepted: deviceInfo="
                    + deviceInfo.toString());
            Sender sender = createSender(deviceId, deviceInfo);
            SenderManager.this.handleAddSender(sender);
        }

        @Override
        public void onDisconnected(String deviceId, int code, String message) {
            Logger.info("CrcpEventCallback",
                    deviceId + "-->onDisconnected(): code: " + code + " message: " + message);
            // Removal is asynchronous. The sender may still be found briefly after this returns.
            removeSenderAsync(deviceId);
        }

        @Override
        public void onError(int code, String message) {
            Logger.info("CrcpEventCallback",
                    "onError(): deviceId=, errCode=" + code + " message: " + message);
            // The error carries no device id, so every session with stored service ids is torn
            // down. The ConcurrentHashMap key view tolerates the removals made during this loop.
            for (String deviceId : (Set<String>) SenderManager.this.serviceIdsBySession.keySet()) {
                removeSenderAsync(deviceId);
            }
        }

        @Override
        public void onHeartBeatLostDurationChanged(String deviceId, int duration) {
            Logger.debug("CrcpEventCallback",
                    "onHeartBeatLostDurationChanged, deviceId: " + deviceId + ", duration: " + duration + "ms");
        }
    }

    /**
     * Held in listeners; told when a sender joins or leaves the list.
     */
    public interface SenderListener {
        void onSenderAdded(Sender sender);

        void onSenderRemoved(Sender sender);
    }
}
