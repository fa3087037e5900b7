package com.renvivex.obvara.protocol;

import java.io.Serializable;

/**
 * Base of every command on the own protocol. The header (type, id, version, sequence, timestamp)
 * travels in the frame; subclasses add the fields of the JSON body.
 */
public class Message implements Serializable {
    private byte commandType;
    private byte commandId;
    private byte version;
    private int sequence;
    private long timestamp;

    public void buildBaseMessage(byte commandType, byte commandId, int sequence) {
        this.commandType = commandType;
        this.commandId = commandId;
        this.sequence = sequence;
    }

    public byte getCommandType() {
        return commandType;
    }

    public void setCommandType(byte commandType) {
        this.commandType = commandType;
    }

    public byte getCommandId() {
        return commandId;
    }

    public void setCommandId(byte commandId) {
        this.commandId = commandId;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{commandType=" + commandType + ", commandId=" + commandId
                + ", version=" + version + ", sequence=" + sequence + ", timestamp=" + timestamp + "}";
    }
}
