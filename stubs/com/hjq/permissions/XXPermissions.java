package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission.PermissionCallback;
import permission.PermissionInterceptor;

/**
 * Stand-in for XXPermissions' request builder (XXPermissions is not served by Maven Central):
 * checks runtime permissions and asks for the missing ones through the interceptor, which by
 * default hands them to {@link PermissionFragment}.
 */
public final class XXPermissions {

    private static final PermissionInterceptor DEFAULT_INTERCEPTOR = new PermissionInterceptor() {
    };

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /**
     * All granted already: the callback hears so at once. Otherwise the permissions are requested
     * from the Activity this builder was made with.
     */
    public void request(PermissionCallback callback) {
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Requesting permissions needs an Activity");
        }
        DEFAULT_INTERCEPTOR.requestPermissions((Activity) context, new ArrayList<>(permissions), callback);
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (context.checkPermission(name, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
