package com.renvivex.obvara.server;

import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.talretec.share.daemon.ShareDaemonService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.AppContext;

/**
 * Starts the program the way the panel does, under Robolectric (the host): WirelessApplication,
 * MainActivity, ObvaRaService, the home view and its servers, then keeps the main looper running
 * until stopped (Ctrl-C, or -Dlauncher.seconds=N). It logs the command server's port and the PIN,
 * and with -Dlauncher.screenshot=FILE saves a picture of the home view. -Dlauncher.tap=ID,... taps
 * the views with these id names once the home view is up, as a person at the panel would, and
 * -Dlauncher.props=KEY=VALUE,... sets board system properties before the app starts;
 * -Dlauncher.hotspot=NAME,KEY[,BAND] opens the panel's hotspot. Once up, it
 * plays the person's actions typed on its console, one a line: tap NAME[,NAME...] (as
 * -Dlauncher.tap), touch X Y and drag X1 Y1 X2 Y2 (screen pixels), text NAME TEXT (types TEXT into
 * the shown field NAME), launch (the panel launcher's icon of the app), pick PATH[,PATH...]
 * (the files the person picks in the panel's document picker), lock and unlock (the panel), and a
 * Wi-Fi Direct source's p2p peer MAC PORT NAME (found, its RTSP port), p2p connect MAC and p2p
 * leave MAC. Not a test.
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) {
        // A picture needs Robolectric's native graphics, which it ships for some machines only.
        if (screenshot() != null && nativeGraphics()) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        setVendorDir();
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static String screenshot() {
        String file = System.getProperty("launcher.screenshot");
        return file == null || file.isEmpty() ? null : file;
    }

    /** Whether the native graphics runtime for this machine is on the class path. */
    private static boolean nativeGraphics() {
        String os = System.getProperty("os.name").toLowerCase();
        String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
        String lib = os.contains("mac") ? "mac/" + arch + "/librobolectric-nativeruntime.dylib"
                : os.contains("win") ? "windows/" + arch + "/robolectric-nativeruntime.dll"
                : "linux/" + arch + "/librobolectric-nativeruntime.so";
        return Launcher.class.getClassLoader().getResource("native/" + lib) != null;
    }

    /** The vendor servers' stand-in keeps its files in the build folder's vendor-server/. */
    private static void setVendorDir() {
        try {
            File classes = new File(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            System.setProperty("launcher.vendorDir", new File(classes.getParentFile(), "vendor-server").getPath());
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where the vendor servers' stand-in listens and keeps its files (see the README). */
    private static void printVendorServer() {
        System.out.println("Launcher: vendor servers (licence, update, reports, log upload, Remote Config) on "
                + PanelHost.vendorServer().url() + ", files in " + PanelHost.vendorServer().dir());
    }

    /** Prints the AirPlay services the app published, once it has (the engine stand-in's port). */
    private static void printAirPlay() {
        if (PanelHost.pumpUntil(() -> !PanelHost.published("_airplay._tcp.").isEmpty(), 60000)) {
            NsdServiceInfo airplay = PanelHost.published("_airplay._tcp.").get(0);
            System.out.println("Launcher: AirPlay " + airplay.getServiceName() + " (_airplay._tcp, _raop._tcp) on port "
                    + airplay.getPort());
        }
    }

    /** Once web cast is on (a person's taps), tells where browsers log in: the IM stand-in's port. */
    private static void printWebcast() {
        if (PanelHost.pumpUntil(() -> com.renvivex.obvara.server.module.base.util.PreferenceStore.isWebcastEnabled()
                && com.renvivex.imsdk.RtmqIM.i().isLogin(), 10000)) {
            System.out.println("Launcher: web cast on, IM stand-in on 127.0.0.1:"
                    + com.renvivex.rtmq.im.jni.ShadowRtmqIM.PORT);
        }
    }

    /**
     * Once Chromecast is on (the settings switch, on by default), prints the published
     * _googlecast._tcp service and which of its ports listen: the WebSocket 8008 and the TLS port,
     * which opens only with the receiver's device certificate and key.
     */
    private static void printCast() {
        String type = "_googlecast._tcp,_0F5096E8,_674A0243,_85CDB22F,_233637DE";
        if (PanelHost.pumpUntil(() -> !PanelHost.published(type).isEmpty() && PanelHost.listening(8008), 60000)) {
            NsdServiceInfo cast = PanelHost.published(type).get(0);
            boolean tls = PanelHost.listening(cast.getPort());
            System.out.println("Launcher: Chromecast " + cast.getServiceName() + " (_googlecast._tcp) on port "
                    + cast.getPort() + ", WebSocket 8008" + (tls ? "" : "; TLS " + cast.getPort()
                    + " not listening: no device certificate and key"));
        }
    }

    /**
     * Reads the console's lines on a thread of its own, so that the main looper keeps running,
     * and hands them to the main loop.
     */
    private static BlockingQueue<String> readConsole() {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line.trim());
                }
            } catch (IOException e) {
                System.out.println("Launcher: console closed: " + e);
            }
        }, "console");
        reader.setDaemon(true);
        reader.start();
        return lines;
    }

    /** Plays one typed action of the person at the panel, on the main thread. */
    private static void act(String line) {
        String[] words = line.split("\\s+");
        try {
            if (words[0].equals("tap") && words.length > 1) {
                PanelHost.tap(line.substring(3).trim().split(","));
            } else if (words[0].equals("touch") && words.length == 3) {
                PanelHost.touch(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            } else if (words[0].equals("text") && words.length > 2) {
                PanelHost.text(words[1], line.substring(line.indexOf(words[1], 4) + words[1].length()).trim());
            } else if (words[0].equals("launch") && words.length == 1) {
                PanelHost.launch();
            } else if (words[0].equals("pick")) {
                PanelHost.pick(line.substring(4).trim().split(","));
            } else if ((words[0].equals("lock") || words[0].equals("unlock")) && words.length == 1) {
                ShareDaemonService.setDeviceLocked(words[0].equals("lock"));
            } else if (words[0].equals("drag") && words.length == 5) {
                PanelHost.drag(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                        Integer.parseInt(words[3]), Integer.parseInt(words[4]));
            } else if (line.matches("p2p peer \\S+ \\d+ .+")) {
                ShadowPanelWifiDirect.peerFound(words[2], Integer.parseInt(words[3]), line.split("\\s+", 5)[4]);
            } else if (words[0].equals("p2p") && words.length == 3 && words[1].equals("connect")) {
                ShadowPanelWifiDirect.peerConnected(words[2]);
            } else if (words[0].equals("p2p") && words.length == 3 && words[1].equals("leave")) {
                ShadowPanelWifiDirect.peerLeft(words[2]);
            } else {
                if (!line.isEmpty()) {
                    System.out.println("Launcher: type tap NAME[,NAME...], touch X Y, drag X1 Y1 X2 Y2,"
                            + " text NAME TEXT, launch, pick PATH[,PATH...], lock, unlock or p2p peer MAC PORT NAME,"
                            + " p2p connect MAC, p2p leave MAC");
                }
                return;
            }
            System.out.println("Launcher: done " + line);
        } catch (RuntimeException e) {
            System.out.println("Launcher: " + line + ": " + e.getMessage());
        }
    }

    /** The run itself, inside Robolectric's sandbox. */
    @RunWith(PanelRunner.class)
    @Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
    public static class Run {
        @Test
        public void run() throws Exception {
            PanelHost.launch();
            boolean up = PanelHost.pumpUntil(() -> PanelHost.homeView() != null
                    && PanelHost.commandPort() > 0 && PanelHost.pin() != null, 60000);
            if (!up) {
                throw new IllegalStateException("the home view, command server or PIN did not come up");
            }
            System.out.println("Launcher: command server on port " + PanelHost.commandPort()
                    + " (" + PanelHost.localAddress() + " and 127.0.0.1), PIN " + PanelHost.pin());
            System.out.println("Launcher: listening on " + PanelHost.ports());
            printVendorServer();
            printAirPlay();
            String taps = System.getProperty("launcher.tap", "");
            if (!taps.isEmpty()) {
                PanelHost.tap(taps.split(","));
                System.out.println("Launcher: tapped " + taps);
            }
            if (taps.contains("home_webcast_switch")) {
                printWebcast();
            }
            printCast();
            String screenshot = screenshot();
            if (screenshot != null && !"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                System.out.println("Launcher: no picture, Robolectric has no native graphics for this machine");
            } else if (screenshot != null) {
                PanelHost.pump(500);
                PanelHost.saveScreen(new File(screenshot));
                System.out.println("Launcher: screen saved to " + screenshot);
            }
            long seconds = Long.getLong("launcher.seconds", Long.MAX_VALUE / 2000);
            long end = System.currentTimeMillis() + seconds * 1000;
            String pin = PanelHost.pin();
            BlockingQueue<String> typed = readConsole();
            while (System.currentTimeMillis() < end) {
                PanelHost.pump(100);
                for (String line; (line = typed.poll()) != null; ) {
                    act(line);
                }
                if (PanelHost.pin() != null && !PanelHost.pin().equals(pin)) {
                    pin = PanelHost.pin();
                    System.out.println("Launcher: PIN " + pin);
                }
            }
            Log.i("Launcher", "stopped");
            AppContext.getServerManager().getCommandServer().stop();
        }
    }
}
