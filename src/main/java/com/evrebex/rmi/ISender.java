package com.evrebex.rmi;

import androidx.annotation.Keep;

/**
 * The interface to define a template to handle the event send (write() API),
 * and the event send/receive container infrastructure (open()/close() APIs).
 *
 *
 * Implementations:
 *     ISender
 *         UdpSender
 *
 *
 */
@Keep
public interface ISender {
    void close();
    void open();

    boolean write(int type, int event, int value);
}
