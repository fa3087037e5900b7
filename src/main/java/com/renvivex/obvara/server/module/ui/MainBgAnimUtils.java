/*
 * Reports whether the asset main_bg_anim.json can be opened. The stream is closed at once because
 * only opening matters. Any IOException is logged as a warning and yields false.
 */
package com.renvivex.obvara.server.module.ui;

import android.content.Context;

import log.Logger;

import java.io.IOException;

public abstract class MainBgAnimUtils {

    public static boolean isMainBgAnimAvailable(Context context) {
        boolean available;
        try {
            context.getAssets().open("main_bg_anim.json").close();
            available = true;
        } catch (IOException e) {
            Logger.warn("MainBgAnim", "Can't open file: main_bg_anim.json");
            available = false;
        }
        return available;
    }

}
