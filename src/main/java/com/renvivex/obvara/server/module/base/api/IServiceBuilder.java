package com.renvivex.obvara.server.module.base.api;

import android.content.Context;

import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface;

/**
 * Service set up with a Context and a screen type. It can be switched on or off afterwards.
 */
public interface IServiceBuilder extends IServiceInterface {
    void attachContext(Context context);

    void initService(Context context, int screenType);

    void setServiceEnabled(boolean enabled);
}
