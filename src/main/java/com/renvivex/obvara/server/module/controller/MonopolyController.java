package com.renvivex.obvara.server.module.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvivex.obvara.server.module.base.util.SystemUtil;

import log.Logger;

/**
 * Base for the remote-control controllers. monopolyUser is static, so one holder is shared by
 * every controller instance, not kept per controller.
 */
public abstract class MonopolyController {
    protected volatile static String monopolyUser;
    protected final String tag = getClass().getSimpleName();
    protected final Object lock = new Object();
    /**
     * Only message what == 1 clears the holder, under lock, on the main looper. Any other message
     * code is ignored.
     */
    protected Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                synchronized (lock) {
                    monopolyUser = null;
                    Logger.error(tag, "Timeout!!! Remove Monopoly User!!!");
                }
            }
        }
    };

    /**
     * True when nobody holds control or when the caller is the holder.
     */
    protected boolean isUserAllowed(String deviceId) {
        return (monopolyUser == null || monopolyUser.equals(deviceId));
    }

    protected int scaleX(double scaleX) {
        return (int) Math.round(scaleX * SystemUtil.getScreenWidth());
    }

    protected int scaleY(double scaleY) {
        return (int) Math.round(scaleY * SystemUtil.getScreenHeight());
    }
}
