/*
 * Declares what a screen host supplies: its Activity, task id, visible frame and capture state,
 * calls that attach, move, update, focus and show BaseModule sessions, and outlets for status and
 * messages.
 */
package obvara.screen.control;

import android.app.Activity;
import android.graphics.Rect;

import com.renvivex.obvara.server.module.base.BaseModule;

public interface ScreenHost {
    Activity getActivity();
    void release();
    void attachSession(BaseModule base);
    void moveSession(BaseModule base, int flags);
    void updateSession(BaseModule base, int flags);
    void setSessionFocus(BaseModule base, boolean focused);
    void showSession(BaseModule base, boolean show, int flags);
    void notifyStatus(String status, boolean show, int flags);
    void sendMessage(String msg, int category);
    Rect getVisibleFrame();
    int getTaskId();
    boolean isCapturing();
}
