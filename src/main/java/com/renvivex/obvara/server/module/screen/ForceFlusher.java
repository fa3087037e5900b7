/*
 * Repeats a forced flush of the mirroring server for one client on the main looper. scheduleFlush
 * queues message 1 for one second later unless one is already pending, and each delivery flushes
 * and reschedules. After more than ten deliveries without cancelFlush, it posts timeout and close
 * actions and stops rescheduling. cancelFlush drops the pending message and resets the count.
 */
package com.renvivex.obvara.server.module.screen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvivex.obvara.server.module.base.component.action.StatusAction;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;

import action.EventBus;
import log.Logger;
import socket.FlushableServer;

class ForceFlusher {
    private FlushableServer server;
    private String identifier;
    private String ip;
    /**
     * Counts deliveries since the last cancelFlush; it is not reset when the limit fires.
     */
    private int retryCount = 0;
    private Handler flushHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                retryCount++;
                // Deliveries 1 through 10 flush; the 11th posts the timeout and close actions and
                // schedules nothing further.
                if (retryCount > 10) {
                    Logger.e("ForceFlusher", "Hit max force flush count:" + retryCount);
                    InfoAction infoAction = new InfoAction("DesktopMirroringLogic.action_desktop_mirroring_timeout", identifier);
                    EventBus.getInstance().post(infoAction);
                    StatusAction statusAction = new StatusAction("ControlledLogic.action_timeout_close", identifier);
                    EventBus.getInstance().post(statusAction);
                } else {
                    // With a null server there is neither a flush nor a reschedule, so the chain
                    // ends quietly.
                    if (server != null) {
                        Logger.e("ForceFlusher", "Force flush, count:" + retryCount);
                        server.forceFlush(ip);
                        scheduleFlush();
                    }
                }
            }
        }
    };

    ForceFlusher(FlushableServer server, String identifier, String ip) {
        this.server = server;
        this.identifier = identifier;
        this.ip = ip;
    }

    void scheduleFlush() {
        // The hasMessages check keeps at most one pending message, so repeated calls within the
        // second neither stack nor shorten the delay.
        if (!flushHandler.hasMessages(1)) {
            flushHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    void cancelFlush() {
        flushHandler.removeMessages(1);
        retryCount = 0;
    }
}
