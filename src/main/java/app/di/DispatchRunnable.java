package app.di;

import com.google.firebase.events.Event;

import java.util.Map;

/**
 * Delivers one event to one subscriber entry (handler -> executor) of {@link EventBus}.
 */
final class DispatchRunnable implements Runnable {
    private final Map.Entry entry;
    private final Event event;

    DispatchRunnable(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    @Override
    public void run() {
        EventBus.dispatchEntry(entry, event);
    }
}
