/*
 * Flexible message that reports a cancelled command, serialized under the JSON keys commandId,
 * commandType, exitCode, extraMessage and source. The constructor takes the command id and type as
 * bytes and widens them to int, while the setters accept any int. The two constants name exit
 * codes 1 and 2 for mExitCode.
 */
package com.renvivex.obvara.protocol.flexible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelMessage extends BaseFlexibleMessage {

    public static final int EXIT_CODE_MASTER_INTERRUPT = 1;
    public static final int EXIT_CODE_WRITE_TIMEOUT = 2;
    @SerializedName("commandId")
    @Expose
    private int mCommandId;
    @SerializedName("commandType")
    @Expose
    private int mCommandType;
    @SerializedName("exitCode")
    @Expose
    private int mExitCode;
    @SerializedName("extraMessage")
    @Expose
    private String mExtraMessage;
    /**
     * Every instance starts at 102, and only setSource changes it; no constructor argument sets
     * it.
     */
    @SerializedName("source")
    @Expose
    private int mSource = 102;

    /**
     * Byte arguments are sign-extended when widened, so a byte of -1 is stored as -1, not 255.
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
        // Leaves out the inherited messageClass and messageId as well as the source field.
        return "CancelMessage{" +
                "mCommandId=" + mCommandId +
                ", mCommandType=" + mCommandType +
                ", mExitCode=" + mExitCode +
                ", mExtraMessage=" + mExtraMessage +
                "}";
    }
}
