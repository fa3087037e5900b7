/*
 * Keeps one LuciSession to the router and two hotspot managers, for 5 GHz and 2.4 GHz, that share
 * it. getInstance returns the instance that Holder creates lazily, while the public constructor
 * still allows separate instances. init logs the shared session in, destroy logs it out, and reset
 * and isLogined delegate to it.
 */
package com.evrebex.maxhub.openwrtapi;

import android.os.SystemProperties;

import com.evrebex.maxhub.openwrtapi.luci.base.LuciSession;
import com.evrebex.maxhub.openwrtapi.luci.hotspot.HotspotManagerFor2p4g;
import com.evrebex.maxhub.openwrtapi.luci.hotspot.HotspotManagerFor5g;

/**
 * 单例模式.
 * 管理 5g 热点与 2p4g 热点
 */
public class OpenWrtManager {
    private LuciSession mLuciSession;
    private HotspotManagerFor5g m5gHotspotManager;
    private HotspotManagerFor2p4g m2p4gHotspotManager;

    private static class Holder {
        /**
         * The JVM runs this initializer once, on the first getInstance call, and that
         * initialization is thread-safe.
         */
        private static final OpenWrtManager sInstance = new OpenWrtManager();
    }

    /**
     * Names the router's address; unset, the router at LuciSession.DEFAULT_IP is used.
     */
    public static final String ROUTER_IP_PROPERTY = "persist.sys.openwrt.router_ip";

    public OpenWrtManager() {
        // The property is read only once, here, so changing it later affects only instances built
        // afterward.
        mLuciSession = new LuciSession(SystemProperties.get(ROUTER_IP_PROPERTY, LuciSession.DEFAULT_IP));
        m5gHotspotManager = new HotspotManagerFor5g(mLuciSession);
        // Both managers receive the same session, so a single login covers both bands.
        m2p4gHotspotManager = new HotspotManagerFor2p4g(mLuciSession);
    }

    public static OpenWrtManager getInstance() {
        return Holder.sInstance;
    }

    public void destroy() {
        mLuciSession.logout();
    }

    public HotspotManagerFor2p4g getHotspotManagerFor2p4g() {
        return m2p4gHotspotManager;
    }

    public HotspotManagerFor5g getHotspotManagerFor5g() {
        return m5gHotspotManager;
    }

    public void init() {
        mLuciSession.login();
    }

    public boolean isLogined() {
        return mLuciSession.isLogined();
    }

    public void reset() {
        mLuciSession.reset();
    }
}
