package com.evrebex.libcast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands messages from the receiver apps to the cast views in this process, on the main thread.
 * A receiver gets the message types it added while it reports itself ready. A sticky message is
 * also kept (the last one of each type) and given to receivers that register later.
 */
public class LocalMessenger {
    private static volatile LocalMessenger instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MessageReceiver> receivers = new CopyOnWriteArrayList<>();
    private final SparseArray<Message> stickyMessages = new SparseArray<>();

    public static LocalMessenger getInstance() {
        if (instance == null) {
            synchronized (LocalMessenger.class) {
                if (instance == null) {
                    instance = new LocalMessenger();
                }
            }
        }
        return instance;
    }

    public void registerReceiver(MessageReceiver receiver) {
        if (receivers.contains(receiver)) {
            return;
        }
        receivers.add(receiver);
        synchronized (stickyMessages) {
            for (int i = 0; i < stickyMessages.size(); i++) {
                deliver(receiver, stickyMessages.valueAt(i));
            }
        }
    }

    public void unregisterReceiver(MessageReceiver receiver) {
        receivers.remove(receiver);
    }

    public void send(Message message) {
        for (MessageReceiver receiver : receivers) {
            deliver(receiver, message);
        }
    }

    public void sendSticky(Message message) {
        synchronized (stickyMessages) {
            stickyMessages.put(message.what, Message.obtain(message));
        }
        send(message);
    }

    private void deliver(MessageReceiver receiver, Message message) {
        if (!receiver.accepts(message.what)) {
            return;
        }
        final Message copy = Message.obtain(message);
        mainHandler.post(() -> {
            if (receivers.contains(receiver) && receiver.isReady()) {
                receiver.onMessage(copy);
            }
        });
    }

    /**
     * Takes the message types it added, while isReady says so.
     */
    public abstract static class MessageReceiver {
        private final Set<Integer> messageTypes = new HashSet<>();

        public void addMessageType(int what) {
            synchronized (messageTypes) {
                messageTypes.add(what);
            }
        }

        boolean accepts(int what) {
            synchronized (messageTypes) {
                return messageTypes.contains(what);
            }
        }

        abstract boolean isReady();

        public abstract void onMessage(Message message);
    }
}
