/*
 * Singleton registry of cast apps: a static table maps each supported app id to the class that
 * implements it, and an instance map holds the apps currently running. launchApp instantiates the
 * registered class and starts it so it gets a session and transport id. It then stores the app
 * under both ids, which lets the router find it by either one as a message destination. Stopping
 * sends the app's status and then removes both entries; stopAllApp also closes every app's channel
 * and empties the map.
 */
package com.evrebex.libcast.protocol.apps;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.collection.ArraySet;

import log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import builtin.DefaultMirrorApp;
import builtin.PhotoApp;
import thirdparty.SecondaryApp;
import thirdparty.ThirdPartyApp;
import media.MusicApp;

/**
 * 管理所有的APP
 */
@Keep
public class AppBootstrap {
    /**
     * Filled once by the static block below; ids are matched exactly as strings by isAppAvailable
     * and launchApp.
     */
    private static Map<String, Class<? extends BaseApp>> sAppRouter = new HashMap<>(4);

    /**
     * Each running app appears twice, keyed by its transportId and by its sessionId.
     */
    private Map<String, BaseApp> mLaunchedApps;

    // 注册支持的投屏应用ID与对应的实现类
    static {
        registerApp("0F5096E8", DefaultMirrorApp.class);
        registerApp("674A0243", SecondaryApp.class);
        registerApp("8E6C866D", ThirdPartyApp.class);
        registerApp("85CDB22F", PhotoApp.class);
        registerApp("233637DE", MusicApp.class);
    }

    private AppBootstrap() {
        mLaunchedApps = new HashMap<>();
    }

    /**
     * Linear scan; each app is seen twice because of the double keys, but the first match is
     * returned.
     */
    private BaseApp getAppBySourceId(String sourceid) {
        Collection<BaseApp> launchedApps = mLaunchedApps.values();
        for (BaseApp app : launchedApps) {
            String sid = app.getSourceId();
            // Apps with no source id never match, and a null or empty sourceid matches nothing.
            if (!TextUtils.isEmpty(sid) && sid.equals(sourceid)) {
                return app;
            }
        }
        return null;
    }

    public static AppBootstrap getInstance() {
        return InstanceHolder.getInstance();
    }

    static void registerApp(String appId, Class<? extends BaseApp> appClass) {
        sAppRouter.put(appId, appClass);
    }

    private void removeApp(String transportId) {
        mLaunchedApps.remove(transportId);
    }

    private void stopAndRemoveApp(BaseApp app) {
        app.stop();
        // Both keys must be removed, otherwise the router would still resolve the stopped app by
        // the other id.
        removeApp(app.getTransportId());
        removeApp(app.getSessionId());
    }

    /**
     * 根据id获取已开启的App
     *
     * @param id 客户端传过来destinationId作为id来进行查询
     * @return app, null when not found
     */
    public BaseApp getLaunchedApp(String id) {
        return mLaunchedApps.get(id);
    }

    /**
     * 获取所有的已启动App
     * @return {@link List}
     */
    public List<BaseApp> getLaunchedApps() {
        ArraySet<BaseApp> apps = new ArraySet<>();
        // ArraySet collapses the two entries per app into one through BaseApp equality on appId
        // and sessionId; e.g. one app stored under "transport-S" and "S" is returned once.
        for (Map.Entry<String, BaseApp> appEntry : mLaunchedApps.entrySet()) {
            apps.add(appEntry.getValue());
        }

        return new ArrayList<>(apps);
    }

    public boolean hasDestination(String destinationId) {
        return mLaunchedApps.containsKey(destinationId);
    }

    public boolean isAppAvailable(String appId) {
        Logger.info("isAppAvailable appId: " + appId + "\n" + "sAppRouter: " + sAppRouter.toString());
        return sAppRouter.containsKey(appId);
    }

    public BaseApp launchApp(String appId, String sourceId) {
        Class<? extends BaseApp> appclz = sAppRouter.get(appId);
        if (appclz == null) {
            return null;
        } else {
            try {
                // Needs a public no-argument constructor in the app class; exceptions thrown by
                // that constructor or by start() are not caught here.
                BaseApp launchedApp = appclz.newInstance();
                launchedApp.setSourceId(sourceId);
                // start() generates the sessionId and transportId used as keys below, so it must
                // run before the two puts.
                launchedApp.start();
                mLaunchedApps.put(launchedApp.transportId, launchedApp);
                mLaunchedApps.put(launchedApp.sessionId, launchedApp);
                return launchedApp;
            } catch (IllegalAccessException | InstantiationException e) {
                Logger.error("catch exception when launch app: " + appId + "\n" + e);
                return null;
            }
        }
    }

    /**
     * 关闭掉所有的已开启App
     */
    public void stopAllApp() {
        if (mLaunchedApps.isEmpty()) {
            return;
        }

        // Iterates a copy so the map can be cleared afterwards; stop() comes before closeChannel()
        // because stop sends the final status over that channel.
        for (BaseApp app : getLaunchedApps()) {
            if (app != null) {
                app.stop();
                app.closeChannel();
            }
        }
        mLaunchedApps.clear();
    }

    public void stopApp(String id, String sourceId) {
        BaseApp launchedApp = getLaunchedApp(id);
        Logger.info("stopApp transportId:" + id + " app:" + launchedApp);
        // The source id fallback is used only when id is empty; a non-empty id that matches
        // nothing ends without a stop.
        if (launchedApp == null && TextUtils.isEmpty(id)) {
            Logger.error("transportId was empty, try to use sourceId: " + sourceId);
            // 优先使用transportId, 当transportId为空的情况下才使用sourceId节点查询
            launchedApp = getAppBySourceId(sourceId);
        }

        if (launchedApp != null) {
            stopAndRemoveApp(launchedApp);
        } else {
            Logger.info("Can't find app, may stop already");
        }
    }

    /**
     * Holder class: the JVM initializes it, and so creates the single instance, on the first
     * getInstance call.
     */
    private static abstract class InstanceHolder {
        private final static AppBootstrap instance = new AppBootstrap();

        static AppBootstrap getInstance() {
            return instance;
        }
    }
}
