package com.renvivex.obvara.server.module.controller;

import com.evrebex.rmi.HidEvents;
import com.evrebex.rmi.ISender;

/**
 * Passes the sender and the x, y values straight to the HidEvents constructor.
 */
public class UdpHidEvents extends HidEvents {
    private ISender sender;

    public UdpHidEvents(ISender sender, int x, int y) {
        super(sender, x, y);
        this.sender = sender;
    }
}
