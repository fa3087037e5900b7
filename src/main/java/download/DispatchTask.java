/*
 * Wraps one listener callback in a Runnable so it can be posted to another thread, reusing
 * instances from a small static free list. obtain takes a pooled instance or makes a new one, then
 * fills in the listener, record, event type and status. run calls the listener method chosen by
 * the type and then hands the instance back to the pool. Releasing clears the fields and sets the
 * flag that the recycle check rejects, so an instance is run at most once per obtain.
 */
package download;

import app.events.PlaybackEventListener;
import task.ProgressInfo;
import info.TransferRecord;

/**
 * <p/>
 * A pooled task that delivers one event to a {@code PlaybackEventListener}.
 */

public class DispatchTask implements Runnable {

    private PlaybackEventListener listener;
    private TransferRecord taskInfo;
    private ProgressInfo info;
    /**
     * Selects the callback in run and holds one of the TYPE_ constants; any other value makes run
     * call nothing but still recycle.
     */
    private int type;

    public static final int TYPE_PROGRESS = 0;
    public static final int TYPE_SEEK = 1;
    public static final int TYPE_LOAD = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_PAUSE = 4;
    public static final int TYPE_STOPPED = 5;
    public static final int TYPE_START = 6;

    /**
     * When true, recycling an instance whose flag is already set throws; when false that recycle
     * is skipped.
     */
    private static boolean recycleChecks = true;
    private static final Object poolLock = new Object();
    /**
     * Top of the free list, linked through next; poolLock guards it together with poolSize.
     */
    private static DispatchTask poolHead;
    private static int poolSize;
    private DispatchTask next;
    /**
     * FLAG_IN_USE is set when an instance is released and cleared when takeFromPool hands it out,
     * so a fresh or freshly obtained instance reads as not in use.
     */
    private int flags;
    private static final int FLAG_IN_USE = 1;

    private DispatchTask() {
    }

    private boolean isInUse() {
        return ((flags & FLAG_IN_USE) == FLAG_IN_USE);
    }

    /**
     * Pops the most recently released instance; when the list is empty it allocates a new one
     * outside the lock.
     */
    private static DispatchTask takeFromPool() {
        synchronized (poolLock) {
            if (poolHead != null) {
                DispatchTask m = poolHead;
                poolHead = m.next;
                m.next = null;
                m.flags = 0; // clear in-use flag
                poolSize--;
                return m;
            }
        }
        return new DispatchTask();
    }

    public static DispatchTask obtain(PlaybackEventListener listener, TransferRecord info, int type, ProgressInfo status) {
        DispatchTask m = takeFromPool();
        m.setListener(listener);
        m.setTaskInfo(info);
        m.setType(type);
        m.setProgressInfo(status);

        return m;
    }

    private void recycleIfUnused() {
        if (isInUse()) {
            if (recycleChecks) {
                throw new IllegalStateException(
                        "This message cannot be recycled because it "
                                + "is still in use.");
            }

            return;
        }
        releaseToPool();
    }

    /**
     * Clears references so pooled instances hold no listener or record, then keeps at most 10
     * instances; past that the flagged instance is simply not linked in.
     */
    private void releaseToPool() {
        flags = FLAG_IN_USE;
        listener = null;
        taskInfo = null;
        type = 0;
        info = null;

        synchronized (poolLock) {
            if (poolSize < 10) {
                next = poolHead;
                poolHead = this;
                poolSize++;
            }
        }
    }

    private void setListener(PlaybackEventListener listener) {
        this.listener = listener;
    }

    private void setTaskInfo(TransferRecord info) {
        this.taskInfo = info;
    }

    private void setProgressInfo(ProgressInfo status) {
        this.info = status;
    }

    private void setType(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case TYPE_PROGRESS:
                listener.onProgress(taskInfo.getTitle(), taskInfo.getSize());
                break;
            case TYPE_LOAD:
                listener.onLoad(taskInfo.getTitle(), taskInfo.getDigest());
                break;
            case TYPE_ERROR:
                // Only this case reads the ProgressInfo, so TYPE_ERROR needs a non-null status
                // while the other types are obtained with null.
                listener.onError(taskInfo.getTitle(), info.code, info.message);
                break;
            case TYPE_SEEK:
                listener.onSeek(taskInfo.getTitle(), taskInfo.getOffset(), taskInfo.getSize());
                break;
            case TYPE_PAUSE:
                listener.onPause(taskInfo.getTitle());
                break;
            case TYPE_START:
                listener.onStart(taskInfo.getTitle());
                break;
            case TYPE_STOPPED:
                listener.onStopped(taskInfo.getTitle());
                break;
        }

        // Reached only after the callback returns; if the callback throws, the instance is not
        // recycled.
        recycleIfUnused();
    }
}
