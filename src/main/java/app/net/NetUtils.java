package app.net;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import app.common.AppContextHolder;

import io.netty.channel.Channel;

/**
 * Network helpers of the cast library: free ports, the peer of a channel, this device's MAC
 * address and stable id, the user agent and the MIME type of a cast audio codec.
 */
public final class NetUtils {
    private NetUtils() {
    }

    public static boolean isPortFree(int port) {
        try (ServerSocket ignored = new ServerSocket(port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The preferred port when it is free, else the next free one above it. */
    public static int availablePort(int preferred) {
        for (int port = preferred; port <= 65535; port++) {
            if (isPortFree(port)) {
                return port;
            }
        }
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            return preferred;
        }
    }

    public static String remoteHost(Channel channel) {
        SocketAddress address = channel.remoteAddress();
        if (address instanceof InetSocketAddress) {
            InetSocketAddress inet = (InetSocketAddress) address;
            return inet.getAddress() != null ? inet.getAddress().getHostAddress() : inet.getHostString();
        }
        return "";
    }

    /** The IP of the sender on a cast message channel (the launching sender's, for LAUNCH). */
    public static String remoteHost(app.cast.transport.MessageChannel channel) {
        SocketAddress address = channel.remoteAddress();
        if (address instanceof InetSocketAddress) {
            InetSocketAddress inet = (InetSocketAddress) address;
            return inet.getAddress() != null ? inet.getAddress().getHostAddress() : inet.getHostString();
        }
        return "";
    }

    public static int remotePort(Channel channel) {
        SocketAddress address = channel.remoteAddress();
        return address instanceof InetSocketAddress ? ((InetSocketAddress) address).getPort() : 0;
    }

    public static String remoteHostPort(Channel channel) {
        return remoteHost(channel) + ":" + remotePort(channel);
    }

    /**
     * The MAC address ("aa:bb:cc:dd:ee:ff") of the first network interface that has one,
     * Wi-Fi's as Android reports it otherwise; "" when none is known.
     */
    public static String macAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length != 6 || nif.isLoopback()) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    if (text.length() > 0) {
                        text.append(':');
                    }
                    text.append(String.format(Locale.US, "%02x", b));
                }
                return text.toString();
            }
        } catch (Exception e) {
            // fall back to Wi-Fi's own report below
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    /** A UUID that stays the same for this device and app: made from the Android id. */
    public static String uniqueDeviceName() {
        Context context = AppContextHolder.getContext();
        String androidId = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId != null ? androidId : Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static String userAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent
                : "Dalvik (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** The MediaCodec MIME type for a cast audio codec name such as "aac" or "opus". */
    public static String codecMimeType(String codecName) {
        String name = codecName == null ? "" : codecName.toLowerCase(Locale.ROOT);
        switch (name) {
            case "aac":
                return "audio/mp4a-latm";
            case "opus":
                return "audio/opus";
            case "vorbis":
                return "audio/vorbis";
            case "mp3":
                return "audio/mpeg";
            default:
                return "audio/" + name;
        }
    }
}
