package com.renvivex.obvara.server.module.screen;

import com.renvivex.obvara.server.module.base.util.SystemUtil;

import markbar.DefaultMarkBarListener;
import markbar.MarkBarStateListener;
import markbar.PlatformMarkBarListener;

public abstract class DecoderFactory {

    /**
     * Returns the platform variant when ScreenUtil reports a special platform, and the default
     * variant otherwise.
     */
    public static MarkBarStateListener createDecoder(int advanceEnable) {
        if (SystemUtil.isSpecialBoard()) {
            return new PlatformMarkBarListener(advanceEnable);
        } else {
            return new DefaultMarkBarListener(advanceEnable);
        }
    }

}
