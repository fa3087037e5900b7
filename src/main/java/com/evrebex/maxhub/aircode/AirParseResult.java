package com.evrebex.maxhub.aircode;

/**
 * What a pin code stands for: the key (or address) it carries and the port to connect to. An
 * invalid code gives an empty key and port 0.
 */
public class AirParseResult {
    public final String key;
    public final int port;

    public AirParseResult(String key, int port) {
        this.key = key;
        this.port = port;
    }
}
