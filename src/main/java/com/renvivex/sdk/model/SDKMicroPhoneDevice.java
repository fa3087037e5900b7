/*
 * Describes one audio card as a microphone candidate: its card id, name, whether it can play back
 * and capture, and a flag marking the current mic. Identity rests on cardId alone, since equals
 * and hashCode both use only that field. As a result, two objects with the same id but different
 * names or flags count as one device in sets and maps.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 麦克风设备
 */

public class SDKMicroPhoneDevice implements SDKParsable {
    public static final int SYSTEM_BUILD_IN_MIC_ID = 15;
    private int cardId;
    private boolean hasPlayback;
    private boolean hasCapture;
    private String deviceName;
    private boolean currentMic;

    public SDKMicroPhoneDevice(){}

    /**
     * Leaves currentMic false, as the no-arg constructor does. Only setCurrentMic can make it
     * true.
     */
    public SDKMicroPhoneDevice(int cardId, boolean hasPlayback, boolean hasCapture, String deviceName) {
        this.cardId = cardId;
        this.hasPlayback = hasPlayback;
        this.hasCapture = hasCapture;
        this.deviceName = deviceName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base instance, even with the same cardId.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SDKMicroPhoneDevice that = (SDKMicroPhoneDevice) object;

        // Example: card 15 named A and card 15 named B compare equal, while cards 15 and 16 do
        // not, whatever their other fields hold.
        return cardId == that.cardId;
    }

    public int getCardId() {
        return cardId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public int hashCode() {
        // Returning the id itself gives equal objects equal hashes, as HashSet and HashMap
        // require. Changing equals or hashCode without the other breaks that rule.
        return cardId;
    }

    public boolean isCurrentMic() {
        return currentMic;
    }

    public boolean isHasCapture() {
        return hasCapture;
    }

    public boolean isHasPlayback() {
        return hasPlayback;
    }

    /**
     * Changing cardId while the object sits in a HashSet or serves as a HashMap key changes its
     * hash, so lookups there can no longer find it.
     */
    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCurrentMic(boolean currentMic) {
        this.currentMic = currentMic;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setHasCapture(boolean hasCapture) {
        this.hasCapture = hasCapture;
    }

    public void setHasPlayback(boolean hasPlayback) {
        this.hasPlayback = hasPlayback;
    }

    @Override
    public String toString() {
        // The text starts with MicroPhoneDevice, without the SDK prefix, and labels the currentMic
        // field as isCurrentMic.
        return "MicroPhoneDevice{" +
                "cardId=" + cardId +
                ", hasPlayback=" + hasPlayback +
                ", hasCapture=" + hasCapture +
                ", deviceName='" + deviceName + '\'' +
                ", isCurrentMic=" + currentMic +
                '}';
    }
}
