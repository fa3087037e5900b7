/*
 * Lazily created singleton around the native RtmqBase client. It turns native observer callbacks
 * for connect, disconnect, log and data into calls on one ConnectionListener, and it wraps each
 * native call with a debug log that masks tokens and passwords. initAsync stores the listener and
 * posts native init to the main looper, so init runs later on the main thread. The other methods
 * call the native client directly on the caller's thread.
 */
package com.renvivex.library.mc.core;

import android.os.Handler;
import android.os.Looper;

import com.renvivex.library.mc.data.MCConfiguration;
import com.renvivex.rtmq.base.jni.IBaseObserver;
import com.renvivex.rtmq.base.jni.IDataObserver;
import com.renvivex.rtmq.base.jni.LoginErrMsgResponse;
import com.renvivex.rtmq.base.jni.PlatformType;
import com.renvivex.rtmq.base.jni.RtmqBase;
import com.renvivex.rtmq.base.jni.RtmqContext;
import app.util3.MessageLog;

class RtmqWrapper {

  /**
   * onBind and onUnbind receive the raw native result codes and are called synchronously from bind
   * and unbind. The other events come from the native observers.
   */
  public interface ConnectionListener {

    void onBind(int result);

    void onConnected(String cid, String token);

    void onDataReceived(byte[] data, String traceId, String topic);

    void onDisconnected();

    void onJNILogReceived(int level, String message);

    void onUnbind(int result);
  }

  private static RtmqWrapper mInstance;
  private final IBaseObserver mBaseObserver;
  private final Handler mHandler;
  private final IDataObserver mDataObserver;
  /**
   * Set by the first setupObservers call, so the observers are registered with the native client
   * only once, however often init runs.
   */
  private boolean mInit = false;
  private final RtmqBase mRtmqBase;

  /**
   * Replaced by each initAsync call. Until the first call it is null, and every callback checks
   * for null, so events before then are dropped.
   */
  private ConnectionListener mConnectionListener;

  private RtmqWrapper() {
    mHandler = new Handler(Looper.getMainLooper());
    mRtmqBase = new RtmqBase();

    mDataObserver = new IDataObserver() {
      @Override
      public void recvCallback(byte[] data, RtmqContext rtmqContext) {
        // Passes the payload together with the trace id and topic taken from the native context.
        if (mConnectionListener != null) {
          mConnectionListener.onDataReceived(data, rtmqContext.traceId, rtmqContext.topic);
        }
      }
    };
    mBaseObserver = new IBaseObserver() {
      @Override
      public void onConnectCallback(String cid, String token) {
        // Only the log text masks the token; the listener still receives the real token.
        String message = "cid=" + cid + ", token=***";
        MessageLog.debugInfo(message);
        if (mConnectionListener != null) {
          mConnectionListener.onConnected(cid, token);
          mConnectionListener.onJNILogReceived(1, message);
        }
      }

      @Override
      public void onDisconnectCallback(int errorCode, String message) {
        // The listener's onDisconnected carries no error details. The error code and message reach
        // it only through the onJNILogReceived text.
        message = "errorCode=" + errorCode + ", message=" + message;
        MessageLog.debugInfo(message);
        if (mConnectionListener != null) {
          mConnectionListener.onDisconnected();
          mConnectionListener.onJNILogReceived(1, message);
        }
      }

      @Override
      public void onLogCallback(String appId, int pid, String tag, int level, String message) {
        // Builds text such as "net(12):ok" from tag "net", pid 12 and message "ok".
        final String msg = tag + "(" + pid + ")" + ":" + message;
        MessageLog.debugInfo(msg);
        if (mConnectionListener != null) {
          mConnectionListener.onJNILogReceived(level, msg);
        }
      }
    };
  }

  /**
   * Double-checked locking, so only the first concurrent call creates the instance.
   */
  static RtmqWrapper getInstance() {
    if (mInstance == null) {
      synchronized (RtmqWrapper.class) {
        if (mInstance == null) {
          mInstance = new RtmqWrapper();
        }
      }
    }
    return mInstance;
  }

  private void initJni(String domain, String appId, String deviceId, String userId, String token,
                       String data) {
    // Attaches the observers (on the first call only) before native init starts.
    setupObservers();

    Integer platformId = MCConfiguration.getPlatformId();
    if (platformId == null) {
      // Falls back to the ordinal of ANDROID, so reordering the PlatformType constants would
      // change the id sent to native init.
      platformId = PlatformType.ANDROID.ordinal();
    }
    mRtmqBase.init(domain, appId, deviceId, userId, token, platformId, data);
    MessageLog.debugInfo("JNI init, domain: " + domain + ", appId: " + appId + ", did: " + deviceId
        + ", uid: " + userId + ", token: ***" + ", data: " + data);
    MessageLog.debugInfo("JNI init, version: " + mRtmqBase.getVersion());
  }

  private void setupObservers() {
    if (mInit) {
      return;
    }
    mInit = true;
    mRtmqBase.setBaseObserver(mBaseObserver);
    mRtmqBase.setDataObserver(mDataObserver);
  }

  void bind(String userId, String password, String auth) {
    int bindResult = mRtmqBase.Bind(userId, password, auth);
    MessageLog.debugInfo("JNI bind with uid: " + userId + ", pwd: ***" + ", auth: ***"
        + ", result: " + bindResult);
    if (mConnectionListener != null) {
      mConnectionListener.onBind(bindResult);
    }
  }

  void enableHttpProtocol(boolean enable) {
    MessageLog.debugInfo("JNI enableHttpProtocol: " + enable);
    mRtmqBase.enableHttpProtocol(enable);
  }

  void exit() {
    mRtmqBase.exit();
    MessageLog.debugInfo("JNI exit");
  }

  int getHeartbeat() {
    int heartbeat = mRtmqBase.getHeartbeat();
    MessageLog.debugInfo("JNI getHeartbeat: " + heartbeat);
    return heartbeat;
  }

  LoginErrMsgResponse getRecentlyLoginErrMsg() {
    LoginErrMsgResponse response = mRtmqBase.getRecentlyLoginErrMsg();
    MessageLog.debugInfo("JNI getRecentlyLoginErrMsg: " + response);
    return response;
  }

  void initAsync(String domain, String appId, String did, String uid, String token, String data,
                 ConnectionListener listener) {
    mConnectionListener = listener;
    // The listener is stored at once, but init is deferred: initAsync returns before initJni runs,
    // and on the main thread it runs only after the current message.
    mHandler.post(() -> initJni(domain, appId, did, uid, token, data));
  }

  boolean isConnected() {
    boolean isConnected = mRtmqBase.isConnected();
    MessageLog.debugInfo("JNI isConnected: " + isConnected);
    return isConnected;
  }

  void reconnect() {
    mRtmqBase.reconnect();
    MessageLog.debugInfo("JNI reconnect");
  }

  boolean setHeartbeat(int heartbeat) {
    int result = mRtmqBase.setHeartbeat(heartbeat);
    MessageLog.debugInfo("JNI setHeartbeat in second: " + heartbeat + ", result: " + result);
    // A native result of 0 means success; any other code returns false.
    return result == 0;
  }

  void setLogLevel(int logLevel) {
    MessageLog.debugInfo("JNI setLogLevel with level: " + logLevel);
    mRtmqBase.setLogLevel(logLevel);
  }

  void unbind(String userId) {
    int result = mRtmqBase.Unbind(userId);
    MessageLog.debugInfo("JNI unbind with uid: " + userId + ", result: " + result);
    if (mConnectionListener != null) {
      mConnectionListener.onUnbind(result);
    }
  }
}
