/*
 * Callback invoked with each received IM message.
 */
package im.callback;

import com.renvivex.rtmq.im.jni.IMMessage;

public interface MessageListener {
    void onReceived(IMMessage message);
}
