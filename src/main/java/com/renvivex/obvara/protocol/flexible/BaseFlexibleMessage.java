/*
 * Gson base type for flexible messages, carrying a class name and a numeric id that subclasses
 * serialize alongside their own exposed fields.
 */
package com.renvivex.obvara.protocol.flexible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseFlexibleMessage {
    @SerializedName("messageClass")
    @Expose
    private String messageClass;
    @SerializedName("messageId")
    @Expose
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
        // The output stays open and ends in ", " so that subclass toString methods can append
        // their own fields and the closing brace, as BitrateMessage does.
        return "" + getClass().getSimpleName() + "{" +
                "messageId=" + messageId +
                ", messageClass='" + messageClass +
                ", "
                ;
    }
}
