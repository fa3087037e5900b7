package com.renvivex.obvara.protocol.flexible;

import a7.a_2;
import a7.c_2;

/**
 * EXIT_CODE values 1 and 2 match those in ResultMessage.
 */
public class CancelMessage extends BaseFlexibleMessage {

    public static final int EXIT_CODE_MASTER_INTERRUPT = 1;
    public static final int EXIT_CODE_WRITE_TIMEOUT = 2;
    @c_2("commandId")
    @a_2
    private int mCommandId;
    @c_2("commandType")
    @a_2
    private int mCommandType;
    @c_2("exitCode")
    @a_2
    private int mExitCode;
    @c_2("extraMessage")
    @a_2
    private String mExtraMessage;
    /**
     * Source starts at 102 for every instance and changes only through setSource.
     */
    @c_2("source")
    @a_2
    private int mSource = 102;

    /**
     * commandId and commandType arrive as bytes, so the constructor gives only -128..127; a byte
     * 0xFF becomes -1. The setters take the full int range.
     */
    public CancelMessage(byte commandId, byte commandType, int exitCode, String extraMessage) {
        mCommandId = commandId;
        mCommandType = commandType;
        mExitCode = exitCode;
        mExtraMessage = extraMessage;
    }

    public int getCommandId() {
        return mCommandId;
    }

    public int getCommandType() {
        return mCommandType;
    }

    public int getExitCode() {
        return mExitCode;
    }

    public String getExtraMessage() {
        return mExtraMessage;
    }

    public int getSource() {
        return mSource;
    }

    public void setCommandId(int commandId) {
        mCommandId = commandId;
    }

    public void setCommandType(int commandType) {
        mCommandType = commandType;
    }

    public void setExitCode(int exitCode) {
        mExitCode = exitCode;
    }

    public void setExtraMessage(String extraMessage) {
        mExtraMessage = extraMessage;
    }

    public void setSource(int source) {
        mSource = source;
    }

    @Override
    public String toString() {
        // Lists neither the base fields nor source.
        return "CancelMessage{" +
                "mCommandId=" + mCommandId +
                ", mCommandType=" + mCommandType +
                ", mExitCode=" + mExitCode +
                ", mExtraMessage=" + mExtraMessage +
                "}";
    }
}
