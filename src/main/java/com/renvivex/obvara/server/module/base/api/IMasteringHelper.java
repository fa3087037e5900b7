package com.renvivex.obvara.server.module.base.api;

import android.content.Context;

import app.screen.state.ScreenInfo;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface;

/**
 * Mastering service. Modules use handleMasteringMessage to decide whether a message was already
 * dealt with.
 */
public interface IMasteringHelper extends IServiceInterface {
    boolean isWebcastLimitReached();
    boolean isDeviceLimitReached();
    boolean isSelvirelLimitReached();

    /**
     * True means handled. BaseMessageLogic then shows no tip for messages that are not type 3.
     */
    boolean handleMasteringMessage(Message message);
    boolean dispatchToModule(BaseModule module, Message message);

    void startMastering(Context context, String deviceId, ScreenInfo device, String description);

    boolean isScreenLimitReached();

    void notifyMasteringState(String deviceId, int descriptionResId, int replyCommandId);

    boolean isRemoteControlMessage(Message message);

    void updateMasteringStatus(String deviceId, byte status);

    void sendMasteringMessage(String deviceId, Message message, String description);

    void onMasteringMessage(Message message);
}
