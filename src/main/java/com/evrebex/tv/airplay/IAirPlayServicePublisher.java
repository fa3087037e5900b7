package com.evrebex.tv.airplay;

import java.util.HashMap;

/**
 * Announces the receiver's services (AirPlay and RAOP) on the network for the native server.
 */
public interface IAirPlayServicePublisher {
    /**
     * @param txtRecords the service's TXT record entries
     * @return true when the service is announced
     */
    boolean publish(String name, String type, String host, int port, HashMap<String, String> txtRecords);

    boolean remove(String name);
}
