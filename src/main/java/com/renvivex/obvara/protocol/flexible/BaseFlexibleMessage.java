package com.renvivex.obvara.protocol.flexible;

import a7.a_2;
import a7.c_2;

/**
 * Shared base holding messageId and messageClass for the flexible messages.
 */
public class BaseFlexibleMessage {
    @c_2("messageClass")
    @a_2
    private String messageClass;
    @c_2("messageId")
    @a_2
    private int messageId;


    public String getMessageClass() {
        return messageClass;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageClass(String messageClass) {
        this.messageClass = messageClass;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        // The string is left open with a trailing ", ". Subclasses append their own fields and the
        // closing brace.
        return "" + getClass().getSimpleName() + "{" +
                "messageId=" + messageId +
                ", messageClass='" + messageClass +
                ", "
                ;
    }
}
