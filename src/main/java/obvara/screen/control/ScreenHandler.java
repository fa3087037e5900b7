/*
 * Declares a screen-control handler that is bound to an IScreenHelper and a ScreenHost, routes
 * protocol Messages by a mode string, sends replies and events, and creates BaseModule sessions
 * for an Activity or a View.
 */
package obvara.screen.control;

import android.app.Activity;
import android.view.View;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.api.screen.IScreenHelper;
import com.renvivex.obvara.server.module.base.BaseModule;

public interface ScreenHandler {
    void bindScreenHelper(IScreenHelper helper, ScreenHost module);
    void stop();
    void sendReply(Message msg, String mode);
    void handleMessage(Message msg, String mode);
    boolean dispatchMessage(Message msg, String mode);
    void sendEvent(String evt, byte type, boolean flag);
    void destroy();
    BaseModule createSession(Activity activity, Message msg, String mode, int sensor);
    BaseModule createSessionForView(View v);
}
