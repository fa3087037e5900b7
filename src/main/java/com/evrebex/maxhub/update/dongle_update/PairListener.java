package com.evrebex.maxhub.update.dongle_update;

/**
 * Receives the outcome of VeldeNorApi.asyncPair. A failure arrives as an Error holding a code
 * and a message.
 */
public interface PairListener {

    void onSuccess();

    void onFailed(Error error);
}
