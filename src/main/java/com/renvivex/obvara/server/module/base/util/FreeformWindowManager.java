package com.renvivex.obvara.server.module.base.util;

import android.app.ActivityTaskManager;
import android.graphics.Rect;
import android.os.RemoteException;

import log.Logger;

/**
 * Sizes the cast window's task in freeform (multi-window) mode and remembers whether the user has
 * resized it: a configuration change to a size other than the one last asked for is the user's.
 */
public class FreeformWindowManager {
    private static final String TAG = "FreeformWindowManager";

    private int requestedWidth = -1;
    private int requestedHeight = -1;
    private boolean userResizing;

    public void onConfigurationChanged(int width, int height) {
        if (requestedWidth >= 0 && (width != requestedWidth || height != requestedHeight)) {
            userResizing = true;
        }
    }

    public boolean getUserResizing() {
        return userResizing;
    }

    /** False when the system refused the resize. */
    public boolean resizeTask(int taskId, Rect bounds) {
        requestedWidth = bounds.width();
        requestedHeight = bounds.height();
        try {
            ActivityTaskManager.getService().resizeTask(taskId, bounds, ActivityTaskManager.RESIZE_MODE_SYSTEM);
            return true;
        } catch (RemoteException | RuntimeException e) {
            Logger.warn(TAG, "resizeTask failed: " + e);
            return false;
        }
    }

    /** Keeps the window's top left corner and gives it the size width x height. */
    public boolean resizeTaskToSize(int taskId, Rect current, int width, int height) {
        return resizeTask(taskId, new Rect(current.left, current.top, current.left + width, current.top + height));
    }
}
