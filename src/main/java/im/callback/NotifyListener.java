/*
 * Callback invoked with each received IM notification.
 */
package im.callback;

import com.renvivex.rtmq.im.jni.IMNotify;

public interface NotifyListener {
    void onNotify(IMNotify iMNotify);
}
