package com.renvivex.obvara.server.module.controller;

import android.util.Log;

import app.AppContext;
import com.evrebex.rmi.UdpSender;
import com.renvivex.obvara.server.module.base.api.daemon.IDaemonControlService;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import log.Logger;

/**
 * Process-wide singleton that injects pointer and key events. Every public action first checks
 * isUserAllowed(user) and returns false, or does nothing, when the user is refused.
 */
public class UInputHelper extends MonopolyController implements InputInjector {

    private static volatile UInputHelper instance;
    private IDaemonControlService daemonService;
    private UdpHidEvents hidEvents;


    private UInputHelper(int width, int height) {
        hidEvents = new UdpHidEvents(new UdpSender("127.0.0.1", 6060), width, height);
        daemonService = AppContext.getDaemonService();
        openHid();
    }

    private boolean wheelForward(String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        return hidEvents.relWheelForward();
    }

    private void closeHid() {
        hidEvents.close();
    }

    /**
     * Uses double-checked locking on a volatile field. width and height take effect only when the
     * instance is created; later calls get the existing instance whatever sizes they pass, until
     * destroy() clears it.
     */
    public static UInputHelper getInstance(int width, int height) {
        if (instance == null) {
            synchronized (UInputHelper.class) {
                if (instance == null) {
                    instance = new UInputHelper(width, height);
                }
            }
        }
        return instance;
    }

    private void openHid() {
        hidEvents.open();
    }

    private boolean wheelBackward(String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        return hidEvents.relWheelBackward();
    }

    @Override
    public boolean sendKey(int keyCode, boolean cleanModifier, boolean holdModifier, String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        return hidEvents.keyPress(keyCode, cleanModifier, holdModifier);
    }


    @Override
    public boolean sendKeyWithMeta(int keyCode, int metaCode, int modifier, String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        // This path uses the daemon service instead of hidEvents and is refused unless the keyboard
        // is supported.
        if (!SystemUtil.isKeyboardSupported()) {
            Log.w("UInputHelper", "onKeyCode: not support keyboard");
            return false;
        }
        return daemonService.injectKeyEvent(keyCode, metaCode, 0, modifier);
    }

    @Override
    public boolean clickCenter(String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        boolean pressed = keyUp(272, user);
        return pressed;
    }

    @Override
    public boolean clickAt(double x, double y, String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        // The non-short-circuit & makes absPointUp run even when the down event fails, so a failed
        // click does not leave the point pressed.
        return hidEvents.absPointDownMT(scaleX(x),
                scaleY(y), 0,
                1, 1, 0,
                0)
                & hidEvents.absPointUp();
    }

    @Override
    public void destroy() {
        closeHid();
        // Clearing the field lets the next getInstance build a new helper, with fresh sizes and a
        // newly opened HID channel.
        instance = null;
    }

    @Override
    public boolean doubleClickAt(double x, double y, String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        boolean success = clickAt(x, y, user);
        if (!success) { // no more try
            return success;
        }
        // Leaves a 200 ms gap between the two clicks. If the thread is interrupted, the second
        // click is skipped and the method returns false.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Logger.errorWithThrowable("UInputHelper", "absPointDoublePress InterruptedException", e);
            return false;
        }
        return clickAt(x, y, user);
    }

    @Override
    public void doubleTapLeft(String user) {
        keyDoublePress(272, user);
    }

    @Override
    public void tapLeft(String user) {
        sendKey(272, false, false, user);
    }


    @Override
    public boolean pointDown(double x, double y, String user) {
        // The check and the claim happen under one lock, so only the first allowed user to press
        // down becomes monopolyUser. Claiming also schedules message 1 on timeoutHandler for 30 s
        // later. The HID event itself is sent outside the lock.
        synchronized (lock) {
            if (!isUserAllowed(user)) {
                return false;
            }

            if (MonopolyController.monopolyUser == null) {
                MonopolyController.monopolyUser = user;
                timeoutHandler.sendEmptyMessageDelayed(1, 30000);
                Logger.info("UInputHelper", "PointDown, send timeout message.");
            }
        }


        Logger.info("UInputHelper", "absPointDown:" + user);
        return hidEvents.absPointDownMT(scaleX(x), scaleY(y),
                0, 1, 1,
                0, 0);
    }

    @Override
    public void backUp(String user) {
        keyUp(273, user);
    }

    @Override
    public boolean pointDownCenter(String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        return keyDown(272, user);
    }

    @Override
    public boolean moveOrDrag(int actionShape, double x, double y, String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        return hidEvents.relPointSet(scaleX(x), scaleY(y));
    }

    @Override
    public boolean moveTo(int actionShape, double x, double y, String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        return hidEvents.absPointMoveMT(scaleX(x), scaleY(y),
                0,
                1, 1,
                0,
                0, true);
    }

    @Override
    public boolean scrollAt(int actionShape, double x, double y, double hscroll, double vscroll, String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        // Integer division by 3 means a scaled scroll between -2 and 2 sends nothing and returns
        // false. For example, a scaled value of 5 gives 1, which is a single forward step. Each
        // call sends at most one wheel step whatever the size, and hscroll is not used.
        int scaledVScroll = scaleY(vscroll) / 3;
        if (scaledVScroll > 0) {
            return wheelForward(user);
        }
        if (scaledVScroll < 0) {
            return wheelBackward(user);
        }
        return false;
    }

    @Override
    public boolean pointUp(double x, double y, String user) {
        // Releases the monopoly and cancels the pending message 1 that pointDown scheduled. This
        // happens before the up event is sent.
        synchronized (lock) {
            if (!isUserAllowed(user)) {
                return false;
            }

            if (MonopolyController.monopolyUser != null) {
                MonopolyController.monopolyUser = null;
                timeoutHandler.removeMessages(1);
                Logger.info("UInputHelper", "PointUp, remove timeout message.");
            }
        }

        Logger.info("UInputHelper", "absPointUp:" + user);
        return hidEvents.absPointUp();
    }

    @Override
    public void backPress(String user) {
        sendKey(273, false, false, user);
    }

    @Override
    public void backDown(String user) {
        keyDown(273, user);
    }

    public boolean keyDoublePress(int keyCode, String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        boolean pressed = sendKey(keyCode, false, false, user);
        if (!pressed) { // no more try
            return pressed;
        }
        // Same 200 ms gap and interrupt handling as doubleClickAt. The second press only happens
        // if the first one succeeded.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Logger.errorWithThrowable("UInputHelper", "keyDoublePress InterruptedException", e);
            return false;
        }
        return sendKey(keyCode, false, false, user);
    }


    public boolean keyDown(int keyCode, String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        return hidEvents.keyDown(keyCode);
    }

    public boolean keyUp(int keyCode, String user) {
        if (!isUserAllowed(user)) {
            return false;
        }
        return hidEvents.keyUp(keyCode);
    }

}
