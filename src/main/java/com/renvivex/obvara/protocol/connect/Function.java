package com.renvivex.obvara.protocol.connect;

import java.io.Serializable;

/**
 * A function (command type) and its grant state.
 */
public class Function implements Serializable {
    private int type;
    private int state;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "Function{" + "type=" + type + ", state=" + state + "}";
    }
}
