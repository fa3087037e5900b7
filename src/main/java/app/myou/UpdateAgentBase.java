/*
 * Checks for an app update and manages downloading the package, reporting results through listener
 * callbacks. checkUpdate validates its input and runs the subclass's requestUpdate on an IO
 * thread, then on the main thread turns the reply into a result code while saving or clearing the
 * policy id in OTA preferences. startDownload starts a download task with one shared listener and
 * stores the caller's callback by task id, so the listener can route each task's events to it.
 * isDownloaded, install and cancelDownload find the task again from the same download URL and save
 * path.
 */
package app.myou;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import app.events.PlaybackEventListener;

import callback.UpdateCallback;
import callback.UpdateListener2;

import com.renvivex.libmyousdk.model.AppUpdateInfo;
import com.renvivex.libmyousdk.model.IUpdateInfo;

import config.AppContextHolder;

import download.DownloadManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.NetworkUtils2;
import net.OtaPreferences;


public abstract class UpdateAgentBase {

  /**
   * Maps task id to UpdateCallback. onStopped and onError remove the entry while the other events
   * only read it, so a callback keeps receiving events until its task stops or fails.
   */
  private Map pendingCallbacks = new HashMap();

  private PlaybackEventListener downloadListener =
      new PlaybackEventListener() {

        @Override
        public void onStart(String taskId) {}

        @Override
        public void onPause(String taskId) {
          UpdateCallback callback = (UpdateCallback) pendingCallbacks.get(taskId);
          if (callback != null) {
            callback.onPause();
          }
        }

        @Override
        public void onStopped(String taskId) {
          UpdateCallback callback = (UpdateCallback) pendingCallbacks.remove(taskId);
          if (callback != null) {
            callback.onStopped();
          }
        }

        @Override
        public void onProgress(String taskId, long fileSize) {
          // The download listener's progress event carries only the file size and is passed on as
          // the callback's start notice; byte counts reach the callback through onSeek.
          UpdateCallback callback = (UpdateCallback) pendingCallbacks.get(taskId);
          if (callback != null) {
            callback.onStart(fileSize);
          }
        }

        @Override
        public void onSeek(String taskId, long downloaded, long fileSize) {
          UpdateCallback callback = (UpdateCallback) pendingCallbacks.get(taskId);
          if (callback != null) {
            callback.onProgress(downloaded, fileSize);
          }
        }

        @Override
        public void onError(String taskId, int errorCode, String errorMsg) {
          UpdateCallback callback = (UpdateCallback) pendingCallbacks.remove(taskId);
          if (callback != null) {
            callback.onFailure(errorCode, errorMsg);
          }
        }

        @Override
        public void onLoad(String taskId, String filePath) {
          // The callback stays: a finished task that install() restarts (a firmware whose MD5 does
          // not match) reports to it again.
          UpdateCallback callback = (UpdateCallback) pendingCallbacks.get(taskId);
          if (callback != null) {
            callback.onSuccess(filePath);
          }
        }
      };

  private void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  // Result codes: 0 no update, 1 update available, 2 request failed, 3 no network
  public void checkUpdate(
      String currentVersion,
      UpdateListener2 updateListener,
      String deviceMac,
      String appKey,
      String additionalInfo,
      String requestHeaders) {
    // The network is checked before the arguments, so with no network the listener gets code 3 and
    // the remaining checks are skipped.
    if (!NetworkUtils2.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
      updateListener.onUpdateResult(3, null);
      return;
    }
    // Each failed check throws IllegalArgumentException on the caller's thread, before any request
    // is made.
    if (TextUtils.isEmpty(appKey)) {
      throwIllegalArgument("AppKey is null, you need call MYouConfig.setAppKey(String appKey)");
    }
    if (TextUtils.isEmpty(currentVersion)) {
      throwIllegalArgument("currentVersion is null");
    }
    if (updateListener == null) {
      throwIllegalArgument("updateListener is null");
    }
    if (TextUtils.isEmpty(deviceMac)) {
      throwIllegalArgument("deviceMac is empty");
    }
    // The request is subscribed on the IO scheduler and observed on the Android main thread, so
    // updateListener receives codes 0, 1 and 2 on the main thread.
    requestUpdate(
            currentVersion,
            updateListener,
            deviceMac,
            appKey,
            additionalInfo,
            requestHeaders)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer() {
              public void handleUpdateInfo(IUpdateInfo iUpdateInfo) {
                // A reply with an update stores its policy id, which MYouUpdateAgent sends with
                // the next check; a reply without one resets the stored id.
                if (iUpdateInfo.isHasUpdate()) {
                  OtaPreferences.getInstance().setPolicyId(iUpdateInfo.getPolicyId());
                  updateListener.onUpdateResult(1, iUpdateInfo);
                  return;
                }
                OtaPreferences.getInstance().resetPolicyId();
                updateListener.onUpdateResult(0, null);
              }

              @Override
              public void accept(Object obj) {
                handleUpdateInfo((IUpdateInfo) obj);
              }
            },
            new Consumer() {
              public void handleError(Throwable th) {
                Log.e("UpdateAgent", "accept: ", th);
                // Any error emitted by the request observable is logged and reported as code 2.
                updateListener.onUpdateResult(2, null);
              }

              @Override
              public void accept(Object obj) {
                handleError((Throwable) obj);
              }
            });
  }

  /**
   * Must return an observable that emits an IUpdateInfo, since checkUpdate casts each emitted item
   * to that type.
   */
  protected abstract Observable requestUpdate(
      String currentVersion,
      UpdateListener2 updateListener,
      String deviceMac,
      String appKey,
      String additionalInfo,
      String requestHeaders);

  public void init(Application application, boolean configureWebViewProxy, boolean enableDebug) {
    new AppContextHolder.Builder()
        .application(application)
        .configureWebViewProxy(configureWebViewProxy)
        .enableDebug(enableDebug)
        .init();
  }

  public boolean isDownloaded(AppUpdateInfo updateInfo, String downloadPath) {
    String taskId =
        DownloadManager.getInstance().getTaskId(updateInfo.getDownloadUrl(), downloadPath);
    // A null task id means no task is known for this URL and path pair, which counts as not
    // downloaded.
    return taskId != null
        && DownloadManager.getInstance().getStatus(taskId) == 102;
  }

  public void install(AppUpdateInfo updateInfo, String downloadPath) {
    String taskId =
        DownloadManager.getInstance().getTaskId(updateInfo.getDownloadUrl(), downloadPath);
    if (taskId != null) {
      DownloadManager.getInstance().start(taskId);
    }
  }

  public void cancelDownload(AppUpdateInfo updateInfo, String downloadPath) {
    String taskId =
        DownloadManager.getInstance().getTaskId(updateInfo.getDownloadUrl(), downloadPath);
    if (taskId != null) {
      DownloadManager.getInstance().cancel(taskId);
    }
  }

  public String startDownload(IUpdateInfo updateInfo, String downloadPath, UpdateCallback callback) {
    String taskId =
        DownloadManager.getInstance().newTask(updateInfo.getDownloadUrl())
            .savePath(downloadPath)
            .listener(downloadListener)
            .build()
            .start();
    // The callback is stored under the id that start returns, the same id the shared listener
    // receives with each event.
    pendingCallbacks.put(taskId, callback);
    return taskId;
  }
}
