package com.renvivex.obvara.server.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvivex.obvara.server.module.base.api.IServiceBuilder;
import com.renvivex.vcommons.data.PreferencesUtils;

import log.Logger;

import app.util.ServiceUtils;

@Route(path = "/main/serviceBuilder")
public class ServiceBuilder implements IServiceBuilder {

    private boolean enabled;

    @Override
    public void init(Context context) {

    }

    /**
     * Stops ObvaRaService.
     */
    @Override
    public void stopService(Context context) {
        Intent intent = new Intent(context, ObvaRaService.class);
        context.stopService(intent);
    }

    @Override
    public void startService(Context context, int homeType) {
        // Same secure-mode gate as ObvaRaService.onCreate, so no start is even attempted.
        if (PreferencesUtils.isSecureMode(context)) {
            Logger.error("ServiceBuilder", "startService return, is secure mode.");
            return;
        }
        Intent intent = new Intent(context.getApplicationContext(), ObvaRaService.class);
        // Read back in ObvaRaService.dispatchIntent as the home type.
        intent.putExtra(ObvaRaService.TAG, homeType);
        ServiceUtils.startForegroundService(context, intent);
    }

    @Override
    public void setServiceEnabled(boolean enabled) {
        // Toggled by ObvaRaService in onCreate and onDestroy.
        this.enabled = enabled;
    }
}
