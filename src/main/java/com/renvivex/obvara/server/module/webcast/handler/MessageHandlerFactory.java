/*
 * Chooses a processor for a command type: 16 webcast, 1 connect, 4 desktop, 6 screen; any other
 * type gets the logging fallback.
 */
package com.renvivex.obvara.server.module.webcast.handler;

import app.messaging.MessageSender;

abstract class MessageHandlerFactory {

    /**
     * Returns a new instance on every call, so processors keep no state from one message to the
     * next.
     */
    static MessageProcessor create(int type, String deviceId, MessageSender listener) {
        switch (type) {
            case 16:
                return new WebcastMessageHandler(deviceId, listener);
            case 1:
                return new ConnectMessageHandler(deviceId, listener);
            case 4:
                return new DesktopMessageHandler(deviceId);
            case 6:
                return new ScreenMessageHandler(deviceId);
            default:
                return new DefaultMessageHandler();
        }
    }
}
