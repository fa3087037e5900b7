package com.evrebex.miracastsdk;

/**
 * Notifies when a missing packet's retransmission is requested and when it is given up as lost.
 */
public interface IndexCallback {

    void onRetransmitRequested(int seq);

    void onPacketLost(int seq);
}
