package com.renvivex.obvara.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemProperties;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.renvivex.mcuservice.McuService;
import com.renvivex.obvara.server.activity.MainActivity;
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel;
import com.renvivex.obvara.server.module.openapi.NetworkInfoService;
import com.talretec.share.daemon.ShareDaemonService;

import androidx.startup.InitializationProvider;

import vendorserver.VendorServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.AppContext;

/**
 * The host's part of a start under Robolectric, shared by Launcher and StartTest: it plays the
 * panel's system around the app. Before the app's onCreate it grants the overlay permission,
 * gives it shared storage, installs the panel SDK service and share daemon stand-ins (com.renvivex.mcuservice,
 * com.talretec.share.daemon) and gives the app a wired network carrying this machine's IPv4
 * address; then it launches MainActivity, starts the services the app asks for, tells the app's
 * network callbacks of the network, and runs the main looper in real time.
 */
final class PanelHost {
    /** The panel's screen: a landscape 1920x1080 display. */
    static final String DISPLAY = "w1920dp-h1080dp-land-mdpi";
    private static final String TAG = "PanelHost";
    private static final int NET_ID = 100;

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static final Set<ConnectivityManager.NetworkCallback> notified =
            Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private static Network network;
    private static VendorServer vendorServer;
    private static int startId;

    private PanelHost() {
    }

    static void prepare(Application app) {
        // One start per application: services and callbacks of an earlier test's app are dropped.
        services.clear();
        notified.clear();
        ShadowSettings.setCanDrawOverlays(true);
        setBoardProperties(System.getProperty("launcher.props", ""));
        // The panel's shared storage (the app asks whether it may manage it).
        ShadowEnvironment.addExternalDir("sdcard");
        installPanelSdkService(app);
        installShareDaemon(app);
        addWiredNetwork(app);
        startVendorServer();
        // The platform creates the app's content providers before Application.onCreate; the
        // startup provider runs the initializers the manifest names (WorkManager among them).
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    /**
     * The vendor's servers that the app names by host: the local stand-in (stubs/vendorserver),
     * started once, keeping its files in the folder -Dlauncher.vendorDir names (the start's), else
     * in a new one; each server's setting not set already is pointed at it.
     */
    private static void startVendorServer() {
        try {
            if (vendorServer == null) {
                String dir = System.getProperty("launcher.vendorDir", "");
                vendorServer = VendorServer.start(dir.isEmpty()
                        ? java.nio.file.Files.createTempDirectory("vendor-server").toFile() : new File(dir));
            }
        } catch (IOException e) {
            throw new IllegalStateException("vendor server stand-in", e);
        }
        String url = vendorServer.url();
        String[] settings = {"persist.sys.register.server_url", "persist.sys.license.server_url",
                config.AppContextHolder.SERVER_URL_PROPERTY, analytics.friday.FridayConfig.SERVER_URL_PROPERTY,
                analytics.friday.FridayConfig.STRATEGY_URL_PROPERTY, com.obvenia.logreporter.api.ApiManager.SERVER_URL_PROPERTY,
                com.google.firebase.remoteconfig.FirebaseRemoteConfig.SERVER_URL_PROPERTY};
        for (String setting : settings) {
            // A server named through -Dlauncher.props stays.
            if (SystemProperties.get(setting, "").isEmpty()) {
                SystemProperties.set(setting, url);
            }
        }
    }

    /** The vendor servers' stand-in, once started. */
    static VendorServer vendorServer() {
        return vendorServer;
    }

    /** The board's system properties, given as key=value,key=value (-Dlauncher.props). */
    static void setBoardProperties(String properties) {
        for (String property : properties.split(",")) {
            int equals = property.indexOf('=');
            if (equals > 0) {
                SystemProperties.set(property.substring(0, equals).trim(), property.substring(equals + 1).trim());
            }
        }
    }

    private static void installPackage(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void installShareDaemon(Application app) {
        installPackage(app, ShareDaemonService.PACKAGE_NAME);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ShareDaemonService.ACTION).setPackage(ShareDaemonService.PACKAGE_NAME),
                new ComponentName(ShareDaemonService.PACKAGE_NAME, ShareDaemonService.class.getName()),
                ShareDaemonService.getBinder(app));
    }

    private static void installPanelSdkService(Application app) {
        SystemProperties.set("persist.sys.opensdk.system", "false");
        installPackage(app, McuService.PACKAGE_NAME);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(McuService.ACTION_SERVICE_MANAGER).setPackage(McuService.PACKAGE_NAME),
                new ComponentName(McuService.PACKAGE_NAME, McuService.class.getName()),
                McuService.getServiceManager());
    }

    /** The first IPv4 address of this machine that is up and not loopback, else 127.0.0.1. */
    static String localAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "no network interfaces: " + e);
        }
        return "127.0.0.1";
    }

    private static void addWiredNetwork(Application app) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(cm);
        shadow.clearAllNetworks();
        network = ShadowNetwork.newInstance(NET_ID);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED);
        shadow.addNetwork(network, info);
        shadow.setActiveNetworkInfo(info);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        shadow.setNetworkCapabilities(network, caps);
        LinkProperties link = new LinkProperties();
        try {
            link.addLinkAddress(new LinkAddress(InetAddress.getByName(localAddress()), 24));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadow.setLinkProperties(network, link);
    }

    /** Opens the app as the panel's launcher does. */
    static void launch() {
        bindableService(NetworkInfoService.class);
        Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        pump(200);
    }

    /**
     * Lets the app bind one of its own services: the system would create it and hand its binder
     * to the connection.
     */
    private static void bindableService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
        services.put(type.getName(), controller);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, type), controller.get().onBind(intent));
    }

    /**
     * Runs the main looper for about this long in real time, starting each service the app asked
     * for and telling new network callbacks of the wired network.
     */
    static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            startRequestedServices();
            notifyNetworkCallbacks();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Pumps until the condition holds or the time is up; returns whether it holds. */
    static boolean pumpUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            pump(100);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static void startRequestedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            if (component == null || !app.getPackageName().equals(component.getPackageName())) {
                continue;
            }
            ServiceController<? extends Service> controller = services.get(component.getClassName());
            if (controller == null) {
                try {
                    Class<? extends Service> type =
                            (Class<? extends Service>) Class.forName(component.getClassName());
                    controller = Robolectric.buildService(type, intent).create();
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, "no service " + component);
                    continue;
                }
                services.put(component.getClassName(), controller);
            }
            controller.withIntent(intent).startCommand(0, ++startId);
        }
    }

    private static void notifyNetworkCallbacks() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : new HashSet<>(shadowOf(cm).getNetworkCallbacks())) {
            if (notified.add(callback)) {
                callback.onAvailable(network);
            }
        }
    }

    /**
     * Plays a person's taps, in order, on shown views in any of the app's windows: each name is a
     * resource id name (the app's R.id names) or else the text the view shows (a menu item's
     * "Settings"); each waits up to 10 s for its view to be shown.
     */
    static void tap(String... names) {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : names) {
            int id = app.getResources().getIdentifier(name.trim(), "id", app.getPackageName());
            View[] found = new View[1];
            if (!pumpUntil(() -> (found[0] = shownView(id, name.trim())) != null, 10000)) {
                throw new IllegalStateException("no view " + name + " on screen to tap");
            }
            found[0].performClick();
            pump(300);
        }
    }

    /** The shown view with this id, or else showing this text, in the topmost window that has one. */
    private static View shownView(int id, String text) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = id != 0 ? roots.get(i).findViewById(id) : withText(roots.get(i), text);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The clickable view that shows this text, or holds a view that does. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found.isClickable() || !view.isClickable() ? found : view;
                }
            }
        }
        return null;
    }

    static View homeView() {
        return (View) AppContext.getUiProvider().getHomeView();
    }

    static String pin() {
        return AppGlobalViewModel.INSTANCE.getLastPinCode().getValue();
    }

    static int commandPort() {
        return AppContext.getServerManager().getCommandServer().getPort();
    }

    /** The ports the app's servers listen on, by name; servers not started are left out. */
    static String ports() {
        Map<String, Integer> ports = new java.util.LinkedHashMap<>();
        ports.put("command", AppContext.getServerManager().getCommandServer().getPort());
        ports.put("ctcp", AppContext.getServerManager().getCtcpServer().getPort());
        ports.put("file", AppContext.getServerManager().getFileServer().getPort());
        ports.put("mirroring", AppContext.getServerManager().getMirroringServer().getPort());
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Integer> port : ports.entrySet()) {
            if (port.getValue() > 0) {
                text.append(text.length() == 0 ? "" : ", ").append(port.getKey()).append(' ').append(port.getValue());
            }
        }
        return text.toString();
    }

    /** Draws the home view into a PNG file. */
    static void saveScreen(File file) throws IOException {
        View view = homeView();
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IOException("no home view on screen");
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
