/*
 * Holds listeners per download id and delivers record events to them, either directly on the
 * calling thread or, when the config flag read at construction is on, by posting one pooled
 * DispatchTask per listener to the main looper. Each dispatch method looks up the id's list,
 * stores it in currentListeners and loops over it, mapping its event to one listener callback.
 * Method names do not always match the callback: dispatchError delivers onLoad and
 * dispatchComplete delivers onError. addListener creates an id's list on first use.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.TransferConfig;
import app.events.PlaybackEventListener;
import task.ProgressInfo;
import info.TransferRecord;

public class ListenerDispatcher {
    /**
     * Reassigned by every dispatch call; it only holds the list from the most recent lookup.
     */
    private List<PlaybackEventListener> currentListeners; // current listeners of a download id
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Values are CopyOnWriteArrayList instances, so a dispatch loop iterates a snapshot even if a
     * listener is added meanwhile; the map itself is a plain HashMap.
     */
    private Map<String, List<PlaybackEventListener>> listenersByTask = new HashMap<>();
    /**
     * Fixed for this dispatcher's lifetime; later config changes do not affect it.
     */
    private boolean postToMain;

    public ListenerDispatcher() {
        postToMain = TransferConfig.getInstance().isEnabled();
    }

    public void dispatchComplete(TransferRecord info, ProgressInfo status) {
        currentListeners = listenersByTask.get(info.getTitle());

        if (currentListeners != null) {
            for (PlaybackEventListener listener : currentListeners) {
                if (postToMain) {
                    // The posted task keeps the record itself and reads its fields when it runs on
                    // the main thread, not at dispatch time.
                    mainHandler.post(DispatchTask.obtain(listener, info, DispatchTask.TYPE_ERROR, status));
                } else {
                    // Direct delivery reads status.code, so status must be non-null here.
                    listener.onError(info.getTitle(), status.code, status.message);
                }
            }
        }
    }

    public void dispatchPause(final TransferRecord info) {
        currentListeners = listenersByTask.get(info.getTitle());

        if (currentListeners != null) {
            for (PlaybackEventListener listener : currentListeners) {
                if (postToMain) {
                    mainHandler.post(DispatchTask.obtain(listener, info, DispatchTask.TYPE_PAUSE, null));
                } else {
                    listener.onPause(info.getTitle());
                }
            }
        }
    }

    public void dispatchWaiting(final TransferRecord info) {
        currentListeners = listenersByTask.get(info.getTitle());
        if (currentListeners != null) {
            for (PlaybackEventListener listener : currentListeners) {
                if (postToMain) {
                    // Uses TYPE_START, so listeners receive onStart.
                    mainHandler.post(DispatchTask.obtain(listener, info, DispatchTask.TYPE_START, null));
                } else {
                    listener.onStart(info.getTitle());
                }
            }
        }
    }

    /**
     * type: {@link DispatchTask#TYPE_SEEK}
     */
    public void dispatchProgress(final TransferRecord info) {
        currentListeners = listenersByTask.get(info.getTitle());

        if (currentListeners != null) {
            for (PlaybackEventListener listener : currentListeners) {
                if (postToMain) {
                    mainHandler.post(DispatchTask.obtain(listener, info, DispatchTask.TYPE_SEEK, null));
                } else {
                    // onSeek receives the record's current offset and total size.
                    listener.onSeek(info.getTitle(), info.getOffset(), info.getSize());
                }
            }
        }
    }

    /**
     * type: TYPE_PROGRESS
     */
    public void dispatchStart(final TransferRecord info) {
        currentListeners = listenersByTask.get(info.getTitle());

        if (currentListeners != null) {
            for (PlaybackEventListener listener : currentListeners) {
                if (postToMain) {

                    mainHandler.post(DispatchTask.obtain(listener, info, DispatchTask.TYPE_PROGRESS, null));
                } else {
                    listener.onProgress(info.getTitle(), info.getSize());
                }
            }
        }
    }

    public void dispatchStopped(final TransferRecord info) {
        currentListeners = listenersByTask.get(info.getTitle());

        if (currentListeners != null) {
            for (PlaybackEventListener listener : currentListeners) {
                if (postToMain) {

                    mainHandler.post(DispatchTask.obtain(listener, info, DispatchTask.TYPE_STOPPED, null));
                } else {
                    listener.onStopped(info.getTitle());
                }
            }
        }
    }

    /**
     * type: TYPE_LOAD
     */
    public void dispatchError(final TransferRecord info) {
        currentListeners = listenersByTask.get(info.getTitle());

        if (currentListeners != null) {
            for (PlaybackEventListener listener : currentListeners) {
                if (postToMain) {

                    mainHandler.post(DispatchTask.obtain(listener, info, DispatchTask.TYPE_LOAD, null));
                } else {
                    // Delivers the digest, which DownloaderManager.restoreTasks treats as the file
                    // path.
                    listener.onLoad(info.getTitle(), info.getDigest());
                }
            }
        }
    }

    public void addListener(String key, PlaybackEventListener listener) {
        CopyOnWriteArrayList<PlaybackEventListener> keyListeners = (CopyOnWriteArrayList<PlaybackEventListener>) listenersByTask.get(key);
        if (keyListeners == null) {
            keyListeners = new CopyOnWriteArrayList<>();
            listenersByTask.put(key, keyListeners);
        }

        // Adding the same listener twice for a key keeps one entry, so it is called once per
        // event.
        keyListeners.addIfAbsent(listener);
    }
}
