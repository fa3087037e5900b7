/*
 * Opens a URL by wrapping it in an `ACTION_VIEW` intent and returns whether `ActivityUtils`
 * managed to start a matching activity.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class UrlUtil {

    /**
     * 跳转到指定的url地址
     */
    public static boolean openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return ActivityUtils.startActivitySafely(context, intent);
    }
}
