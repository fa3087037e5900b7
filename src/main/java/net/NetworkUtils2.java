package net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class NetworkUtils2 {

  /**
   * Check whether any network available by now.
   *
   *
   * @return true if any network is available. false if not.
   */
  public static boolean isNetworkAvailable(Context context) {
    // The active network is preferred. the Wi-Fi network is consulted only when there is no active
    // network. With neither present, the result is false.
    ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService("connectivity");
    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    NetworkInfo wifiNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if (networkInfo != null) {
      return networkInfo.isAvailable();
    } else {
      return wifiNetwork != null ? wifiNetwork.isAvailable() : false;
    }
  }
}
