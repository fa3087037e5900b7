/*
 * Sizes a tool icon from dimension resources, choosing the windowed or full-screen set from
 * `isSingleWindow`; it gives the icon square bounds and equal padding on all sides.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renvivex.obvara.server.module.base.R;
import log.Logger;

public abstract class WindowUtil {

    /**
     * 按小窗模式或全屏模式设置图标的尺寸与内边距
     */
    public static void setToolIconSize(Context context, View icon, boolean isSingleWindow) {
        if (icon == null || context == null) {
            Logger.info("WindowUtil", "Error: icon null, can not change icon size.");
            return;
        }
        ViewGroup.LayoutParams param = icon.getLayoutParams();
        // The width and height are written into the view's existing layout params object, and the
        // height copies the width, so the icon is always square.
        param.width = context.getResources().getDimensionPixelSize(isSingleWindow ? R.dimen.base_tools_item_size_window : R.dimen.base_tools_item_size);
        param.height = param.width;
        int paddingPx = context.getResources().getDimensionPixelSize(isSingleWindow ? R.dimen.base_tools_item_padding_window : R.dimen.base_tools_item_padding);
        // Relative padding applies equally at start and end, so the same value works in
        // left-to-right and right-to-left layouts.
        icon.setPaddingRelative(paddingPx, paddingPx, paddingPx, paddingPx);
    }

}
