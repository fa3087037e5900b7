package com.renvivex.obvara.protocol.flexible;

import a7.a_2;
import a7.c_2;

/**
 * EXIT_CODE constants match CancelMessage, but nothing in this class uses them; mResultCode is
 * separate.
 */
public class ResultMessage extends BaseFlexibleMessage {
    public static final int EXIT_CODE_MASTER_INTERRUPT = 1;
    public static final int EXIT_CODE_WRITE_TIMEOUT = 2;

    @c_2("commandId")
    @a_2
    private int mCommandId;
    /**
     * The annotation string here is "message", while CancelMessage uses "extraMessage" for its
     * field of the same name.
     */
    @c_2("message")
    @a_2
    private String mExtraMessage;
    @c_2("resultCode")
    @a_2
    private int mResultCode;


    /**
     * commandId is a full int here, whereas the CancelMessage constructor only accepts a byte.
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
        return "ResultMessage{" +
                "mCommandId=" + mCommandId +
                ", mResultCode=" + mResultCode +
                ", mExtraMessage=" + mExtraMessage +
                "}";
    }
}
