package com.renvivex.sdk.eventbus;

/**
 * Thrown by OsEventBus for an invalid subscriber or a failed delivery.
 */
public class EventBusRuntimeException extends RuntimeException {

    public EventBusRuntimeException(String message) {
        super(message);
    }

    public EventBusRuntimeException(Throwable cause) {
        super(cause);
    }
}
