/*
 * Queries the Android PackageManager for version details, installed packages and services that
 * answer an action. Each call is static and stateless, and falls back to an empty string, zero or
 * false instead of throwing.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

import log.Logger;

public abstract class PackageUtil {

    /**
     * Reads the caller's own package. A null or empty versionName gives an empty string, and so
     * does any lookup exception, which is also logged.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Logger.e("PackageUtils", "VersionInfo Exception" + e);
        }
        return versionName;
    }

    /**
     * Looks up any package by name. If it is not found or the lookup throws, the error is logged
     * and 0 is returned, so that fallback cannot be told apart from a real code of 0.
     */
    public static int getVersionCode(Context mContext, String pkgName) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(pkgName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Logger.e("PackageUtils", "VersionInfo Exception" + e);
        }
        return versionCode;
    }

    /**
     * package installed?
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Scans every installed package and compares names ignoring case, so a null packageName
        // matches nothing.
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : installedPackages) {
            if (packageInfo.packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * service installed?
     * with actionName
     */
    public static boolean isServiceAvailable(Context context, String actionName) {
        if (TextUtils.isEmpty(actionName)) {
            return false;
        }
        Intent intent = new Intent(actionName);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, 0);
        return !resolveInfos.isEmpty();
    }
}
