/*
 * Fans out Android KeyEvent and MotionEvent objects to listeners held in two static SparseArray
 * maps keyed by System.identityHashCode. Each map has its own lock object, held for registration,
 * removal and the whole dispatch loop, so key and motion traffic never block each other, but a
 * register call waits while a dispatch on the same map is running.
 */
package com.evrebex.vman;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.evrebex.vman.listener.KeyEventListener;
import com.evrebex.vman.listener.MotionEventListener;
import com.evrebex.vman.utils.CLog;

/**
 * All listener state is static, so the instance from getInstance and the static register methods
 * act on the same maps.
 */
public class VmInputManager {

    public static final String TAG = "Cvte@VmInputManager";

    // instance obj
    private static VmInputManager mVmInputManager = null;
    // listeners keyed by their identity hash code
    private static SparseArray<KeyEventListener> mKeyListnerMap = new SparseArray<KeyEventListener>();
    private static SparseArray<MotionEventListener> mMotionListnerMap = new SparseArray<MotionEventListener>();
    private static final Object mkeyLockNotify = new Object();
    private static final Object mMotionLockNotify = new Object();


    private VmInputManager() {
    }

    /**
     * Creates the single instance on the first call; every later call returns that same object.
     */
    public static synchronized VmInputManager getInstance() {
        if (mVmInputManager == null) {
            synchronized (VmInputManager.class) {
                if (mVmInputManager == null) {
                    mVmInputManager = new VmInputManager();
                }
            }
        }
        return mVmInputManager;
    }

    /**
     * Calls listeners in SparseArray index order, which is ascending identity-hash order rather
     * than registration order. Each call is wrapped so a throwing listener is only logged and the
     * rest still get the event; an empty map just logs an error.
     */
    private static void postKeyEventMsg(final KeyEvent event) {
        synchronized (mkeyLockNotify) {
            if (mKeyListnerMap.size() > 0) {
                int mapSize = mKeyListnerMap.size();
                for (int i = 0; i < mapSize; i++) {
                    KeyEventListener listener = mKeyListnerMap.valueAt(i);
                    try {
                        if (listener != null) {
                            listener.onKeyEvent(event);
                        } else {
                            CLog.e("listener is null, postKeyEventMsg failed !");
                        }
                    } catch (Exception e) {
                        CLog.e("Exception, postKeyEventMsg failed !");
                    }
                }
            } else {
                CLog.e("Exception, postKeyEventMsg failed !");
            }
        }
    }

    /**
     * Same dispatch rules as postKeyEventMsg, applied to the motion map under its own lock.
     */
    private static void postMotionEventMsg(final MotionEvent event) {
        synchronized (mMotionLockNotify) {
            if (mMotionListnerMap.size() > 0) {
                int mapSize = mMotionListnerMap.size();
                for (int i = 0; i < mapSize; i++) {
                    MotionEventListener listener = mMotionListnerMap.valueAt(i);
                    try {
                        if (listener != null) {
                            listener.onMotionEvent(event);
                        } else {
                            CLog.e("listener is null, postMotionEventMsg failed !");
                        }
                    } catch (Exception e) {
                        CLog.e("Exception, postMotionEventMsg failed !");
                    }
                }
            } else {
                CLog.e("Exception, postMotionEventMsg failed !");
            }
        }
    }

    /**
     * Registering the same object twice replaces its entry, so it is called once per event. A null
     * listener gets identity hash 0 and is stored as a null value, which dispatch then logs as a
     * null listener.
     */
    public static void registerKeyEventListener(KeyEventListener listener) {
        synchronized (mkeyLockNotify) {
            mKeyListnerMap.put(System.identityHashCode(listener), listener);
        }
    }

    public static void registerMotionEventListener(MotionEventListener listener) {
        synchronized (mMotionLockNotify) {
            mMotionListnerMap.put(System.identityHashCode(listener), listener);
        }
    }

    /**
     * Removes by the same identity hash used in register; a listener that was never registered
     * leaves the map unchanged.
     */
    public static void unregisterKeyEventListener(KeyEventListener listener) {
        synchronized (mkeyLockNotify) {
            mKeyListnerMap.remove(System.identityHashCode(listener));
        }
    }

    public static void unregisterMotionEventListener(MotionEventListener listener) {
        synchronized (mMotionLockNotify) {
            mMotionListnerMap.remove(System.identityHashCode(listener));
        }
    }
}
