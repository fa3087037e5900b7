/*
 * Runs as a foreground service of media-projection type on API 29+ and carries a
 * capture-permission result into MirroringHelper.handleActivityResult. ScreenMirroringActivity
 * starts it with the request code, result code and result intent as extras. After forwarding them,
 * the service returns START_NOT_STICKY, so it is not restarted once killed.
 */
package com.renvivex.obvara.server.module.screen;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import com.renvivex.obvara.server.module.res.NotificationHelper;

import app.AppContext;
import log.Logger;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class ScreenRecordService extends Service {

    private NotificationHelper recordingNotifier;

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("ScreenRecordService", "onCreate:");
        recordingNotifier = new NotificationHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("ScreenRecordService", "onDestroy:");

        // Passing true also removes the capturing notification.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent has nothing to forward, so the service stops itself.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        Notification notification = recordingNotifier.createNotification(getString(R.string.mirroring_capturing));

        // Must run before handleActivityResult: on API 29+ getMediaProjection needs a running
        // foreground service of this type, and startForegroundService requires startForeground
        // soon after start.
        startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);

        int requestCode = intent.getIntExtra("request_code", -1);
        int resultCode = intent.getIntExtra("result_code", -1);
        Intent data = intent.getParcelableExtra("data");
        AppContext.getMirroringHelper().handleActivityResult(requestCode, resultCode, data);
        Logger.d("ScreenRecordService", "onStartCommand:");
        return Service.START_NOT_STICKY;
    }
}
