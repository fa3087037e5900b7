package com.renvivex.sdk.internal.model;

/**
 * Names the OS event class a callback is registered for.
 */
public class SDKEventType implements SDKParsable {
    private String eventType;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
