/*
 * Decides whether a package is a system package by looking up its application uid through the
 * PackageManager.
 */
package app.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class PackageUtils {

    public static boolean isSystemPackage(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_CONFIGURATIONS);
            ApplicationInfo appInfo = info.applicationInfo;
            // Android reserves uids below 10000 for system processes, and installed apps get 10000
            // and above.
            return appInfo.uid < 10000;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CommonUtils", "", e);
        }
        // A package name that cannot be found is logged and reported as not a system package.
        return false;
    }
}
