package update;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvivex.libmyousdk.model.AppUpdateInfo;
import com.renvivex.libmyousdk.model.IUpdateInfo;
import com.renvivex.obvara.server.activity.InstallActivity;
import com.renvivex.obvara.server.module.base.api.ContextReceiver;
import com.renvivex.obvara.server.module.base.component.action.EmptyAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import activate.DeviceIdentity;
import action.EventBus;
import app.AppContext;
import app.myou.MYouUpdateAgent;
import callback.UpdateListener2;
import log.Logger;

/**
 * The app's own OTA update, through the OTA agent (MYouUpdateAgent): checks for a new version,
 * downloads its package and installs it. The download state is 0 no new version (or not checked),
 * 1 new version not downloaded, 2 downloading, 3 paused, 4 downloaded, 5 download failed; a check
 * cut off for want of network is made again when the network comes back. As the update installer
 * it is the ContextReceiver App hands out: install installs from that context.
 */
public class UpdateManager implements ContextReceiver {
    private static final String TAG = "UpdateManager";
    private static final UpdateManager instance = new UpdateManager();

    /** What the about page is told of a check. */
    public interface UpdateCallback {
        void onNewVersionFound(AppUpdateInfo appUpdateInfo);

        void onNewVersionComplete();

        void onNoNewVersion();

        void onNetworkError();
    }

    /** A download's progress. */
    public interface DownloadListener {
        void onStart(long size);

        void onProgress(long curProgress, long progressSize);

        void onSuccess(String path);

        void onFailure(int errorCode, String errorMsg);
    }

    private final List<DownloadListener> downloadListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private UpdateCallback updateCallback;
    private volatile AppUpdateInfo updateInfo;
    private volatile int downloadState;
    private volatile boolean checking;
    private volatile boolean checkInterrupted;

    public static UpdateManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        context = application;
        MYouUpdateAgent.getInstance().init(application, false, false);
    }

    @Override
    public void install(Context context) {
        installUpdate(context);
    }

    public void setUpdateCallback(UpdateCallback callback) {
        updateCallback = callback;
    }

    public void addDownloadListener(DownloadListener listener) {
        downloadListeners.add(listener);
    }

    public void removeDownloadListener(DownloadListener listener) {
        downloadListeners.remove(listener);
    }

    public int getDownloadState() {
        return downloadState;
    }

    public AppUpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public String getDownloadedApkPath() {
        AppUpdateInfo info = updateInfo;
        return info == null ? null
                : SystemUtil.getExternalDownloadApkDir() + info.getVersionCode() + ".apk";
    }

    /** Asks the update server; a download in progress or a check still out is left alone. */
    public void checkUpdate() {
        if (downloadState == 2 || checking) {
            return;
        }
        String mac = DeviceIdentity.getMacAddress();
        if (TextUtils.isEmpty(mac)) {
            Logger.info(TAG, "no MAC address yet, cannot check");
            checkInterrupted = true;
            notifyNetworkError();
            return;
        }
        checking = true;
        MYouUpdateAgent.getInstance().checkUpdate(SystemUtil.getAppVersionName(), new UpdateListener2() {
            @Override
            public void onUpdateResult(int result, IUpdateInfo info) {
                onCheckResult(result, info);
            }
        }, mac, AppContext.getApp().getAppKey(), null, null);
    }

    private void onCheckResult(int result, IUpdateInfo info) {
        Logger.info(TAG, "check result: " + result);
        checking = false;
        checkInterrupted = result != 0 && result != 1;
        UpdateCallback callback = updateCallback;
        if (result == 1 && info instanceof AppUpdateInfo) {
            updateInfo = (AppUpdateInfo) info;
            boolean downloaded = new File(getDownloadedApkPath()).isFile();
            downloadState = downloaded ? 4 : 1;
            notifyHomeView(1, downloaded);
            if (callback != null) {
                if (downloaded) {
                    callback.onNewVersionComplete();
                } else {
                    callback.onNewVersionFound(updateInfo);
                }
            }
        } else if (result == 0) {
            updateInfo = null;
            downloadState = 0;
            notifyHomeView(0, false);
            if (callback != null) {
                callback.onNoNewVersion();
            }
        } else {
            notifyNetworkError();
        }
    }

    /**
     * Tells the home view what a check found that no about page asked for (the start's and the
     * scheduled checks): 1 with the new version and whether its package is downloaded (the update
     * dialog), 0 none (the hint goes).
     */
    private void notifyHomeView(int found, boolean downloaded) {
        if (updateCallback != null) {
            return;
        }
        EmptyAction action = new EmptyAction("UpgradeAction.action_notify_new_version");
        action.setArg1(found);
        action.setArg2(downloaded ? 1 : 0);
        action.setObj(updateInfo);
        EventBus.getInstance().post(action);
    }

    private void notifyNetworkError() {
        UpdateCallback callback = updateCallback;
        if (callback != null) {
            callback.onNetworkError();
        }
    }

    public void startDownload() {
        AppUpdateInfo info = updateInfo;
        if (info == null || downloadState == 2) {
            return;
        }
        downloadState = 2;
        MYouUpdateAgent.getInstance().startDownload(info, getDownloadedApkPath(), new callback.UpdateCallback() {
            @Override
            public void onStart(long fileSize) {
                for (DownloadListener listener : downloadListeners) {
                    listener.onStart(fileSize);
                }
            }

            @Override
            public void onProgress(long downloaded, long fileSize) {
                for (DownloadListener listener : downloadListeners) {
                    listener.onProgress(downloaded, fileSize);
                }
            }

            @Override
            public void onPause() {
                downloadState = 3;
            }

            @Override
            public void onStopped() {
                downloadState = 3;
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                downloadState = 5;
                for (DownloadListener listener : downloadListeners) {
                    listener.onFailure(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(String filePath) {
                downloadState = 4;
                for (DownloadListener listener : downloadListeners) {
                    listener.onSuccess(filePath);
                }
            }
        });
    }

    public void stopDownload() {
        AppUpdateInfo info = updateInfo;
        if (info != null && downloadState == 2) {
            MYouUpdateAgent.getInstance().cancelDownload(info, getDownloadedApkPath());
            downloadState = 3;
        }
    }

    /** Installs the downloaded package, asking for the install permission first when needed. */
    public void installUpdate(Context context) {
        if (downloadState != 4) {
            return;
        }
        if (context.getPackageManager().canRequestPackageInstalls()) {
            SystemUtil.installApk(context, getDownloadedApkPath());
        } else {
            context.startActivity(new Intent(context, InstallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The network is back: an interrupted download goes on, and a check the network cut off is made. */
    public void resume() {
        if ((downloadState == 3 || downloadState == 5) && updateInfo != null) {
            startDownload();
        } else if (checkInterrupted && context != null) {
            checkUpdate();
        }
    }
}
