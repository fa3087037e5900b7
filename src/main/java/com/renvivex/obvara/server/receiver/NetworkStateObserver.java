/*
 * Watches Wi-Fi and Ethernet networks and reports to one listener. It reports either enabled, with
 * the type, IP value and name of the first valid network, or disabled. useBroadcastListening
 * returns false, so startObserving registers a ConnectivityManager network callback and
 * stopObserving unregisters it. Each onAvailable or onLost re-scans all networks in
 * handleNetworkChange. connectivityManager is assigned only in listenNetwork, so stopObserving and
 * the callbacks depend on startObserving having run first.
 */
package com.renvivex.obvara.server.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renvivex.obvara.server.R;

import app.common.AppContextHolder;

import log.Logger;

import java.util.List;

import app.network.NetworkInfo2;

/**
 * 用于监听网络的状态，包括部分异常场景
 */
public class NetworkStateObserver extends BroadcastReceiver {
    private static final String TAG = NetworkStateObserver.class.getSimpleName();
    /**
     * Kept for the observer's lifetime, both to register and unregister and to get the
     * ConnectivityManager.
     */
    private Context context;
    private NetworkStateListener listener;
    /**
     * Stays null until listenNetwork runs. handleNetworkChange and stopListenNetwork dereference
     * it without a check.
     */
    private ConnectivityManager connectivityManager;

    public NetworkStateObserver(Context context) {
        this.context = context;
    }

    /**
     * Because the broadcast branch is never taken, this always goes to listenNetwork.
     */
    public void startObserving() {
        Logger.log(TAG, "startObserveNetwork");
        if (useBroadcastListening()) {
            listenConnectivityBroadcast();
        } else {
            listenNetwork();
        }
    }

    public void stopObserving() {
        if (useBroadcastListening()) {
            context.unregisterReceiver(this);
        } else {
            stopListenNetwork();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
    }

    public void setOnNetworkStateChangeListener(NetworkStateListener l) {
        listener = l;
    }

    private void listenConnectivityBroadcast() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
    }

    private void listenNetwork() {
        Logger.log(TAG, "start listenNetwork");
        // A request that adds two transport types is matched by a network that has either of them,
        // so Ethernet and Wi-Fi both trigger the callback.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET) // 以太网
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) // Wi-Fi
                .build();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getAllNetworks is not limited to the requested transports. With no networks at all,
        // disabled is reported at once, and the callback is still registered so a later network is
        // picked up.
        Network[] networks = connectivityManager.getAllNetworks();
        if (networks.length == 0) {
            notifyNetworkDisabled();
        }
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    /**
     * Both callbacks go through handleNetworkChange, which re-reads every network instead of
     * relying on the single one passed in. onLost passes the lost network so the scan can exclude
     * it.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            Logger.log(TAG, "network onAvailable： " + network);
            handleNetworkChange(false,network);
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            Logger.log(TAG, "network onLost " + network);
            handleNetworkChange(true,network);
        }
    };

    /**
     * 处理候选网络
     * @param isLost 是否为网络丢失
     */
    private void handleNetworkChange(boolean isLost,@Nullable Network network) {
        // An empty network list is treated as disabled whether the event was an arrival or a loss.
        Network[] networks = connectivityManager.getAllNetworks();
        if (networks.length == 0) {
            notifyNetworkDisabled();
            return;
        }

        // The lost network's slot is set to null rather than removed, so fromNetworks may get an
        // array with null entries. Example: three networks with the lost one at index 1 give the
        // count 2 and the array [a, null, c]. If the count drops to 0, disabled is reported.
        if (isLost) {
            //先排除已丢失的网络
            int availableNetCount = networks.length;
            for (int i = 0; i < networks.length; i++) {
                if (networks[i].equals(network)) {
                    Logger.log(TAG, "skip this network: " + network);
                    networks[i] = null;
                    availableNetCount -= 1;
                }
            }
            if (availableNetCount == 0) {
                notifyNetworkDisabled();
                return;
            }
        }

        // The localized Ethernet label resource is passed to fromNetworks together with the
        // filtered array.
        List<NetworkInfo2> networkInfos = NetworkInfo2.fromNetworks(connectivityManager, networks,
                AppContextHolder.getContext().getString(R.string.connect_ethernet));
        // 检测网络是否可用
        Logger.log(TAG, "decideWhichNetworkToUse===size: " + networkInfos.size());
        if (networkInfos.size() != 0) {
            Logger.log(TAG, networkInfos.toString());
            boolean hasValidNetwork = false;
            // The first valid entry in list order wins, so each change produces at most one
            // enabled notification. If no entry is valid, disabled is reported instead.
            for (NetworkInfo2 networkInfo : networkInfos) {
                Logger.log(TAG, "network isValid: " + networkInfo.isValid());
                if (networkInfo.isValid()) {
                    //网络可用时，走启用逻辑
                    Logger.log(TAG, "truely call onNetworkEnable");
                    notifyNetworkEnabled(networkInfo.getType(), networkInfo.getIpValue(), networkInfo.getName());
                    hasValidNetwork = true;
                    break;
                }
            }
            if (!hasValidNetwork) {
                notifyNetworkDisabled();
            }
        } else {
            Logger.log(TAG, "onNetworkDisable");
            notifyNetworkDisabled();
        }
    }

    private void stopListenNetwork() {
        Logger.log(TAG, "stop listenerNetwork");
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    /**
     * Without a listener, nothing is logged or delivered.
     */
    private void notifyNetworkEnabled(int networkType, int ip, String extraInfo) {
        if (listener != null) {
            Logger.log(TAG, "onReceiveNetworkEnable networkType: " + networkType
                    + " ip: " + ip + " extraInfo: " + extraInfo);
            listener.onReceiveNetworkEnable(networkType, ip, extraInfo);
        }
    }

    private void notifyNetworkDisabled() {
        if (listener != null) {
            Logger.log(TAG, "onReceiveNetworkDisable");
            listener.onReceiveNetworkDisable();
        }
    }

    /**
     * The hard-coded false makes the network-callback path the only one taken by startObserving
     * and stopObserving.
     */
    private boolean useBroadcastListening() {
        return false;
    }

    /**
     * address carries the int value from NetworkInfo2.getIpValue, and name carries the network's
     * name.
     */
    public interface NetworkStateListener {
        void onReceiveNetworkEnable(int type, int address, String name);

        void onReceiveNetworkDisable();
    }
}
