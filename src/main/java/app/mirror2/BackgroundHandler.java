/*
 * Base for components that may run their own message loop. When needsLooper() returns true, the
 * constructor starts a single-thread executor that prepares a Looper, creates a Handler
 * dispatching to onMessage, and loops until stop() quits that Looper.
 */
package app.mirror2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundHandler {
    protected String threadName;
    private ExecutorService executor;
    /**
     * volatile because it is assigned on the executor thread and read by other threads; it stays
     * null until that thread has run.
     */
    protected volatile Handler handler;

    public BackgroundHandler(String threadName) {
        this.threadName = threadName;

        if (needsLooper()) {
            executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Looper.prepare();
                    handler = new Handler(callback);
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    Looper.loop();
                }
            });
        }
    }

    protected abstract boolean needsLooper();

    protected abstract void onMessage(Message message);

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            onMessage(msg);
            // Returning true marks every message as handled, so the Handler's own handleMessage is
            // not called.
            return true;
        }
    };

    public void stop() {
        if (executor != null) {
            executor.shutdownNow();
            Handler h = handler;
            if (h != null) {
                h.getLooper().quit();
            }
            executor = null;
        }
    }
}
