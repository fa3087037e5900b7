/*
 * Parses the JSON payloads of flexible messages and turns the known kinds into EventBus actions or
 * device-state changes. dispatch reads the message id from a generic parse, then parses the same
 * text again into the matching concrete type and hands it to a handler. Unknown ids are ignored
 * and malformed JSON is logged. One shared instance, created lazily through a holder class, reuses
 * a single Gson.
 */
package com.renvivex.obvara.server.logic;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvivex.obvara.protocol.flexible.BaseFlexibleMessage;
import com.renvivex.obvara.protocol.flexible.MirrorStatusMessage;
import com.renvivex.obvara.protocol.flexible.ResultMessage;
import com.renvivex.obvara.server.module.base.component.action.EncodeAction;
import com.renvivex.obvara.server.module.base.component.action.RemoteControlAction;

import app.AppContext;
import app.screen.state.ScreenState;
import action.EventBus;
import log.Logger;

public class FlexibleMessageDispatcher {
    private Gson gson;

    private FlexibleMessageDispatcher() {
        this.gson = new Gson();
    }

    public static FlexibleMessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Parses twice: the base type yields the message id, then the same JSON is parsed again as
     * MirrorStatusMessage for id 4 or ResultMessage for id 100. Id 6 only marks the sender's
     * device as having shown its prompt, and only if that device is known.
     */
    public void dispatch(String message, String identifier) {
        Logger.info("FlexibleMessageDispatcher", "dispatchFlexibleMessage===" + message + " ip:" + identifier);
        try {
            BaseFlexibleMessage baseMsg = gson.fromJson(message, BaseFlexibleMessage.class);
            // Gson returns null for empty input, which would otherwise fail at getMessageId.
            if (baseMsg == null) {
                Logger.error("FlexibleMessageDispatcher", "empty flexible message");
                return;
            }
            int messageId = baseMsg.getMessageId();
            if (messageId == 4) {
                MirrorStatusMessage statusMsg = gson.fromJson(message, MirrorStatusMessage.class);
                this.handleMirrorStatus(statusMsg);
            } else if (messageId == 100) {
                ResultMessage resultMessage = gson.fromJson(message, ResultMessage.class);
                this.handleResultMessage(resultMessage);
            } else if (messageId == 6) {
                ScreenState session = AppContext.getDeviceManager().getDeviceInfo(identifier);
                if (session != null) {
                    session.setPromptShown(true);
                }
            }

        } catch (JsonSyntaxException e) {
            // Only syntax errors are caught here; they are logged and the message is dropped.
            Logger.error("FlexibleMessageDispatcher", "catch json syntax exception\n "+ e);
        }
    }

    /**
     * Only results for command 3 are forwarded, with the result code in arg1 of a
     * UDP-channel-result action; other results are only logged.
     */
    private void handleResultMessage(ResultMessage resultMessage) {
        Logger.info("FlexibleMessageDispatcher", "handle result message: " + resultMessage.toString());
        int commandId = resultMessage.getCommandId();
        if (commandId == 3) {
            int resultCode = resultMessage.getResultCode();
            RemoteControlAction action = new RemoteControlAction("ControlLogic.action_udp_channel_result");
            action.setArg1(resultCode);
            EventBus.getInstance().post(action);
        }
    }

    /**
     * Forwards the mirror identifier and state to the screen logic through an encode action.
     */
    private void handleMirrorStatus(MirrorStatusMessage mirrorStatus) {
        Logger.info("MirrorState","handleMirrorStatusMessage===" + mirrorStatus.toString());
        EncodeAction encodeAction = new EncodeAction("ScreenLogic.action_change_mirror_status");
        encodeAction.setObj(mirrorStatus.getIdentifier());
        encodeAction.setArg1(mirrorStatus.getMirrorState());
        EventBus.getInstance().post(encodeAction);
    }

    /**
     * Holder idiom: the instance is created when the holder class is first used, which the JVM
     * does once and thread-safely.
     */
    private abstract static class InstanceHolder {
        private static final FlexibleMessageDispatcher instance = new FlexibleMessageDispatcher();

        static FlexibleMessageDispatcher getInstance() {
            return instance;
        }
    }
}
