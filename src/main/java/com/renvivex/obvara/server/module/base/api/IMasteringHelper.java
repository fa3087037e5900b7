package com.renvivex.obvara.server.module.base.api;

import android.content.Context;

import app.screen.state.ScreenInfo;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface;

/**
 * Mastering service. Modules use isExemptFromLimit to decide whether a message is let through
 * past the window limits.
 */
public interface IMasteringHelper extends IServiceInterface {
    boolean isWebcastLimitReached();
    boolean isDeviceLimitReached();
    boolean isSelvirelLimitReached();

    /**
     * True means exempt. BaseMessageLogic then shows no tip for messages that are not type 3.
     */
    boolean isExemptFromLimit(Message message);
    boolean isSameTypeAsModule(BaseModule module, Message message);

    void acceptRequest(Context context, String deviceId, ScreenInfo messageInfo, String source);

    boolean isScreenLimitReached();

    void notifyAdmin(String identity, int functionType, int state);

    boolean isAuthorizeModeOn(Message message);

    void stopRemoteScreen(String deviceId, byte commandType);

    void rejectRequest(String deviceId, Message message, String source);

    void onMasteringMessage(Message message);
}
