/*
 * Turns Android network and hotspot events into NetworkCallback calls. Wi-Fi and Ethernet enables
 * are forwarded directly with types 1 and 3. Other events run checkApAsync, which queries
 * ApManager on a new thread and delivers a (hasAP, ip, ssid) result on the main thread; that
 * result is mapped to an enable with type 13 or a disable with code 21. Only one check is tracked
 * in checkDisposable, and a new check, a Wi-Fi or Ethernet enable, or release disposes the check
 * in flight. release sets callback to null, so event methods must not be called after it.
 */
package pincode;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;
import android.text.TextUtils;

import com.talretec.share.daemon.sdk.model.ApInfo;
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper;
import com.renvivex.obvara.server.module.base.pin.IPinProducer;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import java.io.IOException;

import hotspot.ApManager;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import log.Logger;

public abstract class BasePINProducer implements IPinProducer {
    /**
     * The tag is the runtime subclass's simple name, so logs show, for example, "ApPINProducer".
     */
    protected final String tag = getClass().getSimpleName();
    protected Context context;
    protected NetworkCallback callback;

    /**
     * Handle of the most recent hotspot check; it is null until the first check starts.
     */
    private Disposable checkDisposable;

    public BasePINProducer(Context context, NetworkCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Runs on the thread chosen in checkApAsync, and the integer argument is ignored. It returns
     * the wrapper's ApInfo only when the hotspot is open and the wrapper is non-null and valid;
     * otherwise it returns a new ApInfo, so the stream still emits one item.
     */
    private ObservableSource queryApInfo(Integer integer) throws RemoteException, IOException {
        boolean isAPOpened = ApManager.isApOpened();
        Logger.debug(tag, "checkAP at thread: " + Thread.currentThread().getName()
                + ": " + isAPOpened);
        ApInfoWrapper wrapper = ApManager.getApInfo();
        if (isAPOpened && wrapper != null && wrapper.isValidInfo()) {
            return Observable.just(wrapper.getApInfo());
        }
        return Observable.just(new ApInfo());
    }

    /**
     * Runs on the main thread. It reports false, 0 and null when the info is empty or when the
     * host IP or SSID is blank; otherwise it converts the host IP string to an int with
     * SystemUtil.
     */
    private void notifyCheckResult(CheckResultCallback checkCallback, ApInfo info) {
        Logger.debug(tag, "notify check result at thread: " + Thread.currentThread().getName());
        if (info.isEmptyInfo()) {
            checkCallback.onCheckResult(false, 0, null);
        } else {
            String hostIp = info.getHostIp();
            String ssid = info.getSsid();
            Logger.debug(tag, "Hotspot hostIp:" + hostIp + ", ssid:" + ssid);
            if (TextUtils.isEmpty(hostIp) || TextUtils.isEmpty(ssid)) {
                checkCallback.onCheckResult(false, 0, null);
            } else {
                int hostIpInt = SystemUtil.ipStringToInt(hostIp);
                checkCallback.onCheckResult(true, hostIpInt, ssid);
            }
        }
    }

    private void applyApDisableResult(boolean hasAp, int ip, String ssid) {
        if (hasAp) {
            callback.onNetworkEnable(ip, ssid, 13);
        } else {
            callback.onNetworkDisable(21);
        }
    }

    private void applyApEnableResult(boolean hasAp, int ip, String ssid) {
        if (hasAp) {
            callback.onNetworkEnable(ip, ssid, 13);
        } else {
            callback.onNetworkDisable(21);
        }
    }

    private void applyAndroidDisableResult(boolean hasAp, int ip, String ssid) {
        Logger.debug(tag, "onAndroidNetworkDisable===hasAp: " + hasAp +
                " hostIp: " + ip +
                " ssid: " + ssid +
                " ethernetIp: " + SystemUtil.getDeviceIp());
        if (hasAp) {
            callback.onNetworkEnable(ip, ssid, 13);
        } else {
            callback.onNetworkDisable(21);
        }
    }

    /**
     * Only enables; a missing hotspot leaves the callback untouched.
     */
    private void applyEnableOnly(boolean hasAp, int ip, String ssid) {
        if (hasAp) {
            callback.onNetworkEnable(ip, ssid, 13);
        }
    }

    /**
     * Disposing the previous check first means only the newest request's callback can fire, and
     * earlier callbacks are dropped. Errors thrown by queryApInfo are only logged, so that request
     * gets no callback.
     */
    protected void checkApAsync(final CheckResultCallback checkCallback) {
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            Logger.debug(tag, "cancel last check");
            checkDisposable.dispose();
        }
        // Query the hotspot state off the caller's thread and deliver the result through the callback
        checkDisposable = Observable.just(1)
                .flatMap(value -> queryApInfo(value))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apInfo -> notifyCheckResult(checkCallback, (ApInfo) apInfo),
                        throwable -> Logger.debug(tag, "check AP failed: " + throwable));
    }

    public void onApDisable() {
        Logger.debug(tag, "onAPDisable");
        // Skips when the device has a Wi-Fi IP or Ethernet. Only when both are absent does the
        // hotspot state decide, and a missing hotspot disables with 21.
        if (SystemUtil.getWifiIpAddress() != 0) {
            Logger.debug(tag, "onAPDisable return");
            return;
        }
        // 连接了以太网
        if (SystemUtil.isEthernetConnected()) {
            return;
        }
        checkApAsync((hasAp, ip, ssid) -> applyApDisableResult(hasAp, ip, ssid));
    }

    public void onApEnable() {
        if (SystemUtil.getWifiIpAddress() != 0) {
            return;
        }
        // 连接了以太网
        if (SystemUtil.isEthernetConnected()) {
            return;
        }
        checkApAsync((hasAp, ip, ssid) -> applyApEnableResult(hasAp, ip, ssid));
    }

    /**
     * Unlike onApDisable, there is no Wi-Fi or Ethernet precheck here, so the hotspot check always
     * runs.
     */
    public void onAndroidNetworkDisable() {
        Logger.debug(tag, "call android network disable");
        checkApAsync((hasAp, ip, ssid) -> applyAndroidDisableResult(hasAp, ip, ssid));
    }

    public void notifyAndroidNetworkEnable(int type, String ssid, int hostIp) {
        // A Wi-Fi enable is reported at once, and any pending hotspot check is cancelled so that a
        // late result cannot override it.
        if (type == ConnectivityManager.TYPE_WIFI) {
            Logger.debug(tag, "onAndroidNetworkEnable: TYPE_WIFI");
            callback.onNetworkEnable(hostIp, ssid, 1);
            if (checkDisposable != null && !checkDisposable.isDisposed()) {
                Logger.debug(tag, "WIFI enabled: cancel check AP");
                checkDisposable.dispose();
            }
        } else if (type == 3) {
            callback.onNetworkEnable(hostIp, ssid, 3);
            if (checkDisposable != null && !checkDisposable.isDisposed()) {
                Logger.debug(tag, "ETH enabled: cancel check AP");
                checkDisposable.dispose();
            }
        } else {
            // Other types only enable on a found hotspot and never disable.
            checkApAsync((hasAp, ip, ssid1) -> applyEnableOnly(hasAp, ip, ssid1));
        }
    }

    public void notifyNetworkInit(int ip, String ssid, int type) {
        // An ip of 0 means no network, which disables with 21; otherwise the caller's type is
        // passed through unchanged.
        if (ip != 0) {
            callback.onNetworkEnable(ip, ssid, type);
        } else {
            callback.onNetworkDisable(21);
        }
    }

    public void release() {
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
        // Subclasses must unregister receivers before calling this method, because it sets context
        // to null.
        context = null;
        callback = null;
    }

    /**
     * Delivered on the main thread; hasAP false always comes with ip 0 and ssid null.
     */
    interface CheckResultCallback {
        void onCheckResult(boolean hasAP, int ip, String ssid);
    }
}
