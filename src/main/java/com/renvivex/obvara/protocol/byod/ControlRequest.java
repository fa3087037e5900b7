package com.renvivex.obvara.protocol.byod;

import com.renvivex.obvara.protocol.Message;

import java.io.Serializable;

/**
 * A BYOD control command (type 2 stops, 9 changes the resolution); extraInfo.target picks the
 * camera (1), the mic (2) or both (3).
 */
public class ControlRequest extends Message {
    private String sessionId;
    private int type;
    private ExtraInfo extraInfo;

    public static class ExtraInfo implements Serializable {
        private int target;

        public int getTarget() {
            return target;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        @Override
        public String toString() {
            return "ExtraInfo{target=" + target + "}";
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return super.toString() + " ControlRequest{sessionId=" + sessionId + ", type=" + type + ", extraInfo=" + extraInfo + "}";
    }
}
