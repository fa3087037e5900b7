package com.evrebex.maxhub.crcp;

import com.evrebex.maxhub.common.NativeObject;

/**
 * A CRCP service backed by a native instance. Subclasses pass the Crcp and their own arguments to
 * this constructor; createNativeInstance receives them in the same order. Crcp.addService hands
 * the service to the native side, which looks it up by getId().
 */
public abstract class Service extends NativeObject {

    protected Service(Object... args) {
        super(args);
    }

    /**
     * @return the CRCP service id, the same for every instance of one service type
     */
    public abstract String getId();
}
