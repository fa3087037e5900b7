package com.renvivex.vcommons.data;

import com.renvivex.vcommons.utils.BoardTypeUtils;

public abstract class FreeformUtils
{
    /**
     * Both keys are picked once, at class load, with the same three-way prefix rule as
     * RenvivexConstants.
     */
    private static final String freeformProp = BoardTypeUtils.isCtmPropertyPlatform() ? (BoardTypeUtils.isFullCtmPropertyPlatform() ? "persist.ctm.freeform" : "persist.cvte.freeform") : "persist.sys.freeform";
    private static final String supportFreeformProp = BoardTypeUtils.isCtmPropertyPlatform() ? (BoardTypeUtils.isFullCtmPropertyPlatform() ? "persist.ctm.support.freeform" : "persist.support.freeform") : "persist.sys.support.freeform";

    public static boolean isFreeformEnabled()
    {
        // A missing or unreadable property reads as disabled.
        return SystemPropertyUtils.getBooleanProperty(freeformProp, false);
    }
}
