/*
 * Maps button actions on a board to what they do: a simulated Home key, broadcasts carrying key
 * codes or action strings, or starting and leaving a note or mark app chosen by board type. Most
 * actions first pass isTooFastExecuted. It keeps one static timestamp shared by every instance and
 * every throttled action, so a page turn also blocks a note toggle that follows within 800 ms. A
 * note toggle checks which activity is current or on top, then either presses Home to leave it or
 * launches it.
 */
package com.renvivex.vcommons.executor;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.renvivex.vcommons.constants.RenvivexConstants;
import com.renvivex.vcommons.data.FreeformUtils;
import com.renvivex.vcommons.data.SettingsGlobalUtils;
import com.renvivex.vcommons.data.SystemPropertyUtils;
import com.renvivex.vcommons.utils.BoardTypeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app2.ActivityUtils;
import board.BoardInfo;

public class ButtonActionExecutor {

    /**
     * Throttle window in ms for the toggle actions (note, black screen, freeze screen, mark); page
     * turns use the shorter 400 ms window below.
     */
    public static final int TIME_EXECUTE_DELAYED = 800;
    public static final int TIME_PAGE_CHANGED_DLEAYED = 400;

    public static final String TAG = "ButtonActionExecutor";

    /**
     * Time of the last accepted throttled action. It is static, so every instance shares it, and
     * it starts at 0, so the first call is accepted.
     */
    private static long lastClickTime;

    /**
     * Used for every broadcast, activity check and launch made by the instance methods.
     */
    private Context mContext;

    public ButtonActionExecutor(Context context) {
        this.mContext = context;
    }

    /**
     * Presses Home on a worker thread through simulateKeystroke; the note toggles also call this
     * to leave a note app that is open.
     */
    public void backToHome() {
        simulateKeystroke(KeyEvent.KEYCODE_HOME);
    }

    public void openOrExitNote() {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // add below would throw UnsupportedOperationException.
        List setupActivities = new ArrayList(
                Arrays.asList(RenvivexConstants.setupActivities));
        setupActivities.add("com.renvivex.systemguide.ui.activity.MainActivity");

        // While a setup activity or the MainActivity added above is current, the action is ignored
        // and the throttle timestamp is not touched.
        if (!setupActivities.contains(ActivityUtils.getCurrentActivity(mContext))) {
            if (!isTooFastExecuted(TIME_EXECUTE_DELAYED)) {
                // Board checks run in order and the first match wins; a board that matches none of
                // them uses the generic note path.
                if (BoardInfo.isBenq()) {
                    execStartNoteForBenq();
                } else if (BoardInfo.isViewsonic()) {
                    execStartNoteForViewsonic();
                } else if (BoardInfo.isI3()) {
                    execStartNoteForI3();
                } else {
                    execStartNoteForAll();
                }
            }
        }
    }

    /**
     * Sends the page-down key code as a broadcast instead of injecting a key, throttled at 400 ms.
     */
    public void pageDown() {
        // ignore clicks that come too fast
        if (!isTooFastExecuted(TIME_PAGE_CHANGED_DLEAYED)) {
            Intent intent = new Intent("com.evrebex.renvivex.action.key_click");
            intent.putExtra("key_code", KeyEvent.KEYCODE_PAGE_DOWN);
            mContext.sendBroadcast(intent);
        }
    }

    public void pageUp() {
        // ignore clicks that come too fast
        if (!isTooFastExecuted(TIME_PAGE_CHANGED_DLEAYED)) {
            Intent intent = new Intent("com.evrebex.renvivex.action.key_click");
            intent.putExtra("key_code", KeyEvent.KEYCODE_PAGE_UP);
            mContext.sendBroadcast(intent);
        }
    }

    public void startOrExitBlackScreen() {
        if (!isTooFastExecuted(TIME_EXECUTE_DELAYED)) {
            Intent intent = new Intent("com.evrebex.renvivex.action.key_click");
            // The key code travels in the same key_code extra as the page keys; only the throttle
            // window differs.
            intent.putExtra("key_code", 4301);
            mContext.sendBroadcast(intent);
        }
    }

    public void startOrExitEasiMark() {
        Log.i(TAG, "startOrExitEasiMark");
        // Because || short-circuits, isTooFastExecuted runs only if the first check is false, and
        // when it accepts the call it also records the timestamp.
        boolean isStartMark = ActivityUtils.isEasiNoteRunning(mContext)
                || isTooFastExecuted(TIME_EXECUTE_DELAYED)
                || ActivityUtils.isEasiPalletRunning(mContext);

        // If any of the three checks held and freeform mode is off, the start depends on the
        // version check. Otherwise the mark is always started or exited. Example: nothing is
        // running and the call is not throttled, so isStartMark is false and the else branch sets
        // it to true.
        if (isStartMark && !FreeformUtils.isFreeformEnabled()) {
            isStartMark = ActivityUtils.isNoteVersion2OrLater();
        } else {
            isStartMark = true;
        }

        if (isStartMark) {
            startOrExitMark();
        }
    }

    public void startOrExitFreezeScreen() {
        if (!isTooFastExecuted(TIME_EXECUTE_DELAYED)) {
            Intent intent = new Intent("com.evrebex.android.intent.action.ONEKEY_FREEZE_SCREEN");
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Zoom broadcasts are not throttled, so each press is delivered.
     */
    public void zoomIn() {
        Intent intent = new Intent("com.evrebex.broadcast.freeze_screen.ZOOM_IN");
        mContext.sendBroadcast(intent);
    }

    public void zoomOut() {
        Intent intent = new Intent("com.evrebex.broadcast.freeze_screen.ZOOM_OUT");
        mContext.sendBroadcast(intent);
    }

    private void execStartNoteForAll() {
        // Unlike the board-specific variants, this toggles on whether the note app is running at
        // all, not on whether it is on top.
        if (!ActivityUtils.isEasiNoteRunning(mContext)) {
            ActivityUtils.startEasiNote(mContext);
        } else {
            backToHome();
        }
    }

    private void execStartNoteForBenq() {
        // Either of the two note activities being on top counts as open, so Home is pressed to
        // leave it.
        if (ActivityUtils.isActivityOnTop(mContext,
                "com.benq.ifp.ezwrite4.MainScreenActivity")
                || ActivityUtils.isActivityOnTop(mContext,
                "com.benq.ifp.ezwrite3.EZWriteActivity")) {
            backToHome();
        } else {
            callBenqNote(mContext);
        }
    }

    private void execStartNoteForI3() {
        if (ActivityUtils.isActivityOnTop(mContext,
                "be.appwise.i3notes.activities.BoardActivity")) {
            backToHome();
        } else {
            callI3Note(mContext);
        }
    }

    private void execStartNoteForViewsonic() {
        if (ActivityUtils.isActivityOnTop(mContext,
                "com.viewsonic.droid.MainActivity")
                || ActivityUtils.isActivityOnTop(mContext,
                "com.eshare.paint.activity.PaintActivity")) {
            backToHome();
        } else {
            callViewSonicNote(mContext);
        }
    }

    public static boolean checkIsGoodViewDockStyle(Context context) {
        // True only when the global dock-style setting equals 1.
        return SettingsGlobalUtils.getDockStyle(context) == 1;
    }

    private static void callBenqNote(Context context) {
        // Prefers the first package when it is enabled; otherwise it launches the second package
        // without checking that one.
        if (ActivityUtils.isAppEnabled(context, "com.benq.ifp.ezwrite4")) {
            ActivityUtils.startLauncherActivity(context, "com.benq.ifp.ezwrite4",
                    "com.benq.ifp.ezwrite4.MainScreenActivity");
        } else {
            ActivityUtils.startLauncherActivity(context, "com.benq.ifp.ezwrite3",
                    "com.benq.ifp.ezwrite3.EZWriteActivity");
        }
    }

    private static void callI3Note(Context context) {
        ActivityUtils.startLauncherActivity(context, "be.appwise.i3notes",
                "be.appwise.i3notes.activities.BoardActivity");
    }

    private static void callViewSonicNote(Context context) {
        // Same pattern: the first package if it is enabled, else the second.
        if (ActivityUtils.isAppEnabled(context, "com.viewsonic.droid")) {
            ActivityUtils.startLauncherActivity(context, "com.viewsonic.droid",
                    "com.viewsonic.droid.MainActivity");
        } else {
            ActivityUtils.startLauncherActivity(context, "com.eshare.paint",
                    "com.eshare.paint.activity.PaintActivity");
        }
    }

    /**
     * Synchronized on the class, so concurrent callers read and update lastClickTime one at a
     * time. Example with ms 400 and lastClickTime 10000: a call at 10300 gives 300 < 400, so it
     * returns true and leaves the timestamp alone. A call at 10500 gives 500, so it stores 10500
     * and returns false.
     */
    private static synchronized boolean isTooFastExecuted(long ms) {
        long currentTime = System.currentTimeMillis();

        // If the clock has moved back before the stored time, the timestamp resets to 0 so the
        // call is not blocked until the clock catches up.
        if (currentTime - lastClickTime < 0) {
            lastClickTime = 0;
        }

        if (currentTime - lastClickTime < ms) {
            return true;
        }

        lastClickTime = currentTime;
        return false;
    }

    public static void simulateKeystroke(final int keyCode) {
        // Runs on a new thread so the caller does not wait for the synchronous key down and up;
        // any failure is only logged.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    Log.e(TAG, "simulateKey fail", e);
                }
            }
        }).start();
    }

    private void startOrExitMark() {
        // There are three paths. A running mark is closed only when the accelerator property
        // reports unlocked. When isRk3288 is true, a status broadcast is sent if the dock or
        // toolbar app is enabled. Otherwise a start request of type 6 is sent to the mark app.
        if (ActivityUtils.isMarkRunning(mContext)) {
            Log.i(TAG, "isMarkRunning");
            if (SystemPropertyUtils.isAcceleratorUnlocked()) {
                ActivityUtils.closeAnymark(mContext);
            }
        } else if (BoardTypeUtils.isRk3288()) {
            Log.i(TAG, "is3288Machine");
            if (ActivityUtils.isAppEnabled(mContext,
                    "com.renvivex.systemdock")
                    || ActivityUtils.isAppEnabled(mContext,
                    "com.renvivex.systemtoolbar")) {
                Intent intent = new Intent(
                        "com.evrebex.action.set.status.to.mark");
                mContext.sendBroadcast(intent);
            }
        } else {
            Intent targetAppIntent = new Intent();
            targetAppIntent.putExtra("KEY_MARK_START_TYPE", 6);
            ActivityUtils.sendToMark(mContext, targetAppIntent);
        }
    }
}
