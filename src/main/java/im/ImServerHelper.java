package im;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvivex.imsdk.RtmqIM;
import com.renvivex.obvara.server.module.base.api.IWebcastManager;
import com.renvivex.obvara.server.module.base.api.IWebcastMirroringModule;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.UUIDUtil;
import com.renvivex.obvara.server.module.webcast.WebcastMirroringModule;
import com.renvivex.obvara.server.module.webcast.im.token.IceServer;
import com.renvivex.obvara.server.module.webcast.im.token.IceServerResponse;
import com.renvivex.obvara.server.module.webcast.worker.IceExpireWorkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.AppContextHolder;
import io.reactivex.Observable;
import log.Logger;

/**
 * The web cast's side of the IM server: logs the panel in (its uuid, without dashes, is the uid the
 * browsers address), holds the ICE (STUN/TURN) servers the peer connections use across the WAN,
 * keeps the web cast mirroring modules by identifier, and saves and reports the time statistics of
 * web cast sessions.
 */
public final class ImServerHelper implements IWebcastManager {

    private static final String TAG = "ImServerHelper";
    /** JSON of the ICE servers ({"data":{"services":[...]}}); without it the web cast stays on the LAN. */
    static final String KEY_ICE_SERVERS = "webcast_ice_servers";
    private static final String STATISTICS_PREFS = "time_statistics";
    private static final String STATISTICS_EVENT = "webcast_time_statistics";

    private static volatile ImServerHelper instance;

    private final Map<String, IWebcastMirroringModule> mirroringModules = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private volatile IceServerResponse iceServers;
    private boolean imInitialized;

    private ImServerHelper() {
    }

    public static ImServerHelper getInstance() {
        if (instance == null) {
            synchronized (ImServerHelper.class) {
                if (instance == null) {
                    instance = new ImServerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Initialises the IM SDK once, logs in unless already logged in, and then takes the browsers'
     * signalling. Emits whether the IM server holds the login.
     */
    public Observable<Boolean> loginImServer() {
        return Observable.fromCallable(() -> {
            Context context = AppContextHolder.getContext();
            synchronized (this) {
                if (!imInitialized) {
                    RtmqIM.i().init(context);
                    imInitialized = true;
                }
            }
            if (!RtmqIM.i().isLogin()) {
                String uid = UUIDUtil.getId(context).replaceAll("-", "");
                RtmqIM.i().login(uid, "", (String) null);
            }
            boolean login = RtmqIM.i().isLogin();
            Logger.info(TAG, "login im server: " + login);
            if (login) {
                RtmqImSignalServer.getInstance().listen();
                if (iceServers == null) {
                    refreshIceServers();
                }
            }
            return login;
        });
    }

    @Override
    public boolean isSupportWan() {
        IceServerResponse ice = iceServers;
        return ice != null && ice.getData() != null && ice.getData().getServices() != null
                && !ice.getData().getServices().isEmpty();
    }

    public IceServerResponse getIceServers() {
        return iceServers;
    }

    /**
     * Reads the ICE servers again, drops the expired ones and schedules the next refresh for when
     * the earliest of the rest expires.
     */
    public void refreshIceServers() {
        String json = PreferenceStore.getString(KEY_ICE_SERVERS, "");
        IceServerResponse ice = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                ice = gson.fromJson(json, IceServerResponse.class);
            } catch (JsonSyntaxException e) {
                Logger.error(TAG, "bad ice servers: " + e.getMessage());
            }
        }
        if (ice != null && ice.getData() != null && ice.getData().getServices() != null) {
            long now = System.currentTimeMillis();
            List<IceServer> valid = new ArrayList<>();
            for (IceServer server : ice.getData().getServices()) {
                if (server.getExpireAt() <= 0L || server.getExpireAt() > now) {
                    valid.add(server);
                }
            }
            ice = new IceServerResponse(new IceServerResponse.Data(valid));
        }
        iceServers = ice;
        Logger.info(TAG, "refresh ice servers, wan supported: " + isSupportWan());
        IceExpireWorkManager.INSTANCE.scheduleRequest(ice);
    }

    public void clearIceServers() {
        iceServers = null;
    }

    @Override
    public IWebcastMirroringModule addWebcastMirroringModule(String identifier) {
        IWebcastMirroringModule module = new WebcastMirroringModule(identifier);
        mirroringModules.put(identifier, module);
        return module;
    }

    @Override
    public void removeWebcastMirroringModule(String identifier) {
        mirroringModules.remove(identifier);
    }

    private static SharedPreferences statistics() {
        return AppContextHolder.getContext().getSharedPreferences(STATISTICS_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the latest span of a session, so that a session cut off before its report (the panel
     * turned off) is still reported at the next start.
     */
    public static void saveTimeStatistics(String name, long startTime, long endTime) {
        statistics().edit().putString(name, startTime + "," + endTime).apply();
    }

    /**
     * Reports the saved span of one session and forgets it.
     */
    public void reportTimeStatistics(String name) {
        SharedPreferences prefs = statistics();
        String span = prefs.getString(name, null);
        if (span != null) {
            report(name, span);
            prefs.edit().remove(name).apply();
        }
    }

    /**
     * Reports the spans left by sessions that ended without a report.
     */
    public void tryReportTimeStatistics() {
        SharedPreferences prefs = statistics();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            report(entry.getKey(), String.valueOf(entry.getValue()));
        }
        prefs.edit().clear().apply();
    }

    private void report(String name, String span) {
        String[] times = span.split(",");
        if (times.length != 2) {
            return;
        }
        try {
            long start = Long.parseLong(times[0]);
            long end = Long.parseLong(times[1]);
            Map<String, Object> params = new HashMap<>();
            params.put("id", name);
            params.put("start_time", start);
            params.put("end_time", end);
            params.put("duration", end - start);
            Logger.info(TAG, "report time statistics: " + params);
            FridayUtil.trackEventMap(STATISTICS_EVENT, params);
        } catch (NumberFormatException e) {
            Logger.error(TAG, "bad time statistics " + name + ": " + span);
        }
    }
}
