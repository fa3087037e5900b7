/*
 * Tells other components where a marked on-screen element sits by sending a broadcast with a key
 * and a screen-space `Rect`. A single shared instance is created lazily with double-checked
 * locking. Callers either pass a ready `Rect` or pass a `View` whose on-screen bounds are measured
 * first.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import app.AppContext;
import log.Logger;

public class MarkHelper {

    private static MarkHelper instance;

    private MarkHelper() {

    }

    public static MarkHelper getInstance() {
        if (instance == null) {
            synchronized (MarkHelper.class) {
                if (instance == null) {
                    instance = new MarkHelper();
                }
            }
        }
        return instance;
    }

    public void notifyMarkPositionChanged(String key, Rect rect) {
        Logger.info("MarkHelper", "notifyMarkPositionChanged:" + key + " rect:" + rect);
        // Receivers get the key under "KEY_MARK_COVER_TOOL_NAME" and the rectangle under
        // "KEY_MARK_COVER_TOOL_LOCATION"; `Rect` is `Parcelable`, so it travels as an extra.
        Intent intent = new Intent("com.renvivex.action.MARK.UPDATE_COVER_LOCATION");
        intent.putExtra("KEY_MARK_COVER_TOOL_NAME", key);
        intent.putExtra("KEY_MARK_COVER_TOOL_LOCATION", rect);
        // Any failure to obtain the context or send the broadcast is logged and swallowed, so
        // callers never see an exception.
        try {
            AppContext.getApp().getContext().sendBroadcast(intent);
        } catch (Exception e) {
            Logger.error("MarkHelper", "Error when sendBroadcast");
        }
    }

    public void notifyMarkViewPosition(String key, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Bounds are in screen coordinates: a 50x30 view at (100, 200) becomes Rect(100, 200, 150,
        // 230). The view must already be laid out, or its width and height are 0.
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        notifyMarkPositionChanged(key, rect);
    }
}
