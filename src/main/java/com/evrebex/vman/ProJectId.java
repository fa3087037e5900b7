package com.evrebex.vman;

import com.evrebex.vman.types.EnumProjectId;

/**
 * The ProJectId controller the middleware hands out; ProjectIdManager implements it over the vendor
 * HIDL service.
 */
public abstract class ProJectId {

    public abstract EnumProjectId getProjectIdIndex();

    public abstract int setProjectIdByIndex(EnumProjectId index);
}
