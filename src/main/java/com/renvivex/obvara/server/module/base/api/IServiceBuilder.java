/*
 * Starts and stops a service through a Context; startService also takes a home type, and
 * setServiceEnabled toggles it.
 */
package com.renvivex.obvara.server.module.base.api;

import android.content.Context;

import com.renvivex.obvara.server.module.base.serviceloader.IServiceInterface;

public interface IServiceBuilder extends IServiceInterface {
    void stopService(Context context);

    void startService(Context context, int homeType);

    void setServiceEnabled(boolean enabled);
}
