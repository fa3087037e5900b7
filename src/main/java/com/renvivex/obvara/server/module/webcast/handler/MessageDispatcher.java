/*
 * Parses each raw JSON message only far enough to read its command type and id. It then passes the
 * full original content to a new processor from MessageHandlerFactory, built for the sending uid
 * and the shared sender.
 */
package com.renvivex.obvara.server.module.webcast.handler;

import com.google.gson.Gson;
import com.renvivex.obvara.protocol.Message;

import app.messaging.MessageSender;

import log.Logger;

public class MessageDispatcher {

    private final MessageSender listener;
    private final Gson gson = new Gson();

    public MessageDispatcher(MessageSender listener) {
        this.listener = listener;
    }

    /**
     * Both parse exceptions and a null result (such as empty content) end in a logged error, and
     * no processor is created.
     */
    public void dispatch(String content, String uid) {
        Message message = null;
        try {
            message = gson.fromJson(content, Message.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (message == null) {
            Logger.error("MessageHandler", "Error when parse message:" + content);
            return;
        }
        MessageHandlerFactory.create(message.getCommandType(), uid, listener)
                .handleMessage(message.getCommandId(), content);
    }

}
