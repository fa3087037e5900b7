package com.renvivex.fridayreport;

public final class R$string {
    /** The application name */
    public static int app_name = 0x7f110040;
    /** The current version name */
    public static int version_name = 0x7f1102ec;

    private R$string() {}
}
