package com.evrebex.tv.airplay.services;

/**
 * Makes the services of one sender's connection; the native server asks for them as the sender
 * connects and gives them back when it leaves.
 */
public interface IAirPlayServiceFactory {
    /**
     * @return the sender's services, or null to refuse the connection
     */
    IAirPlayService createService(String name);

    void destroyService(String name);
}
