/*
 * Picks the mark-bar presenter for a pen color: the platform listener on boards SystemUtil reports
 * as special, and the default listener on all others.
 */
package com.renvivex.obvara.server.module.screen;

import com.renvivex.obvara.server.module.base.util.SystemUtil;

import mark.MarkPresenterProvider;

import markbar.DefaultMarkBarListener;
import markbar.PlatformMarkBarListener;

public abstract class DecoderFactory {

    public static MarkPresenterProvider createMarkPresenterProvider(int penColor) {
        if (SystemUtil.isSpecialBoard()) {
            return new PlatformMarkBarListener(penColor);
        } else {
            return new DefaultMarkBarListener(penColor);
        }
    }

}
