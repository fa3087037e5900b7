package com.renvivex.sdk;

/**
 * Resource ids for strings. The field is not final, so it is not a compile-time constant.
 */
public final class R$string {
    public static int app_name = 0x7f110040;

    private R$string() {
    }
}
