/*
 * Advertises this device as a network service and runs a local server, both driven by one
 * ServiceConfig held in a lazily created process-wide singleton. start fills in a default config
 * if none was set, taking the host from the Wi-Fi address or a network interface. It then picks
 * the port through NetUtils.availablePort, builds the TXT records, registers an NsdPublisher and
 * starts an ExcludedStates server. stop releases both and clears them, but keeps the config for
 * the next start.
 */
package cast.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.evrebex.libcast.CastApp;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.Enumeration;
import java.util.HashMap;

import cast.server.ExcludedStates;

import log.Logger;
import app.net.NetUtils;

import discovery.NsdPublisher;
import discovery.Publisher;
import discovery.ServiceDescription;

public class CastServiceManager {
    /**
     * volatile so that a thread taking the unlocked fast path in getInstance sees a fully
     * constructed object.
     */
    private static volatile CastServiceManager instance;

    /**
     * Null until setConfig or start runs; getServiceName, getServicePort and buildTxtRecords
     * dereference it, so one of those must come first.
     */
    private ServiceConfig config;
    private Publisher publisher;
    private ExcludedStates castServer;
    private Context context;

    private CastServiceManager() {
        context = CastApp.getApplicationContext();
    }

    /**
     * Reads the application label through its resource id; the fixed fallback name is used only
     * when the package lookup throws NameNotFoundException.
     */
    private String getAppLabel() {
        String label = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            int labelRes= packageInfo.applicationInfo.labelRes;
            label = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            label = "ScreenShare Pro";
        }
        return label;
    }

    /**
     * Uses the Wi-Fi connection's IPv4 address first and scans network interfaces only when that
     * gives null; returns null if both fail.
     */
    private InetAddress findLocalAddress() {
        String logTag = "ServiceManager";
        WifiManager wifiManager = (WifiManager) CastApp.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        InetAddress localAddress = null;
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            int ipAddress = wifiInfo.getIpAddress();

            // Convert little-endian to big-endian if needed
            if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                // WifiInfo puts the first octet in the low byte, so on a little-endian host
                // 0x0501A8C0 becomes 0xC0A80105, which is 192.168.1.5.
                ipAddress = Integer.reverseBytes(ipAddress);
            }

            try {
                // toByteArray gives two's-complement bytes, so 0xC0A80105 yields four bytes; an
                // address of 0, as when Wi-Fi is not connected, yields one byte, which
                // getByAddress rejects, leaving localAddress null for the fallback.
                localAddress = InetAddress.getByAddress(BigInteger.valueOf(ipAddress).toByteArray());
            } catch (UnknownHostException e) {
                Logger.info(logTag,"catch exception when getInetAddress\n " + e);
            }
        }

        Logger.info(logTag,"WifiManager get addr:" + (localAddress != null ? localAddress.getHostAddress() : "null"));

        InetAddress finalAddress = localAddress;
        if (finalAddress == null) {
            // Fall back to the last non-loopback IPv4 address of any interface
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                    NetworkInterface networkInterface = en.nextElement();
                    Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                    Logger.info(logTag,"en.hasMoreElements():" + networkInterface.getDisplayName());
                    while (enumIpAddr.hasMoreElements()) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        Logger.info(logTag,"enumIpAddr.hasMoreElements() getInetAddress:" + inetAddress.getHostAddress() + " isLoop:" + inetAddress.isLoopbackAddress());
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            Logger.info(logTag,"Find InetAddress:" + inetAddress);
                            finalAddress = inetAddress;
                        }
                    }
                }
            } catch (SocketException ex) {
                Logger.error("catch exception\n" + ex);
            }
        }

        Logger.info(logTag,"return final Address:" + (finalAddress != null ? finalAddress.getHostAddress() : "null"));
        return finalAddress;
    }

    /**
     * The lock is taken only while instance is still null, and the second check stops two racing
     * threads from both constructing.
     */
    public static CastServiceManager getInstance() {
        if (instance == null) {
            synchronized (CastServiceManager.class) {
                if (instance == null) {
                    instance = new CastServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilt on each start from the current config name; bs is the MAC address without colons,
     * and cd and id both hold the unique device name without dashes.
     */
    private HashMap buildTxtRecords() {
        HashMap hashMap = new HashMap();
        hashMap.put("bs", NetUtils.macAddress(CastApp.getApplicationContext()).replaceAll(":",""));
        hashMap.put("ca", "4101");
        hashMap.put("cd", NetUtils.uniqueDeviceName().replaceAll("-",""));
        hashMap.put("fn", config.getName());
        hashMap.put("ic", "/setup/icon.png");
        hashMap.put("id", NetUtils.uniqueDeviceName().replaceAll("-",""));
        hashMap.put("md", "ScreenSharePro");
        hashMap.put("nf", "1");
        hashMap.put("rm", "");
        hashMap.put("rmodel", "ScreenSharePro");
        hashMap.put("rs", "");
        hashMap.put("st", "0");
        hashMap.put("ve", "05");
        return hashMap;
    }

    public String getServiceName() {
        return config.getName();
    }

    public void setConfig(ServiceConfig config) {
        this.config = config;
    }

    public int getServicePort() {
        return config.getPort();
    }

    /**
     * A repeat call re-resolves the port and rebuilds the description, but keeps the existing
     * publisher and server, since each is created only when null.
     */
    public void start() {
        if (config == null) {
            String logTag = "ServiceManager";
            Logger.info(logTag,"not set service config, will use a default one");

            InetAddress localAddress = findLocalAddress();
            if (localAddress == null) {
                Logger.warn(logTag,"Error when getInetAddress");
            }
            // With no address found, the host becomes an empty string; port 8009 is only the
            // starting value passed to NetUtils.availablePort below.
            config = ServiceConfig.ServiceConfigBuilder.create()
                    .withName(getAppLabel())
                    .withHost(localAddress != null ? localAddress.getHostAddress() : "")
                    .withPort(8009)
                    .build();
        }

        int port = NetUtils.availablePort(config.getPort());

        // Writing the result back makes getServicePort report the advertised port, and a later
        // start begins its search from it.
        config.setPort(port);

        HashMap txtRecords = buildTxtRecords();
        ServiceDescription description = new ServiceDescription("_googlecast._tcp,_0F5096E8,_674A0243,_85CDB22F,_233637DE", config.getName(), config.getHost(), port, txtRecords);
        if (publisher == null) {
            publisher = new NsdPublisher();
            publisher.configure(description);
            publisher.register();
        }

        if (castServer == null) {
            String id = NetUtils.uniqueDeviceName().replaceAll("-","");
            // The server id is built the same way as the id TXT record, so the advertised id and
            // the server id match.
            castServer = new ExcludedStates(context, config.getHost(), id, config.getName());
            castServer.start();
        }
    }

    /**
     * Clearing the fields lets the next start recreate both objects; config is left as is, so the
     * same name and host are reused.
     */
    public void stop() {
        if (publisher != null) {
            publisher.release();
            publisher = null;
        }

        if (castServer != null) {
            castServer.stop();
            castServer = null;
        }
    }
}
