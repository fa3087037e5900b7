package download;

import engine.DownloadRequest;
import info.TransferRecord;

/**
 * The download service as the update agent uses it: tasks named by an id made from url and save
 * path; their state is the record's count (100 new, 101 complete, 102 downloading, 103 paused,
 * 104 failed, 105 waiting).
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    public static DownloadManager getInstance() {
        return instance;
    }

    public DownloadRequest.Builder newTask(String url) {
        return new DownloadRequest.Builder(url);
    }

    /** The id of the task for this url and path, or null when there is none. */
    public String getTaskId(String url, String savePath) {
        String id = DownloadRequest.idOf(url, savePath);
        return DownloaderManager.getInstance().getTaskInfo(id) == null ? null : id;
    }

    /** The task's state, or -1 for an unknown id. */
    public int getStatus(String taskId) {
        TransferRecord record = DownloaderManager.getInstance().getTaskInfo(taskId);
        return record == null ? -1 : record.getCount();
    }

    public void start(String taskId) {
        DownloaderManager.getInstance().restartTask(taskId);
    }

    /** Stops the task and forgets it (its listeners hear onStopped). */
    public void cancel(String taskId) {
        DownloaderManager.getInstance().deleteTask(taskId, true);
    }
}
