/*
 * Static helpers that stamp a command type, command id, fixed version byte and a fresh sequence
 * number onto a Message. They send it through the shared SocketClient and return the sequence
 * number used to the caller.
 */
package com.renvivex.obvara.server.module.screensync.utils;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.screensync.secondary.network.SocketClient;

public abstract class MessageSender {
    
    public static int sendCommand(byte commandType, byte commandId) {
        // Commands with no payload are sent as an empty Message.
        return sendCommandWithMessage(commandType, commandId, new Message());
    }
    
    public static int sendCommandWithMessage(byte commandType, byte commandId, Message message) {
        SocketClient socketClient = SocketClient.INSTANCE;
        // The sequence is taken before sending, so the returned value is the one stamped on this
        // message.
        int sequence = socketClient.getIncSequence();
        message.setCommandType(commandType);
        message.setCommandId(commandId);
        message.setVersion((byte) 71);
        message.setSequence(sequence);
        socketClient.sendMessage(message);
        return sequence;
    }
}
