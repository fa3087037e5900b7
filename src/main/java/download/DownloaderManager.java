/*
 * Keeps one TransferRecord per download id in memory, starts and cancels a DownloadTask per id
 * through DownloadEngine, persists records through TransferStore and forwards task events to
 * per-id listeners through ListenerDispatcher. The single instance loads saved records on
 * construction, adjusting or dropping some by their count. Task callbacks arrive on the shared
 * taskListener, which updates the store, dispatches events and, on errors while a network is
 * available, retries by pausing and restarting the task up to a limit. startTask inserts with
 * putIfAbsent, so runningTasks holds at most one task per id; pause, delete and onFinished remove
 * the entry.
 */
package download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.AppContextHolder;
import app.common.FileUtils2;
import app.common.TransferConfig;
import app.events.PlaybackEventListener;
import engine.DownloadEngine;
import engine.DownloadRequest;
import task.DownloadTask;
import task.ProgressInfo;
import store.TransferStore;
import info.TransferRecord;

/**
 * 管理downloadTask，一个downloadId对应一个downloadTask
 */
public class DownloaderManager {
    /**
     * Double-checked locking relies on volatile so another thread never sees a partly built
     * instance.
     */
    private static volatile DownloaderManager instance;
    /**
     * Keyed by the record's title, which serves as the download id throughout this class.
     */
    private ConcurrentHashMap<String, TransferRecord> downloadInfos = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, DownloadTask> runningTasks = new ConcurrentHashMap<>();
    /**
     * Errors retried per id since the last reset; an absent entry counts as zero.
     */
    private Map<String, Integer> retryCounts = new ConcurrentHashMap<>();
    private DownloadEngine downloadEngine;
    private ListenerDispatcher listenerDispatcher;

    private DownloaderManager() {
        downloadEngine = DownloadEngine.getInstance();
        listenerDispatcher = new ListenerDispatcher();
        restoreTasks();
    }

    public static DownloaderManager getInstance() {
        if (instance == null) {
            synchronized (DownloaderManager.class) {
                if (instance == null) {
                    instance = new DownloaderManager();
                }
            }
        }
        return instance;
    }

    /**
     * 重新加载所有下载任务
     */
    private void restoreTasks() {
        List<TransferRecord> taskInfoList = TransferStore.getInstance().getAllRecords();

        for (TransferRecord info : taskInfoList) {
            // Count 102 is rewritten to 100 in memory only; the store is not updated here.
            if (info.getCount() == 102) {
                info.setCount(100);
            } else if (info.getCount() == 101) {
                File file = new File(info.getDigest());
                // the file is missing or incomplete: drop the record
                if (file.length() != info.getSize()) {
                    FileUtils2.deletePath(info.getDigest());
                    TransferStore.getInstance().delete(info.getTitle());

                    continue;
                }
            }

            downloadInfos.put(info.getTitle(), info);
        }
    }

    /**
     * One instance is passed to every DownloadTask that startTask creates.
     */
    private DownloadTask.Listener taskListener = new DownloadTask.Listener() {
        private boolean isNetworkAvailable() {
            Context c = AppContextHolder.getContext();
            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        }

        @Override
        public void onFinished(TransferRecord info) {
            // Frees the id so a later startTask can put a new task.
            runningTasks.remove(info.getTitle());
        }

        @Override
        public void onCompleted(TransferRecord info) {
            TransferStore.getInstance().update(info);
            // dispatchError delivers onLoad with the record's digest to the id's listeners.
            listenerDispatcher.dispatchError(info);
        }

        @Override
        public void onStarted(TransferRecord info) {
            listenerDispatcher.dispatchStart(info);
        }

        @Override
        public void onProgressChanged(TransferRecord info) {
            TransferStore.getInstance().update(info);
            listenerDispatcher.dispatchProgress(info);
        }

        @Override
        public void onError(TransferRecord info, ProgressInfo status) {
            final String downloadId = info.getTitle();

            // Without a network the task is paused as a user pause, so listeners get onPause
            // followed by onError, and no retry is counted.
            if (!isNetworkAvailable()) {
                pauseTask(downloadId, true);
                listenerDispatcher.dispatchComplete(info, status);

            } else {
                int retryCount = getRetryCount(downloadId);
                // Example: with a thread count of 3, counts 0 to 3 each pass, so the task restarts
                // four times; the fifth error sees 4 > 3, resets the count to 0 and reports.
                if (retryCount > TransferConfig.getInstance().getThreadCount()) {
                    retryCounts.put(downloadId, 0);
                    listenerDispatcher.dispatchComplete(info, status);

                } else {
                    // retry the download
                    Log.d("DownloaderManager", "onError, try again");
                    retryCount = getRetryCount(downloadId);
                    ++retryCount;
                    retryCounts.put(downloadId, retryCount);

                    // Pausing first removes the runningTasks entry so startTask's putIfAbsent
                    // succeeds; isUser false suppresses the pause event.
                    pauseTask(downloadId, false);
                    startTask(downloadId);
                }
            }
        }
    };

    private int getRetryCount(String downloadId) {
        Integer count = retryCounts.get(downloadId);
        return count == null ? 0 : count;
    }

    private void pauseTask(String downloadId, boolean isUser) {
        if (TextUtils.isEmpty(downloadId)) {
            Log.i("DownloaderManager", "pause download failed for downloadId is null");
            return;
        }

        // Unknown ids do nothing; for a known id any running task is removed and cancelled, and
        // the count becomes 103 whether or not a task was running.
        TransferRecord info = downloadInfos.get(downloadId);
        if (info != null) {
            DownloadTask task = runningTasks.remove(downloadId);
            if (task != null) {
                task.cancel();
            }

            downloadEngine.cancel(task);
            info.setCount(103);

            if (isUser) {
                listenerDispatcher.dispatchPause(info);
            }
        }
    }

    private void startTask(String downloadId) {
        if (TextUtils.isEmpty(downloadId)) {
            Log.i("DownloaderManager", "start download failed for download id is null");
            return;
        }

        TransferRecord info = downloadInfos.get(downloadId);
        if (info != null) {
            DownloadTask task = new DownloadTask(info, taskListener);
            // If a task is already running for the id, the new one is discarded and no event is
            // sent.
            if (runningTasks.putIfAbsent(downloadId, task) == null) {
                info.setCount(105);
                // Listeners receive onStart before the engine starts the task.
                listenerDispatcher.dispatchWaiting(info);

                downloadEngine.start(task);
            }
        }
    }

    /*
     * public
     */

    public void addTask(DownloadRequest request) {
        TransferRecord info = request.getRecord();

        // A duplicate id keeps the existing record and writes nothing to the store.
        if (downloadInfos.putIfAbsent(info.getTitle(), info) == null) {
            TransferStore.getInstance().insert(info);
        }
    }

    public void deleteTask(String downloadId, boolean isUser) {
        if (TextUtils.isEmpty(downloadId)) {
            Log.i("DownloaderManager", "delete download failed for downloadId is null");
            return;
        }

        TransferRecord info = downloadInfos.remove(downloadId);
        if (info != null) {
            DownloadTask task = runningTasks.remove(downloadId);
            if (task != null) {
                task.cancel();

                downloadEngine.cancel(task);
            }

            // The record leaves the store even if no task was running; only user deletions notify
            // listeners.
            TransferStore.getInstance().remove(info);
            if (isUser) {
                listenerDispatcher.dispatchStopped(info);
            }
        }
    }

    public TransferRecord getTaskInfo(String downloadId) {
        // ConcurrentHashMap rejects null keys, hence the explicit check.
        if (downloadId == null) {
            return null;
        }

        return downloadInfos.get(downloadId);
    }

    public void pause(String downloadId) {
        pauseTask(downloadId, true);
    }

    public void addListener(String downloadId, PlaybackEventListener listener) {
        listenerDispatcher.addListener(downloadId, listener);
    }

    public void restartTask(String downloadId) {
        // reset retry count
        retryCounts.put(downloadId, 0);
        startTask(downloadId);
    }
}
