/*
 * Builds notifications on a single channel with the app name as title, a small logo icon, the
 * given text and an optional broadcast target for taps. Each create call registers the channel
 * again before building. cancelAll removes posted notifications and drops the held context.
 */
package com.renvivex.obvara.server.module.res;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

public class NotificationHelper {
    private NotificationManager notificationManager;
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * createNotification
     *
     * @return the notification
     */
    public Notification createNotification(String text) {
        return createNotificationWithIntent(text, null);
    }

    /**
     * When receiverClass is null the notification has no tap action; otherwise a tap sends a
     * broadcast to that class.
     */
    public Notification createNotificationWithIntent(String text, Class receiverClass) {
        initChannel();
        NotificationCompat.Builder builder = initBuilder(receiverClass);
        builder.setContentText(text);
        return builder.build();
    }

    /**
     * cancel all notifications
     */
    public void cancelAll() {
        // Cancels every notification this app has posted, not only those built here.
        notificationManager.cancelAll();
        context = null;
    }

    private void initChannel() {
        // Registering an existing channel id again does not duplicate it, so calling this on every
        // build is harmless; importance is fixed once the channel exists.
        NotificationChannel notificationChannel = new NotificationChannel("SSP_CHANNEL_ID", "SSP_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("SSP notification channel");
        notificationManager.createNotificationChannel(notificationChannel);
    }

    private NotificationCompat.Builder initBuilder(Class receiverClass) {
        // The channel id must match the one registered in initChannel, or the notification has no
        // channel to post on.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "SSP_CHANNEL_ID");
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.icon_logo_small);
        // The notification is removed when the user taps it.
        builder.setAutoCancel(true);
        if (receiverClass != null) {
            Intent intent = new Intent(context, receiverClass);
            // Request code 0 with the same target class yields the same PendingIntent each time,
            // and FLAG_UPDATE_CURRENT replaces its contents. FLAG_IMMUTABLE is required on newer
            // platform versions.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);
        }
        return builder;
    }
}
