/*
 * Ties the mirroring server's lifetime to an Android service. startMirroring and stopMirroring
 * start and stop this service, onCreate starts the server held by the app's server manager, and
 * onDestroy stops it. onBind returns null, so clients cannot bind to it.
 */
package com.renvivex.obvara.server.module.screen.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.AppContext;
import log.Logger;

public class ScreenMirroringService extends Service {
    public static void startMirroring(Context context) {
        // If the service is already running, Android does not run onCreate again, so the server is
        // started once per service lifetime.
        context.startService(new Intent(context, ScreenMirroringService.class));
    }

    public static void stopMirroring(Context context) {
        context.stopService(new Intent(context, ScreenMirroringService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.getServerManager().getMirroringServer().start();
    }

    @Override
    public void onDestroy() {
        Logger.log("BaseMirroringPath", "ScreenMirroringService onDestroy");
        AppContext.getServerManager().getMirroringServer().stop();
        super.onDestroy();
    }
}
