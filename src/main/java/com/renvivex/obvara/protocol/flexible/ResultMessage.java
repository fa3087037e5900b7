/*
 * Flexible message that reports the outcome of a command through its int command id, a result code
 * and a free-text message. The Java field mExtraMessage travels under the JSON key "message", not
 * "extraMessage" as in CancelMessage.
 */
package com.renvivex.obvara.protocol.flexible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultMessage extends BaseFlexibleMessage {
    public static final int EXIT_CODE_MASTER_INTERRUPT = 1;
    public static final int EXIT_CODE_WRITE_TIMEOUT = 2;

    @SerializedName("commandId")
    @Expose
    private int mCommandId;
    @SerializedName("message")
    @Expose
    private String mExtraMessage;
    @SerializedName("resultCode")
    @Expose
    private int mResultCode;


    /**
     * The arguments come in the order id, result code, message, which differs from the order the
     * fields are declared in; swapping the two ints still compiles.
     */
    public ResultMessage(int commandId, int resultCode, String extraMessage) {
        mCommandId = commandId;
        mResultCode = resultCode;
        mExtraMessage = extraMessage;
    }

    public int getCommandId() {
        return mCommandId;
    }

    public String getExtraMessage() {
        return mExtraMessage;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public void setCommandId(int commandId) {
        mCommandId = commandId;
    }

    public void setExtraMessage(String extraMessage) {
        mExtraMessage = extraMessage;
    }

    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    @Override
    public String toString() {
        // Leaves out the inherited messageClass and messageId.
        return "ResultMessage{" +
                "mCommandId=" + mCommandId +
                ", mResultCode=" + mResultCode +
                ", mExtraMessage=" + mExtraMessage +
                "}";
    }
}
