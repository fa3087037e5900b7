package com.renvivex.obvara.server;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.nsd.NsdServiceInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.evrebex.maxhub.crcp.CrcpStandIn;
import com.evrebex.maxhub.update.dongle_update.ShadowVeldeNorApi;
import com.jalmezo.linkcode.LinkCodeService;
import com.renvivex.mcuservice.McuService;
import com.renvivex.obvara.server.activity.MainActivity;
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel;
import com.renvivex.osservice.provider.VCommonContentProvider;
import com.talretec.share.daemon.ShareDaemonService;

import androidx.startup.InitializationProvider;

import vendorserver.VendorServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import app.AppContext;

/**
 * The host's part of a start under Robolectric, shared by Launcher and the tests: it plays the
 * panel's system around the app. Before the app's onCreate it grants the overlay permission,
 * gives it shared storage, installs the panel SDK service and share daemon stand-ins (com.renvivex.mcuservice,
 * com.talretec.share.daemon), gives the app a wired network carrying this machine's IPv4
 * address, lists the panel's H.264 decoder and encoder and an Opus decoder and gives it a USB microphone; then it launches MainActivity, starts
 * the services and activities the app asks for (and destroys those it stops or finishes), gives laid-out
 * TextureViews and SurfaceViews their surfaces, answers the screen-capture consent, tells the
 * app's network callbacks of the network, and runs the main looper in real time.
 */
final class PanelHost {
    /** The panel's screen: a landscape 1920x1080 display. */
    static final String DISPLAY = "w1920dp-h1080dp-land-mdpi";
    /** The moderated panel's product variant (res/values-desk), which -Dlauncher.moderated=true selects. */
    static final String MODERATED = "desk";
    private static final String TAG = "PanelHost";
    private static final int NET_ID = 100;
    /** The extra of the consent's answer that carries the capture session (MediaProjectionManager's). */
    private static final String EXTRA_MEDIA_PROJECTION = "android.media.projection.extra.EXTRA_MEDIA_PROJECTION";

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The activities the host has created and not yet destroyed, the most recent last. */
    private static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** The TextureViews and SurfaceViews that have been given their surface. */
    private static final Set<View> surfaced = Collections.newSetFromMap(new WeakHashMap<>());
    private static boolean screenCaptureAllowed;
    /** The document picker's open request, waiting for the person's pick, and the activity that asked. */
    private static Intent picker;
    private static Activity pickerAsker;
    private static long lastMirrored;
    private static final Set<ConnectivityManager.NetworkCallback> notified =
            Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private static Network network;
    private static VendorServer vendorServer;
    private static int startId;
    private static int toasts;
    /** Real time less the panel's clock, as the pump keeps them. */
    private static long clockOffset;

    private PanelHost() {
    }

    static void prepare(Application app) {
        // One start per application: services and callbacks of an earlier test's app are dropped.
        services.clear();
        notified.clear();
        activities.clear();
        surfaced.clear();
        toasts = 0;
        screenCaptureAllowed = true;
        picker = null;
        ShadowSettings.setCanDrawOverlays(true);
        // The panel's frames come as its clock moves on (each pump step), not by moving the clock a
        // frame on whenever one is asked for: a running animation then moves no timer ahead.
        ShadowChoreographer.setPaused(true);
        // A bind of one of the app's services, from the app or another app, reaches the service its
        // manifest declares for the intent: Robolectric resolves it through the package manager,
        // creates it on the first bind and destroys it after the last unbind, as the system does.
        System.setProperty("robolectric.bindRealServices", "true");
        // Windows are placed as the panel's window manager places them: sized as their views ask
        // (a wrap_content window its content's size) and put by their gravity, x and y.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        // The panel's HTTP stack (OkHttp, also behind its HttpURLConnection) keeps an idle
        // connection 5 minutes, the JVM's 5 s: the video player fetches again after a replay or a
        // seek on its one connection through the local proxy, which a sender's one socket serves.
        System.setProperty("http.keepAlive.time.server", "300");
        // The app runs in its default process, named as its package (WorkManager schedules only there).
        app.getApplicationInfo().processName = app.getPackageName();
        setBoardProperties(System.getProperty("launcher.props", ""));
        if (Boolean.getBoolean("launcher.moderated")) {
            RuntimeEnvironment.setQualifiers("+" + MODERATED);
        }
        // The panel's shared storage (the app asks whether it may manage it).
        ShadowEnvironment.addExternalDir("sdcard");
        giveStorage(app);
        installPanelSdkService(app);
        installShareDaemon(app);
        installLinkCodeApp(app);
        addWiredNetwork(app);
        offerBluetoothHid(app);
        addCodecs();
        addAudioDecoders();
        addCamera(app);
        addMicrophone(app);
        startVendorServer();
        // The vendor OS's settings provider (stubs/com/renvivex/osservice), published by the system.
        Robolectric.setupContentProvider(VCommonContentProvider.class, VCommonContentProvider.AUTHORITY);
        // The platform creates the app's content providers before Application.onCreate; the
        // startup provider runs the initializers the manifest names (WorkManager among them).
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Robolectric.buildContentProvider(UtilsFileProvider.class).create(app.getPackageManager()
                .resolveContentProvider(app.getPackageName() + ".utilcode.fileprovider", 0));
        // The panel's document picker's provider, which hands the app the files a person picks.
        Robolectric.setupContentProvider(PanelDocuments.class, PanelDocuments.AUTHORITY);
    }

    /**
     * The panel's storage, data and shared: 64 GiB, of which 20 GiB free, as the app's free-space
     * checks read it (StatFs); Robolectric's own reports none free.
     */
    private static void giveStorage(Application app) {
        for (File dir : new File[] {Environment.getDataDirectory(), app.getDataDir(), Environment.getExternalStorageDirectory()}) {
            ShadowStatFs.registerStats(dir, 16 * 1024 * 1024, 5 * 1024 * 1024, 5 * 1024 * 1024);
        }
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
                vendorServer = VendorServer.start(dir.isEmpty() ? newFolder() : new File(dir));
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

    /** A new folder, removed when the JVM ends. */
    private static File newFolder() throws IOException {
        java.nio.file.Path folder = java.nio.file.Files.createTempDirectory("vendor-server");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(folder)) {
                files.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            } catch (IOException e) {
                // left for the system's temporary files
            }
        }));
        return folder.toFile();
    }

    /** Whether a server on this machine takes connections on this port. */
    static boolean listening(int port) {
        try (java.net.Socket ignored = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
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
        // The panel's hotspot, opened in its settings: -Dlauncher.hotspot=NAME,KEY[,BAND] (else off).
        String[] hotspot = System.getProperty("launcher.hotspot", "").split(",");
        ShareDaemonService.setHotspot(hotspot[0].isEmpty() ? null : hotspot[0], hotspot.length > 1 ? hotspot[1] : "",
                hotspot.length > 2 ? hotspot[2] : "2.4G");
    }

    /**
     * The vendor link-code app (stubs/com/jalmezo/linkcode): its package, its service resolvable
     * for the action the app queries, and its binder for the app's bind.
     */
    private static void installLinkCodeApp(Application app) {
        installPackage(app, LinkCodeService.PACKAGE_NAME);
        ComponentName service = new ComponentName(LinkCodeService.PACKAGE_NAME, LinkCodeService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(LinkCodeService.ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(service),
                service, LinkCodeService.getBinder());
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

    /**
     * The panel's Bluetooth: on, with the app's Bluetooth permissions granted (a system app's are),
     * the HID Device profile offered as a proxy (its service is the host's
     * ShadowPanelHidDevice; an app's close leaves it offered), and the devices named in -Dlauncher.bluetooth
     * (NAME,...) in range and paired with the panel, as a sender's iPad is for HID touch; one named
     * unpaired:NAME is in range and not paired (a discovery finds it, a bond pairs it).
     */
    private static void offerBluetoothHid(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, ReflectionHelpers.callConstructor(BluetoothHidDevice.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(BluetoothAdapter.class, adapter)));
        Set<BluetoothDevice> paired = new HashSet<>();
        ShadowPanelHidDevice.ShadowPanelBluetoothAdapter.inRange.clear();
        for (String name : System.getProperty("launcher.bluetooth", "").split(",")) {
            String shown = name.trim().replaceFirst("^unpaired:", "");
            if (!shown.isEmpty()) {
                int hash = shown.hashCode();
                BluetoothDevice device = adapter.getRemoteDevice(String.format("02:00:%02X:%02X:%02X:%02X",
                        hash >>> 24, (hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff));
                shadowOf(device).setName(shown);
                ShadowPanelHidDevice.ShadowPanelBluetoothAdapter.inRange.add(device);
                if (shown.equals(name.trim())) {
                    shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
                    paired.add(device);
                }
            }
        }
        shadowOf(adapter).setBondedDevices(paired);
    }

    /** The services of this type (e.g. "_airplay._tcp.") the app registered with NsdManager, as a browser would find them. */
    static List<NsdServiceInfo> published(String type) {
        Map<?, NsdServiceInfo> registered = ReflectionHelpers.getStaticField(ShadowNsdManager.class, "registeredListeners");
        List<NsdServiceInfo> found = new ArrayList<>();
        List<NsdServiceInfo> infos;
        synchronized (ShadowPanelNsd.LOCK) {
            infos = new ArrayList<>(registered.values());
        }
        for (NsdServiceInfo info : infos) {
            if (info != null && type.equals(info.getServiceType())) {
                found.add(info);
            }
        }
        return found;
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
        activities.add(Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup());
        pump(200);
    }

    /**
     * Runs the main looper for about this long in real time, starting each service the app asked
     * for and telling new network callbacks of the wired network.
     */
    static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            startRequestedServices();
            startRequestedActivities();
            notifyNetworkCallbacks();
            endFinishedActivities();
            attachSurfaces();
            mirrorScreen();
            printToast();
            // The panel's clock follows real time: a step moves it by what it is behind, and not at all
            // while it is ahead. A second or more apart (a new run, a test's own wait between pumps), it
            // moves 20 ms.
            long behind = System.currentTimeMillis() - clockOffset - SystemClock.uptimeMillis();
            if (Math.abs(behind) > 1000) {
                behind = 20;
                clockOffset = System.currentTimeMillis() - SystemClock.uptimeMillis() - behind;
            }
            if (behind > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind));
            }
            // A frame asked for (a new window's layout, say) is drawn within the step, as the panel's
            // display draws it within a frame: a few frames at most, and none while the clock is ahead
            // (a running animation asks for a frame in every step, and would run the clock ahead).
            for (int frame = 0; frame < 3 && behind >= 0 && ShadowChoreographer.getNextVsyncTime() > SystemClock.uptimeMillis(); frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(
                        Duration.ofMillis(ShadowChoreographer.getNextVsyncTime() - SystemClock.uptimeMillis()));
            }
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

    /** Prints a toast the app has shown, as the panel shows it over the screen. */
    private static void printToast() {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("PanelHost: toast " + ShadowToast.getTextOfLatestToast());
        }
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
        // A started service that stopped itself, or that the app stopped, is destroyed, as the system
        // does; a new start makes a new one.
        services.values().removeIf(controller -> shadowOf(controller.get()).isStoppedBySelf() && controller.destroy() != null);
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller =
                    intent.getComponent() == null ? null : services.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
        }
    }

    /**
     * Creates and resumes each activity of the app that was started, as the panel's activity
     * manager does (an activity already running gets the intent when its launch mode or the
     * intent's flags say so), and answers the screen-capture consent as the person at the panel.
     */
    @SuppressWarnings("unchecked")
    private static void startRequestedActivities() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(0, intent);
        }
        ComponentName consent = app.getSystemService(MediaProjectionManager.class)
                .createScreenCaptureIntent().getComponent();
        for (Intent next : started) {
            ResolveInfo resolved = app.getPackageManager().resolveActivity(next, 0);
            ComponentName component = next.getComponent() != null ? next.getComponent() : resolved == null
                    ? null : new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
            if (component != null && component.equals(consent)) {
                answerScreenCapture(next);
                continue;
            }
            if (component == null && Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
                openPicker(next);
                continue;
            }
            if (component == null || !app.getPackageName().equals(component.getPackageName())) {
                System.out.println("PanelHost: no activity on the panel for " + next);
                continue;
            }
            ActivityController<? extends Activity> running = runningActivity(component.getClassName());
            int launchMode = resolved == null ? ActivityInfo.LAUNCH_MULTIPLE : resolved.activityInfo.launchMode;
            if (running != null && (launchMode != ActivityInfo.LAUNCH_MULTIPLE || (next.getFlags()
                    & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0)) {
                running.newIntent(next);
                continue;
            }
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
                activities.add(Robolectric.buildActivity(type, next).setup());
                System.out.println("PanelHost: opened " + type.getSimpleName());
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "no activity " + component);
            }
        }
    }

    private static ActivityController<? extends Activity> runningActivity(String className) {
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get().getClass().getName().equals(className) && !controller.get().isFinishing()) {
                return controller;
            }
        }
        return null;
    }

    /**
     * The person at the panel answers the system's screen-capture consent that an activity asked
     * for (the topmost, as the dialog opens over it): yes, unless told to refuse.
     */
    private static void answerScreenCapture(Intent request) {
        if (activities.isEmpty()) {
            return;
        }
        Activity asking = activities.get(activities.size() - 1).get();
        Intent session = new Intent();
        session.putExtra(EXTRA_MEDIA_PROJECTION, new PanelProjection());
        shadowOf(asking).receiveResult(request, screenCaptureAllowed ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                screenCaptureAllowed ? session : null);
    }

    /**
     * The panel's document picker opens over the activity that asked for content (the topmost, as
     * for the consent) and waits for the person's pick.
     */
    private static void openPicker(Intent request) {
        if (activities.isEmpty()) {
            return;
        }
        picker = request;
        pickerAsker = activities.get(activities.size() - 1).get();
        System.out.println("PanelHost: file picker open for " + pickerAsker.getClass().getSimpleName()
                + " (pick PATH[,PATH...]; pick alone cancels)");
    }

    /**
     * The person picks these files of this machine in the open document picker, or none to cancel;
     * the asking activity gets them as the picker answers: one as the result's data, several as its
     * clipData, each a content URI (PanelDocuments) that the app opens or asks the path of. Waits up
     * to 10 s for the picker to open, as tap waits for its view.
     */
    static void pick(String... paths) {
        if (!pumpUntil(() -> picker != null && !pickerAsker.isFinishing(), 10000)) {
            picker = null;
            throw new IllegalStateException("no file picker open on the panel");
        }
        List<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            if (path.trim().isEmpty()) {
                continue;
            }
            File file = new File(path.trim()).getAbsoluteFile();
            if (!file.isFile()) {
                throw new IllegalStateException("no file " + file);
            }
            uris.add(PanelDocuments.uriFor(file));
        }
        if (uris.size() > 1 && !picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
            throw new IllegalStateException("this picker takes one file");
        }
        Intent result = new Intent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (uris.size() == 1) {
            result.setData(uris.get(0));
        } else if (uris.size() > 1) {
            ClipData picked = new ClipData(null, new String[] {picker.getType()}, new ClipData.Item(uris.get(0)));
            for (Uri uri : uris.subList(1, uris.size())) {
                picked.addItem(new ClipData.Item(uri));
            }
            result.setClipData(picked);
        }
        Intent request = picker;
        picker = null;
        shadowOf(pickerAsker).receiveResult(request, uris.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uris.isEmpty() ? null : result);
        pump(300);
    }

    /** Whether the person at the panel allows screen capture when asked (yes unless a test says no). */
    static void answerScreenCapture(boolean allow) {
        screenCaptureAllowed = allow;
    }

    /** Pauses, stops and destroys each activity that the app finished. */
    private static void endFinishedActivities() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
            if (controller.get().isFinishing()) {
                activities.remove(controller);
                controller.pause().stop().destroy();
                System.out.println("PanelHost: closed " + controller.get().getClass().getSimpleName());
            }
        }
    }

    /** The running activity of this type, or null. */
    static <T extends Activity> T activity(Class<T> type) {
        ActivityController<? extends Activity> controller = runningActivity(type.getName());
        return controller == null ? null : type.cast(controller.get());
    }

    /**
     * Gives each laid-out TextureView and SurfaceView in the app's windows its surface, as the
     * panel's window compositor does.
     */
    private static void attachSurfaces() {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            attachSurfaces(root);
        }
    }

    private static void attachSurfaces(View view) {
        boolean laidOut = view.isAttachedToWindow() && view.getWidth() > 0 && view.getHeight() > 0;
        if (laidOut && view instanceof TextureView && !surfaced.contains(view)) {
            TextureView texture = (TextureView) view;
            if (texture.getSurfaceTextureListener() != null) {
                surfaced.add(view);
                texture.setSurfaceTexture(new SurfaceTexture(0));
                texture.getSurfaceTextureListener().onSurfaceTextureAvailable(
                        texture.getSurfaceTexture(), view.getWidth(), view.getHeight());
            }
        } else if (laidOut && view instanceof SurfaceView && !surfaced.contains(view)) {
            PanelGraphics.PanelSurfaceHolder holder =
                    (PanelGraphics.PanelSurfaceHolder) shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            if (!holder.getCallbacks().isEmpty()) {
                surfaced.add(view);
                holder.surface = new Surface(new SurfaceTexture(0));
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                attachSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The platform's software Opus decoder, which the dongle's audio player decodes with, its raw
     * PCM decoder, which an AirPlay sender's PCM music is played through, and its AAC decoder,
     * which the cast windows' audio players make by type; each takes 8 KB access units and gives
     * out up to 2048 samples of 8 channels of 16-bit PCM. AAC is left out of the codec list:
     * Robolectric's codec hands on the bytes it takes, which a video's player would play as PCM of
     * the wrong length, so the player leaves a video's AAC track out and plays its picture.
     */
    private static void addAudioDecoders() {
        String[][] decoders = {{"c2.android.opus.decoder", MediaFormat.MIMETYPE_AUDIO_OPUS}, {"c2.android.raw.decoder", MediaFormat.MIMETYPE_AUDIO_RAW}};
        for (String[] decoder : decoders) {
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                    .setName(decoder[0])
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                            .setMediaFormat(MediaFormat.createAudioFormat(decoder[1], 48000, 2))
                            .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                            .build())
                    .build());
            giveBuffers(decoder[0], decoder[1], 8192, 2048 * 8 * 2);
        }
        giveBuffers("c2.android.aac.decoder", MediaFormat.MIMETYPE_AUDIO_AAC, 8192, 2048 * 8 * 2);
    }

    /**
     * Gives a decoder the input and output buffers it has on the panel, whether the app creates it
     * by its name or by its type (Robolectric's codec otherwise holds 512 bytes); it hands on what
     * it is given.
     */
    private static void giveBuffers(String name, String type, int input, int output) {
        ShadowMediaCodec.CodecConfig config = new ShadowMediaCodec.CodecConfig(input, output, (in, out) -> out.put(in));
        ShadowMediaCodec.addDecoder(name, config);
        ShadowMediaCodec.addDecoder(type, config);
    }

    /** Shows the panel's screen on each screen capture, ten times a second, as the compositor does. */
    private static void mirrorScreen() {
        if (System.currentTimeMillis() - lastMirrored >= 100 && PanelGraphics.capturing()) {
            lastMirrored = System.currentTimeMillis();
            DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            PanelGraphics.mirrorScreen(screen.widthPixels, screen.heightPixels);
        }
    }

    /** The panel's hardware H.264 decoder and encoder, as its codec list names them, the decoder with its buffers. */
    private static void addCodecs() {
        for (boolean encoder : new boolean[] {false, true}) {
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                    .setName(encoder ? "OMX.panel.avc.encoder" : "OMX.panel.avc.decoder")
                    .setIsEncoder(encoder)
                    .setIsHardwareAccelerated(true)
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                            .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                            .setIsEncoder(encoder)
                            .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {avcLevel()})
                            .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
                                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                            .build())
                    .build());
        }
        // A 1080p picture in 4:2:0, the most a key frame of it takes and what a decoded one fills.
        giveBuffers("OMX.panel.avc.decoder", MediaFormat.MIMETYPE_VIDEO_AVC, 1920 * 1080 * 3 / 2, 1920 * 1080 * 3 / 2);
    }

    /**
     * The panel's camera "0", an external one the app holds the permission for, with its stream
     * sizes and frame rates; ShadowPanelCamera hands out its preview frames.
     */
    private static void addCamera(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_EXTERNAL);
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL);
        shadowOf(camera).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[] {Range.create(10, 10)});
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder()
                        .addOutputSize(new Size(ShadowPanelCamera.WIDTH, ShadowPanelCamera.HEIGHT)).build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
    }

    /**
     * The panel's USB microphone, an input device the audio manager lists, whose recording
     * (ShadowPanelMicrophone) gives a tone (the app's recorder reads it under PanelRunner, the
     * start's runner); and the panel's AAC encoder, Robolectric's codec, which hands on the PCM it
     * takes (no AAC encoder runs on the JVM).
     */
    private static void addMicrophone(Application app) {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).build()).build());
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        AudioDeviceInfo microphone = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build();
        Object port = ReflectionHelpers.getField(microphone, "mPort");
        ReflectionHelpers.setField(port, "mName", "USB Microphone");
        ReflectionHelpers.setField(port, "mRole", 1); // AudioPort.ROLE_SOURCE: sound comes from it
        ReflectionHelpers.setField(ReflectionHelpers.getField(port, "mHandle"), "mId", 8);
        shadowOf(app.getSystemService(AudioManager.class)).setInputDevices(List.of(microphone));
    }

    private static MediaCodecInfo.CodecProfileLevel avcLevel() {
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel42;
        return level;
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
     * "Settings"); each waits up to 10 s for its view to be shown and enabled. A shown view that
     * stays disabled is not clicked, as a finger cannot click it.
     */
    static void tap(String... names) {
        for (String name : names) {
            enabledView(name, "tap").performClick();
            pump(300);
        }
    }

    /**
     * The shown view a person names (an id name, or else the text it shows), once it is enabled,
     * waiting up to 10 s for it; else says why the person cannot do this to it.
     */
    private static View enabledView(String name, String doing) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name.trim(), "id", app.getPackageName());
        View[] found = new View[1];
        if (!pumpUntil(() -> (found[0] = shownView(id, name.trim())) != null && found[0].isEnabled(), 10000)) {
            throw new IllegalStateException(found[0] == null ? "no view " + name + " on screen to " + doing
                    : "view " + name + " on screen is disabled, cannot " + doing);
        }
        return found[0];
    }

    /**
     * A person types this text into a shown field (an id name, or else the hint it shows), waiting
     * up to 10 s for it as tap does: the field takes the focus, what it holds is selected, and the
     * text is committed over it one character at a time through the field's input connection, as
     * the panel's on-screen keyboard does, so its input filters and text watchers run.
     */
    static void text(String name, String text) {
        View field = enabledView(name, "type in");
        if (!(field instanceof TextView) || !field.onCheckIsTextEditor()) {
            throw new IllegalStateException("view " + name + " on screen takes no text");
        }
        field.requestFocus();
        android.view.inputmethod.InputConnection input =
                field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        input.setSelection(0, ((TextView) field).getText().length());
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            input.commitText(text.substring(i, text.offsetByCodePoints(i, 1)), 1);
            pump(20);
        }
        pump(300);
    }

    /**
     * A person's touch at these screen pixels (the 1920x1080 display): down, then up 100 ms
     * later, through the root view of the topmost shown window whose frame holds the point, as
     * the panel's touch screen delivers it.
     */
    static void touch(int x, int y) {
        drag(x, y, x, y);
    }

    /** A person's touch in the middle of this view, where the screen shows it (a view shown with a size). */
    static void touch(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("view " + view + " is not shown with a size to touch");
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        touch(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /**
     * A person's finger put down at one point of the screen and drawn to another, in ten moves
     * over about 200 ms, then lifted; delivered as touch's are.
     */
    static void drag(int x1, int y1, int x2, int y2) {
        ShareDaemonService.deliverTouch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++) {
            pump(20);
            ShareDaemonService.deliverTouch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        pump(x1 != x2 || y1 != y2 ? 20 : 100);
        ShareDaemonService.deliverTouch(MotionEvent.ACTION_UP, x2, y2);
        pump(300);
    }

    /** The shown view with this id, or else showing this text, in the topmost window that has one. */
    static View shownView(int id, String text) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = id != 0 ? withId(roots.get(i), id) : withText(roots.get(i), text);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The first shown view with this id (a hidden page may hold another). */
    private static View withId(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withId(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The clickable view that shows this text (an empty field its hint), or holds a shown view that does. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).length() == 0 && ((TextView) view).getHint() != null
                && text.contentEquals(((TextView) view).getHint())) && view.isShown()) {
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

    /** Whether the app has logged a message holding this text under this tag (a decoder's first frame, say). */
    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg != null && log.msg.contains(text));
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
        ports.put("crcp", CrcpStandIn.port());
        ports.put("dongle-usb", ShadowVeldeNorApi.port());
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

    /**
     * Plays time passing for the app's scheduled work: starts each request that is due within this
     * time from now, as the system's job scheduler does once its delay is over.
     */
    static void runWorkDueWithin(long millis) {
        androidx.work.impl.WorkManagerImpl work =
                androidx.work.impl.WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        // The work database is not read on the main thread.
        java.util.concurrent.CompletableFuture.runAsync(() -> {
            for (androidx.work.impl.model.WorkSpec spec : work.getWorkDatabase().workSpecDao().getScheduledWork()) {
                if (spec.calculateNextRunTime() <= System.currentTimeMillis() + millis) {
                    work.startWork(spec.id);
                }
            }
        }).join();
    }
}
