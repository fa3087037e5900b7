/*
 * Static wrapper that asks the activity manager to resize a task to the given bounds. A
 * RemoteException from the system call propagates to the caller.
 */
package app.system;

import android.app.ActivityManagerNative;
import android.graphics.Rect;
import android.os.RemoteException;

public abstract class TaskResizer {
    public static void resizeTask(int taskId, Rect rect, int direction) throws RemoteException {
        ActivityManagerNative.getDefault().resizeTask(taskId, rect, direction);
    }
}
