package config;

import android.app.Application;
import android.content.Context;
import android.os.SystemProperties;

/**
 * The OTA SDK's settings, set once by the update agent's init: the application context, whether
 * debugging (request logs, the test server) is on, and whether web views go through the SDK's
 * proxy. The update server is the one the setting names, else the SDK's default (UpdateApiManager);
 * requests are neither signed nor sent through the Dubbo gateway.
 */
public final class AppContextHolder {
    /** The setting that points the OTA client at an update server (a base URL, "http://host:port"; a path ends in '/'). */
    public static final String SERVER_URL_PROPERTY = "persist.sys.ota.server_url";

    private static volatile AppContextHolder instance = new AppContextHolder(null, false, false);

    private final Context context;
    private final boolean debug;
    private final boolean webViewProxy;

    private AppContextHolder(Context context, boolean debug, boolean webViewProxy) {
        this.context = context;
        this.debug = debug;
        this.webViewProxy = webViewProxy;
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /** The update server from the setting SERVER_URL_PROPERTY; empty: the SDK's default server. */
    public String getServerUrl() {
        return SystemProperties.get(SERVER_URL_PROPERTY, "");
    }

    public boolean isTestEnvironment() {
        return debug;
    }

    public boolean isLogEnabled() {
        return debug;
    }

    public boolean isDubboEnabled() {
        return false;
    }

    public boolean isSignEnabled() {
        return false;
    }

    public static final class Builder {
        private Application application;
        private boolean debug;
        private boolean webViewProxy;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder configureWebViewProxy(boolean webViewProxy) {
            this.webViewProxy = webViewProxy;
            return this;
        }

        public Builder enableDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public void init() {
            instance = new AppContextHolder(application, debug, webViewProxy);
        }
    }
}
