/*
 * Holds an LED status together with an int period, both changeable through setters.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 灯信息
 */

public class SDKLedInfo implements SDKParsable{
    private SDKLedStatus ledStatus; //灯状态
    private int period; //周期

    public SDKLedInfo() {
    }

    /**
     * The period defaults to 0 when only a status is given. The no-arg constructor also leaves
     * ledStatus null.
     */
    public SDKLedInfo(SDKLedStatus ledStatus) {
        this(ledStatus,0);
    }

    public SDKLedInfo(SDKLedStatus ledStatus, int period) {
        this.ledStatus = ledStatus;
        this.period = period;
    }

    public SDKLedStatus getLedStatus() {
        return ledStatus;
    }

    public int getPeriod() {
        return period;
    }

    public void setLedStatus(SDKLedStatus ledStatus) {
        this.ledStatus = ledStatus;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
