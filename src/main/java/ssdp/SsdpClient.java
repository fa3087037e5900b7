/*
 * Finds services of one search target and keeps a table of those still alive. startSearch sets the
 * target and installs the connector's listeners; after start, each channel bind restarts a
 * 5-second M-SEARCH multicast delivered on the main thread. Answers and alive notices for the
 * target add new services keyed by USN and report them found, or restart their 11-second expiry; a
 * bye or an expired timer removes the service and reports it lost. The table is guarded by the
 * client's monitor because datagrams arrive on network threads while expiry runs on the main
 * looper.
 */
package ssdp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import io.netty.channel.Channel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import log.Logger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SsdpClient extends SsdpConnector {

  private String searchTarget;
  private ServiceListener listener;
  private Map services = new HashMap();
  private Disposable timerSubscription;

  /**
   * Main-looper handler whose what=1 messages carry a ServiceInfo2 and fire when that service has
   * not been heard from for 11 seconds; removing the message is how a service's expiry is
   * cancelled.
   */
  private final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        ServiceInfo2 info = (ServiceInfo2) msg.obj;
        Logger.info("SSDPClient", "handleMessage SEARCH_TIMEOUT_MSG:" + info);
        if (info != null) {
          // Same lock as the synchronized handlers, since responses arrive on a network thread
          // while this runs on the main thread.
          synchronized (SsdpClient.this) {
            SsdpClient.this.services.remove(info.getUniqueId());
          }
          if (SsdpClient.this.listener != null) {
            SsdpClient.this.listener.onServiceLost(info);
          }
        }
      }

    }
  };

  public SsdpClient(Context context, String multicastIp) {
    super(context, multicastIp);
  }

  private synchronized void handleBye(String msg) {
    String id = SsdpParser.parseUsn(msg);
    if (TextUtils.isEmpty(id)) {
      Logger.error("SSDPClient", "Parse bye error, receive data:" + msg);
    } else {
      Logger.info("SSDPClient", "handleBye:" + id);

      if (services.containsKey(id)) {
        ServiceInfo2 info = (ServiceInfo2) services.remove(id);
        if (listener != null) {
          listener.onServiceLost(info);
        }

        removeTimeout(info);
      }
    }
  }

  /**
   * Runs on the receiving channel's thread with the client lock held, so onServiceFound is called
   * from there, while onServiceLost after a timeout is called on the main thread.
   */
  private synchronized void handleResponse(String msg) {
    ServiceInfo2 info = SsdpParser.parseServiceInfo(msg);
    String id = info.getUniqueId();
    if (TextUtils.isEmpty(id)) {
      Logger.error("SSDPClient", "Parse response error, receive data:" + msg);
    } else {
      // A repeat answer for a known id keeps the first stored instance and only restarts its
      // timer, because removeMessages matches the pending message by that exact object; the newly
      // parsed fields are discarded.
      if (!services.containsKey(id)) {
        services.put(id, info);
        if (listener != null) {
          listener.onServiceFound(info);
        }

        scheduleTimeout(info);
      } else {
        //Refresh the ttl
        refreshTimeout((ServiceInfo2) services.get(id));
      }
    }
  }

  private void onReceive(Channel channel, String localIp, String msg, String ip, int port) {
    String type = SsdpParser.parseSearchTarget(msg);
    // Messages whose ST header is missing or differs from the target given to startSearch are
    // ignored; both search answers and alive notices go to handleResponse.
    if (TextUtils.isEmpty(type) || !type.equals(searchTarget)) {
      return;
    }

    if (msg.contains("HTTP/1.1 200 OK") || msg.contains("ssdp:alive")) {
      handleResponse(msg);
    } else if (msg.contains("ssdp:bye")) {
      handleBye(msg);
    }
  }

  void removeTimeout(ServiceInfo2 info) {
    timeoutHandler.removeMessages(1, info);
  }

  void refreshTimeout(ServiceInfo2 info) {
    removeTimeout(info);
    scheduleTimeout(info);
  }

  void scheduleTimeout(ServiceInfo2 info) {
    Message msg = timeoutHandler.obtainMessage(1);
    msg.obj = info;
    // Searches go out every 5 s, so a service last heard at t=0 s expires at t=11 s, after missing
    // the searches sent at 5 s and 10 s.
    timeoutHandler.sendMessageDelayed(msg, 11000L);
  }

  private void sendSearch(Long l) {

    String msg = SsdpMessages.buildSearch(searchTarget, "239.255.255.250", 1990);
    sendMulticast(msg, null);

  }

  private void stopTimer() {
    if (timerSubscription != null && !timerSubscription.isDisposed()) {
      timerSubscription.dispose();
    }

    timerSubscription = null;
  }

  private void startTimer() {
    // Each channel bind calls this, so stopping first keeps a single interval; with zero initial
    // delay the first search leaves at once.
    stopTimer();

    timerSubscription = Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread()).subscribe(this::sendSearch);
  }

  public void startSearch(String searchTarget) {
    this.searchTarget = searchTarget;
    setMessageListener((channel, localIp, msg, ip, port) -> {
      SsdpClient.this.onReceive(channel, localIp, msg, ip, port);
    });

    setConnectionListener(new ConnectionListener() {
      public void onClose() {
      }

      public void onBind(Channel channel, String ip) {
        SsdpClient.this.startTimer();
      }
    });
  }

  public void setListener(ServiceListener listener) {
    this.listener = listener;
  }

  @Override
  public void stop() {
    super.stop();
    stopTimer();

    // A null object removes every pending what=1 message, so services still listed are dropped
    // without onServiceLost.
    removeTimeout(null);
    synchronized (this) {
      services.clear();
    }
  }
}
