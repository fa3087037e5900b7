package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A thread that owns an EGL context. run() makes the context, current on a 1x1 off-screen
 * surface, calls onStart, then serves requests on its own looper until release: queued events
 * (request code -1) run as they are, other codes go to handleMessage. An exception thrown there
 * goes to handleError, which says whether the thread stops (and has then stopped itself);
 * a release ends with onStop. Requests made before the thread runs are kept and served after
 * onStart.
 */
public abstract class GlThread implements Runnable {
    private static final String TAG = "GlThread";
    private static final int EVENT = -1;

    private final int glVersion;
    private final Channel2.ChannelListener sharedContext;
    private final int depthSize;
    private final Object lock = new Object();
    private final List<Request> pending = new ArrayList<>();
    private Handler handler;
    private Channel2 egl;
    private Channel2.ChannelSession baseSession;
    private volatile boolean running;
    private boolean released;

    /**
     * @param glVersion     the GL ES major version to ask for (see GlUtils.getSupportedGlVersion)
     * @param sharedContext the context to share objects with, or null
     * @param depthSize     depth buffer bits of the surfaces (0: none)
     */
    protected GlThread(int glVersion, Channel2.ChannelListener sharedContext, int depthSize) {
        this.glVersion = glVersion;
        this.sharedContext = sharedContext;
        this.depthSize = depthSize;
    }

    @Override
    public void run() {
        synchronized (lock) {
            if (released || running) {
                return;
            }
            running = true;
        }
        Looper.prepare();
        try {
            // Recordable, so the window surfaces may be MediaCodec input surfaces.
            egl = Channel2.create(glVersion, sharedContext, true, depthSize, true);
            baseSession = egl.slice(1, 1);
            baseSession.makeCurrent();
        } catch (RuntimeException e) {
            Log.e(TAG, "EGL setup failed", e);
            finish();
            return;
        }
        boolean stoppedByError = false;
        synchronized (lock) {
            handler = new Handler(Looper.myLooper(), this::dispatch);
            // Queued ahead of any request made from here on; none runs before the loop starts.
            for (Request request : pending) {
                handler.sendMessage(handler.obtainMessage(request.what, request.obj));
            }
            pending.clear();
        }
        try {
            onStart();
        } catch (Exception e) {
            stoppedByError = handleError(e);
        }
        if (!stoppedByError) {
            while (true) {
                try {
                    Looper.loop();
                    break;
                } catch (Exception e) {
                    if (handleError(e)) {
                        stoppedByError = true;
                        break;
                    }
                }
            }
        }
        if (!stoppedByError) {
            onStop();
        }
        finish();
    }

    private void finish() {
        synchronized (lock) {
            if (handler != null) {
                handler.getLooper().quit();
                handler = null;
            }
            pending.clear();
            released = true;
        }
        if (baseSession != null) {
            baseSession.release();
            baseSession = null;
        }
        if (egl != null) {
            egl.reset();
        }
        running = false;
    }

    private boolean dispatch(Message msg) {
        if (msg.what == EVENT && msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
        } else {
            handleMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
        return true;
    }

    /** The EGL channel of this thread; null before it runs. */
    public Channel2 getEgl() {
        return egl;
    }

    public boolean isGles3() {
        return egl != null && egl.getCount() >= 3;
    }

    public boolean isRunning() {
        return running;
    }

    /** Runs the event on this thread, after the requests already queued. */
    public void queueEvent(Runnable event) {
        sendRequest(EVENT, event);
    }

    /** Queues a request; dropped once the thread is released. */
    public void sendRequest(int what, Object obj) {
        synchronized (lock) {
            if (released) {
                return;
            }
            if (handler == null) {
                pending.add(new Request(what, obj));
            } else {
                handler.sendMessage(handler.obtainMessage(what, obj));
            }
        }
    }

    /** Drops the queued requests of this code (-1: the queued events). */
    public void removeRequest(int what) {
        synchronized (lock) {
            Iterator<Request> iterator = pending.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().what == what) {
                    iterator.remove();
                }
            }
            if (handler != null) {
                handler.removeMessages(what);
            }
        }
    }

    /**
     * Makes the thread's own off-screen surface current again, so no target surface stays
     * bound: EGL frees a destroyed surface only once it is no longer current.
     */
    protected void performDestroyEGLResources() {
        if (baseSession != null) {
            baseSession.makeCurrent();
        }
    }

    /** Ends the thread after the request being served; onStop runs on it, then EGL is released. */
    public void release() {
        synchronized (lock) {
            released = true;
            pending.clear();
            if (handler != null) {
                handler.getLooper().quit();
            }
        }
    }

    /** Returns whether the thread stops; when it does, the implementation has stopped itself. */
    protected abstract boolean handleError(Exception error);

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract Object handleMessage(int type, int arg1, int arg2, Object obj);

    private static final class Request {
        final int what;
        final Object obj;

        Request(int what, Object obj) {
            this.what = what;
            this.obj = obj;
        }
    }
}
