/*
 * Helpers for the service lifecycle. They enable or disable two service components, move a service
 * into or out of the foreground with a notification titled by the app name, start or stop
 * MutiUserService only when its running state calls for it, and start a foreground service from an
 * intent.
 */
package app.util;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.openapi.ApiService;
import com.renvivex.obvara.server.module.openapi.NetworkInfoService;
import com.renvivex.obvara.server.module.res.NotificationHelper;
import com.renvivex.obvara.server.service.MutiUserService;

import app.AppContext;
import app2.ActivityUtils;
import log.Logger;

public abstract class ServiceUtils {

    /**
     * NetworkInfoService and ApiService are switched together with the same flag.
     */
    public static void setServicesEnabled(boolean enabled) {
        setComponentEnabled(AppContext.getApp().getContext(), NetworkInfoService.class, enabled);
        setComponentEnabled(AppContext.getApp().getContext(), ApiService.class, enabled);
    }

    public static void setComponentEnabled(Context context, Class clazz, boolean enable) {
        ComponentName cn = new ComponentName(context, clazz);
        // Sets an explicit enabled or disabled state instead of the manifest default, and
        // DONT_KILL_APP keeps the app process alive after the change.
        int flag = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(cn, flag, PackageManager.DONT_KILL_APP);
    }

    /**
     * pid is the notification id given to startForeground; a new notification is built on every
     * call.
     */
    public static void startForeground(int pid, Service service) {
        Logger.debug("ServiceUtils", "startForeground:" + service + " notifyId:" + pid);
        Notification notification = new NotificationHelper(service).createNotification(service.getString(R.string.app_name));
        service.startForeground(pid, notification);
    }

    public static void startForegroundWithType(int pid, Service service, int serviceType) {
        Logger.debug("ServiceUtils", "startForeground:" + service + " notifyId:" + pid);
        Notification notification = new NotificationHelper(service).createNotification(service.getString(R.string.app_name));
        // The typed startForeground overload exists from Android Q; on older releases serviceType
        // is dropped and the plain call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(pid, notification, serviceType);
        } else {
            service.startForeground(pid, notification);
        }
    }

    public static void stopForeground(Service service) {
        Logger.debug("ServiceUtils", "stopForeground:" + service);
        // Passing true also removes the notification posted by startForeground.
        service.stopForeground(true);
    }

    /**
     * The running check avoids a redundant start; any exception, including one from startService,
     * is caught and only logged.
     */
    public static void startMultiUserService(Context context) {
        try {
            if (!ActivityUtils.isServiceRunning(context, MutiUserService.class.getName())) {
                Logger.debug("ServiceUtils", "MultiUserService is not running, start it.");
                context.startService(new Intent(context, MutiUserService.class));
            } else {
                Logger.debug("ServiceUtils", "MultiUserService is running.");
            }
        } catch (Exception e) {
            Logger.e("ServiceUtils", "startMultiUserService error: " + e.getMessage());
        }
    }

    // stop MultiUserService
    public static void stopMultiUserService(Context context) {
        // Mirrors startMultiUserService: it stops only a running service and logs rather than
        // throws on failure.
        try {
            if (ActivityUtils.isServiceRunning(context, MutiUserService.class.getName())) {
                Logger.debug("ServiceUtils", "MultiUserService is running, stop it.");
                context.stopService(new Intent(context, MutiUserService.class));
            } else {
                Logger.debug("ServiceUtils", "MultiUserService is not running.");
            }
        } catch (Exception e) {
            Logger.e("ServiceUtils", "stopMultiUserService error: " + e.getMessage());
        }
    }

    public static void startForegroundService(Context context, Intent serviceIntent) {
        context.startForegroundService(serviceIntent);
    }
}
