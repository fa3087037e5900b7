/*
 * Polls on the main thread whether the manager's Wi-Fi receiver is registered, and restarts the
 * manager when it is not. start queues a check five seconds later. Each failed check calls
 * restartWithStop(false) and queues another check. stop cancels any queued check and resets the
 * retry counter.
 */
package com.evrebex.miracastsdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import log.Logger;

class GroupFormedWatchDog {
    SelvirelManager manager;
    private int checkCount = 0;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                boolean started = manager.isWifiReceiverRegistered();
                Logger.info("GroupFormedWatchDog", "handle check group message, group started: " + started + ", times: " + checkCount);
                // retry at most 5 times, every 5 seconds
                if (!started && checkCount++ < 5) {
                    manager.restartWithStop(false);
                    handler.sendEmptyMessageDelayed(1, 5000L);
                }
            }
        }
    };

    GroupFormedWatchDog(SelvirelManager manager) {
        this.manager = manager;
    }

    boolean hasPendingCheck() {
        return handler.hasMessages(1);
    }

    void start() {
        Logger.info("GroupFormedWatchDog", "start");
        handler.sendEmptyMessageDelayed(1, 5000L);
    }

    void stop() {
        Logger.info("GroupFormedWatchDog", "stop");
        handler.removeMessages(1);
        checkCount = 0;
    }
}
