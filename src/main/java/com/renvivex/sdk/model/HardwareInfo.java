/*
 * Pairs a PASS, FAIL or NOT_DEFINE status with a free-text info string, and replaces null input at
 * construction time.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class HardwareInfo implements SDKParsable {
    private HardwareStatus status;
    private String info;

    /**
     * Leaves both fields null, unlike the public constructors.
     */
    private HardwareInfo() { }

    public HardwareInfo(HardwareStatus status) {
        this(status, "");
    }

    /**
     * Nulls are replaced, so new HardwareInfo(null) gives status FAIL and info as an empty string.
     * The setters below skip this, so they can still store null.
     */
    public HardwareInfo(HardwareStatus status, String info) {
        this();
        this.status = status == null ? HardwareStatus.FAIL : status;
        this.info = info == null ? "" : info;
    }

    public String getInfo() {
        return info;
    }

    public HardwareStatus getStatus() {
        return status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(HardwareStatus status) {
        this.status = status;
    }

    public enum  HardwareStatus {
        PASS,
        FAIL,
        NOT_DEFINE
    }
}
