/*
 * Stand-in for the vendor share daemon app "com.talretec.share.daemon" (not part of this project
 * and not available off the panel). It answers the AndLinker binder the app binds with action
 * "com.talretec.share.daemon.REMOTE_SERVICE_ACTION" (DaemonSDK) with its system, Wi-Fi, touch and
 * observe services: serial number and wired MAC from this machine, settings written through the
 * Settings provider, properties through SystemProperties, observers kept and told of the lock
 * state. It runs no shell command. A touch it is asked to inject is printed on the host's console,
 * kept in order (injectedTouches) and delivered, as the panel's input system does, to the topmost
 * shown touchable window of the app under the point, stacked as the window manager stacks them
 * (overlays above application windows; in a layer, the later on top), which keeps the gesture until it ends;
 * a window above it that watches for touches outside it gets ACTION_OUTSIDE. Its hotspot is off until a launcher or test
 * opens one (setHotspot, as the panel's settings would); its host address is this machine's. A launcher or test
 * registers it with Robolectric (ShadowApplication.setComponentNameAndServiceForBindServiceForIntent)
 * and installs the package name.
 */
package com.talretec.share.daemon;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;

import com.talretec.share.daemon.sdk.model.ApInfo;
import com.talretec.share.daemon.sdk.model.CommandResult;
import com.talretec.share.daemon.sdk.model.WifiNetworkConfig;
import com.talretec.share.daemon.sdk.service.ObserveService;
import com.talretec.share.daemon.sdk.service.SystemService;
import com.talretec.share.daemon.sdk.service.TouchService;
import com.talretec.share.daemon.sdk.service.WifiManagerService;
import com.talretec.share.daemon.sdk.service.callback.ObserveCallback;
import com.talretec.share.daemon.sdk.service.callback.ScreenshotCallback;
import com.valdefen.andlinker.AndLinkerBinder;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareDaemonService extends Service {
    public static final String PACKAGE_NAME = "com.talretec.share.daemon";
    public static final String ACTION = PACKAGE_NAME + ".REMOTE_SERVICE_ACTION";

    private static final AndLinkerBinder binder = new AndLinkerBinder();
    private static final Daemon daemon = new Daemon();
    private static volatile Context context;

    /** The binder a launcher or test hands to Robolectric for the daemon's intent. */
    public static IBinder getBinder(Context appContext) {
        context = appContext.getApplicationContext();
        binder.registerObject(daemon);
        return binder;
    }

    /** Opens the panel's hotspot with this name, key and band ("2.4G" or "5G"); a null ssid closes it. */
    public static void setHotspot(String ssid, String psk, String band) {
        daemon.hotspot = ssid == null ? null : new String[]{ssid, psk, band};
    }

    /** Whether the panel's hotspot is open. */
    public static boolean isHotspotOn() {
        return daemon.hotspot != null;
    }

    /** Tells the observers that the panel was locked or unlocked. */
    public static void setDeviceLocked(boolean locked) {
        Map<String, Object> map = new HashMap<>();
        map.put(ObserveCallback.KEY_DEVICE_LOCK_STATE, locked);
        for (ObserveCallback callback : daemon.observers) {
            callback.onChanged(ObserveCallback.TYPE_DEVICE_LOCK_STATE, map);
        }
    }

    /** The touches injected so far, oldest first: each is {action, x, y} in screen pixels. */
    public static List<int[]> injectedTouches() {
        return daemon.touches;
    }

    /**
     * Delivers a touch of the person at the panel (action, screen pixels) as the panel's input
     * system does, through the same path as an injected one; called on the main thread.
     */
    public static void deliverTouch(int action, int x, int y) {
        daemon.deliver(action, x, y);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getBinder(this);
    }

    private static final class Daemon implements SystemService, WifiManagerService, TouchService, ObserveService {
        final List<ObserveCallback> observers = new CopyOnWriteArrayList<>();
        final List<int[]> touches = new CopyOnWriteArrayList<>();
        private View touchWindow;
        private long downTime;
        volatile String[] hotspot;

        @Override
        public String getMachineSN() {
            return Build.getSerial();
        }

        @Override
        public int getVersionCode() {
            return 1;
        }

        @Override
        public boolean writeSystemSettings(String key, String value) {
            return Settings.System.putString(context.getContentResolver(), key, value);
        }

        @Override
        public boolean writeSecuritySettings(String key, String value) {
            return Settings.Secure.putString(context.getContentResolver(), key, value);
        }

        @Override
        public void saveScreenshot(String path, ScreenshotCallback callback) {
            // No screen to capture here: the callback gets no path.
            callback.onCallback("");
        }

        @Override
        public boolean ignoreBatteryOptimization(String packageName) {
            return true;
        }

        @Override
        public CommandResult executeShellCommand(String cmd) {
            return new CommandResult(-1, "shell commands are not run here");
        }

        @Override
        public void setProperty(String key, String value) {
            SystemProperties.set(key, value);
        }

        @Override
        public boolean isApEnabled() {
            return hotspot != null;
        }

        @Override
        public ApInfo getApInfo() {
            String[] ap = hotspot;
            return ap == null ? new ApInfo() : new ApInfo(hostAddress(), ap[0], ap[1], ap[2], "", "");
        }

        /** The IPv4 address of this machine's first interface that is up and not loopback, else 127.0.0.1. */
        private static String hostAddress() {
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
            } catch (Exception e) {
                return "127.0.0.1";
            }
            return "127.0.0.1";
        }

        @Override
        public String getApBssid() {
            return "";
        }

        @Override
        public boolean isEthernetConnect() {
            return !getWiredMacAddress().isEmpty();
        }

        @Override
        public String getWifiCountryCode() {
            return "";
        }

        @Override
        public List<WifiNetworkConfig> getConfiguredNetworks() {
            return Collections.emptyList();
        }

        /** The MAC of this machine's first interface that is up and not loopback. */
        @Override
        public String getWiredMacAddress() {
            try {
                for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    byte[] mac = nif.getHardwareAddress();
                    if (nif.isUp() && !nif.isLoopback() && mac != null && mac.length == 6) {
                        StringBuilder text = new StringBuilder();
                        for (byte b : mac) {
                            text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b));
                        }
                        return text.toString();
                    }
                }
            } catch (Exception e) {
                return "";
            }
            return "";
        }

        @Override
        public boolean injectInputEvent(int action, long pointerId, int x, int y) {
            System.out.println("ShareDaemon: inject touch action " + action + " at " + x + "," + y);
            touches.add(new int[]{action, x, y});
            new Handler(Looper.getMainLooper()).post(() -> deliver(action, x, y));
            return true;
        }

        /** Hands a touch (screen pixels) to the window the gesture went down in. */
        private void deliver(int action, int x, int y) {
            long now = SystemClock.uptimeMillis();
            int[] at = new int[2];
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = now;
                touchWindow = null;
                List<View> windows = WindowInspector.getGlobalWindowViews();
                int top = Integer.MIN_VALUE;
                // In a layer, a window added later lies above the earlier ones.
                for (View window : windows) {
                    window.getLocationOnScreen(at);
                    int layer = layer(windows, (WindowManager.LayoutParams) window.getLayoutParams());
                    if (window.isShown() && layer >= top && x >= at[0] && y >= at[1]
                            && x < at[0] + window.getWidth() && y < at[1] + window.getHeight()
                            && (((WindowManager.LayoutParams) window.getLayoutParams()).flags
                            & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
                        touchWindow = window;
                        top = layer;
                    }
                }
                // The windows above it that watch for touches outside them are told of this one.
                for (int i = 0; i < windows.size(); i++) {
                    View window = windows.get(i);
                    int layer = layer(windows, (WindowManager.LayoutParams) window.getLayoutParams());
                    if (window.isShown() && (layer > top || layer == top && i > windows.indexOf(touchWindow))
                            && (((WindowManager.LayoutParams) window.getLayoutParams()).flags
                            & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                        MotionEvent outside = MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, x, y, 0);
                        window.dispatchTouchEvent(outside);
                        outside.recycle();
                    }
                }
            }
            if (touchWindow == null) {
                return;
            }
            touchWindow.getLocationOnScreen(at);
            // Raw coordinates stay on the screen; the window gets its own.
            MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
            event.offsetLocation(-at[0], -at[1]);
            touchWindow.dispatchTouchEvent(event);
            event.recycle();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchWindow = null;
            }
        }

        /**
         * The layer the window manager stacks a window in: system windows (overlays, by type) above
         * application windows, a sub-window (a popup) in the layer of the window it is attached to.
         */
        private static int layer(List<View> windows, WindowManager.LayoutParams params) {
            if (params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                for (View parent : windows) {
                    if (parent.getWindowToken() == params.token) {
                        return layer(windows, (WindowManager.LayoutParams) parent.getLayoutParams());
                    }
                }
            }
            return params.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? params.type : 0;
        }

        @Override
        public boolean injectKeyEvent(int action, int keyCode, int repeat, int metaState) {
            return false;
        }

        @Override
        public boolean pressReleaseKeyCode(int keyCode) {
            return false;
        }

        @Override
        public boolean injectScroll(float pointX, float pointY, float offsetX, float offsetY, int buttonState) {
            return false;
        }

        @Override
        public void registerObserver(ObserveCallback callback) {
            observers.add(callback);
        }

        @Override
        public void unregisterObserver(ObserveCallback callback) {
            observers.remove(callback);
        }
    }
}
