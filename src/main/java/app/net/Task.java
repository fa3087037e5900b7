package app.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import log.Logger;

/**
 * Runs background tasks for the cast library: a task's doInBackground runs on a worker thread and
 * its result goes to onSuccess, an exception to onFailure. Cancelling calls onCancel and then
 * onCancelled, and interrupts the worker.
 */
public final class Task {
    private static final String TAG = "Task";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    private Task() {
    }

    public static void execute(BackgroundTask<?> task) {
        task.reset();
        task.future = EXECUTOR.submit(task::run);
    }

    /** Runs the task on a thread of its own with the given priority (1 to 10). */
    public static void execute(BackgroundTask<?> task, int priority) {
        task.reset();
        Thread thread = new Thread(task::run, task.getClass().getSimpleName());
        thread.setPriority(priority);
        task.thread = thread;
        thread.start();
    }

    public static void schedule(BackgroundTask<?> task, long delay, TimeUnit unit) {
        task.reset();
        task.future = SCHEDULER.schedule(() -> execute(task), delay, unit);
    }

    /** Cancels the task; a null task or one that was never run is ignored. */
    public static void cancel(BackgroundTask<?> task) {
        if (task != null) {
            task.cancel();
        }
    }

    public abstract static class BackgroundTask<T> {
        private volatile boolean cancelled;
        private volatile boolean done;
        volatile Future<?> future;
        volatile Thread thread;

        public abstract T doInBackground() throws Exception;

        public void onSuccess(T result) {
        }

        public void onFailure(Throwable reason) {
            Logger.warn(TAG, "task failed", reason);
        }

        /** Called first when the task is cancelled. */
        public void onCancel() {
        }

        /** Called after onCancel, to release what the task holds. */
        public void onCancelled() {
        }

        public boolean isDone() {
            return done;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void cancel() {
            if (cancelled || done) {
                return;
            }
            cancelled = true;
            onCancel();
            onCancelled();
            Future<?> f = future;
            if (f != null) {
                f.cancel(true);
            }
            Thread t = thread;
            if (t != null) {
                t.interrupt();
            }
            done = true;
        }

        void reset() {
            cancelled = false;
            done = false;
            future = null;
            thread = null;
        }

        void run() {
            if (cancelled) {
                return;
            }
            try {
                T result = doInBackground();
                if (!cancelled) {
                    onSuccess(result);
                }
            } catch (Throwable t) {
                if (!cancelled) {
                    onFailure(t);
                }
            } finally {
                done = true;
            }
        }
    }

    /** A task whose result is any object. */
    public abstract static class Job extends BackgroundTask<Object> {
    }
}
