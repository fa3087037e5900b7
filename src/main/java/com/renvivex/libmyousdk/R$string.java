package com.renvivex.libmyousdk;

public final class R$string {
    /** The application name */
    public static int app_name = 0x7f110040;

    private R$string() {}
}
