package engine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.common.TransferConfig;
import task.DownloadTask;

/**
 * Runs download tasks on a pool of TransferConfig's thread count.
 */
public class DownloadEngine {
    private static volatile DownloadEngine instance;

    private final ExecutorService executor =
            Executors.newFixedThreadPool(TransferConfig.getInstance().getThreadCount());
    private final Map<DownloadTask, Future<?>> futures = new ConcurrentHashMap<>();

    public static DownloadEngine getInstance() {
        if (instance == null) {
            synchronized (DownloadEngine.class) {
                if (instance == null) {
                    instance = new DownloadEngine();
                }
            }
        }
        return instance;
    }

    public void start(final DownloadTask task) {
        futures.put(task, executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    futures.remove(task);
                }
            }
        }));
    }

    /** Stops a queued or running task; null (no task running) is ignored. */
    public void cancel(DownloadTask task) {
        if (task == null) {
            return;
        }
        task.cancel();
        Future<?> future = futures.remove(task);
        if (future != null) {
            future.cancel(true);
        }
    }
}
