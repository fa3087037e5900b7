/*
 * Supplies the event bus with a poster that delivers events on the main looper, and a check for
 * whether the current thread is the main thread.
 */
package eventbus.android;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

public class AndroidMainThreadSupport implements MainThreadSupport {

    @Override
    public Poster createPoster(EventBus eventBus) {
        // HandlerPoster processes queued events for at most this many milliseconds per message
        // before rescheduling itself, so the main thread is not held up.
        int MAX_MILLIS_INSIDE_HANDLE_MESSAGE = 10;
        return new HandlerPoster(eventBus, Looper.getMainLooper(), MAX_MILLIS_INSIDE_HANDLE_MESSAGE);

    }

    @Override
    public boolean isMainThread() {
        // myLooper is null on threads without a looper, so such threads are never the main thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
