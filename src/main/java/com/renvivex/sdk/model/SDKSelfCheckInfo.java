/*
 * Holds six integer status codes from a device self-check, one each for power, PC, Android slot,
 * DVD, internal state and touch. It is filled either through setters or from a raw byte array in a
 * fixed order.
 */
package com.renvivex.sdk.model;

public class SDKSelfCheckInfo {
    private int androidSlotState;
    private int dvdState;
    private int internalState;
    private int pcState;
    private int powerState;
    private int touchState;

    public SDKSelfCheckInfo() {
    }

    /**
     * Reads values[0] to values[5] in the order power, PC, Android slot, DVD, internal, touch, so
     * the array needs at least six bytes or an ArrayIndexOutOfBoundsException is thrown. Each byte
     * is sign-extended into an int, so 0xFF becomes -1, not 255.
     */
    public SDKSelfCheckInfo(byte[] values) {
        this.powerState = values[0];
        this.pcState = values[1];
        this.androidSlotState = values[2];
        this.dvdState = values[3];
        this.internalState = values[4];
        this.touchState = values[5];
    }

    public int getAndroidSlotState() {
        return this.androidSlotState;
    }

    public int getDVDState() {
        return this.dvdState;
    }

    public int getInternalState() {
        return this.internalState;
    }

    public int getPcState() {
        return this.pcState;
    }

    public int getPowerState() {
        return this.powerState;
    }

    public int getTouchState() {
        return this.touchState;
    }

    public void setAndroidSlotState(int state) {
        this.androidSlotState = state;
    }

    public void setDVDState(int state) {
        this.dvdState = state;
    }

    public void setInternalState(int state) {
        this.internalState = state;
    }

    public void setPcState(int state) {
        this.pcState = state;
    }

    public void setPowerState(int state) {
        this.powerState = state;
    }

    public void setTouchState(int state) {
        this.touchState = state;
    }
}
