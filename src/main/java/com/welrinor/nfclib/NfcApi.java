package com.welrinor.nfclib;

import com.welrinor.nfclib.impl.ScreenNdefImpl;

/**
 * Entry to the NFC tag library: one reader/writer for the panel's tag.
 */
public abstract class NfcApi {
    private static ScreenNdefImpl screenNfc;

    public static synchronized ScreenNdefImpl getScreenNfc() {
        if (screenNfc == null) {
            screenNfc = new ScreenNdefImpl();
        }
        return screenNfc;
    }
}
