package com.renvivex.dongle.utils;

import android.net.Uri;

public final class DongleConstant {
    /** The panel's common settings provider; a query projects the key asked for. */
    public static final Uri COOMMON_URI =
            Uri.parse("content://com.renvivex.osservice.provider.VCommonContentProvider/key");

    private DongleConstant() {
    }
}
