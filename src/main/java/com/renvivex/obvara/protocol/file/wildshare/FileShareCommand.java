package com.renvivex.obvara.protocol.file.wildshare;

import com.renvivex.obvara.protocol.Message;

/**
 * Stops a share: command 1 the upload, 2 the outgoing share.
 */
public class FileShareCommand extends Message {
    private int command;
    private int why;

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getWhy() {
        return why;
    }

    public void setWhy(int why) {
        this.why = why;
    }

    @Override
    public String toString() {
        return super.toString() + " FileShareCommand{" + "command=" + command + ", why=" + why + "}";
    }
}
