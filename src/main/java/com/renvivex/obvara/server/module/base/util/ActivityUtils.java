/*
 * Starts activities without letting a missing target crash the caller: each method launches with
 * FLAG_ACTIVITY_NEW_TASK, returns true once startActivity returns, and logs and returns false when
 * it throws.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import log.Logger;

public abstract class ActivityUtils {

    /**
     * 启动指定Activity
     *
     * @param context  执行启动请求的Context
     * @param intent   Activity所对应的intent
     * @return true表示启动成功
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // setFlags replaces any flags already on the caller's intent; NEW_TASK lets a non-Activity
        // context start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.d("ActivityUtils", "ActivityNotFoundException when startActivitySafely", e);
        }
        return false;
    }

    /**
     * 启动指定Action
     *
     * @param context  执行启动请求的Context
     * @param actionId Activity所对应的intent action
     * @return true表示启动成功
     */
    public static boolean startActionSafely(Context context, String actionId) {
        // A null or empty action returns false before any Intent is built.
        if (TextUtils.isEmpty(actionId)) {
            Logger.info("ActivityUtils", "startActivitySafely with null action");
            return false;
        }
        Logger.info("ActivityUtils", "startActivitySafely action:" + actionId);
        Intent intent = new Intent(actionId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.d("ActivityUtils", "ActivityNotFoundException when startActivitySafely", e);
        }
        return false;
    }
}
