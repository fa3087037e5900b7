package com.evrebex.maxhub.crcp.notify.receiver;

/**
 * Events of {@link EventNotifyReceiver}'s subscribed channels; handed to the native side as it is.
 */
public interface EventNotifyListener {
}
