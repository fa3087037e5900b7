/*
 * Manages OSD no-touch areas and the OSD on/off state through `NoTouchAreaApi`. It acts only when
 * `AppConfig` reports single-window mode; in any other mode each public method returns without
 * effect. Areas are keyed by an integer view id, so adding with the same id updates that area, and
 * `deleteNoTouchArea` or `releaseOsd` removes one area or all of them. A single instance is
 * created lazily with double-checked locking.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.renvivex.sdk.NoTouchAreaApi;
import log.Logger;

public class OsdHelper {
    private static OsdHelper instance;

    private OsdHelper(Context context) {
    }

    /**
     * Add-or-update, so calling again with the same `viewId` moves the existing area instead of
     * adding a second one.
     */
    private void addNoTouchArea(int viewId, Rect rect, boolean isCover) {
        Logger.info("OsdHelper", "add no touch area: widgetId:" + viewId + " rect: " + rect.toShortString());
        NoTouchAreaApi.INSTANCE.addOrUpdateNoTouchArea(viewId, rect, isCover);
    }

    public static OsdHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OsdHelper.class) {
                if (instance == null) {
                    instance = new OsdHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 为view添加osd no touch 区域
     * @param viewId   view 的id
     * @param view     view 对象
     */
    public void addNoTouchAreaForView(int viewId, View view) {
        if (!AppConfig.isSingleWindowMode()) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Uses screen coordinates: a 200x80 view at (40, 600) registers Rect(40, 600, 240, 680).
        // Areas from views are always registered with `isCover` false.
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        addNoTouchArea(viewId, rect, false);
    }

    /**
     * 当osd 中no touch区域如果需要消失时，调用删除
     * @param viewId   view的id
     */
    public void deleteNoTouchArea(int viewId) {
        if (!AppConfig.isSingleWindowMode()) {
            return;
        }
        Logger.verbose("OsdHelper", "DeleteNoTouchArea:" + viewId);
        // `viewId` must match the id used when the area was added.
        NoTouchAreaApi.INSTANCE.removeNoTouchArea(viewId);
    }

    /**
     * 关闭 OSD 功能
     */
    public void turnOsdOff() {
        if (!AppConfig.isSingleWindowMode()) {
            return;
        }
        NoTouchAreaApi noTouchAreaApi = NoTouchAreaApi.INSTANCE;
        // The current state is read first, so the status is written only when it actually changes;
        // calling this twice is harmless.
        boolean currentIsOsdOn = noTouchAreaApi.isOsdOn();
        Logger.info("OsdHelper", "current is osd off: " + currentIsOsdOn);
        if (currentIsOsdOn) {
            noTouchAreaApi.setOsdStatus(false);
        }
    }

    /**
     * 开启 OSD 功能
     */
    public void turnOsdOn() {
        if (!AppConfig.isSingleWindowMode()) {
            return;
        }
        NoTouchAreaApi noTouchAreaApi = NoTouchAreaApi.INSTANCE;
        // Same check-then-set as `turnOsdOff`, so a redundant call leaves the OSD status
        // untouched.
        boolean currentIsOsdOn = noTouchAreaApi.isOsdOn();
        Logger.info("OsdHelper", "current is osd on: " + currentIsOsdOn);
        if (!currentIsOsdOn) {
            noTouchAreaApi.setOsdStatus(true);
        }
    }

    /**
     * 释放 OSD 所有资源
     */
    public void releaseOsd() {
        if (!AppConfig.isSingleWindowMode()) {
            return;
        }
        // Removes every no-touch area at once, including ones added by ids this class never saw.
        NoTouchAreaApi.INSTANCE.removeAllNoTouchAreas();
        Logger.info("OsdHelper", "releaseOsd");
    }
}
